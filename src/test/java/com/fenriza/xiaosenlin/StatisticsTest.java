/*
 * Checks the Statistics tab against tasks seeded through the stub server's task endpoints. task
 * and finish post a task or a completion. statistics opens the dashboard tab and waits until its
 * ranking table has cells. figures, pick, tapLine and dayToast read counts, choose picker items,
 * tap the line chart and build the toast expected for a day. The first test seeds six tasks across
 * two members and checks every panel; the second checks the zeros shown for an organisation with
 * no tasks.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.ui.dashboard.DashboardFragment;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/** J45: the Statistics tab, computed by the stand-in from stored tasks and completions. */
public class StatisticsTest extends AppTest {

    /** A published task of the organisation for one participant, held from / to these days (from today). */
    static int task(int companyId, String type, User who, int startDay, int endDay) {
        JSONObject t = new JSONObject();
        // The name is the type plus the start offset; for example, a watering task starting two
        // days ago is named 浇水任务-2.
        t.put("taskName", type + startDay);
        t.put("taskType", type);
        t.put("companyId", companyId);
        t.put("createUserId", who.getId());
        // Offsets count days from today; for example, startDay -3 and endDay 1 run from 00:00:00
        // three days ago to 20:00:59 tomorrow.
        t.put("startData", LocalDate.now().plusDays(startDay) + " 00:00:00");
        t.put("endData", LocalDate.now().plusDays(endDay) + " 20:00:59");
        t.put("taskSwitch", "2");
        t.put("taskMode", "1");
        JSONObject p = new JSONObject();
        p.put("userId", who.getId());
        // The creator is the task's single participant.
        t.put("participantsList", new JSONArray(Arrays.asList(p)));
        // Returns the id the server assigned, read from data.id.
        return post("/api/ymkj/botanyTask/save", t).getJSONObject("data").getIntValue("id");
    }

    static void finish(int taskId, User who) {
        JSONObject f = new JSONObject();
        f.put("id", taskId);
        // The completion is posted for the task id in the name of the given user.
        f.put("createUserId", who.getId());
        f.put("createUserName", who.getTouristName());
        post("/api/ymkj/botanyTask/finishTask", f);
    }

