package com.fenriza.xiaosenlin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.ui.notifications.NotificationsFragment;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** Steps shared by the Me-tab tests (J19–J26): preconditions stored as the app stores them, and taps. */
abstract class MeSteps extends AppTest {

    /** An organisation the user created, as CompanyManageActivity saves it. */
    static void organisation(User creator, String name) {
        post("/api/ymkj/botanyCompany/save", JSON.parseObject("{cityId:1,cityName:'北京',mobile:'13800001111'}")
                .fluentPut("userid", creator.getId()).fluentPut("companyName", name));
    }

    /** The applicant's application to the creator's organisation, as ApplyJoinMemberInfoActivity stores it. */
    static void apply(User applicant, User creator) {
        JSONObject org = stored("botanyUser", creator.getId());
        post("/api/ymkj/botanyUserApply/save", JSON.parseObject("{applyContent:''}").fluentPut("companyId", org.get("companyId"))
                .fluentPut("companyName", org.get("companyName")).fluentPut("userId", applicant.getId())
                .fluentPut("touristName", applicant.getTouristName()));
    }

    /** Today plus some days, with a time of day. */
    static String day(int offset, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + time;
    }

    /** A one-off watering task as CreateTaskActivity saves it, created by the user; led by them when lead is true. */
    static JSONObject task(User creator, String name, String taskMode, int startDay, int endDay, boolean lead) {
        JSONObject me = stored("botanyUser", creator.getId());
        JSONObject t = JSON.parseObject("{taskType:'浇水任务',remake:'无',remindType:'1',loopType:'日',loopNum:1,"
                + "aiRecommend:'2',taskSwitch:'2',participantsList:[],leadingList:[]}")
                .fluentPut("taskName", name).fluentPut("taskMode", taskMode)
                .fluentPut("startData", day(startDay, "08:00:00")).fluentPut("endData", day(endDay, "20:00:59"))
                .fluentPut("companyId", me.get("companyId")).fluentPut("companyName", me.get("companyName"))
                .fluentPut("createUserId", creator.getId()).fluentPut("createUserName", creator.getTouristName());
        if (lead) {
            t.getJSONArray("leadingList").add(new JSONObject().fluentPut("userId", creator.getId())
                    .fluentPut("userName", creator.getTouristName()).fluentPut("status", "true"));
        }
        StubServer.rows("taskProjectType").stream().filter(p -> p.get("companyId").equals(me.get("companyId")))
                .findFirst().ifPresent(p -> t.put("projectTypeId", p.get("id")));
        return post("/api/ymkj/botanyTask/save", t).getJSONObject("data");
    }

    /** The task finished now by the user, as the app's finish button sends it. */
    static void finish(JSONObject task, User finisher) {
        task.put("createUserId", finisher.getId());
        task.put("createUserName", finisher.getTouristName());
        post("/wechat/ymkj/botanyTask/finishTask", task);
    }

    static JSONObject stored(String table, Object id) {
        return StubServer.rows(table).stream().filter(r -> String.valueOf(id).equals(r.getString("id"))).findFirst().orElse(null);
    }

    /** Taps the Me tab and returns its view. */
    static View meTab(MainActivity main) {
        main.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, once the list has it. */
    static View row(RecyclerView list, String text) {
        final View[] found = new View[1];
        await("a row showing " + text, () -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The texts of a list's rows, as shown. */
    static List<String> rows(RecyclerView list) {
        layout(list);
        return texts(list);
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** A clickable view showing exactly this text, under root. */
    static View labelled(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = labelled(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on screen (the app's AppCompat dialogs), after checking its message. */
    static AlertDialog dialog(String message) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(d != null && d.isShowing());
        org.junit.Assert.assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
