/*
 * Drives the app under Robolectric against the stub server to check the task screens: the three
 * lists opened from Home's today cards, quick completion by ticking a row's box, and the task
 * detail as seen by a participant or a leader. Each test first seeds users, an organisation, a
 * project and tasks with HomeAppTest's helpers. It then starts MainActivity and walks the screens
 * with clicks, waiting with await for asynchronous loads before asserting on rendered text and on
 * the task rows the server stored. The private helpers list, rows, complete and lead are the steps
 * the tests share.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.activity.task.TaskHomeListActivity;
import com.fenriza.xiaosenlin.broadcast.TaskBroadcastReceiver;
import com.fenriza.xiaosenlin.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** J10 today's lists, J11 quick-complete, J12 task detail as participant. */
public class TaskTest extends HomeAppTest {

    /** Taps a card on Home and returns the list it opens, once its rows are in. */
    private static TaskHomeListActivity list(MainActivity main, int card, String firstRow) {
        main.findViewById(card).performClick();
        TaskHomeListActivity list = next(main, TaskHomeListActivity.class);
        // Waits until the list's rendered text begins with the expected first row, so callers
        // never read rows before the asynchronous load has filled the RecyclerView.
        await(firstRow, () -> shown(list.findViewById(R.id.taskRecyclerView)).startsWith(firstRow));
        return list;
    }

    /**
     * The task rows flattened to text by shown, for the startsWith and matches checks below.
     */
    private static String rows(TaskHomeListActivity list) {
        return shown(list.findViewById(R.id.taskRecyclerView));
    }

