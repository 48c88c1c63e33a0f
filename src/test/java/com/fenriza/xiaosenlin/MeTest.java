/*
 * Robolectric tests of the Me tab and the screens it opens: the profile, About us, the download
 * service and the operation guide. Each test seeds StubServer rows through the MeSteps helpers or
 * direct posts, starts MainActivity, moves on by taps and then uses await, because the views and
 * stored rows only change after the app's HTTP answers arrive. Asserts check views, StubServer
 * rows and UserApplication's current user. The private helper type edits a field and then touches
 * the activity elsewhere, which is what makes the profile save. The download test captures
 * System.out to read what the install step prints.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;
import com.fenriza.xiaosenlin.activity.user.AboutUsActivity;
import com.fenriza.xiaosenlin.activity.user.NoviceGuidanceActivity;
import com.fenriza.xiaosenlin.activity.user.UserDetailActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.app.DownloadFileService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import stubserver.StubServer;

/** J19, J20, J25, J26: the Me tab, my profile, About us, the operation guide. */
public class MeTest extends MeSteps {

    // ---- J19

    @Test
    public void meTabShowsProfileCountersAndBackOfficeRow() {
        // The four tasks differ in shape: one runs from yesterday to tomorrow, one ended
        // yesterday, one is finished as soon as it is saved, and one has taskMode "3" for today
        // only. The awaited counters expect 2, 1, 1 and 1 from them.
        User admin = cachedUser("u_admin", "园区管理员");
        organisation(admin, "绿野园艺");
        task(admin, "浇绿萝", "1", -1, 1, true);
        task(admin, "浇发财树", "1", -3, -1, true);
        // finish re-posts the saved task with createUserId set to the finisher, so the admin is
        // finishing a task they created.
        finish(task(admin, "浇吊兰", "1", -1, 1, true), admin);
        task(admin, "浇多肉", "3", 0, 0, true);
        MainActivity main = startApp(MainActivity.class);
        View me = meTab(main);
        // All four counters are polled together because they fill in after the tab's requests
        // answer; checking them one by one could read a counter that is still empty.
        await("the counters", () -> "2".equals(text(me, R.id.tvCreateTb)) && "1".equals(text(me, R.id.tvFinishTb))
                && "1".equals(text(me, R.id.tvYuqiTb)) && "1".equals(text(me, R.id.tv_caogaoTb)));
        assertEquals("园区管理员", text(me, R.id.tv_tourist_name));
        assertEquals("绿野园艺", text(me, R.id.tvCompanyName));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ivApplyStatus).getVisibility());
        // For the organisation's creator superRelativeLayout is visible; the next test expects it
        // GONE for an applicant who has not been let in.
        assertEquals(View.VISIBLE, me.findViewById(R.id.superRelativeLayout).getVisibility());
    }

    @Test
    public void meTabOfPendingApplicantHasNoBackOfficeRow() {
        User admin = cachedUser("u_admin", "园区管理员");
        organisation(admin, "绿野园艺");
        User lin = cachedUser("u_lin", "小林");
        // apply only stores the application; nothing passes it, so lin stays a pending applicant.
        apply(lin, admin);
        MainActivity main = startApp(MainActivity.class);
        View me = meTab(main);
        // The name is awaited before the other asserts because the tab loads the profile
        // asynchronously.
        await("the profile", () -> "小林".equals(text(me, R.id.tv_tourist_name)));
        assertEquals("绿野园艺", text(me, R.id.tvCompanyName));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ivApplyStatus).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.superRelativeLayout).getVisibility());
        // The applicant created no tasks, so the created counter reads "0".
        assertEquals("0", text(me, R.id.tvCreateTb));
    }

    // ---- J20

    @Test
    public void profileStoresNameAndMobileOnLeavingTheFieldAndCreatorDissolvesOrganisation() {
        User lin = cachedUser("u_lin", "小林");
        // lin creates the organisation, so the exit later shows the creator's dissolve warning
        // rather than the plain one.
        organisation(lin, "绿野园艺");
        UserDetailActivity detail = profile(startApp(MainActivity.class));
        await("the profile", () -> "已加入".equals(text(detail, R.id.tv_jiaru_status)));
        assertEquals("绿野园艺", text(detail, R.id.tv_company_name));

        type(detail, R.id.et_real_name, "林晓");
        // The stored botanyUser row, not the field, is checked, which proves leaving the field
        // sent the name.
        await("the real name stored", () -> "林晓".equals(stored("botanyUser", lin.getId()).getString("realName")));
        await("its toast", () -> "修改成功".equals(lastToast()));
        type(detail, R.id.et_mobile, "13900002222");
        await("the mobile stored", () -> "13900002222".equals(stored("botanyUser", lin.getId()).getString("mobile")));
        // Both fields are emptied. The asserts at the end show the stored name and mobile keep
        // their earlier values.
        type(detail, R.id.et_real_name, "");
        type(detail, R.id.et_mobile, "");

        // The creator test and the member test expect different exit messages, so the tap waits
        // until the private company field holds a loaded userid.
        await("the organisation loaded", () -> ReflectionHelpers.<CompanyDO>getField(detail, "company").getUserid() != null);
        tap(detail.findViewById(R.id.ll_exit));
        press(dialog("您是当前组织的创建者，退出后该组织将解散，请确认"), DialogInterface.BUTTON_POSITIVE);
        // next checks that LoginActivity is started from the profile. The asserts after it show
        // the user's companyName cleared, the botanyCompany table emptied and no current user.
        next(detail, LoginActivity.class);
        assertEquals("", stored("botanyUser", lin.getId()).getString("companyName"));
        assertTrue(StubServer.rows("botanyCompany").isEmpty());
        assertNull(UserApplication.getInstance().getCurrentUser());
        assertEquals("林晓", stored("botanyUser", lin.getId()).getString("realName")); // emptied fields were not sent
        assertEquals("13900002222", stored("botanyUser", lin.getId()).getString("mobile"));
    }

    @Test
    public void profileNameLeftWithTheKeyboardsNextKeyAfterTheMobileStoresEachInItsOwnField() {
        User lin = cachedUser("u_lin", "小林");
        UserDetailActivity detail = profile(startApp(MainActivity.class));
        await("the profile", () -> "未加入".equals(text(detail, R.id.tv_jiaru_status)));
        // The mobile is stored first so the later name save can be checked not to overwrite it.
        type(detail, R.id.et_mobile, "13900002222");
        await("the mobile stored", () -> "13900002222".equals(stored("botanyUser", lin.getId()).getString("mobile")));
        EditText name = detail.findViewById(R.id.et_real_name);
        name.requestFocus(); // taps the name box, types, and moves on with the keyboard's Next key
        name.setText("林晓");
        // IME_ACTION_NEXT leaves the name box by the keyboard rather than by a touch, and focus
        // must move on to the mobile box.
        name.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.findViewById(R.id.et_mobile).hasFocus());
        await("the real name stored", () -> "林晓".equals(stored("botanyUser", lin.getId()).getString("realName")));
        // The mobile still holds its earlier value, so the name went into realName only.
        assertEquals("13900002222", stored("botanyUser", lin.getId()).getString("mobile"));
    }

    @Test
    public void memberLeavesAfterPlainConfirmationAndThenHasNothingToLeave() {
        User lin = cachedUser("u_lin", "小林");
        organisation(lin, "绿野园艺");
        User zhang = cachedUser("u_zhang", "老张");
        apply(zhang, lin);
        // The pass request uses the id of the first botanyUserApply row, the only application
        // stored here.
        post("/api/ymkj/botanyUserApply/pass", "{\"id\":" + StubServer.rows("botanyUserApply").get(0).get("id") + "}");
        UserDetailActivity detail = profile(startApp(MainActivity.class));
        await("the organisation loaded", () -> ReflectionHelpers.<CompanyDO>getField(detail, "company").getUserid() != null);
        tap(detail.findViewById(R.id.ll_exit));
        press(dialog("您确认要退出当前组织吗？"), DialogInterface.BUTTON_POSITIVE);
        next(detail, LoginActivity.class);
        // zhang's companyName is cleared, but the organisation row stays, because a member leaving
        // does not dissolve it.
        assertEquals("", stored("botanyUser", zhang.getId()).getString("companyName"));
        assertEquals(1, StubServer.rows("botanyCompany").size());

        // zhang is cached again after the exit signed them out, so the second profile is theirs
        // with no organisation.
        cachedUser("u_zhang", "老张");
        UserDetailActivity again = profile(startApp(MainActivity.class));
        await("the profile", () -> "未加入".equals(text(again, R.id.tv_jiaru_status)));
        assertEquals(View.GONE, again.findViewById(R.id.ll_exit).getVisibility());
    }

    // ---- J25

    @Test
    public void aboutUsShowsStoredSettingAndDownloadsANewerVersion() throws Exception {
        cachedUser("u_lin", "小林");
        MainActivity main = startApp(MainActivity.class);
        View me = meTab(main);
        tap(me.findViewById(R.id.guanyuwomenRelativeLayout));
        AboutUsActivity about = next(main, AboutUsActivity.class);
        View screen = about.getWindow().getDecorView();
        // The service phone comes from the stored app setting, so it is awaited; tv_version shows
        // the app's own version.
        await("the service phone", () -> "400-800-6100".equals(text(screen, R.id.tv_mobile)));
        assertEquals("Version 1.0.0", text(screen, R.id.tv_version));
        // tvdownload stays GONE while the stored version gives nothing newer to download.
        assertEquals(View.GONE, about.findViewById(R.id.tvdownload).getVisibility());
        tap(about.findViewById(R.id.tv_mobile));
        // Tapping the phone number starts an ACTION_DIAL intent with a tel: URI of the same
        // digits, not a direct call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6100", dial.getDataString());

        // Raising the stored version to 1.1.0, above the shown 1.0.0, makes the reopened screen
        // offer the download.
        post("/api/ymkj/appSetting/update", "{\"id\":1,\"version\":\"1.1.0\"}");
        tap(me.findViewById(R.id.guanyuwomenRelativeLayout));
        AboutUsActivity newer = next(main, AboutUsActivity.class);
        await("the download button", () -> newer.findViewById(R.id.tvdownload).getVisibility() == View.VISIBLE);
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped for a UTF-8 stream so the strings the download and install step
        // prints can be searched.
        System.setOut(new PrintStream(said, true, "UTF-8"));
        try {
            tap(newer.findViewById(R.id.tvdownload));
            next(newer, VersionDialogActivity.class);
            android.app.AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("有新版本，是否要升级", shadowOf(offer).getTitle().toString());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await("the APK handed to the install listener", () -> said.toString().contains("apk======"));
        } finally {
            // The original stream is restored in finally, even when an assert fails, so later
            // tests print normally.
            System.setOut(out);
        }
        File apk = new File(newer.getExternalFilesDir(null), "app-release.apk");
        // The captured output is used as the assertion message, so a failure shows what was
        // printed. The APK URI is built from getExternalFilesDir with the file name
        // app-release.apk.
        assertTrue(said.toString(), said.toString().contains("file=======100") && said.toString().contains("apk======" + Uri.fromFile(apk)));
        assertTrue(apk.length() > 100000);
    }

    /** Nothing in the app starts DownloadFileService or caches a version for it: started here, it finds none and stops. */
    @Test
    public void downloadServiceStartsAndFindsNoCachedVersion() {
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<DownloadFileService> service = Robolectric.buildService(DownloadFileService.class).create().startCommand(0, 1);
        // A null destPath is the sign that the started service found no cached version.
        assertNull(ReflectionHelpers.getField(service.get(), "destPath"));
        service.destroy();
    }

    // ---- J26

    @Test
    public void operationGuideShowsItsPages() {
        cachedUser("u_lin", "小林");
        MainActivity main = startApp(MainActivity.class);
        tap(meTab(main).findViewById(R.id.caozuoRelativeLayout));
        NoviceGuidanceActivity guide = next(main, NoviceGuidanceActivity.class);
        assertTrue(screen(guide).contains("操作说明"));
        // Each of the five guide images must be shown and have a drawable; a page with no drawable
        // fails the loop.
        for (int id : new int[]{R.id.guidance01, R.id.guidance02, R.id.guidance03, R.id.guidance04, R.id.guidance05}) {
            ImageView page = guide.findViewById(id);
            assertTrue(page.isShown() && page.getDrawable() != null);
        }
    }

    private static UserDetailActivity profile(MainActivity main) {
        // The nickname image on the Me tab is the way into UserDetailActivity.
        tap(meTab(main).findViewById(R.id.nickNameTbImageView));
        return next(main, UserDetailActivity.class);
    }

    /** Types into the field, then taps outside it, as a user leaves a field. */
    private static void type(UserDetailActivity detail, int id, String text) {
        EditText field = detail.findViewById(id);
        field.requestFocus();
        shadowOf(detail).setCurrentFocus(field); // Robolectric's Activity.getCurrentFocus() reads only this
        field.setText(text);
        // The ACTION_DOWN at (1, 1) with down and event time 0 is dispatched to the activity, not
        // to the field, standing for a tap outside it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        detail.dispatchTouchEvent(down);
        // Idling the main looper runs the work queued by the touch before the caller starts
        // awaiting the stored row.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
