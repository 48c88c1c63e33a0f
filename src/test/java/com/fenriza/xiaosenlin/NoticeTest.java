/*
 * Exercises the message centre and its reminder, task and official notice lists. Each test seeds
 * data on the stub server with inherited helpers or direct posts, opens the screens by clicks, and
 * then checks both the text shown and the notice rows the server stored for the cached user. The
 * `@Before` method creates both users first, because every seeding call and the `stored()` filter
 * depend on their ids. Each list test follows the same order: open the first unread notice, come
 * back, then mark everything read and delete the read notices.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordListActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCuibanDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCuibanListActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCustomerHelpListActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeTaskDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeTaskListActivity;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.activity.user.UserNoticeActivity;
import com.fenriza.xiaosenlin.model.User;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** J28 message centre, J29 reminder and task notices, J30 official notices. */
public class NoticeTest extends NoticeSteps {
    /**
     * The user who creates tasks and sends reminders; the centre shows this user's display name in
     * the expected notice texts.
     */
    private User zhang;
    /**
     * The cached user whose message centre is opened; `stored()` keeps only server rows whose
     * `participantsId` equals this user's id.
     */
    private User lin;

    @Before
    public void users() {
        zhang = otherUser("zhang", "张三");
        lin = cachedUser("u_lin", "小林");
    }

    /**
     * Joins the texts found under the view with " | ", so a whole row is compared as one string,
     * e.g. "1 | 官方通知 | 刚刚 | 春季请多浇水".
     */
    private static String row(Activity screen, int id) {
        return String.join(" | ", texts(screen.findViewById(id)));
    }

    /** The status of the user's rows of a notice table, in order. */
    private String stored(String table) {
        // Keeps the rows in the order the stub returns them and joins their status values with
        // commas. One row at status 1 and one at 2 gives "1,2", and no rows gives "", which the
        // tests use to prove deletion.
        return StubServer.rows(table).stream().filter(x -> lin.getId().equals(x.getInteger("participantsId")))
                .map(x -> x.getString("status")).collect(Collectors.joining(","));
    }

    @Test
    public void messageCentreShowsUnreadCountAndLatestOfEachKindAndOpensItsList() {
        // Two tasks are each reminded once, so the reminder and task rows both expect a badge of
        // 2.
        remind(zhang, taskFor(zhang, lin));
        remind(zhang, taskFor(zhang, lin));
        announce("春季养护", "春季请多浇水", "3");
        // The help request's id comes from the response's `data.id`, so the reply item below can
        // reference it through `helpId`.
        int help = post("/api/ymkj/customerHelp/save", "{\"describe\":\"叶子发黄\",\"mobile\":\"13800000000\",\"userId\":"
                + lin.getId() + ",\"manageStatus\":\"1\"}").getJSONObject("data").getIntValue("id");
        // The reply comes from a separate account; the feedback row still expects a badge of 1 and
        // the request's own description as its latest text.
        post("/api/ymkj/customerHelpItem/save", "{\"helpId\":" + help + ",\"userId\":" + otherUser("admin", "客服").getId()
                + ",\"status\":\"1\",\"describe\":\"请拍张照片\",\"imgUrl\":\"\"}");

        UserNoticeActivity centre = openMessageCentre();
        int[] rows = {R.id.ll_cuiban_notice, R.id.ll_task_notice, R.id.ll_guanfang_notice, R.id.ll_fankui_notice};
        // The pattern needs a single-digit badge followed by three more " | " parts, so the exact
        // comparisons only run once all four rows have loaded.
        await("the four rows with badge and latest", () -> Arrays.stream(rows).allMatch(id -> row(centre, id).matches("\\d \\| .+ \\| .+ \\| .+")));
        assertEquals("2 | 催办通知 | 刚刚 | 【张三】对您参与的任务进行了催办", row(centre, R.id.ll_cuiban_notice));
        assertEquals("2 | 任务通知 | 刚刚 | 张三给您分配了任务【浇绿萝】，请按时完成", row(centre, R.id.ll_task_notice));
        assertEquals("1 | 官方通知 | 刚刚 | 春季请多浇水", row(centre, R.id.ll_guanfang_notice));
        assertEquals("1 | 反馈通知 | 刚刚 | 叶子发黄", row(centre, R.id.ll_fankui_notice));

        // Every click is followed by `next`, which takes the screen launched from the centre and
        // checks its class, so the four entries are checked in order from the same source.
        centre.findViewById(R.id.ll_cuiban_notice).performClick();
        next(centre, NoticeCuibanListActivity.class);
        centre.findViewById(R.id.ll_task_notice).performClick();
        next(centre, NoticeTaskListActivity.class);
        centre.findViewById(R.id.ll_guanfang_notice).performClick();
        next(centre, NoticeActivityRecordListActivity.class);
        centre.findViewById(R.id.ll_fankui_notice).performClick();
        next(centre, NoticeCustomerHelpListActivity.class);
    }

