/*
 * Checks both start paths. Without a cached user the login screen shows the WeChat button and the
 * version text; with a cached user the main screen starts with three bottom-navigation items.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the launcher, with and without a cached user. */
public class StartTest extends AppTest {

    @Test
    public void withoutCachedUserShowsLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = login.findViewById(R.id.ib_wechat_login);
        assertNotNull(button);
        // The screen's text is passed as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(screen(login), screen(login).contains("Version 1.0.0"));
    }

    @Test
    public void cachedUserOpensMainActivity() {
        cachedUser("u_start", "小林");
        MainActivity main = startApp(MainActivity.class);
        assertEquals(3, main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).getMenu().size());
    }
}