    static MainActivity statistics() {
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_dashboard).performClick();
        await("the ranking", () -> {
            // The table can be null before the tab's view exists, hence the null check before
            // reading its cells.
            SmartTable<?> table = main.findViewById(R.id.table);
            return table != null && !table.getCellTexts().isEmpty();
        });
        return main;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static List<String> figures(MainActivity main, int... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = text(main, ids[i]);
        }
        return Arrays.asList(out);
    }

    /** Opens a picker by its row and picks the item with this text. */
    static void pick(View row, String item) {
        row.performClick();
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        // The wheel is found by its option tag. setValue takes the item's index among the
        // displayed values, and indexOf gives -1 for an item that is not listed.
        NumberPicker wheel = picker.getWindow().getDecorView().findViewWithTag("option");
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        // Tapping the OK view confirms the choice.
        picker.getOkView().performClick();
    }

    /** A tap on the line chart at its left or right edge: the chart picks the nearest day. */
    static String tapLine(MainActivity main, boolean right) {
        View line = main.findViewById(R.id.line);
        // An x of 1 or width-1 keeps the tap just inside the chart, and y is the chart's vertical
        // middle.
        float x = right ? line.getWidth() - 1 : 1;
        long t = SystemClock.uptimeMillis();
        // A down event followed 50 ms later by an up event at the same point forms a tap.
        line.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, line.getHeight() / 2f, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, line.getHeight() / 2f, 0));
        // The chart answers a tap with a toast, so the latest toast text is returned.
        return lastToast();
    }

    static String day(int days) {
        // For example, day(-1) formats yesterday as yyyy年MM月dd日.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
    }

    /** The day (from today) of the chart's edge point: the line's x is the day's place in the range, oldest first. */
    static int edge(int range, boolean right) {
        // By the test's expectations a range ends yesterday, so the right edge is -1 and the left
        // edge is -range; for example, edge(15, false) is -15.
        return right ? -1 : -range;
    }

    /** The toast of a tapped day with its watering, fertilising and other counts. */
    static String dayToast(int days, int water, int fertilise, int other) {
        // The total is the sum of the three counts; for example, counts 0, 0 and 1 give 总计：1.
        return day(days) + "\n浇水任务：" + water + "次\n施肥任务：" + fertilise + "次\n其他任务：" + other + "次\n总计：" + (water + fertilise + other);
    }

    @Test
    public void figuresChartsAndRankingComeFromStoredTasks() {
        User zhang = cachedUser("u_zhang", "老张");
        User lin = cachedUser("u_lin", "小林");
        int companyId = MembershipTest.organisation(lin).getIntValue("id");
        MembershipTest.join(zhang, companyId);
        finish(task(companyId, "浇水任务", lin, -2, -2), lin);    // finished late
        finish(task(companyId, "施肥任务", zhang, -3, 1), zhang); // finished on time
        task(companyId, "其他任务", lin, -1, -1);                  // overdue, open
        task(companyId, "浇水任务", lin, 0, 1);                    // to do
        task(companyId, "其他任务", lin, 10, 11);                  // due later: not today's
        int old = task(companyId, "其他任务", lin, -20, -20);      // finished late 3 days ago: not today's
        finish(old, lin);
        // Sets the old task's finishData to noon three days ago.
        post("/api/ymkj/botanyTask/update", "{\"id\":" + old + ",\"finishData\":\"" + LocalDate.now().minusDays(3) + " 12:00:00\"}");

        MainActivity main = statistics();
        int[] today = {R.id.tv_daiban_num, R.id.tv_zhengchang_num, R.id.tv_yuqi_num, R.id.tv_yuqiwei_num};
        int[] overview = {R.id.tv_chuangjian_num, R.id.tv_xunhuan_num, R.id.tv_gailan_normal_num, R.id.tv_gailan_yuqi_num, R.id.tv_gailan_no_yuqi_num};
        // Four of the seeds land on today's panel, one in each field; the task due later and the
        // one finished three days ago are left out.
        await("the counts", () -> figures(main, today).equals(Arrays.asList("1", "1", "1", "1")));
        // The first overview figure counts all six seeded tasks.
        await("the overview", () -> figures(main, overview).equals(Arrays.asList("6", "4", "1", "1", "1")));

        // The watering filter keeps only the two watering tasks, leaving 1 in the first and third
        // fields.
        main.findViewById(R.id.tv_jiaoshui_jinri).performClick();
        await("watering only", () -> figures(main, today).equals(Arrays.asList("1", "0", "1", "0")));
        main.findViewById(R.id.tv_shifei_gailan).performClick();
        // The fertilising filter on the overview leaves only the single fertilising task.
        await("fertilising only", () -> figures(main, overview).equals(Arrays.asList("1", "1", "1", "0", "0")));

        // The line: a tap shows its day's counts; the 15-day range reaches back 15 days.
        int d = edge(7, true);
        // edge(7, true) gives -1, and only the open other task falls on that day, so the expected
        // toast counts 0, 0 and 1 with a total of 1. The ternaries keep this right if the edge
        // moves to -2 or -3.
        String expected = dayToast(d, d == -2 ? 1 : 0, d == -3 ? 1 : 0, d == -1 ? 1 : 0);
        await("the line", () -> expected.equals(tapLine(main, true)));
        // Switching to 15日内 moves the left edge back to 15 days ago; only the toast's date line is
        // compared.
        pick(main.findViewById(R.id.ll_task_riqi), "15日内");
        await("15 days", () -> String.valueOf(tapLine(main, false)).startsWith(day(edge(15, false)) + "\n"));

        // Members: the whole organisation, then one member picked.
        main.findViewById(R.id.tv_member).performClick();
        int[] members = {R.id.tv_member_total, R.id.tv_member_finish_total, R.id.tv_normal_finish_total, R.id.tv_member_yuqi_total, R.id.tv_member_yuqi_no_total};
        // The organisation-wide member figures are the sum over both members, and the pie chart is
        // visible here, unlike in the zero case below.
        await("the members' figures", () -> figures(main, members).equals(Arrays.asList("4", "2", "1", "1", "1")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mPieChart).getVisibility());
        // The fragment is read by reflection so that the member picker is used only after its
        // private userList is set.
        DashboardFragment fragment = (DashboardFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardFragment).findFirst().get();
        await("the member list", () -> ReflectionHelpers.getField(fragment, "userList") != null);
        pick(main.findViewById(R.id.ll_member_choose), "老张");
        assertEquals("老张", text(main, R.id.tv_zidingyi));
        // 老张's figures and 小林's figures below add up to the organisation's; for example, 1 + 3
        // tasks give 4.
        await("老张's figures", () -> figures(main, members).equals(Arrays.asList("1", "1", "1", "0", "0")));
        pick(main.findViewById(R.id.ll_member_choose), "小林");
        await("小林's figures", () -> figures(main, members).equals(Arrays.asList("3", "1", "0", "1", "1")));

        SmartTable<?> table = main.findViewById(R.id.table);
        // 老张 ranks above 小林 with one completion each; the other ranking then shows 0 and 1 in the
        // same order.
        assertEquals(Arrays.asList(Arrays.asList("排名", "姓名", "任务完成数"), Arrays.asList("1", "老张", "1"), Arrays.asList("2", "小林", "1")),
                table.getCellTexts());
        main.findViewById(R.id.tv_paihang_yuqi_total).performClick();
        assertEquals(Arrays.asList(Arrays.asList("排名", "姓名", "逾期完成数"), Arrays.asList("1", "老张", "0"), Arrays.asList("2", "小林", "1")),
                table.getCellTexts());
    }

    @Test
    public void organisationWithoutTasksShowsZeros() {
        // Sets up an organisation with only its creator and no tasks.
        MembershipTest.organisation(cachedUser("u_lin", "小林"));
        MainActivity main = statistics();
        await("the counts", () -> figures(main, R.id.tv_daiban_num, R.id.tv_yuqiwei_num, R.id.tv_chuangjian_num, R.id.tv_gailan_no_yuqi_num)
                .equals(Arrays.asList("0", "0", "0", "0")));
        // The toast for yesterday still lists each type, with 0 for each.
        await("the line", () -> dayToast(edge(7, true), 0, 0, 0).equals(tapLine(main, true)));
        main.findViewById(R.id.tv_member).performClick();
        await("the members' figures", () -> figures(main, R.id.tv_member_total, R.id.tv_member_finish_total).equals(Arrays.asList("0", "0")));
        // The pie chart is gone when every member figure is zero.
        assertEquals(View.GONE, main.findViewById(R.id.mPieChart).getVisibility());
        // Row 1, the first row after the header, still ranks the lone member with 0.
        assertEquals(Arrays.asList("1", "小林", "0"), ((SmartTable<?>) main.findViewById(R.id.table)).getCellTexts().get(1));
    }
}
