package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.botany.BotanyLocalListActivity;
import com.fenriza.xiaosenlin.activity.botany.BotanyMyListActivity;
import com.fenriza.xiaosenlin.activity.task.CreateTaskActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyManageActivity;
import com.fenriza.xiaosenlin.activity.user.UserListActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.model.User;
import com.github.gzuliyujiang.wheelpicker.ConfirmPicker;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** J13 CreateTaskActivity from Home's create button, J14 picking a plant, J15 picking people. */
public class CreateTaskTest extends AppTest {

    /** cachedUser with the WeChat avatar a first sign-in stores (the people picker needs one). */
    static User signedIn(String code, String name) {
        User user = cachedUser("u_" + code, name);
        post("/api/ymkj/botanyUser/update", "{\"id\":" + user.getId() + ",\"headUrl\":\"http://www.garden.example/apk/head-" + code + ".png\"}");
        return user;
    }

    /** 小林 creates an organisation (30-day trial, grade 8) that 老张 joins; 小林 is the cached user. */
    static int organisation() {
        User zhang = signedIn("zhang", "老张");
        User lin = signedIn("lin", "小林");
        int companyId = post("/api/ymkj/botanyCompany/save", "{\"userid\":" + lin.getId()
                + ",\"companyName\":\"林园\",\"cityId\":2,\"cityName\":\"上海\",\"mobile\":\"13800000000\"}").getJSONObject("data").getIntValue("id");
        post("/api/ymkj/botanyUserApply/save", "{\"companyId\":" + companyId + ",\"userId\":" + zhang.getId() + ",\"touristName\":\"老张\"}");
        post("/api/ymkj/botanyUserApply/pass", "{\"id\":" + StubServer.rows("botanyUserApply").get(0).get("id") + "}");
        return companyId;
    }

    /** One of the organisation's own plants (type 2), as BotanyMyCreateActivity stores it. */
    static JSONObject plant(int companyId, String name) {
        return post("/api/ymkj/botany/save", "{\"botanyName\":\"" + name + "\",\"imgUrl\":\"\",\"type\":2,\"comanyId\":" + companyId
                + ",\"comanyName\":\"林园\"}").getJSONObject("data");
    }

    /** Home's create button opens the form; waits for its members and project groups. */
    static CreateTaskActivity openForm() {
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.createTaskButton).performClick();
        CreateTaskActivity form = next(main, CreateTaskActivity.class);
        await("the form's members and groups", () -> text(form, R.id.participantsNameStr).length() > 0
                && text(form, R.id.projectTypeView).length() > 0);
        return form;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row of an onClick="..." layout line that holds the view. */
    static void tapRow(Activity a, int id) {
        ((View) a.findViewById(id).getParent()).performClick();
    }

    static final int LAST = -1;