    @Test
    public void todaysListsShowTasksByDatesAndStates() {
        User lin = cachedUser("u_lin", "小林");
        int org = organisation(lin, "绿园");
        // Read again after the organisation is created, so the User passed to task below is the
        // one fetched after that step.
        lin = cachedUser("u_lin", "小林");
        int def = project(org, "默认项目");
        task(lin, "浇绿萝", 0, def, lin);
        // Day offsets count from today: 0 is today and -1 is yesterday, which makes this the
        // overdue task.
        int b = task(lin, "浇发财树", -1, def, lin);
        int c = task(lin, "浇吊兰", 0, def, lin);
        task(lin, "浇文竹", 1, def, lin); // tomorrow: in no list today
        // Finished on the server before the app starts, so 浇吊兰 shows in the finished list and not
        // in the to-water one.
        post("/wechat/ymkj/botanyTask/finishTask", storedTask(c));

        MainActivity main = startApp(MainActivity.class);
        TaskHomeListActivity toWater = list(main, R.id.llTodaywei, "浇绿萝");
        assertTrue(screen(toWater), screen(toWater).startsWith("今日待浇水 | "));
        assertEquals("默认项目(1)", shown(toWater.findViewById(R.id.recyclerTaskType)));
        // The due wording depends on the time of day the test runs, so both the hours-left form
        // and the about-to-be-overdue form are accepted.
        assertTrue(rows(toWater), rows(toWater).matches("浇绿萝 \\| (\\d+小时后任务|任务马上)逾期，请及时处理"));
        assertEquals("浇吊兰 | 【小林】已完成任务", rows(list(main, R.id.llTodayyi, "浇吊兰")));
        TaskHomeListActivity overdue = list(main, R.id.llTodayyuqi, "浇发财树");
        // Likewise, the overdue wording is either a count of hours or the under-one-hour form.
        assertTrue(rows(overdue), rows(overdue).matches("浇发财树 \\| 任务(已逾期\\d+小时|逾期不到1小时)，请尽快处理"));

        RecyclerView rows = overdue.findViewById(R.id.taskRecyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        BotanyTaskDetailActivity detail = next(overdue, BotanyTaskDetailActivity.class);
        // Opening the overdue row must carry task b's id to the detail screen.
        assertEquals(b, detail.getIntent().getIntExtra("id", 0));
        // Yesterday's task shows as overdue, with its all-day window dated the day before.
        await("the task", () -> screen(detail).startsWith("任务详情 | 浇发财树 | 已逾期 | " + day(-1) + " 00:00~23:59"));
    }

    /** Ticks the first row's box and confirms. */
    private static void complete(RecyclerView rows) {
        // Position 0 must already be laid out, since findViewHolderForAdapterPosition returns null
        // for rows that are not.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_checkbox).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("提示 | 确认已按照任务描述完成浇水 | 关闭 | 确定", shown(confirm.getWindow().getDecorView()));
        confirm.findViewById(android.R.id.button1).performClick();
        // Callers rely on this wait before their own awaits on toasts, counts and stored rows.
        await("the confirmation to close", () -> !confirm.isShowing());
    }

    @Test
    public void quickCompleteFromTheListStoresItFinished() {
        User lin = cachedUser("u_lin", "小林");
        User zhang = cachedUser("u_zhang", "老张");
        int org = organisation(lin, "绿园");
        lin = cachedUser("u_lin", "小林");
        int def = project(org, "默认项目");
        int a = task(lin, "浇绿萝", 0, def, lin);
        // Task e has 老张 as a second participant, which the last part of this test uses.
        int e = task(lin, "浇吊兰", 0, def, lin, zhang);
        int b = task(lin, "浇发财树", -1, def, lin);

        MainActivity main = startApp(MainActivity.class);
        // on Home: the overdue one comes first; finishing it refreshes the dashboard
        RecyclerView home = main.findViewById(R.id.recycler_view);
        // The overdue task b heads Home's list, so complete ticks that task.
        await("the list", () -> shown(home).startsWith("浇发财树"));
        complete(home);
        // Finishing b moves one task into finished today and leaves none overdue.
        await("the counts", () -> "1".equals(shown(main.findViewById(R.id.wateringDayFinishNum)))
                && "0".equals(shown(main.findViewById(R.id.yuqiDayNum))));
        // A late finish is stored as taskMode 2 with overdueStatus 1; task a below, finished on
        // its own day, gets overdueStatus 2 instead.
        assertEquals("2", storedTask(b).getString("taskMode"));
        assertEquals("1", storedTask(b).getString("overdueStatus"));

        TaskHomeListActivity toWater = list(main, R.id.llTodaywei, "浇绿萝");
        RecyclerView rows = toWater.findViewById(R.id.taskRecyclerView);
        complete(rows);
        // The finished row leaves the list, so 浇吊兰 becomes the first row.
        await("the row to go", () -> rows(toWater).startsWith("浇吊兰") && "任务已完成".equals(lastToast()));
        JSONObject done = storedTask(a);
        assertEquals("2", done.getString("taskMode"));
        assertEquals("2", done.getString("overdueStatus"));
        assertEquals("小林", done.getString("finishUserName"));
        assertEquals("默认项目(1)", shown(toWater.findViewById(R.id.recyclerTaskType)));

        // finished by someone else meanwhile: the server's 201 message shows, the row stays
        JSONObject byZhang = storedTask(e);
        // Posting with 老张 as the creator makes the stub record him as finisher, so the app's tick
        // on row 0, which still shows 浇吊兰, hits a task that is already done.
        byZhang.put("createUserId", zhang.getId());
        byZhang.put("createUserName", "老张");
        post("/wechat/ymkj/botanyTask/finishTask", byZhang);
        complete(rows);
        await("the message", () -> "任务已由【老张】完成".equals(lastToast()));
        // The earlier finisher is kept; the app's attempt does not replace it.
        assertEquals("老张", storedTask(e).getString("finishUserName"));
    }

    @Test
    public void aRowNotStartedThatMovesUpAfterQuickCompletesOffersNoFinish() {
        User lin = cachedUser("u_lin", "小林");
        int org = organisation(lin, "绿园");
        lin = cachedUser("u_lin", "小林");
        int def = project(org, "默认项目");
        task(lin, "浇绿萝", 0, def, lin);
        task(lin, "浇吊兰", 0, def, lin);
        int c = task(lin, "浇兰花", 0, def, lin);
        task(lin, "浇月季", 0, def, lin);
        JSONObject later = new JSONObject(); // starts in today's last minute: not started yet
        later.put("id", task(lin, "浇文竹", 0, def, lin));
        later.put("startData", day(0) + " 23:59:00");
        // Only the start time is sent; the id picks the task to update.
        post("/api/ymkj/botanyTask/update", later);

        MainActivity main = startApp(MainActivity.class);
        TaskHomeListActivity toWater = list(main, R.id.llTodaywei, "浇绿萝");
        RecyclerView rows = toWater.findViewById(R.id.taskRecyclerView);
        complete(rows);
        await("the first row to go", () -> rows(toWater).startsWith("浇吊兰"));
        // After two completions the remaining rows are 浇兰花, 浇月季 and 浇文竹.
        complete(rows);
        // 浇文竹 moves up into the third row, which first showed 浇兰花: its box finishes nothing
        await("the rows to move up", () -> rows(toWater).matches("浇兰花 \\| .* \\| 浇文竹 \\| \\d+小时后任务开始"));
        // Position 2 now holds 浇文竹, which has not started yet.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_checkbox).performClick();
        // getLatestDialog still returns the earlier confirmation, already closed, so a false
        // isShowing means no new dialog opened.
        assertFalse("a confirmation opened", ShadowDialog.getLatestDialog().isShowing());
        // 浇兰花, which position 2 showed at first, keeps taskMode 1.
        assertEquals("1", storedTask(c).getString("taskMode"));
    }

    @Test
    public void withoutOrganisationCompletingIsRefused() {
        User zhang = cachedUser("u_zhang", "老张");
        // No project is given, and 老张 has no organisation.
        int t = task(zhang, "浇文竹", 0, null, zhang);
        String refusal = "为了确保数据的准确性请您创建组织并填写城市信息。 | 知道了";

        MainActivity main = startApp(MainActivity.class);
        TaskHomeListActivity toWater = list(main, R.id.llTodaywei, "浇文竹");
        // complete still sees and confirms the usual dialog; the refusal only appears after
        // confirming.
        complete(toWater.findViewById(R.id.taskRecyclerView));
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).endsWith(refusal));

