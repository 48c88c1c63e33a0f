/*
 * Tests the Home dashboard and the start-up popups under Robolectric. Each test seeds data with
 * the HomeAppTest helpers before starting MainActivity, then reads TextViews, RecyclerView texts
 * and the drawable resource ids of backgrounds through shadows. The popup tests take the dialogs
 * shown since a start from ShadowDialog's list. start renders each one as "ClassName: texts" and
 * compares sorted lists with the constants, so their order of appearance does not matter. The
 * field shown keeps the latest start's dialogs in appearance order so they can be clicked, and
 * state such as the guidance counter carries over from one start to the next within a test.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.activity.user.NoviceGuidanceActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.AdDialog;
import com.jauker.widget.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J8 Home dashboard, J9 start-up popups. */
public class HomeTest extends HomeAppTest {
    /**
     * The expected renderings of the popups. AD is an AdDialog with no visible text, which here
     * covers the guidance and the activity notice, while UPGRADE is the AdDialog that shows the
     * upgrade notice's name.
     */
    private static final String PROMPT = "AlertDialog: 提示 | 当前消息通知未开启，无法接收任务通知！ | 去开启 | 关闭";
    private static final String VERSION = "AlertDialog: 提示 | 发现新版本，为了更好的使用体验，请前往【应用市场】进行版本升级 | 知道了";
    private static final String AD = "AdDialog: ";
    private static final String UPGRADE = "AdDialog: 新增统计功能";
    /**
     * Replaced by each call to start. As a field it stays apart from the inherited shown(View)
     * method of the same name.
     */
    private List<Dialog> shown = new ArrayList<>();

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsStoredCountsGradeProjectsAndBadge() {
        User lin = cachedUser("u_lin", "小林");
        int org = organisation(lin, "绿园");
        // Fetched again after the organisation exists, so the object handed to task carries the
        // company id and name that task copies.
        lin = cachedUser("u_lin", "小林");
        // Finds the default project that saving the organisation seeds rather than creating a new
        // one.
        int def = project(org, "默认项目");
        int garden = project(org, "花园");
        task(lin, "浇绿萝", 0, def, lin);
        // A task for yesterday in the default project, which makes it overdue. The next task, in
        // the garden project, is marked finished.
        task(lin, "浇发财树", -1, def, lin);
        int c = task(lin, "浇吊兰", 0, garden, lin);
        post("/wechat/ymkj/botanyTask/finishTask", storedTask(c));

        MainActivity main = startApp(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        RecyclerView projects = main.findViewById(R.id.recyclerTaskType);
        await("dashboard", () -> "2".equals(text(main, R.id.mybotanyNum)) && !text(main, R.id.tvCompanyTime).isEmpty()
                && shown(projects).contains("花园") && shown(list).contains("浇绿萝"));
        assertEquals("1", text(main, R.id.wateringDayNum));
        assertEquals("1", text(main, R.id.wateringDayFinishNum));
        assertEquals("1", text(main, R.id.yuqiDayNum));
        assertEquals("绿园", text(main, R.id.tv_company_name));
        assertEquals("VIP体验版将于30天后到期，请及时处理", text(main, R.id.tvCompanyTime));
        assertEquals(R.drawable.vip8, shadowOf(main.findViewById(R.id.ivCompanyGrade).getBackground()).getCreatedFromResId());
        // Each project shows its task count: two in the default project and one in the garden.
        assertEquals("默认项目(2) | 花园(1)", shown(projects));
        // The texts depend on the clock. Yesterday's task ended at 23:59:59, so at 00:30 today it
        // reads "逾期不到1小时". Today's task ends tonight and reads "N小时后任务…" or "任务马上…".
        assertTrue(shown(list), shown(list).matches("浇发财树 \\| 任务(已逾期\\d+小时|逾期不到1小时)，请尽快处理 \\| 浇绿萝 \\| (\\d+小时后任务|任务马上)逾期，请及时处理"));
        // the badge wraps infoTips in its own frame once the unread count, a request of its own, arrives
        await("the badge", () -> ((ViewGroup) main.findViewById(R.id.infoTips).getParent()).getChildAt(1) instanceof BadgeView);
        ViewGroup badgeFrame = (ViewGroup) main.findViewById(R.id.infoTips).getParent();
        assertEquals("3", ((BadgeView) badgeFrame.getChildAt(1)).getText().toString()); // the three task notices

        // Position 1 is the garden, following the order asserted above.
        projects.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("the garden's tasks", () -> shown(list).startsWith("浇吊兰"));
        assertEquals("浇吊兰 | 【小林】已完成任务", shown(list));
    }

    @Test
    public void withoutOrganisationTheListStillLoads() {
        User zhang = cachedUser("u_zhang", "老张");
        task(zhang, "浇文竹", 0, null, zhang);

        MainActivity main = startApp(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await("the task list", () -> shown(list).contains("浇文竹"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.noCompany).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.isCompany).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerTaskType).getVisibility());
        // Without an organisation the grade image falls back to vip1, where the trial organisation
        // above showed vip8.
        assertEquals(R.drawable.vip1, shadowOf(main.findViewById(R.id.ivCompanyGrade).getBackground()).getCreatedFromResId());
        await("counts", () -> "1".equals(text(main, R.id.wateringDayNum)));
    }

