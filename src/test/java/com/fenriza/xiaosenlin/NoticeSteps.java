package com.fenriza.xiaosenlin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriza.xiaosenlin.activity.user.UserNoticeActivity;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.NoticeActivityDO;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the notice and feedback tests: other users, tasks, the phone's gallery. */
abstract class NoticeSteps extends AppTest {

    /** Another WeChat user who signed in before on another phone (not cached here). */
    static User otherUser(String code, String name) {
        User user = new User();
        user.setUnionid("u_" + code);
        user.setOpenid("o_u_" + code);
        user.setTouristName(name);
        user.setCompanyName("");
        user.setCompanyId(20000000 + code.length());
        return JSON.parseObject(post("/api/ymkj/botanyUser/login", user).getString("data"), User.class);
    }

    /** A running one-time task "浇绿萝" that the leader saved with the participant in it (as CreateTaskActivity sends it). */
    static int taskFor(User leader, User participant) {
        BotanyTaskDO task = new BotanyTaskDO();
        task.setTaskName("浇绿萝");
        task.setTaskType("1");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        task.setStartData(today + " 00:00:00");
        task.setEndData(today + " 23:59:59");
        task.setTaskSwitch("2");
        task.setLoopNum(1);
        task.setLoopType("日");
        task.setTaskMode("1");
        task.setRemindType("1");
        task.setRemake("无");
        task.setCompanyId(leader.getCompanyId());
        task.setCreateUserId(leader.getId());
        task.setCreateUserName(leader.getTouristName());
        task.setLeadingList(Arrays.asList(bean(leader)));
        task.setParticipantsList(Arrays.asList(bean(participant)));
        return post("/api/ymkj/botanyTask/save", task).getJSONObject("data").getIntValue("id");
    }

    private static UserBean bean(User user) {
        UserBean bean = new UserBean();
        bean.setUserId(user.getId());
        bean.setUserName(user.getTouristName());
        return bean;
    }

    /** Home tab → the bell → the message centre. */
    static UserNoticeActivity openMessageCentre() {
        MainActivity main = startApp(MainActivity.class);
        await("home tab", () -> main.findViewById(R.id.infoTips) != null);
        main.findViewById(R.id.infoTips).performClick();
        return next(main, UserNoticeActivity.class);
    }

    /** The leader urges the task's participants (as BotanyTaskDetailActivity sends it). */
    static void remind(User leader, int taskId) {
        NoticeCuibanDO reminder = new NoticeCuibanDO();
        reminder.setTaskId(taskId);
        reminder.setCreateUserId(leader.getId());
        reminder.setCreateUserName(leader.getTouristName());
        reminder.setContent("【" + leader.getTouristName() + "】对您参与的任务进行了催办");
        reminder.setCuiyixiataskStatus("任务已逾期2小时，请尽快处理");
        reminder.setTaskName("浇绿萝");
        post("/api/ymkj/noticeCuiban/save", reminder);
    }

    /** The back office publishes an announcement (as NoticeAnnouncementDetailActivity sends it). */
    static void announce(String name, String content, String type) {
        NoticeActivityDO notice = new NoticeActivityDO();
        notice.setName(name);
        notice.setContent(content);
        notice.setUrlImg("/static/" + type + ".png");
        notice.setStartTime(new java.util.Date());
        notice.setEndTime(new java.util.Date());
        notice.setType(type);
        post("/api/ymkj/noticeActivity/save", notice);
    }

    /** "未读(n) 已读(m)" of a notice list. */
    static String tabs(Activity list) {
        return list.<TextView>findViewById(R.id.tv_status_weidu).getText() + " "
                + list.<TextView>findViewById(R.id.tv_status_yidu).getText();
    }

    /** Taps the first row of a notice list's tab. */
    static void openFirst(Activity list, int recyclerId) {
        list.<RecyclerView>findViewById(recyclerId).getChildAt(0).findViewById(R.id.ll_help_detail_goto).performClick();
    }

    /** Taps the screen's way back (e.g. the title bar's arrow) and hands its result to the screen that started it, as Android does. */
    static void backTo(Activity child, int button, Activity parent) {
        child.findViewById(button).performClick();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps "确定" in the confirmation the screen just showed. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static RecyclerView.Adapter<?> adapter(Activity activity, int id) {
        return activity.<RecyclerView>findViewById(id).getAdapter();
    }

    // ---- the phone's gallery: one photo in the media store, picked in the app's picture selector

    static File photo;

    /** The system media store of the phone, holding one photo (answers the picker's queries). */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (args != null && args.getInt(ContentResolver.QUERY_ARG_OFFSET) > 0) {
                return cursor;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_data":
                        row[i] = photo.getAbsolutePath();
                        break;
                    case "mime_type":
                        row[i] = "image/jpeg";
                        break;
                    case "_display_name":
                    case "bucket_display_name":
                        row[i] = photo.getName();
                        break;
                    case "_size":
                        row[i] = photo.length();
                        break;
                    default:
                        row[i] = 1;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return query(uri, projection, (Bundle) null, null);
        }

        // nothing else is asked of the media store here
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A file the app uploaded, as the image hosts serve it. */
    static byte[] download(String path) throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://www.app-host.example" + path).build())
                .execute().body().bytes();
    }

    /** Taps the screen's picture button, picks the gallery's photo and completes; returns the photo's bytes. */
    static byte[] pickPhoto(Activity screen, View pictureButton) throws Exception {
        photo = File.createTempFile("leaf", ".jpg");
        photo.deleteOnExit();
        byte[] bytes = new byte[2048];
        bytes[0] = (byte) 0xff;
        bytes[1] = (byte) 0xd8;
        bytes[2047] = 7;
        Files.write(photo.toPath(), bytes);
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES");
        // The picker ignores a tap less than 0.6 s after the last one, whose time it keeps in a static field.
        // Robolectric restarts SystemClock for each test while that field outlives it; a phone's clock never
        // runs back, so the last tap is put 0.6 s ago.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, SystemClock.elapsedRealtime() - 600);
        pictureButton.performClick();
        PictureSelectorSupporterActivity picker = next(screen, PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // cell 0 is the camera
        await("the gallery's photo", () -> grid.getChildCount() > 1);
        grid.getChildAt(1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        return bytes;
    }
}
