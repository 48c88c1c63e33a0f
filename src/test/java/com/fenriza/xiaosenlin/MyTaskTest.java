package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriza.xiaosenlin.activity.task.TaskListActivity;
import com.fenriza.xiaosenlin.activity.task.TaskMyListActivity;
import com.fenriza.xiaosenlin.model.User;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** J21–J24: the task table, my tasks, managing my task, drafts (issue 14). */
public class MyTaskTest extends MeSteps {

    // ---- J21

    @Test
    public void taskTableFinishedAndOverdueListsFollowThePickedDay() {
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
        await("the day after tomorrow", () -> "1".equals(text(table.getWindow().getDecorView(), R.id.tv_current_day)));
        assertTrue(shown(table).contains("浇多肉"));
        pickDay(table, -2);
        await("the day before yesterday", () -> shown(table).contains("浇发财树") && !shown(table).contains("浇绿萝"));

        TaskListActivity finished = list(main, me.findViewById(R.id.finishRelativeLayout), "已完成任务", 1);
        assertTrue(shown(finished).contains("浇吊兰"));
        pickDay(finished, -1);
        await("nothing finished yesterday", () -> "0".equals(text(finished.getWindow().getDecorView(), R.id.tv_current_day)));
        tap(finished.findViewById(R.id.tv_day));
        await("back to today", () -> "1".equals(text(finished.getWindow().getDecorView(), R.id.tv_current_day)));

        TaskListActivity overdue = list(main, me.findViewById(R.id.yuqiRelativeLayout), "已逾期任务", 1);
        assertTrue(shown(overdue).contains("浇发财树"));
        pickDay(overdue, -2);
        await("not yet overdue two days ago", () -> "0".equals(text(overdue.getWindow().getDecorView(), R.id.tv_current_day)));
    }

    private static TaskListActivity list(MainActivity main, View row, String title, int count) {
        tap(row);
        TaskListActivity list = next(main, TaskListActivity.class);
        assertTrue(screen(list).contains(title));
        await(title + " of today", () -> String.valueOf(count).equals(text(list.getWindow().getDecorView(), R.id.tv_current_day)));
        return list;
    }

    private static List<String> shown(TaskListActivity list) {
        return rows(list.findViewById(R.id.taskRecyclerView));
    }

    /** Taps a day on the calendar: the month-day title opens the year's months, then its month, then the day. */
    private static void pickDay(TaskListActivity list, int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        CalendarView calendar = list.findViewById(R.id.calendarView);
        tap(list.findViewById(R.id.tv_month_day));
        int shownYear = Integer.parseInt(text(list.getWindow().getDecorView(), R.id.tv_month_day));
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
        User lin = cachedUser("u_lin", "小林");
        task(lin, "浇绿萝", "1", 0, 1, false);
        task(lin, "浇发财树", "1", 0, 1, true);
        task(lin, "浇吊兰", "4", 0, 1, true);
        task(lin, "浇多肉", "2", -2, -1, true);
        task(lin, "浇君子兰", "2", -2, -1, false);
        MainActivity main = startApp(MainActivity.class);
        tap(meTab(main).findViewById(R.id.createRelativeLayout));
        TaskMyListActivity mine = next(main, TaskMyListActivity.class);
        await("the three sections", () -> "生效中(2)".equals(text(mine.getWindow().getDecorView(), R.id.taskNum))
                && "已暂停(1)".equals(text(mine.getWindow().getDecorView(), R.id.taskStopNum))
                && "循环结束(1)".equals(text(mine.getWindow().getDecorView(), R.id.taskEndNum)));
        assertTrue(rows(mine.findViewById(R.id.taskStopRecyclerView)).contains("浇吊兰"));
        assertEquals(List.of("浇多肉"), names(mine.findViewById(R.id.taskEndRecyclerView)));

        this.<EditText>view(mine, R.id.cearch_name).setText("绿萝");
        tap(mine.findViewById(R.id.cearch_bt));
        await("the search", () -> "生效中(1)".equals(text(mine.getWindow().getDecorView(), R.id.taskNum))
                && mine.findViewById(R.id.taskStopNum).getVisibility() == View.GONE
                && mine.findViewById(R.id.taskEndNum).getVisibility() == View.GONE);
        assertEquals(List.of("浇绿萝"), names(mine.findViewById(R.id.taskRecyclerView)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.sousuotishiTv).getVisibility());

        this.<EditText>view(mine, R.id.cearch_name).setText("仙人掌");
        tap(mine.findViewById(R.id.cearch_bt));
        await("nothing found", () -> mine.findViewById(R.id.wuTaskTextView).getVisibility() == View.VISIBLE);
        tap(mine.findViewById(R.id.iv_clear));
        await("all again", () -> "生效中(2)".equals(text(mine.getWindow().getDecorView(), R.id.taskNum)));
        assertFalse(mine.findViewById(R.id.wuTaskTextView).getVisibility() == View.VISIBLE);
    }

    /** The task names a TaskMyAdaper list shows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (String s : rows(list)) {
            if (!s.startsWith("循环频率")) {
                names.add(s);
            }
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity a, int id) {
        return (T) a.findViewById(id);
    }
}
