/*
 * Checks that the user agreement and privacy policy pages open from three places: the login
 * screen's two links, the clickable words in the agreement popup, and the About us screen under
 * the Me tab. Each route taps a link, and AppTest.next waits for the activity it starts and builds
 * it. assertAgreement then checks the page's visible title, the asset URL its WebView last loaded,
 * and that the asset file itself carries that title as its heading. The agreement is always
 * checked before the privacy page, and each started activity is taken from the queue before the
 * next tap.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenriza.xiaosenlin.activity.user.AboutUsActivity;
import com.fenriza.xiaosenlin.activity.user.UserXieyiActivity;
import com.fenriza.xiaosenlin.activity.user.UserYinsiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** J2: the user agreement and privacy pages, from the login links, the agreement popup and About us. */
public class AgreementTest extends AppTest {

    /** The page shows its title and the text shipped in the app's assets. */
    private static void assertAgreement(Activity page, String title, String asset) throws Exception {
        // The screen's full text is the failure message, so a missing title shows what the page
        // did show.
        assertTrue(screen(page), screen(page).contains(title));
        WebView web = page.findViewById(R.id.webview);
        // The WebView is not rendered here, so the test checks the URL it was asked to load, which
        // must point into the app's assets.
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            // Reading the asset as UTF-8 ties the shown title to the file's content; for example,
            // user_agreement.html must hold <h1>用户协议</h1>.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + title + "</h1>"));
        }
    }

    @Test
    public void loginLinksOpenTheAgreements() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvUserXieyi).performClick();
        assertAgreement(next(login, UserXieyiActivity.class), "用户协议", "user_agreement.html");
        // The first started activity was already taken by next, so this click's activity is the
        // next one in the queue.
        login.findViewById(R.id.tvYinsiXieyi).performClick();
        assertAgreement(next(login, UserYinsiActivity.class), "隐私政策", "privacy_policy.html");
    }

    @Test
    public void popupLinksOpenTheAgreements() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The popup must be showing before the latest popup window is read below.
        LoginSteps.awaitAgreementPopup();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView info = popup.getContentView().findViewById(R.id.info);
        Spanned text = (Spanned) info.getText();
        // Checks that the popup's text includes a line break before 【请您注意】.
        assertTrue(text.toString(), text.toString().contains("尤其是加粗字体。\n【请您注意】"));
        // The offset is where 《用户协议》 begins, and the returned text must equal exactly those words,
        // so the link's start and end are checked as well as its target.
        assertEquals("《用户协议》", tap(info, text.toString().indexOf("《用户协议》")));
        assertAgreement(next(login, UserXieyiActivity.class), "用户协议", "user_agreement.html");
        // The popup's link reads 《隐私协议》, but it must open the page titled 隐私政策.
        assertEquals("《隐私协议》", tap(info, text.toString().indexOf("《隐私协议》")));
        assertAgreement(next(login, UserYinsiActivity.class), "隐私政策", "privacy_policy.html");
    }

    /** Taps the link at that offset of the popup's text; answers the linked words. */
    private static String tap(TextView info, int offset) {
        Spanned text = (Spanned) info.getText();
        // Asks for links covering just the one character at the offset; exactly one must be found,
        // so a missing or overlapping link fails.
        ClickableSpan[] links = text.getSpans(offset, offset + 1, ClickableSpan.class);
        assertEquals(1, links.length);
        // Calls the link's handler directly with the TextView, as a tap on it would.
        links[0].onClick(info);
        return text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString();
    }

    @Test
    public void aboutUsOpensTheAgreements() throws Exception {
        // A cached account makes the launcher go on to MainActivity rather than staying on login.
        cachedUser("u_about", "小关");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_notifications).performClick();
        View about = main.findViewById(R.id.guanyuwomenRelativeLayout);
        about.performClick();
        AboutUsActivity aboutUs = next(main, AboutUsActivity.class);
        findByText(aboutUs, "用户协议").performClick();
        assertAgreement(next(aboutUs, UserXieyiActivity.class), "用户协议", "user_agreement.html");
        findByText(aboutUs, "隐私政策").performClick();
        assertAgreement(next(aboutUs, UserYinsiActivity.class), "隐私政策", "privacy_policy.html");
    }

    /**
     * Finds the single view in the activity whose text contains the given words.
     */
    private static View findByText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the words, ignoring case, so
        // the count of one fails if another view also contains them.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }
}