    @Test
    public void messageCentreWithoutNoticesSaysNone() {
        UserNoticeActivity centre = openMessageCentre();
        // The four text views start empty and are filled once the server answers, so a non-empty
        // text on each one marks that row as loaded.
        await("the four rows", () -> centre.<TextView>findViewById(R.id.tvFankui).length() > 0
                && centre.<TextView>findViewById(R.id.tvCuibanTask).length() > 0
                && centre.<TextView>findViewById(R.id.tvTask).length() > 0
                && centre.<TextView>findViewById(R.id.tvActivityRecord).length() > 0);
        // With no notices, a row has only its title and the "no notice" text, without a badge or
        // time part.
        assertEquals("催办通知 | 无通知", row(centre, R.id.ll_cuiban_notice));
        assertEquals("任务通知 | 无通知", row(centre, R.id.ll_task_notice));
        assertEquals("官方通知 | 无通知", row(centre, R.id.ll_guanfang_notice));
        assertEquals("反馈通知 | 无通知", row(centre, R.id.ll_fankui_notice));
    }

    @Test
    public void remindersOpenTheTaskAndAreMarkedReadThenDeleted() {
        // Both reminders point at the same task, yet the list still counts two unread notices.
        int task = taskFor(zhang, lin);
        remind(zhang, task);
        remind(zhang, task);
        UserNoticeActivity centre = openMessageCentre();
        centre.findViewById(R.id.ll_cuiban_notice).performClick();
        NoticeCuibanListActivity list = next(centre, NoticeCuibanListActivity.class);
        await("the lists", () -> tabs(list).equals("未读(2) 已读(0)"));

        // Opening the first unread notice is what changes its stored status, which the next line
        // waits for on the server side.
        openFirst(list, R.id.weidurecyclerView);
        NoticeCuibanDetailActivity detail = next(list, NoticeCuibanDetailActivity.class);
        await("the reminder stored as read", () -> stored("noticeCuiban").equals("1,2"));
        // The screen text is passed as the failure message, so a mismatch shows everything the
        // detail screen displayed.
        assertTrue(screen(detail), screen(detail).contains("浇绿萝 | ")
                && screen(detail).contains(" | 【张三】对您参与的任务进行了催办 | 任务已逾期2小时，请尽快处理 | 忽略 | 查看任务"));
        detail.findViewById(R.id.goDetailTextView).performClick();
        BotanyTaskDetailActivity taskScreen = next(detail, BotanyTaskDetailActivity.class);
        await("the task", () -> screen(taskScreen).contains("浇绿萝 | 进行中"));

        // The list reloads when the detail screen closes, moving one notice from the unread tab to
        // the read tab.
        backTo(detail, R.id.base_nav_back, list);
        await("the lists reloaded", () -> tabs(list).equals("未读(1) 已读(1)"));
        markAllReadThenDeleteRead(list);
        assertEquals("", stored("noticeCuiban"));

        backTo(list, R.id.base_nav_back, centre);
        // Returning from the list yields a new message centre instance, which is why the reloaded
        // row is read from `refreshed` rather than `centre`.
        UserNoticeActivity refreshed = next(centre, UserNoticeActivity.class);
        await("the centre reloaded", () -> row(refreshed, R.id.ll_cuiban_notice).equals("催办通知 | 无通知"));
    }

