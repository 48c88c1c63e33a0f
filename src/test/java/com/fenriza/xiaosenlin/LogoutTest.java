package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenriza.xiaosenlin.application.UserApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J6: logging out from the Me tab. */
public class LogoutTest extends AppTest {

    @Test
    public void logoutForgetsTheUserAndShowsLogin() {
        cachedUser("u_bye", "小别");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_notifications).performClick();
        assertTrue(screen(main), screen(main).contains("退出登录"));

        main.findViewById(R.id.ll_exit).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertNull(UserApplication.getInstance().getCurrentUser());
        // The signed-in screens are gone: Main closes and login starts in a cleared task, so back cannot return.
        assertTrue("MainActivity still open behind login", main.isFinishing());
        assertTrue("login not started in a cleared task", (started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The login screen, and its agreement popup, as for a new user; a later start finds nobody cached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        assertTrue(screen(login), screen(login).contains("微信登录"));
        LoginSteps.awaitAgreementPopup();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(screen(again), screen(again).contains("微信登录"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