    /** Sets the open wheel picker's wheels (by tag) and presses its OK button. */
    static void pick(Object... tagsAndValues) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        shown.removeIf(d -> !(d instanceof ConfirmPicker));
        Dialog dialog = shown.get(shown.size() - 1);
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            NumberPicker wheel = dialog.getWindow().getDecorView().findViewWithTag(tagsAndValues[i]);
            int value = (Integer) tagsAndValues[i + 1];
            wheel.setValue(value == LAST ? wheel.getMaxValue() : value);
        }
        ((ConfirmPicker) dialog).getOkView().performClick();
    }

    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** The minimum a task needs besides its title: a loop (the popup's own default) and the two times. */
    static void fillLoopAndTimes(CreateTaskActivity form) {
        form.findViewById(R.id.rl_loop).performClick();
        popup().findViewById(R.id.finishTextView).performClick();
        form.findViewById(R.id.taskStartTime).performClick();
        pick("hour", 8, "minute", 30);
        form.findViewById(R.id.taskEndTime).performClick();
        pick("hour", 18, "minute", 0);
    }

    /** The dialog whose message contains the text, once one shows. */
    static Dialog dialogSaying(String message) {
        Dialog[] found = new Dialog[1];
        await("dialog " + message, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView m = d.findViewById(android.R.id.message);
                found[0] = m != null && m.getText().toString().contains(message) ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the row of a list that shows the text, on the child view the adapter listens to. */
    static void tapListRow(Activity a, int listId, String text, int clickId) {
        listRow(a, listId, text).findViewById(clickId).performClick();
    }

    /** The row of a list that shows the text, scrolled into view. */
    static View listRow(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        View[] row = new View[1];
        await("row " + text, () -> {
            for (int pos = 0; list.getAdapter() != null && pos < list.getAdapter().getItemCount(); pos++) {
                list.scrollToPosition(pos);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
                if (holder != null && texts(holder.itemView).contains(text)) {
                    row[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    static JSONObject lastTask() {
        List<JSONObject> tasks = StubServer.rows("botanyTask");
        return tasks.get(tasks.size() - 1);
    }

    @Test
    public void createTaskWithRecommendationPickersAndPhoto() throws Exception {
        int companyId = organisation();
        post("/api/ymkj/taskProjectType/save", "{\"projectName\":\"温室\",\"companyId\":" + companyId + "}");
        CreateTaskActivity form = openForm();

        // typing a plant name fetches its recommendation (发财树: every few weeks)
        form.findViewById(R.id.taskNameTextView).requestFocus();
        ((TextView) form.findViewById(R.id.taskNameTextView)).setText("发财树浇水");
        await("recommendation", () -> text(form, R.id.loopTextView).endsWith("周"));
        assertEquals("发财树", text(form, R.id.botanyNameTextView));

        // type, date (the month's last day), times, loop (every 3 weeks), project group, reminders
        tapRow(form, R.id.taskTypeTextView);
        pick("option", 0);
        form.findViewById(R.id.taskStartDate).performClick();
        pick("day", LAST);
        form.findViewById(R.id.taskStartTime).performClick();
        pick("hour", 8, "minute", 30);
        form.findViewById(R.id.taskEndTime).performClick();
        pick("hour", 18, "minute", 5);
        form.findViewById(R.id.rl_loop).performClick();
        popup().findViewById(R.id.loopNumLinearLayout).performClick();
        pick("option", 2);
        popup().findViewById(R.id.loopTypeLinearLayout).performClick();
        pick("option", 1);
        popup().findViewById(R.id.finishTextView).performClick();
        form.findViewById(R.id.ll_setting).performClick();
        form.findViewById(R.id.ll_project_type).performClick();
        pick("option", 1);
        tapRow(form, R.id.remindTextView);
        popup().findViewById(R.id.remiandyuqi1hLinearLayout).performClick();
        popup().findViewById(R.id.finishTextView).performClick();
        assertEquals("每3周", text(form, R.id.loopTextView));

        // J15 people: 老张 leads, only 小林 takes part
        choosePeople(form, R.id.leadingNameStr, "老张");
        choosePeople(form, R.id.participantsNameStr, "小林");
        assertEquals("老张", text(form, R.id.leadingNameStr));
        assertEquals("小林", text(form, R.id.participantsNameStr));

        String upload = pickPhoto(form.findViewById(R.id.botanyImgurl));
        form.findViewById(R.id.createTaskButton).performClick();
        next(form, MainActivity.class);
        assertEquals("任务创建成功", lastToast());
        JSONObject task = lastTask();
        Calendar c = Calendar.getInstance();
        String day = String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals("发财树浇水|发财树|浇水任务|" + day + " 08:30:00|" + day + " 18:05:59|3|周|1,4|1|" + upload,
                String.join("|", task.getString("taskName"), task.getString("botanyName"), task.getString("taskType"),
                        task.getString("startData"), task.getString("endData"), task.getString("loopNum"), task.getString("loopType"),
                        task.getString("remindType"), task.getString("taskMode"), task.getString("botanyImgUrl")));
        assertEquals("老张", task.getJSONArray("leadingList").getJSONObject(0).getString("userName"));
        assertEquals(1, task.getJSONArray("participantsList").size());
        assertEquals("小林", task.getJSONArray("participantsList").getJSONObject(0).getString("userName"));
        assertEquals(StubServer.rows("taskProjectType").get(1).get("id"), task.get("projectTypeId"));
    }

    /** Opens the people picker of a form line, ticks one person and confirms. */
    static void choosePeople(CreateTaskActivity form, int line, String name) {
        tapRow(form, line);
        UserListActivity people = next(form, UserListActivity.class);
        tapListRow(people, R.id.recyclerView, name, R.id.chooseBotany);
        people.findViewById(R.id.base_nav_right).performClick();
        returnResult(form, people);
    }

    /**
     * Taps a photo view and picks a file: the gallery (PictureSelector) can't run here, so the test hands the file to
     * the listener the screen gave the library, as the gallery does. Returns the upload's path once the screen holds
     * the upload's answer (its imgurl). (The library ignores taps within 0.6 s of its last one, by a clock that restarts
     * with each test.)
     */
    static String pickPhoto(View photoView) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        photoView.performClick();
        assertStarted(PictureSelectorSupporterActivity.class);
        File photo = File.createTempFile("plant", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        String upload = "/upload/1-" + photo.getName();
        await("the upload's answer", () -> upload.equals(ReflectionHelpers.getField(photoView.getContext(), "imgurl")));
        return upload;
    }

    /** Required fields are refused with the screen's messages; a draft keeps the recommended loop, and saves with its reminders cleared. */
    @Test
    public void missingFieldsRefusedThenDraftStored() {
        organisation();
        CreateTaskActivity form = openForm();
        TextView title = form.findViewById(R.id.taskNameTextView);
        form.findViewById(R.id.createTaskButton).performClick();
        await("title refused", () -> "任务标题不能为空".equals(lastToast()));
        title.requestFocus();
        title.setText("修");
        form.findViewById(R.id.createTaskButton).performClick();
        await("loop refused", () -> "循环频率不能为空".equals(lastToast()));
        title.setText("发财树浇水");
        await("recommendation", () -> text(form, R.id.loopTextView).endsWith("周"));
        String loop = text(form, R.id.loopTextView);
        form.findViewById(R.id.addTaskCaogaoButton).performClick();
        await("start time refused", () -> "开始时间不能为空".equals(lastToast()));
        assertTrue(StubServer.rows("botanyTask").isEmpty());

        form.findViewById(R.id.taskStartTime).performClick();
        pick("hour", 9, "minute", 0);
        form.findViewById(R.id.taskEndTime).performClick();
        pick("hour", 10, "minute", 0);
        tapRow(form, R.id.remindTextView);
        popup().findViewById(R.id.cancel).performClick();
        form.findViewById(R.id.addTaskCaogaoButton).performClick();
        next(form, MainActivity.class);
        assertEquals("已保存至草稿箱，可前往我的-草稿箱查看", lastToast());
        JSONObject draft = lastTask();
        assertEquals("3", draft.getString("taskMode"));
        assertEquals("1", draft.getString("aiRecommend"));
        assertEquals("", draft.getString("remindType"));
        assertEquals(loop, draft.getString("loopNum") + draft.getString("loopType"));
    }

    /** Without a recommended plant, picking the task type keeps the loop already chosen, and the task stores it. */
    @Test
    public void taskTypeWithoutRecommendationKeepsTheChosenLoop() {
        organisation();
        CreateTaskActivity form = openForm();
        ((TextView) form.findViewById(R.id.taskNameTextView)).setText("修剪");
        fillLoopAndTimes(form);
        String loop = text(form, R.id.loopTextView);
        tapRow(form, R.id.taskTypeTextView);
        pick("option", 0);
        assertEquals(loop, text(form, R.id.loopTextView));
        form.findViewById(R.id.createTaskButton).performClick();
        next(form, MainActivity.class);
        assertEquals(loop, "每" + lastTask().getString("loopNum") + lastTask().getString("loopType"));
    }

    /** At the grade's taskLimit (lowered to 1 through the back office's product call) the form refuses by role. */
    @Test
    public void taskLimitGateByRole() {
        organisation();
        post("/api/ymkj/productGrade/update", "{\"id\":8,\"taskLimit\":\"1\"}");
        post("/api/ymkj/productGrade/update", "{\"id\":1,\"taskLimit\":\"1\"}");

        // the admin (role 1): under the limit it saves, at the limit the upgrade is offered
        MainActivity main = next(create(openForm(), "修"), MainActivity.class);
        assertEquals(1, StubServer.rows("botanyTask").size());
        main.findViewById(R.id.createTaskButton).performClick();
        create(next(main, CreateTaskActivity.class), "剪");
        ((AlertDialog) dialogSaying("任务已达上限，升级后可继续添加")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertStarted(UserRechargeListActivity.class);

        // a member (role 2) is told to ask the admin
        cachedUser("u_zhang", "老张");
        create(openForm(), "修");
        dialogSaying("任务已达上限,请联系管理员进行升级");

        // no organisation: Home's create button asks for one; the form (opened for such a user only after a redeemed
        // activation code, which the licence stand-in always refuses) offers to create one
        cachedUser("u_solo", "阿独");
        main = startApp(MainActivity.class);
        main.findViewById(R.id.createTaskButton).performClick();
        dialogSaying("请您创建组织并填写城市信息");
        next(create(directForm(), "修"), MainActivity.class);
        create(directForm(), "剪");
        ((AlertDialog) dialogSaying("任务已达上限，创建组织后可继续添加")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("add", assertStarted(CompanyManageActivity.class).getStringExtra("status"));
        assertEquals(2, StubServer.rows("botanyTask").size());
    }

    /** The form as ActivationCodeActivity opens it. */
    static CreateTaskActivity directForm() {
        return Robolectric.buildActivity(CreateTaskActivity.class, new Intent().putExtra("type", "add")).setup().get();
    }

    /** Fills a title, the loop and the times, and taps create. */
    static CreateTaskActivity create(CreateTaskActivity form, String title) {
        ((TextView) form.findViewById(R.id.taskNameTextView)).setText(title);
        fillLoopAndTimes(form);
        form.findViewById(R.id.createTaskButton).performClick();
        return form;
    }

    /** Waits for the next screen started, without creating it. */
    static Intent assertStarted(Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        await(expected.getSimpleName() + " started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void plantPickedFromLibraryOrMyPlantsReturnsToForm() {
        JSONObject rose = plant(organisation(), "阳台月季");
        CreateTaskActivity form = openForm();
        form.findViewById(R.id.taskNameTextView).requestFocus();
        ((TextView) form.findViewById(R.id.taskNameTextView)).setText("月季修剪");
        await("no recommendation (default picture)", () -> form.findViewById(R.id.botanyImgurl).getBackground() != null);

        // from the library
        form.findViewById(R.id.rl_botany).performClick();
        BotanyMyListActivity plants = next(form, BotanyMyListActivity.class);
        tapListRow(plants, R.id.recyclerView, "绿萝", R.id.chooseBotany);
        returnResult(form, plants);
        assertEquals("绿萝", text(form, R.id.botanyNameTextView));

        // from my plants, through the library screen
        form.findViewById(R.id.rl_botany).performClick();
        BotanyMyListActivity again = next(form, BotanyMyListActivity.class);
        await("my plant count", () -> "1".equals(text(again, R.id.botanyNumTextView)));
        again.findViewById(R.id.ll_local_botany_goto).performClick();
        BotanyLocalListActivity mine = next(again, BotanyLocalListActivity.class);
        tapListRow(mine, R.id.recyclerView, "阳台月季", R.id.chooseBotany);
        returnResult(again, mine);
        returnResult(form, again);
        assertEquals("阳台月季", text(form, R.id.botanyNameTextView));

        fillLoopAndTimes(form);
        form.findViewById(R.id.createTaskButton).performClick();
        next(form, MainActivity.class);
        JSONObject task = lastTask();
        assertEquals("阳台月季", task.getString("botanyName"));
        assertEquals(rose.get("id"), task.get("botanyId"));
    }

    /** J18: the mini-program button (joined once Home has loaded) hands its request to the WeChat SDK, which refuses it without WeChat. */
    @Test
    public void miniProgramButtonGoesToWeChatSdk() {
        cachedUser("u_lin", "小林");
        MainActivity main = startApp(MainActivity.class);
        View button = main.findViewById(R.id.ivGotowechat);
        await("Home loaded", button::hasOnClickListeners);
        button.performClick();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }
}
