package com.fenriza.xiaosenlin;

import static com.fenriza.xiaosenlin.AppTest.await;
import static com.fenriza.xiaosenlin.AppTest.cachedUser;
import static com.fenriza.xiaosenlin.AppTest.next;
import static com.fenriza.xiaosenlin.AppTest.post;
import static com.fenriza.xiaosenlin.AppTest.screen;
import static com.fenriza.xiaosenlin.AppTest.startApp;
import static com.fenriza.xiaosenlin.AppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.manage.ManageBackstageActivity;
import com.fenriza.xiaosenlin.activity.manage.PasswordActivity;
import com.fenriza.xiaosenlin.model.User;
import com.github.gzuliyujiang.wheelpicker.ConfirmPicker;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheel;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps of the back-office tests: the admin's way in, and what other users' earlier sessions left on the server. */
final class BackOffice {

    private BackOffice() {
    }

    /** The back-office account (memberFlag "1" in the stand-in's seed), from the launcher to the Me tab. */
    static MainActivity adminMeTab() {
        cachedUser("u_admin", "园区管理员");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_notifications).performClick();
        return main;
    }

    /** One digit a box. */
    static void typeCode(Activity screen, String code) {
        int[] ids = {R.id.main_one, R.id.main_two, R.id.main_three, R.id.main_four, R.id.main_five, R.id.main_six};
        for (int i = 0; i < ids.length; i++) {
            screen.<EditText>findViewById(ids[i]).setText(code.substring(i, i + 1));
        }
    }

    /** The back office entered with the starting code, its counts loaded. */
    static ManageBackstageActivity open() {
        MainActivity main = adminMeTab();
        main.findViewById(R.id.superRelativeLayout).performClick();
        PasswordActivity password = next(main, PasswordActivity.class);
        typeCode(password, "123456");
        ManageBackstageActivity office = next(password, ManageBackstageActivity.class);
        await("the counts", () -> screen(office).contains("条未读") && screen(office).contains("个组织"));
        return office;
    }

    /** A user who signed in before and created an organisation, as AddCompanyActivity does. */
    static JSONObject organisation(String unionid, String name, String companyName) {
        User user = cachedUser(unionid, name);
        JSONObject company = new JSONObject();
        company.put("userid", user.getId());
        company.put("companyName", companyName);
        company.put("cityId", 1);
        company.put("mobile", "13900000000");
        JSONObject saved = post("/api/ymkj/botanyCompany/save", company).getJSONObject("data");
        saved.put("creator", user);
        return saved;
    }

    /** Feedback the organisation's creator sent, as CustomerHelpActivity does; returns its id. */
    static int feedback(JSONObject company, String describe, String manageStatus) {
        User user = (User) company.get("creator");
        JSONObject help = new JSONObject();
        help.put("describe", describe);
        help.put("mobile", "13900000000");
        help.put("userId", user.getId());
        help.put("userName", user.getTouristName());
        help.put("companyId", company.get("id"));
        help.put("companyName", company.get("companyName"));
        help.put("manageStatus", manageStatus);
        return post("/api/ymkj/customerHelp/save", help).getJSONObject("data").getIntValue("id");
    }

    /** An order as the recharge screen stores it, then paid by the test's own billing call. */
    static String paidOrder(JSONObject company, int gradeId, int money) {
        JSONObject order = new JSONObject();
        order.put("companyId", company.get("id"));
        order.put("companyName", company.get("companyName"));
        order.put("money", money);
        order.put("type", "1");
        order.put("gradeId", gradeId);
        order.put("grade", String.valueOf(gradeId));
        order.put("payType", "微信支付");
        order.put("orderNo", "2024050112000" + money);
        post("/api/ymkj/rechargeRecord/save", order);
        assertTrue(stubserver.StubServer.markOrderPaid(order.getString("orderNo")));
        return order.getString("orderNo");
    }

    /** Turns a wheel (by its tag) of the latest picker to the item at index. */
    static void turn(String tag, int index) {
        NumberWheel wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
        wheel.setValue(wheel.getMinValue() + index);
    }

    /** The latest picker's OK button. */
    static void ok() {
        ((ConfirmPicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
    }

    /** Taps the row and returns the content of the popup it opens. */
    static View popup(View row) {
        row.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Sets the interval of the loop popup the row opens: number 1 to 30, unit 0 日, 1 周, 2 月. */
    static void loop(View row, int number, int unit) {
        View popup = popup(row);
        popup.findViewById(R.id.loopNumLinearLayout).performClick();
        turn("option", number - 1);
        ok();
        popup.findViewById(R.id.loopTypeLinearLayout).performClick();
        turn("option", unit);
        ok();
        popup.findViewById(R.id.finishTextView).performClick();
    }

    /**
     * Taps the image button (storage access granted) and picks a PNG in the picture library's gallery, which hands
     * it to the app's listener; returns the path the upload gets. The library ignores a gallery request within
     * 600 ms of the last one by its clock, which restarts with each test: that time is cleared before and after.
     */
    static String pickImage(View button, String fileName) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        button.performClick();
        last.setLong(null, Long.MIN_VALUE / 2);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        String path = "/upload/1-" + fileName;
        await("the upload", () -> {
            try (Response res = new OkHttpClient().newCall(new Request.Builder().url("http://www.app.example" + path).build()).execute()) {
                return res.body().contentType().toString().startsWith("image/");
            } catch (java.io.IOException e) {
                return false;
            }
        });
        return path;
    }

    /** The list's row showing the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Waits until the screen holds its answer in the field (where the screen shows nothing that tells it apart). */
    static void awaitLoaded(Activity screen, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        await(field, () -> {
            try {
                return f.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Hands a finished screen's result back to the screen that launched it, as Android does. */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
