/*
 * Checks the back office's editors for notices and upgrade notices, and its feedback inbox. Each
 * check drives the admin screens, then reads the stub server's tables. For notices, it also starts
 * the app as an ordinary user to see what reaches them. homePopupsOf() links the two sides: it
 * caches a user, starts MainActivity and collects the AdDialog popups that start shows. Feedback
 * rows are seeded through BackOffice and direct posts before the inbox is opened, so the unread
 * counts depend on the status values given there.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.manage.CustomerHelpDetailActivity;
import com.fenriza.xiaosenlin.activity.manage.CustomerHelpListActivity;
import com.fenriza.xiaosenlin.activity.manage.ManageBackstageActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeAnnouncementActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeAnnouncementDetailActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeUpgradeActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeUpgradeDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.AdDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** J51 notices and upgrade notices, J52 feedback on the admin side. */
public class ManageNoticeTest extends AppTest {

    /** The popups a user's start adds on Home (the guidance and the published notices), their images loaded. */
    private static List<AdDialog> homePopupsOf(String unionid, int count) {
        cachedUser(unionid, "小林");
        // Only dialogs shown after this count are considered, since ShadowDialog keeps every
        // dialog shown earlier in the test.
        int before = ShadowDialog.getShownDialogs().size();
        startApp(MainActivity.class);
        List<AdDialog> popups = new ArrayList<>();
        await("the Home popups", () -> {
            // The list is rebuilt on every poll, so retries never add the same dialog twice.
            popups.clear();
            for (Dialog dialog : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
                if (dialog instanceof AdDialog) {
                    popups.add((AdDialog) dialog);
                }
            }
            // The wait ends when exactly count popups exist and each has a view with id 222, which
            // the caller later clicks.
            return popups.size() == count && popups.stream().allMatch(p -> p.findViewById(222) != null);
        });
        return popups;
    }

    @Test
    public void noticeAddedEditedAndShownToUsers() throws Exception {
        User lin = cachedUser("u_lin", "小林");
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.activityRelativeLayout).performClick();
        NoticeAnnouncementActivity list = next(office, NoticeAnnouncementActivity.class);
        // The notice table starts empty, so the list shows its empty-state text.
        await("the empty list", () -> screen(list).contains("暂无数据"));
        list.findViewById(R.id.base_nav_right).performClick();
        NoticeAnnouncementDetailActivity add = next(list, NoticeAnnouncementDetailActivity.class);
        add.<EditText>findViewById(R.id.etName).setText("春季养护活动");
        add.findViewById(R.id.btSaveNotice).performClick();
        // Saving without an image is refused, even though a name has already been typed.
        assertEquals("弹框图片不能为空", lastToast());
        String image = BackOffice.pickImage(add.findViewById(R.id.tv_add), "spring.png");
        add.<EditText>findViewById(R.id.etContent).setText("四月起免费上门养护");
        // Start time, end time and type each open a picker that BackOffice.ok() confirms, so every
        // required field is filled before saving.
        for (int button : new int[]{R.id.btStartTime, R.id.btEndTime, R.id.tvType}) {
            add.findViewById(button).performClick();
            BackOffice.ok();
        }
        add.findViewById(R.id.btSaveNotice).performClick();
        await("the notice stored", add::isFinishing);
        JSONObject notice = StubServer.rows("noticeActivity").get(0);
        // The stored row holds the picked image's path and type 1, which the edit screen shows as
        // 弹窗+官方通知.
        assertEquals(image + " 1", notice.getString("urlImg") + " " + notice.getString("type"));