    /** Starts the app, waits for the given number of popups and returns them (as class: texts), sorted. */
    private List<String> start(int expected) {
        // ShadowDialog's list keeps growing across starts, so only the dialogs after this count
        // belong to this start.
        int before = ShadowDialog.getShownDialogs().size();
        startApp(MainActivity.class);
        await(expected + " popups", () -> ShadowDialog.getShownDialogs().size() - before >= expected);
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Keeps this start's dialogs in the order they appeared, which the clicks in the test rely
        // on.
        shown = new ArrayList<>(all.subList(before, all.size()));
        List<String> out = new ArrayList<>();
        for (Dialog d : shown) {
            // An AdDialog is rendered only after its view 222 exists, so that its text is complete
            // and a click target is there.
            await("its image", () -> !(d instanceof AdDialog) || d.findViewById(222) != null);
            out.add(d.getClass().getSimpleName() + ": " + shown(d.getWindow().getDecorView()));
        }
        // Sorting removes the dependence on which server answer arrives first.
        Collections.sort(out);
        return out;
    }

    /**
     * The announcement runs from three days ago until midnight of the given day, so a lastDay of
     * -1 has already ended.
     */
    private static void announce(String table, String name, int lastDay, String type) {
        JSONObject n = new JSONObject();
        n.put("name", name);
        n.put("content", name);
        n.put("describe", name);
        n.put("urlImg", "/static/notice.png");
        n.put("startTime", day(-3) + " 00:00:00");
        n.put("endTime", day(lastDay) + " 00:00:00");
        n.put("type", type);
        post("/api/ymkj/" + table + "/save", n);
    }

    /**
     * Updates setting row 1. With status "2" no version dialog appears, and with "1" it does, as
     * the test shows.
     */
    private static void appSetting(String version, String status) {
        JSONObject s = new JSONObject();
        s.put("id", 1);
        s.put("version", version);
        s.put("status", status);
        post("/api/ymkj/appSetting/update", s);
    }

    @Test
    public void startPopupsGuidanceThreeTimesNoticesAndVersionWhenPublished() {
        cachedUser("u_lin", "小林");
        announce("noticeActivity", "春季活动", 1, "1");
        announce("noticeActivity", "冬季活动", -1, "1"); // ended
        announce("noticeActivity", "公告", 1, "3"); // an official notice without popup
        announce("noticeUpgrade", "新增统计功能", 1, null);
        appSetting("1.1.0", "2");

        // 1st start: the notification prompt, the guidance, one notice, one upgrade; no version dialog (status "2")
        assertEquals(sorted(AD, AD, UPGRADE, PROMPT), start(4));
        // Index 1 is the guidance, the prompt is index 0, and the two notices follow in an order
        // that varies.
        shown.get(1).findViewById(222).performClick(); // the guidance comes first, before the server's answers
        assertEquals(NoviceGuidanceActivity.class.getName(), nextStarted());
        // Of the two notices, the one that renders with no text is the activity notice, and the
        // other is the upgrade.
        Dialog notice = shown(shown.get(2).getWindow().getDecorView()).isEmpty() ? shown.get(2) : shown.get(3);
        notice.findViewById(222).performClick();
        assertEquals(NoticeActivityRecordDetailActivity.class.getName(), nextStarted());
        shown.get(0).findViewById(android.R.id.button1).performClick(); // 去开启
        await("the settings", () -> !shown.get(0).isShowing());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        appSetting("1.1.0", "1");
        assertEquals(sorted(AD, AD, UPGRADE, PROMPT, VERSION), start(5));
        assertEquals(sorted(AD, AD, UPGRADE, PROMPT, VERSION), start(5));
        // 4th start: no guidance any more
        assertEquals(sorted(AD, UPGRADE, PROMPT, VERSION), start(4));
        assertEquals(3, UserApplication.getInstance().getDanceNum());
    }

    @Test
    public void trialCardAfterCreatingAnOrganisationOpensTheRecharge() {
        User lin = cachedUser("u_lin", "小林");
        startApp(MainActivity.class);
        organisation(lin, "绿园");
        // as CompanyManageActivity starts it after saving an organisation with a trial grade
        Intent created = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("addCompanyStatus", "addCompanyStatus");
        int before = ShadowDialog.getShownDialogs().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, created).setup().get();
        // Waits for a new AdDialog whose clickable view 222 has appeared.
        await("the trial card", () -> ShadowDialog.getShownDialogs().size() > before
                && ShadowDialog.getLatestDialog() instanceof AdDialog && ShadowDialog.getLatestDialog().findViewById(222) != null);
        ShadowDialog.getLatestDialog().findViewById(222).performClick();
        assertEquals(UserRechargeListActivity.class.getName(), nextStarted());
    }

    private static List<String> sorted(String... dialogs) {
        List<String> list = new ArrayList<>(Arrays.asList(dialogs));
        Collections.sort(list);
        return list;
    }

    private static String nextStarted() {
        // Takes the next started intent from the application's shadow and returns its target class
        // name.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
