package com.fenriza.xiaosenlin.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenriza.xiaosenlin.LoginActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web link to WeChat through the WeChat SDK (scene 0 a chat, 1 the moments).
 */
public class WeChatShareUtils {

    private static final int THUMB_SIZE = 150;

    private static WeChatShareUtils weChatShareUtils;

    private IWXAPI api;

    private WeChatShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, LoginActivity.APP_ID, true);
        api.registerApp(LoginActivity.APP_ID);
    }

    public static WeChatShareUtils getInstance(Context context) {
        if (weChatShareUtils == null) {
            weChatShareUtils = new WeChatShareUtils(context.getApplicationContext());
        }
        return weChatShareUtils;
    }

    /**
     * True when WeChat is installed and new enough to share to both a chat and the moments; an
     * absent WeChat reports API level 0.
     */
    public boolean isSupportWX() {
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    public boolean shareUrl(String url, String title, Bitmap bitmap, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // WeChat takes a small thumbnail only (32 KB at most), so the picture is scaled down.
        if (bitmap != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = bmpToByteArray(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }

    private static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
