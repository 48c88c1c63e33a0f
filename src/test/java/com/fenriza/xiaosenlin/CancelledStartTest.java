package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.PopupWindow;

import com.fenriza.xiaosenlin.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** J1: a cached user whose account was cancelled (status "2") stays on the login screen and cannot sign in. */
public class CancelledStartTest extends AppTest {

    /** Marks the account cancelled on the server, as J7's cancellation does. */
    static void cancelOnServer(User user) {
        Map<String, Object> changes = new HashMap<>();
        changes.put("id", user.getId());
        changes.put("status", "2");
        assertEquals(200, post("/api/ymkj/botanyUser/update", changes).getIntValue("code"));
    }

    /** Waits for the agreement popup (shown 1 s after the login screen) and taps 同意. */
    static void agree() {
        PopupWindow[] popup = new PopupWindow[1];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await("the agreement popup", () -> {
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        popup[0].getContentView().findViewById(R.id.btn_agree).performClick();
    }

    @Test
    public void cancelledAccountStaysOnLoginAndIsRefused() {
        User user = cachedUser("u_gone", "小注");
        cancelOnServer(user);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await("the login screen", () -> login.findViewById(R.id.ib_wechat_login) != null);
        assertTrue(screen(login), screen(login).contains("微信登录"));

        agree();
        login.<android.widget.CheckBox>findViewById(R.id.checkbox).setChecked(true);
        login.findViewById(R.id.ib_wechat_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您已注销账号，无法登录"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