    @Test
    public void taskNoticesOpenTheTaskAndAreMarkedReadThenDeleted() {
        taskFor(zhang, lin);
        taskFor(zhang, lin);
        UserNoticeActivity centre = openMessageCentre();
        centre.findViewById(R.id.ll_task_notice).performClick();
        NoticeTaskListActivity list = next(centre, NoticeTaskListActivity.class);
        await("the lists", () -> tabs(list).equals("未读(2) 已读(0)"));

        openFirst(list, R.id.weidurecyclerView);
        NoticeTaskDetailActivity detail = next(list, NoticeTaskDetailActivity.class);
        await("the notice stored as read", () -> stored("noticeTask").equals("1,2"));
        assertTrue(screen(detail), screen(detail).contains(" | 张三给您分配了任务【浇绿萝】，请按时完成"));
        detail.findViewById(R.id.goDetailTextView).performClick();
        BotanyTaskDetailActivity taskScreen = next(detail, BotanyTaskDetailActivity.class);
        await("the task", () -> screen(taskScreen).contains("浇绿萝 | 进行中"));

        // Leaves through the `hulueTextView` control instead of the back button, and still expects
        // the list to reload with one notice read.
        backTo(detail, R.id.hulueTextView, list);
        await("the lists reloaded", () -> tabs(list).equals("未读(1) 已读(1)"));
        markAllReadThenDeleteRead(list);
        assertEquals("", stored("noticeTask"));
    }

    @Test
    public void officialNoticesShowTheirTextAndStoreReadState() {
        announce("春季养护", "春季请多浇水", "3");
        announce("夏季养护", "夏季注意遮阴", "3");
        UserNoticeActivity centre = openMessageCentre();
        centre.findViewById(R.id.ll_guanfang_notice).performClick();
        NoticeActivityRecordListActivity list = next(centre, NoticeActivityRecordListActivity.class);
        await("the lists", () -> tabs(list).equals("未读(2) 已读(0)"));
        // The newer announcement's title and text must already appear in the list before any
        // notice is opened.
        assertTrue(screen(list), screen(list).contains(" | 夏季养护 | 夏季注意遮阴 | "));

        openFirst(list, R.id.weidurecyclerView);
        NoticeActivityRecordDetailActivity detail = next(list, NoticeActivityRecordDetailActivity.class);
        await("the notice stored as read", () -> stored("noticeActivityRecord").equals("1,2"));
        assertTrue(screen(detail), screen(detail).endsWith(" | 夏季注意遮阴"));

        backTo(detail, R.id.base_nav_back, list);
        await("the lists reloaded", () -> tabs(list).equals("未读(1) 已读(1)"));
        markAllReadThenDeleteRead(list);
        assertEquals("", stored("noticeActivityRecord"));
    }

    /** "标记为已读" on the unread tab, then "全部删除" on the read tab, each confirmed. */
    private static void markAllReadThenDeleteRead(Activity list) {
        // On the unread tab the right nav button marks everything read. On the read tab the same
        // button becomes the delete-all action, which the assertion after the tab switch checks
        // before tapping it.
        list.findViewById(R.id.base_nav_right).performClick();
        confirm();
        // The fixed counts assume the caller seeded exactly two notices, as every test here does.
        await("all marked read", () -> tabs(list).equals("未读(0) 已读(2)") && "标记成功".equals(lastToast()));
        list.findViewById(R.id.tv_status_yidu).performClick();
        assertEquals("全部删除", list.<TextView>findViewById(R.id.base_nav_right).getText().toString());
        list.findViewById(R.id.base_nav_right).performClick();
        confirm();
        await("read ones deleted", () -> tabs(list).equals("未读(0) 已读(0)") && "删除成功".equals(lastToast()));
    }
}