        BackOffice.returnTo(list, add);
        await("the notice listed", () -> screen(list).contains("春季养护活动"));
        // The first row of the list opens the same detail activity in edit mode.
        list.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0).findViewById(R.id.ll_notice_announcement).performClick();
        NoticeAnnouncementDetailActivity edit = next(list, NoticeAnnouncementDetailActivity.class);
        EditText name = edit.findViewById(R.id.etName);
        await("the notice", () -> "春季养护活动".equals(name.getText().toString()));
        assertEquals("弹窗+官方通知", edit.<TextView>findViewById(R.id.tvType).getText().toString());
        name.setText("春季养护讲座");
        edit.findViewById(R.id.btSaveNotice).performClick();
        await("the change stored", edit::isFinishing);
        // Editing replaces the row in place, so the table still holds one notice.
        assertEquals(1, StubServer.rows("noticeActivity").size());
        assertEquals("春季养护讲座", StubServer.rows("noticeActivity").get(0).getString("name"));

        // The user cached at the start has a record carrying the edited name and status 1.
        assertTrue(StubServer.rows("noticeActivityRecord").stream().anyMatch(r -> "春季养护讲座".equals(r.getString("name"))
                && lin.getId().equals(r.getInteger("participantsId")) && "1".equals(r.getString("status"))));
        NoticeSteps.announce("夏季遮阴", "六月起午间遮阴", "1");
        List<String> opened = new ArrayList<>();
        // Three popups are expected for u_lin; each is clicked in turn, and the activity it
        // starts, if any, is noted.
        for (AdDialog popup : homePopupsOf("u_lin", 3)) {
            popup.findViewById(222).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An empty string keeps one entry per popup even when a click starts nothing.
            opened.add(started == null ? "" : started.getComponent().getClassName());
            if (opened.get(opened.size() - 1).equals(NoticeActivityRecordDetailActivity.class.getName())) {
                Activity detail = Robolectric.buildActivity(NoticeActivityRecordDetailActivity.class, started).setup().get();
                await("the notice's image", () -> detail.<ImageView>findViewById(R.id.ivUrlImg).getDrawable() != null);
                // Timestamps in the form yyyy/MM/dd HH:mm become (time), so the detail text
                // compares the same on every run.
                opened.add(screen(detail).replaceAll("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d", "(time)"));
            }
        }
        // Both published notices must have opened detail screens showing their own content.
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList("官方通知详情 | (time) | 四月起免费上门养护", "官方通知详情 | (time) | 六月起午间遮阴")));
        assertTrue(StubServer.rows("noticeActivityRecord").stream().allMatch(r -> "1".equals(r.getString("status"))));
    }

    @Test
    public void upgradeNoticeAddedEditedAndShownToUsers() {
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.upgradeRelativeLayout).performClick();
        NoticeUpgradeActivity list = next(office, NoticeUpgradeActivity.class);
        await("the empty list", () -> screen(list).contains("暂无数据"));
        list.findViewById(R.id.base_nav_right).performClick();
        NoticeUpgradeDetailActivity add = next(list, NoticeUpgradeDetailActivity.class);
        add.<EditText>findViewById(R.id.etName).setText("2.0版本");
        add.<EditText>findViewById(R.id.etContent).setText("新增任务统计");
        // Start date, end date and start time are filled, but end time is left empty so its check
        // fires.
        for (int button : new int[]{R.id.btStartDate, R.id.btEndDate, R.id.btStartTime}) {
            add.findViewById(button).performClick();
            BackOffice.ok();
        }
        add.findViewById(R.id.btSaveNotice).performClick();
        assertEquals("结束时间不能为空", lastToast());
        add.findViewById(R.id.btEndTime).performClick();
        BackOffice.ok();
        add.findViewById(R.id.btSaveNotice).performClick();
        await("the upgrade notice stored", add::isFinishing);

        BackOffice.returnTo(list, add);
        await("the notice listed", () -> screen(list).contains("2.0版本"));
        list.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0).findViewById(R.id.ll_notice_announcement).performClick();
        NoticeUpgradeDetailActivity edit = next(list, NoticeUpgradeDetailActivity.class);
        EditText content = edit.findViewById(R.id.etContent);
        await("the notice", () -> "新增任务统计".equals(content.getText().toString()));
        content.setText("新增任务统计和排行");
        edit.findViewById(R.id.btSaveNotice).performClick();
        await("the change stored", edit::isFinishing);
        assertEquals(1, StubServer.rows("noticeUpgrade").size());
        // The content box is stored in the describe column.
        assertEquals("新增任务统计和排行", StubServer.rows("noticeUpgrade").get(0).getString("describe"));
        // The ordinary user gets two Home popups, and one of them carries the edited upgrade text.
        assertTrue(homePopupsOf("u_lin", 2).stream().anyMatch(p -> texts(p.getWindow().getDecorView()).contains("新增任务统计和排行")));
    }

    @Test
    public void feedbackConversationReplyAndHandled() {
        JSONObject company = BackOffice.organisation("u_lin", "小林", "林家花园");
        // Two feedback threads are seeded: the first with status 2, and the second, whose id is
        // kept, with status 1; the inbox later counts one read thread and one unread.
        BackOffice.feedback(company, "怎么添加植物", "2");
        int helpId = BackOffice.feedback(company, "提醒收不到", "1");
        JSONObject text = new JSONObject();
        text.put("helpId", helpId);
        text.put("userId", ((User) company.get("creator")).getId());
        text.put("status", "1");
        text.put("describe", "每天八点的提醒没有收到");
        // A message from the organisation's creator starts the conversation of the second thread.
        post("/api/ymkj/customerHelpItem/save", text);

        ManageBackstageActivity office = BackOffice.open();
        // The back-office home shows the single unread thread before the inbox is opened.
        assertTrue(screen(office).contains("1条未读"));
        office.findViewById(R.id.userFeedbackRelativeLayout).performClick();
        CustomerHelpListActivity list = next(office, CustomerHelpListActivity.class);
        await("both lists", () -> screen(list).contains("未读(1) | 已读(1) | 林家花园"));
        assertTrue(screen(list).contains("提醒收不到"));

        // Opening the unread thread shows its conversation and also marks it handled.
        list.<RecyclerView>findViewById(R.id.weidurecyclerView).getChildAt(0).findViewById(R.id.ll_help_detail_goto).performClick();
        CustomerHelpDetailActivity detail = next(list, CustomerHelpDetailActivity.class);
        RecyclerView talk = detail.findViewById(R.id.recyclerView);
        await("the conversation", () -> talk.getChildCount() == 1 && screen(detail).contains("每天八点的提醒没有收到"));
        assertTrue(screen(detail), screen(detail).startsWith("林家花园(小林) | 反馈电话：13900000000"));
        // A manageStatus of 2 on the second thread's row is the handled mark.
        await("marked handled", () -> "2".equals(StubServer.rows("customerHelp").get(1).getString("manageStatus")));

        // With the reply box empty, tapping send stores no message.
        detail.findViewById(R.id.ivSend).performClick();
        assertEquals(1, StubServer.rows("customerHelpItem").size());
        detail.<EditText>findViewById(R.id.et_huifu_content).setText("已修复，请更新到最新版本");
        detail.findViewById(R.id.ivSend).performClick();
        await("the reply shown", () -> talk.getChildCount() == 2);
        assertEquals("已修复，请更新到最新版本", talk.getChildAt(1).<TextView>findViewById(R.id.tv_describe_me).getText().toString());
        // The reply is stored under the same thread as the user's message.
        assertEquals(helpId, StubServer.rows("customerHelpItem").get(1).getIntValue("helpId"));
        // After a reply, the thread's status is 1 again, which marks it unread for the user.
        assertEquals("unread for the user", "1", StubServer.rows("customerHelp").get(1).getString("status"));

        detail.findViewById(R.id.base_nav_back).performClick();
        BackOffice.returnTo(list, detail);
        // On return the inbox reloads, showing no unread threads and two read.
        await("the lists reloaded", () -> screen(list).contains("未读(0) | 已读(2)"));
        list.findViewById(R.id.base_nav_back).performClick();
        BackOffice.returnTo(office, list);
        await("the unread count", () -> screen(office).contains("0条未读"));
    }
}
