/*
 * Robolectric tests for the task screens reached from the Me tab: the task table with its finished
 * and overdue lists, my tasks with sections and search, pausing, restarting, deleting and editing
 * from a task's detail popup, and publishing a draft. Each test seeds users and tasks through the
 * stub server, starts MainActivity and taps into a screen. It then asserts on the views and on the
 * rows the server stored. Screens started for a result get it back through receiveResult with the
 * intent that open captured.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailMyActivity;
import com.fenriza.xiaosenlin.activity.task.CreateTaskActivity;
import com.fenriza.xiaosenlin.activity.task.TaskCaogaoListActivity;
import com.fenriza.xiaosenlin.activity.task.TaskListActivity;
import com.fenriza.xiaosenlin.activity.task.TaskMyListActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.model.User;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** J21–J24: the task table, my tasks, managing my task, drafts. The upgrade screen uses the WeChat SDK. */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class MyTaskTest extends MeSteps {

    // ---- J21

    @Test
    public void taskTableFinishedAndOverdueListsFollowThePickedDay() {
        // The offsets place the tasks around today. Today's table holds all but 浇多肉, the finished
        // list holds 浇吊兰 and the overdue list holds 浇发财树.
        User lin = cachedUser("u_lin", "小林");
        task(lin, "浇绿萝", "1", -1, 1, true);
        task(lin, "浇发财树", "1", -3, -1, true);
        finish(task(lin, "浇吊兰", "1", -1, 1, true), lin);
        task(lin, "浇多肉", "1", 2, 2, true);
        MainActivity main = startApp(MainActivity.class);
        View me = meTab(main);

        TaskListActivity table = list(main, me.findViewById(R.id.taskRelativeLayout), "任务表", 3);
        assertTrue(shown(table).containsAll(List.of("浇绿萝", "浇发财树", "浇吊兰")));
        pickDay(table, 2);
        // Two days ahead the table must hold 浇多肉, and the day's count reads 1.
        await("the day after tomorrow", () -> "1".equals(text(table, R.id.tv_current_day)));
        assertTrue(shown(table).contains("浇多肉"));
        // Two days back 浇发财树 shows, but 浇绿萝, which starts yesterday, does not.
        pickDay(table, -2);
        await("the day before yesterday", () -> shown(table).contains("浇发财树") && !shown(table).contains("浇绿萝"));

        TaskListActivity finished = list(main, me.findViewById(R.id.finishRelativeLayout), "已完成任务", 1);
        assertTrue(shown(finished).contains("浇吊兰"));
        pickDay(finished, -1);
        await("nothing finished yesterday", () -> "0".equals(text(finished, R.id.tv_current_day)));
        // tv_day brings the calendar back to today, where the finished count returns to 1.
        tap(finished.findViewById(R.id.tv_day));
        await("back to today", () -> "1".equals(text(finished, R.id.tv_current_day)));

        TaskListActivity overdue = list(main, me.findViewById(R.id.yuqiRelativeLayout), "已逾期任务", 1);
        assertTrue(shown(overdue).contains("浇发财树"));
        pickDay(overdue, -2);
        // 浇发财树 ends yesterday, so two days ago the overdue list is still empty.
        await("not yet overdue two days ago", () -> "0".equals(text(overdue, R.id.tv_current_day)));
    }

    /**
     * Opens one of the Me tab's three task lists by tapping its row. It checks the screen shows
     * the title, then waits until today's count in tv_current_day equals count.
     */
    private static TaskListActivity list(MainActivity main, View row, String title, int count) {
        tap(row);
        TaskListActivity list = next(main, TaskListActivity.class);
        assertTrue(screen(list).contains(title));
        await(title + " of today", () -> String.valueOf(count).equals(text(list, R.id.tv_current_day)));
        return list;
    }

    private static List<String> shown(TaskListActivity list) {
        return rows(list.findViewById(R.id.taskRecyclerView));
    }

    /** Taps a day on the calendar: the month-day title opens the year's months, then its month, then the day. */
    private static void pickDay(TaskListActivity list, int offset) {
        // Example: offset -2 taken on 1 January gives 30 December of the year before, so ‹ is
        // tapped once, then "12月", then "30". Calendar.MONTH is zero-based, hence the +1 below.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        CalendarView calendar = list.findViewById(R.id.calendarView);
        tap(list.findViewById(R.id.tv_month_day));
        // After the tap, tv_month_day shows the year in view; that number is where the
        // year-stepping loops start.
        int shownYear = Integer.parseInt(text(list, R.id.tv_month_day));
        for (; shownYear < day.get(Calendar.YEAR); shownYear++) {
            tap(labelled(calendar, "›"));
        }
        for (; shownYear > day.get(Calendar.YEAR); shownYear--) {
            tap(labelled(calendar, "‹"));
        }
        tap(labelled(calendar, (day.get(Calendar.MONTH) + 1) + "月"));
        tap(labelled(calendar, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
    }

    // ---- J22

    @Test
    public void myTasksListRunningPausedAndEndedAndSearch() {
        // 生效中 must count the two seeded with "1" and 已暂停 the one with "4". 循环结束 counts only 浇多肉 of
        // the two seeded with "2".
        User lin = cachedUser("u_lin", "小林");
        task(lin, "浇绿萝", "1", 0, 1, false);
        task(lin, "浇发财树", "1", 0, 1, true);
        task(lin, "浇吊兰", "4", 0, 1, true);
        task(lin, "浇多肉", "2", -2, -1, true);
        task(lin, "浇君子兰", "2", -2, -1, false);
        MainActivity main = startApp(MainActivity.class);
        tap(meTab(main).findViewById(R.id.createRelativeLayout));
        TaskMyListActivity mine = next(main, TaskMyListActivity.class);
        await("the three sections", () -> "生效中(2)".equals(text(mine, R.id.taskNum))
                && "已暂停(1)".equals(text(mine, R.id.taskStopNum))
                && "循环结束(1)".equals(text(mine, R.id.taskEndNum)));
        assertTrue(rows(mine.findViewById(R.id.taskStopRecyclerView)).contains("浇吊兰"));
        // The ended section holds one task, read back as its name and its 循环频率 line.
        assertEquals(List.of("浇多肉", "循环频率：仅一次"), rows(mine.findViewById(R.id.taskEndRecyclerView)));

        ((EditText) mine.findViewById(R.id.cearch_name)).setText("绿萝");
        tap(mine.findViewById(R.id.cearch_bt));
        // A search matching only 浇绿萝 leaves one running task and hides the other two section
        // counts.
        await("the search", () -> "生效中(1)".equals(text(mine, R.id.taskNum))
                && mine.findViewById(R.id.taskStopNum).getVisibility() == View.GONE
                && mine.findViewById(R.id.taskEndNum).getVisibility() == View.GONE);
        assertEquals(List.of("浇绿萝", "循环频率：仅一次"), rows(mine.findViewById(R.id.taskRecyclerView)));

        ((EditText) mine.findViewById(R.id.cearch_name)).setText("仙人掌");
        tap(mine.findViewById(R.id.cearch_bt));
        await("nothing found", () -> mine.findViewById(R.id.wuTaskTextView).getVisibility() == View.VISIBLE);
        // iv_clear empties the search, so all sections come back and the empty-list text hides
        // again.
        tap(mine.findViewById(R.id.iv_clear));
        await("all again", () -> "生效中(2)".equals(text(mine, R.id.taskNum)) && !mine.findViewById(R.id.wuTaskTextView).isShown());
    }

    // ---- J23

    @Test
    public void pauseStoresTaskMode4AndRestartPassesTheTaskLimitGate() {
        User lin = cachedUser("u_lin", "小林");
        organisation(lin, "绿野园艺");
        int id = task(lin, "浇绿萝", "1", 0, 1, true).getIntValue("id");
        MainActivity main = startApp(MainActivity.class);
        tap(meTab(main).findViewById(R.id.createRelativeLayout));
        TaskMyListActivity mine = next(main, TaskMyListActivity.class);
        // The returned intent is kept to hand the detail screen's result back to this list once it
        // closes.
        Intent asked = open(mine, "浇绿萝");
        BotanyTaskDetailMyActivity detail = next(mine, BotanyTaskDetailMyActivity.class);
        View popup = operations(detail, "进行中");
        assertEquals("暂停后，任务将不再提醒", text(popup, R.id.tv_tip));
        tap(popup.findViewById(R.id.suspendTaskTextView));
        press(dialog("确认要暂停此任务吗？"), DialogInterface.BUTTON_POSITIVE);
        await("the task paused", () -> "4".equals(stored("botanyTask", id).getString("taskMode")) && detail.isFinishing());
        shadowOf(mine).receiveResult(asked, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await("the paused section", () -> "已暂停(1)".equals(text(mine, R.id.taskStopNum)));
        assertEquals("操作成功", lastToast());

        // The grade row with id 8 gets taskLimit "1", and a second running task is added.
        // Restarting the paused one would then exceed the limit: the tap shows the limit dialog,
        // confirming it opens the recharge screen, and the task stays at "4".
        post("/api/ymkj/productGrade/update", "{\"id\":8,\"taskLimit\":\"1\"}");
        int other = task(lin, "浇发财树", "1", 0, 1, true).getIntValue("id");
        open(mine, "浇绿萝");
        BotanyTaskDetailMyActivity paused = next(mine, BotanyTaskDetailMyActivity.class);
        popup = operations(paused, "已暂停");
        assertEquals("任务已暂停，重启后继续执行", text(popup, R.id.tv_tip));
        // The restart is tapped only after the screen has set currentGrade, read here through
        // reflection.
        await("the organisation's grade", () -> ReflectionHelpers.getField(paused, "currentGrade") != null);
        tap(popup.findViewById(R.id.suspendTaskTextView));
        await("the limit checked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        press(dialog("任务已达上限，升级后可继续添加"), DialogInterface.BUTTON_POSITIVE);
        next(paused, UserRechargeListActivity.class);
        assertEquals("4", stored("botanyTask", id).getString("taskMode"));

        // Setting the other task's deleteStatus to "2" brings the running count back under the
        // limit. The same tap now asks to confirm the restart, and the mode returns to "1".
        post("/api/ymkj/botanyTask/update", "{\"id\":" + other + ",\"deleteStatus\":\"2\"}");
        tap(operations(paused, "已暂停").findViewById(R.id.suspendTaskTextView));
        await("under the limit", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        press(dialog("确认要重启此任务吗？"), DialogInterface.BUTTON_POSITIVE);
        await("the task running again", () -> "1".equals(stored("botanyTask", id).getString("taskMode")));
    }

    @Test
    public void deleteStoresDeleteStatus2AndEditStoresTheChange() {
        User zhang = cachedUser("u_zhang", "小张");
        User lin = cachedUser("u_lin", "小林");
        organisation(lin, "绿野园艺");
        // 小张 applies to 小林's organisation and the application is passed, so the organisation has
        // two members. The kept task names only 小林 as participant; the last assertions check the
        // edit keeps it so and sends 小张 no noticeTask.
        apply(zhang, lin);
        post("/api/ymkj/botanyUserApply/pass", "{\"id\":" + StubServer.rows("botanyUserApply").get(0).get("id") + "}");
        int gone = task(lin, "浇绿萝", "1", 0, 1, true).getIntValue("id");
        int kept = task(lin, "浇发财树", "1", 0, 1, true).getIntValue("id");
        // remindType "1,4" is what the form shows as the two reminders asserted below.
        post("/api/ymkj/botanyTask/update", "{\"id\":" + kept + ",\"remindType\":\"1,4\",\"participantsList\":[{\"userId\":" + lin.getId()
                + ",\"userName\":\"小林\",\"status\":\"true\"}]}");
        MainActivity main = startApp(MainActivity.class);
        tap(meTab(main).findViewById(R.id.createRelativeLayout));
        TaskMyListActivity mine = next(main, TaskMyListActivity.class);
        open(mine, "浇绿萝");
        BotanyTaskDetailMyActivity detail = next(mine, BotanyTaskDetailMyActivity.class);
        tap(operations(detail, "进行中").findViewById(R.id.deleteTaskTextView));
        press(dialog("确认要删除此任务吗？"), DialogInterface.BUTTON_POSITIVE);
        await("the task deleted", () -> "2".equals(stored("botanyTask", gone).getString("deleteStatus")));

        open(mine, "浇发财树");
        BotanyTaskDetailMyActivity other = next(mine, BotanyTaskDetailMyActivity.class);
        tap(operations(other, "进行中").findViewById(R.id.updateTaskTextView));
        CreateTaskActivity edit = next(other, CreateTaskActivity.class);
        assertTrue(screen(edit).contains("编辑任务"));
        assertEquals("确认修改", text(edit, R.id.createTaskButton));
        assertEquals("浇发财树", text(edit, R.id.taskNameTextView));
        assertEquals("任务开始时(提醒：参与人),逾期前1小时(提醒：负责人、参与人)", text(edit, R.id.remindTextView));
        // The form lists both members once loaded, and the save is tapped only then; afterwards 小林
        // is still the only participant.
        await("the members", () -> ReflectionHelpers.<List<?>>getField(edit, "participantsListAll").size() == 2);
        ((EditText) edit.findViewById(R.id.remakeEditText)).setText("放在窗边");
        tap(edit.findViewById(R.id.createTaskButton));
        await("the change stored", () -> "放在窗边".equals(stored("botanyTask", kept).getString("remake")) && edit.isFinishing());
        assertEquals("1", stored("botanyTask", kept).getString("taskMode"));
        assertEquals(day(0, "08:00:00"), stored("botanyTask", kept).getString("startData"));
        assertEquals(1, stored("botanyTask", kept).getJSONArray("participantsList").size());
        assertEquals(lin.getId(), stored("botanyTask", kept).getJSONArray("participantsList").getJSONObject(0).getInteger("userId"));
        assertTrue(StubServer.rows("noticeTask").stream().noneMatch(n -> zhang.getId().equals(n.get("participantsId"))));
    }

    // ---- J24

    @Test
    public void draftOpensInTheFormAndPublishingStoresTaskMode1() {
        User lin = cachedUser("u_lin", "小林");
        // Only the task seeded with "3" appears in the draft list; publishing it from the form
        // stores taskMode "1".
        int id = task(lin, "浇多肉", "3", 0, 1, true).getIntValue("id");
        task(lin, "浇绿萝", "1", 0, 1, true);
        MainActivity main = startApp(MainActivity.class);
        tap(meTab(main).findViewById(R.id.caogaoRelativeLayout));
        TaskCaogaoListActivity drafts = next(main, TaskCaogaoListActivity.class);
        Intent asked = open(drafts, "浇多肉");
        assertFalse(rows(drafts.findViewById(R.id.taskRecyclerView)).contains("浇绿萝"));
        CreateTaskActivity form = next(drafts, CreateTaskActivity.class);
        assertEquals("创建", text(form, R.id.createTaskButton));
        assertEquals("浇多肉", text(form, R.id.taskNameTextView));
        tap(form.findViewById(R.id.createTaskButton));
        await("the draft published", () -> "1".equals(stored("botanyTask", id).getString("taskMode")) && form.isFinishing());
        // Hands the form's result to the draft list, after which the list is empty and shows
        // wuTaskTextView.
        shadowOf(drafts).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("创建成功", lastToast());
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.wuTaskTextView).getVisibility());
    }

    /** Taps the row of a task list (any of its sections); returns the intent it asked a result for. */
    private static Intent open(Activity list, String name) {
        // The lambda cannot assign a local, so a one-element array carries out the section that
        // holds the row. Sections missing on a screen come back null and are skipped; the first
        // one containing name wins.
        RecyclerView[] section = new RecyclerView[1];
        await(name + " listed", () -> {
            for (int id : new int[]{R.id.taskRecyclerView, R.id.taskStopRecyclerView, R.id.taskEndRecyclerView}) {
                section[0] = list.findViewById(id);
                if (section[0] != null && rows(section[0]).contains(name)) {
                    return true;
                }
            }
            return false;
        });
        tap(row(section[0], name));
        // peek reads the intent without taking it off the shadow's queue of started activities.
        return shadowOf(list).peekNextStartedActivityForResult().intent;
    }

    /** Waits for the task's state, taps 其他操作 and returns the popup. */
    private static View operations(BotanyTaskDetailMyActivity detail, String state) {
        // The status text is awaited so the popup opens in the state the caller expects; its tip
        // and actions differ between 进行中 and 已暂停.
        await("the task detail", () -> state.equals(text(detail, R.id.taskStatusTextView)));
        tap(detail.findViewById(R.id.otherOperationButton));
        // The popup is not part of the activity's views, so it is taken from the application
        // shadow's latest popup window. Its content view is returned for the caller's lookups.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }
}