        toWater.<RecyclerView>findViewById(R.id.taskRecyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        BotanyTaskDetailActivity detail = next(toWater, BotanyTaskDetailActivity.class);
        await("the task", () -> screen(detail).contains("进行中"));
        detail.findViewById(R.id.finishTaskButton).performClick();
        // The detail's finish button gives the same refusal, and the task stays at taskMode 1.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).endsWith(refusal));
        assertEquals("1", storedTask(t).getString("taskMode"));
    }

    private static void lead(int task, User leader) {
        // Sends only the id and a leadingList holding the one leader, through the update endpoint.
        JSONObject update = new JSONObject();
        update.put("id", task);
        update.put("leadingList", people(leader));
        post("/api/ymkj/botanyTask/update", update);
    }

    @Test
    public void detailAsParticipantRemindCompleteHistoryAndStatistics() {
        User lin = cachedUser("u_lin", "小林");
        User zhang = cachedUser("u_zhang", "老张");
        int org = organisation(lin, "绿园");
        // 老张 is added to 小林's organisation.
        member(zhang, org);
        lin = cachedUser("u_lin", "小林");
        int def = project(org, "默认项目");
        int t = task(lin, "浇绿萝", 0, def, lin, zhang);
        // This task has 老张 as its only participant; lead then makes 小林 its leader.
        int led = task(lin, "浇吊兰", 0, def, zhang);
        lead(led, lin);
        // Read last, and the history and notices below carry 老张's name, so the app acts as him.
        zhang = cachedUser("u_zhang", "老张");

        MainActivity main = startApp(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await("the list", () -> shown(list).contains("浇吊兰"));
        // a task with a leader: only the leader may remind
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        BotanyTaskDetailActivity ledDetail = next(main, BotanyTaskDetailActivity.class);
        await("the led task", () -> screen(ledDetail).contains("进行中"));
        // 老张 is not the leader of this task, so the remind button is hidden.
        assertEquals(View.GONE, ledDetail.findViewById(R.id.otherOperationButton).getVisibility());

        // Row 0 is 浇绿萝, which has no leader, so a participant may remind.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BotanyTaskDetailActivity detail = next(main, BotanyTaskDetailActivity.class);
        await("the task", () -> screen(detail).contains("进行中"));
        assertTrue(screen(detail), screen(detail).startsWith("任务详情 | 浇绿萝 | 进行中 | " + day(0) + " 00:00~23:59 | 循环频率：仅一次 | "
                + "任务详情 | 任务记录 | 所属项目 | 默认项目 | 创建人 | 小林 | 负责人 | 参与人 | 小林,老张 | 提醒（ | 2 | ） | 任务开始时(提醒：参与人)"));

        // remind: a history line, then one reminder notice for each participant
        detail.findViewById(R.id.otherOperationButton).performClick();
        await("the reminder", () -> "已向参与人发送催办通知".equals(lastToast()));
        List<JSONObject> history = StubServer.rows("botanyTaskHistory");
        assertEquals(1, history.size());
        // Name, content and task id are joined so that one assert checks all three.
        assertEquals("老张 催办了任务 " + t, history.get(0).getString("createUserName") + " " + history.get(0).getString("content")
                + " " + history.get(0).getString("taskId"));
        List<String> reminded = new ArrayList<>();
        for (JSONObject n : StubServer.rows("noticeCuiban")) {
            assertEquals("【老张】对您参与的任务进行了催办", n.getString("content"));
            assertEquals(t, n.getIntValue("taskId"));
            reminded.add(n.getString("participantsId"));
        }
        // Both participants get a notice, 小林 first and then 老张, who sent the reminder.
        assertEquals(Arrays.asList(lin.getId() + "", zhang.getId() + ""), reminded);

        detail.findViewById(R.id.finishTaskButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await("finished", () -> "任务已完成".equals(lastToast()) && screen(detail).contains("已完成"));
        // A finished task hides its finish button.
        assertEquals(View.GONE, detail.findViewById(R.id.finishTaskButton).getVisibility());
        assertEquals("2", storedTask(t).getString("taskMode"));
        assertEquals("老张", storedTask(t).getString("finishUserName"));

        // history (own lines as "我", newest first) and the statistics: 1 on time, 0 late, 1 in all
        detail.findViewById(R.id.histotyTextView).performClick();
        await("history", () -> shown(detail.findViewById(R.id.recyclerView)).contains("催办了任务")
                && "1".equals(shown(detail.findViewById(R.id.loopCountTextView))));
        assertTrue(screen(detail), screen(detail).matches(".*任务记录 \\| 1 \\| 累计次数 \\| 1 \\| 按时完成 \\| 0 \\| 逾期 \\| "
                + "我 \\| [-0-9: ]+ \\| 完成了任务 \\| 我 \\| [-0-9: ]+ \\| 催办了任务 \\| 任务已完成"));
    }

    private static long taskReceivers() {
        // Counts the receivers of type TaskBroadcastReceiver that are registered on the
        // application, through Robolectric's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof TaskBroadcastReceiver).count();
    }

    /** A detail the network can't load says so and its buttons wait for the task; a closed detail lets its receiver go. */
    @Test
    public void detailThatCannotLoadSaysSoAndAClosedOneLetsItsReceiverGo() throws Exception {
        User lin = cachedUser("u_lin", "小林");
        int org = organisation(lin, "绿园");
        lin = cachedUser("u_lin", "小林");
        task(lin, "浇绿萝", 0, project(org, "默认项目"), lin);
        MainActivity main = startApp(MainActivity.class);
        TaskHomeListActivity toWater = list(main, R.id.llTodaywei, "浇绿萝");

        // The proxy port is pointed at a port freed when the ServerSocket closes, so the detail's
        // requests fail to connect; the saved value is put back in finally.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        BotanyTaskDetailActivity detail;
        try {
            toWater.<RecyclerView>findViewById(R.id.taskRecyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
            detail = next(toWater, BotanyTaskDetailActivity.class);
            await("the failure", () -> "服务异常，请稍后再试".equals(lastToast()));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // With no task loaded, these taps must reach nothing; an empty history table shows that at
        // least no remind was stored.
        detail.findViewById(R.id.otherOperationButton).performClick();
        detail.findViewById(R.id.finishTaskButton).performClick();
        detail.findViewById(R.id.histotyTextView).performClick();
        assertTrue(StubServer.rows("botanyTaskHistory").isEmpty());

        long open = taskReceivers();
        // A second detail is created and then destroyed; the count only matches if destroy
        // unregisters the receiver its setup registered.
        Robolectric.buildActivity(BotanyTaskDetailActivity.class, detail.getIntent()).setup().destroy();
        assertEquals(open, taskReceivers());
    }

    /** A leader whose id is past 127 (beyond the boxed Integer cache) may remind, and the history shows the line as theirs. */
    @Test
    public void leaderWithALargeIdRemindsAndOwnsTheHistoryLine() {
        // 128 extra sign-ins with distinct unionids push 小林's id past 127, beyond the range
        // Integer.valueOf caches, so equal ids are no longer one shared Integer object.
        for (int i = 0; i < 128; i++) {
            post("/api/ymkj/botanyUser/login", "{\"unionid\":\"u_n" + i + "\"}");
        }
        User lin = cachedUser("u_lin", "小林");
        int org = organisation(lin, "绿园");
        lin = cachedUser("u_lin", "小林");
        assertTrue(lin.getId() > 127);
        int t = task(lin, "浇绿萝", 0, project(org, "默认项目"), lin);
        lead(t, lin);

        MainActivity main = startApp(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await("the list", () -> shown(list).contains("浇绿萝"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BotanyTaskDetailActivity detail = next(main, BotanyTaskDetailActivity.class);
        await("the task", () -> screen(detail).contains("进行中"));
        // As leader, 小林 is shown the remind button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.otherOperationButton).getVisibility());
        detail.findViewById(R.id.otherOperationButton).performClick();
        await("the reminder", () -> "已向参与人发送催办通知".equals(lastToast()));
        detail.findViewById(R.id.histotyTextView).performClick();
        // The remind line shows as 我, the viewer's own entry.
        await("history", () -> shown(detail.findViewById(R.id.recyclerView)).matches("我 \\| [-0-9: ]+ \\| 催办了任务"));
    }
}
