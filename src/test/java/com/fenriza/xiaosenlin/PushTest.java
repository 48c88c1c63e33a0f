/*
 * Drives the app under Robolectric against the stub server to check push wiring. registersByBrand
 * sets the build brand, starts the app for a cached or newly signed-in user and polls the server's
 * user row until a lower-case brand and an alias appear; the alias differs by brand.
 * xiaomiNotificationClicksOpenTheirScreens seeds a task and an urge through the server's save
 * endpoints. It then broadcasts Xiaomi click intents built by clicked, checks which activity each
 * click starts, and checks that the clicked notices reach status 2. vivoNotificationClickIsShown
 * broadcasts a vivo receive intent and waits for its toast.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCustomerHelpDetailActivity;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.vivo.push.PushClient;
import com.vivo.push.model.UPSNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** J4: push registration by the phone's brand at start, and Xiaomi and vivo notification clicks. */
public class PushTest extends AppTest {

    /** The user's row once the start-up has stored the push brand. */
    private static JSONObject registered(User user) {
        // The one-slot array lets the polling lambda hand the last fetched row back out, because a
        // lambda can only capture effectively final locals.
        JSONObject[] row = new JSONObject[1];
        await("the push brand to be stored", () -> {
            row[0] = LoginSteps.serverUser(user);
            // The condition holds once deviceBrand is non-null, so callers read the alias from the
            // same fetch that showed the brand.
            return row[0].getString("deviceBrand") != null;
        });
        return row[0];
    }

    @Test
    public void registersByBrand() throws Exception {
        // The brand is set before any activity is built, so the sign-in start-up below already
        // runs as a Xiaomi phone.
        ShadowBuild.setBrand("Xiaomi");
        // A first WeChat sign-in: the alias is the new user's id, which the server's answer carries.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginSteps.agreeTickAndTapWeChat(login);
        WeChatSignInTest.deliver(WeChatSignInTest.weChatAnswer(BaseResp.ErrCode.ERR_OK, "mi_new"));
        next(login, MainActivity.class);
        User first = UserApplication.getInstance().getCurrentUser();
        // For Xiaomi the stored alias is the user's id as a string; for example, id 12 is stored
        // as the alias "12".
        assertEquals(String.valueOf(first.getId()), registered(first).getString("alias"));

        // A second Xiaomi user, cached rather than signed in, must register the same way on a
        // plain start.
        User mi = cachedUser("u_mi", "小米用户");
        startApp(MainActivity.class);
        JSONObject row = registered(mi);
        assertEquals("xiaomi", row.getString("deviceBrand"));
        assertEquals(String.valueOf(mi.getId()), row.getString("alias"));

        ShadowBuild.setBrand("HUAWEI");
        User hw = cachedUser("u_hw", "华为用户");
        startApp(MainActivity.class);
        row = registered(hw);
        assertEquals("huawei", row.getString("deviceBrand"));
        // For Huawei the brand is stored but the alias is the empty string.
        assertEquals("", row.getString("alias"));

        ShadowBuild.setBrand("vivo");
        User vivo = cachedUser("u_vv", "维沃用户");
        startApp(MainActivity.class);
        row = registered(vivo);
        assertEquals("vivo", row.getString("deviceBrand"));
        // For vivo the alias is the registration id that the vivo push client reports for this
        // application.
        assertEquals(PushClient.getInstance(RuntimeEnvironment.getApplication()).getRegId(), row.getString("alias"));

        ShadowBuild.setBrand("OPPO");
        User oppo = cachedUser("u_op", "欧珀用户");
        startApp(MainActivity.class);
        // Only the brand is checked for OPPO; its alias is not asserted.
        assertEquals("oppo", registered(oppo).getString("deviceBrand"));
    }

