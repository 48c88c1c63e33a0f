package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** J3: signing in with WeChat, from the login screen through WXEntryActivity, WeChat's OAuth and UserManager.login. */
public class WeChatSignInTest extends AppTest {
    private static final String WECHAT = "com.tencent.mm";
    private static final int WECHAT_SDK = 0x26000000;

    /**
     * WeChat's answer to the sign-in request, as WeChat sends it to the app's wxapi.WXEntryActivity: the
     * SendAuth.Resp in the extras, WeChat's token, and the checksum the open SDK verifies in handleIntent
     * (MD5 of characters 1-8 of content + sdk version + package + "mMcShCsTr").
     */
    static Intent weChatAnswer(int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + LoginActivity.APP_ID;
        String signed = (content + WECHAT_SDK + WECHAT + "mMcShCsTr").substring(1, 9);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02x", b));
        }
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication().getPackageName(), WXEntryActivity.class.getName());
        intent.putExtras(bundle);
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        intent.putExtra(ConstantsAPI.SDK_VERSION, WECHAT_SDK);
        intent.putExtra(ConstantsAPI.APP_PACKAGE, WECHAT);
        intent.putExtra(ConstantsAPI.CONTENT, content);
        intent.putExtra(ConstantsAPI.CHECK_SUM, md5.toString().getBytes(StandardCharsets.UTF_8));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** WeChat opens WXEntryActivity with its answer; it hands the answer on and closes. */
    static void deliver(Intent answer) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
    }

    private static LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginSteps.agreeTickAndTapWeChat(login);
        // The real open SDK finds no WeChat on this device.
        assertEquals("请安装微信客户端后进行此操作", lastToast());
        return login;
    }

    @Test
    public void refusedWithoutAgreeingOrTickingAndWithoutWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PopupWindow first = LoginSteps.awaitAgreementPopup();
        first.getContentView().findViewById(R.id.btn_disagree).performClick();
        assertFalse(first.isShowing());

        // Not agreed: the tap shows the agreement again.
        login.findViewById(R.id.ib_wechat_login).performClick();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(again != first && again.isShowing());
        again.getContentView().findViewById(R.id.btn_agree).performClick();

        // Agreed, box not ticked.
        login.findViewById(R.id.ib_wechat_login).performClick();
        assertEquals("请勾选用户协议/隐私协议", lastToast());

        // Agreed and ticked: the real SDK looks for WeChat, which is not installed.
        login.<CheckBox>findViewById(R.id.checkbox).setChecked(true);
        login.findViewById(R.id.ib_wechat_login).performClick();
        assertEquals("请安装微信客户端后进行此操作", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatAnswerSignsInAndOpensMain() throws Exception {
        LoginActivity login = loginScreen();
        deliver(weChatAnswer(BaseResp.ErrCode.ERR_OK, "lin"));

        MainActivity main = next(login, MainActivity.class);
        User cached = UserApplication.getInstance().getCurrentUser();
        assertEquals("u_lin", cached.getUnionid());
        assertEquals("小林", cached.getTouristName());
        List<JSONObject> users = StubServer.rows("botanyUser");
        assertTrue(users.stream().anyMatch(u -> "u_lin".equals(u.getString("unionid")) && cached.getId().equals(u.getInteger("id"))));
        assertEquals(3, main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).getMenu().size());
    }

    @Test
    public void refusedCodeStaysOnLogin() throws Exception {
        // The user refuses in WeChat: no code, nothing happens.
        LoginActivity login = loginScreen();
        deliver(weChatAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null));

        // A code WeChat already exchanged (an old answer delivered again) is refused by its OAuth service.
        new OkHttpClient().newCall(new Request.Builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + LoginActivity.APP_ID + "&code=zhang&grant_type=authorization_code")
                .build()).execute().close();
        int usersBefore = StubServer.rows("botanyUser").size();
        deliver(weChatAnswer(BaseResp.ErrCode.ERR_OK, "zhang"));
        long answered = System.currentTimeMillis() + 1500;
        await("WeChat's refusal", () -> System.currentTimeMillis() > answered);

        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserApplication.getInstance().getCurrentUser());
        assertEquals(usersBefore, StubServer.rows("botanyUser").size());
    }
}
