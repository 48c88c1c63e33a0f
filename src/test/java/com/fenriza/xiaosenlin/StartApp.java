/*
 * Writes a plain-text dump of the app's screens to target/screen.txt. Without the start.user
 * property it builds the login screen, idles the main looper for one second and dumps that screen.
 * With a name it caches that user, starts the main screen, waits, dumps it, then clicks the
 * dashboard and notifications tabs and dumps after each click. show appends every dump to one
 * buffer, and the buffer is written out once at the end.
 */
package com.fenriza.xiaosenlin;

import android.app.Activity;
import android.os.Looper;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command (scripts/start.sh), not a test: starts the server stand-in, runs the
 * launcher under Robolectric and writes what the screen shows to target/screen.txt.
 * -Dstart.user=NAME starts as a returning user cached in PATH_USER, then taps Statistics and Me.
 */
public class StartApp extends AppTest {
    private final StringBuilder out = new StringBuilder();

    private void show(Activity activity) {
        out.append("== ").append(activity.getClass().getName()).append('\n').append(screen(activity)).append('\n');
        // Only the latest popup is dumped, and only while it is showing, so a closed popup adds
        // nothing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            out.append("== popup\n").append(String.join(" | ", texts(popup.getContentView()))).append('\n');
        }
    }

    @Test
    public void start() throws IOException {
        String user = System.getProperty("start.user", "");
        if (user.isEmpty()) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(login);
        } else {
            cachedUser("u_" + user, user);
            MainActivity main = startApp(MainActivity.class);
            // These waits pass on wall-clock time rather than on a screen condition: 2 seconds for
            // the first screen and 1.5 seconds per tab.
            long end = System.currentTimeMillis() + 2000;
            await("the home tab to fill", () -> System.currentTimeMillis() > end);
            show(main);
            for (int tab : new int[]{R.id.navigation_dashboard, R.id.navigation_notifications}) {
                main.findViewById(tab).performClick();
                long until = System.currentTimeMillis() + 1500;
                await("the tab to fill", () -> System.currentTimeMillis() > until);
                show(main);
            }
        }
        // The file is overwritten on each run.
        try (FileWriter writer = new FileWriter("target/screen.txt")) {
            writer.write(out.toString());
        }
    }
}