    /** Xiaomi's push service delivers a click on one of the app's notifications to util/push/xiaomi/MessageReceiver. */
    private static Intent clicked(String status, Object noticeId, Object taskId) {
        // The extras carry status, which selects the screen, and noticeId; taskId is added only
        // when given, so the guanfang and fankui clicks pass null and send no taskId key.
        Map<String, String> extra = new HashMap<>();
        extra.put("status", status);
        extra.put("noticeId", String.valueOf(noticeId));
        if (taskId != null) {
            extra.put("taskId", String.valueOf(taskId));
        }
        MiPushMessage message = new MiPushMessage();
        // The notified flag together with the notification_clicked message_type below marks the
        // broadcast as a notification click.
        message.setNotified(true);
        message.setExtra(extra);
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        // The package restricts the broadcast to this app's receivers; the message travels under
        // key_message.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("key_message", message);
        intent.putExtra("message_type", "notification_clicked");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // only the screen its own click opened.
        await("the notification's screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static Map<String, Object> person(int id, String name) {
        Map<String, Object> p = new HashMap<>();
        p.put("userId", id);
        p.put("userName", name);
        return p;
    }

    /** The id of the user's only notice in that table. */
    private static int mine(String table, User user) {
        // Filters the table's rows by participantsId and takes the first match; get() throws if
        // the user has no notice in that table.
        return StubServer.rows(table).stream().filter(n -> n.getIntValue("participantsId") == user.getId())
                .findFirst().get().getIntValue("id");
    }

    private static void assertRead(String table, int id) {
        // Polls until some row has this id and a status equal to the string "2".
        await(table + " " + id + " to be read", () -> StubServer.rows(table).stream()
                .anyMatch(n -> n.getIntValue("id") == id && "2".equals(n.getString("status"))));
    }

    @Test
    public void xiaomiNotificationClicksOpenTheirScreens() {
        User me = cachedUser("u_push", "小推");
        MainActivity main = startApp(MainActivity.class);
        // Another member gives me a task, then urges it: one task notice and one reminder for me.
        Map<String, Object> task = new HashMap<>();
        task.put("taskName", "浇月季");
        task.put("taskType", "1");
        task.put("taskSwitch", "2");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The task runs from midnight to 23:59 of today's date.
        task.put("startData", today + " 00:00:00");
        task.put("endData", today + " 23:59:00");
        task.put("companyId", me.getCompanyId());
        // User 999 is both creator and leader, and this user is the only participant.
        task.put("createUserId", 999);
        task.put("createUserName", "老张");
        task.put("remindType", "1");
        task.put("leadingList", Collections.singletonList(person(999, "老张")));
        task.put("participantsList", Collections.singletonList(person(me.getId(), me.getTouristName())));
        // The server returns the saved task's id under data.id; that id keys both the urge and the
        // clicks below.
        int taskId = post("/api/ymkj/botanyTask/save", task).getJSONObject("data").getIntValue("id");
        Map<String, Object> urge = new HashMap<>();
        urge.put("taskId", taskId);
        urge.put("content", "老张催办了任务");
        post("/api/ymkj/noticeCuiban/save", urge);
        int taskNotice = mine("noticeTask", me);
        int reminder = mine("noticeCuiban", me);

        // Both the task notice and the reminder must open the same task detail, with the task id
        // as the id extra. They must also carry FLAG_ACTIVITY_NEW_TASK, which Android requires
        // when an activity is started from a non-activity context such as a receiver.
        for (String status : new String[]{"task", "cuiban"}) {
            Intent opened = clicked(status, "task".equals(status) ? taskNotice : reminder, taskId);
            assertEquals(BotanyTaskDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(taskId, opened.getIntExtra("id", 0));
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // Building the detail screen from the opened intent alone shows that the intent
            // carries enough to load the task.
            BotanyTaskDetailActivity detail = Robolectric.buildActivity(BotanyTaskDetailActivity.class, opened).setup().get();
            await("the task's detail", () -> screen(detail).contains("浇月季"));
        }
        // Each clicked notice must end up read in its own table.
        assertRead("noticeTask", taskNotice);
        assertRead("noticeCuiban", reminder);

        // Clicks without a task id open the guanfang and fankui detail screens and pass the notice
        // ids 7 and 8 straight through as the id extra.
        Intent official = clicked("guanfang", 7, null);
        assertEquals(NoticeActivityRecordDetailActivity.class.getName(), official.getComponent().getClassName());
        assertEquals(7, official.getIntExtra("id", 0));
        Intent feedback = clicked("fankui", 8, null);
        assertEquals(NoticeCustomerHelpDetailActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(8, feedback.getIntExtra("id", 0));
        // The main screen must still be open after all the clicks.
        assertTrue(!main.isFinishing());
    }

    @Test
    public void vivoNotificationClickIsShown() {
        cachedUser("u_vivo", "小维");
        startApp(MainActivity.class);
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setContent("浇月季");
        // The vivo click carries only a content message under key_message.
        Intent click = new Intent("com.vivo.pushclient.action.RECEIVE").putExtra("key_message", message);
        click.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(click);
        // String.valueOf turns a missing toast into the text "null", so the check stays false
        // instead of throwing; the expected prefix includes a leading space.
        await("the click's toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(" 收到通知点击回调"));
    }
}
