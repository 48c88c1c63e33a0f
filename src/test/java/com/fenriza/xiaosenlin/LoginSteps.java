package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.model.User;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** What a user does on the login screen, and the server changes the sign-in tests start from. */
final class LoginSteps {
    private LoginSteps() {
    }

    /** The agreement popup, which the login screen shows 1 s after it opens. */
    static PopupWindow awaitAgreementPopup() {
        PopupWindow[] popup = new PopupWindow[1];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AppTest.await("the agreement popup", () -> {
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        return popup[0];
    }

    /** Taps 同意 on the agreement popup, ticks the agreement box and taps 微信登录. */
    static void agreeTickAndTapWeChat(LoginActivity login) {
        awaitAgreementPopup().getContentView().findViewById(R.id.btn_agree).performClick();
        login.<CheckBox>findViewById(R.id.checkbox).setChecked(true);
        login.findViewById(R.id.ib_wechat_login).performClick();
    }

    /** The server's row of that user. */
    static JSONObject serverUser(User user) {
        return StubServer.rows("botanyUser").stream().filter(u -> u.getIntValue("id") == user.getId()).findFirst().get();
    }

    /** Marks the account cancelled on the server, as the cancellation screen (J7) does. */
    static void cancelOnServer(User user) {
        Map<String, Object> changes = new HashMap<>();
        changes.put("id", user.getId());
        changes.put("status", "2");
        assertEquals(200, AppTest.post("/api/ymkj/botanyUser/update", changes).getIntValue("code"));
    }
}
