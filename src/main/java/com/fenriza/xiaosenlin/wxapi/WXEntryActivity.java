package com.fenriza.xiaosenlin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenriza.xiaosenlin.LoginActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers its answers (sign-in, share, mini-program) to this screen. A sign-in answer is
 * passed on to LoginActivity by the broadcast it waits for; the screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, LoginActivity.APP_ID, false);
        // An intent that does not come from WeChat is not handled, and the screen just closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // LoginActivity's receiver is registered as not exported, so the broadcast is limited
            // to this package. error_code is ERR_OK when the user agreed; the code is then
            // exchanged for a token.
            Intent intent = new Intent("com.fenriza.xiaosenlin");
            intent.setPackage(getPackageName());
            intent.putExtra("Wx_Login", ((SendAuth.Resp) resp).code);
            intent.putExtra("error_code", resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
