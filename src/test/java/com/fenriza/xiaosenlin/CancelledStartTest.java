/*
 * A cached account whose status is set to cancelled on the server stays on the login screen, and a
 * WeChat sign-in after agreeing shows a refusal dialog and starts nothing.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.fenriza.xiaosenlin.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J1: a cached user whose account was cancelled (status "2") stays on the login screen and cannot sign in. */
public class CancelledStartTest extends AppTest {

    @Test
    public void cancelledAccountStaysOnLoginAndIsRefused() {
        User user = cachedUser("u_gone", "小注");
        // Cancelling after cachedUser leaves the account in the local cache, so the launcher must
        // look at the server's status.
        LoginSteps.cancelOnServer(user);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await("the login screen", () -> login.findViewById(R.id.ib_wechat_login) != null);
        assertTrue(screen(login), screen(login).contains("微信登录"));

        LoginSteps.agreeTickAndTapWeChat(login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您已注销账号，无法登录"));
        // A null result means neither the launch nor the tap opened another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
