package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps of the back-office tests: the admin's way in, and what earlier sessions of other users left on the server. */
final class BackOffice extends AppTest {

    private BackOffice() {
    }

    /** The back-office account (memberFlag "1" in the stand-in's seed), started from the launcher, on the Me tab. */
    static MainActivity adminMeTab() {
        cachedUser("u_admin", "园区管理员");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_notifications).performClick();
        return main;
    }

    /** Types a six-digit code into the code screen's boxes, one digit a box. */
    static void typeCode(Activity screen, String code) {
        int[] ids = {R.id.main_one, R.id.main_two, R.id.main_three, R.id.main_four, R.id.main_five, R.id.main_six};
        for (int i = 0; i < ids.length; i++) {
            screen.<EditText>findViewById(ids[i]).setText(code.substring(i, i + 1));
        }
    }

    /** From the start to the back office with the starting code, its counts loaded. */
    static ManageBackstageActivity open() {
        MainActivity main = adminMeTab();
        main.findViewById(R.id.superRelativeLayout).performClick();
        PasswordActivity password = next(main, PasswordActivity.class);
        typeCode(password, "123456");
        ManageBackstageActivity office = next(password, ManageBackstageActivity.class);
        await("the back office's counts", () -> screen(office).contains("条未读"));
        return office;
    }

    /** A user who signed in before and created an organisation (as AddCompanyActivity does). */
    static JSONObject organisation(String unionid, String name, String companyName) {
        User user = cachedUser(unionid, name);
        JSONObject company = new JSONObject();
        company.put("userid", user.getId());
        company.put("companyName", companyName);
        company.put("cityId", 1);
        company.put("cityName", "北京");
        company.put("mobile", "13800000000");
        JSONObject saved = post("/api/ymkj/botanyCompany/save", company).getJSONObject("data");
        saved.put("creatorId", user.getId());
        return saved;
    }

    /** An order as the recharge screen stores it, paid by the test's own billing call. */
    static String paidOrder(JSONObject company, int gradeId, int money) {
        String orderNo = "2024050112000" + gradeId + money;
        JSONObject order = new JSONObject();
        order.put("companyId", company.get("id"));
        order.put("companyName", company.get("companyName"));
        order.put("userId", company.get("creatorId"));
        order.put("money", money);
        order.put("type", "1");
        order.put("gradeId", gradeId);
        order.put("grade", String.valueOf(gradeId));
        order.put("payType", "微信支付");
        order.put("status", "1");
        order.put("orderNo", orderNo);
        post("/api/ymkj/rechargeRecord/save", order);
        assertTrue(stubserver.StubServer.markOrderPaid(orderNo));
        return orderNo;
    }

    /** Turns the latest wheel picker's wheel (by its tag) to the item at index, keeping the others. */
    static void turn(String tag, int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberWheel wheel = picker.getWindow().getDecorView().findViewWithTag(tag);
        wheel.setValue(wheel.getMinValue() + index);
    }

    /** The latest wheel picker's OK button. */
    static void ok() {
        ((ConfirmPicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
    }

    /**
     * Taps the image button with storage access granted, and picks one PNG in the picture library's gallery: the
     * library hands it to the app's result listener as its gallery does. Returns the picked file.
     */
    static File pickImage(View button, String fileName) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        resetDoubleTapGuard();
        button.performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(gallery != null && PictureSelectorSupporterActivity.class.getName().equals(gallery.getComponent().getClassName()));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        return file;
    }

    /** The library ignores a gallery request within 600 ms of the one before (its clock restarts with each test). */
    private static void resetDoubleTapGuard() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the server stand-in serves the n-th uploaded file of this test under its name. */
    static String awaitUpload(int n, File file) {
        String path = "/upload/" + n + "-" + file.getName();
        await("upload of " + file.getName(), () -> {
            try (Response res = new OkHttpClient().newCall(new Request.Builder().url("http://www.app.example" + path).build()).execute()) {
                return res.body().contentType().toString().startsWith("image/");
            } catch (IOException e) {
                return false;
            }
        });
        return path;
    }

    /** Sets a repeat interval in the loop popup a row opens: the number (1 to 30) and the unit (0 日, 1 周, 2 月). */
    static void loop(View row, int number, int unit) {
        row.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.findViewById(R.id.loopNumLinearLayout).performClick();
        turn("option", number - 1);
        ok();
        content.findViewById(R.id.loopTypeLinearLayout).performClick();
        turn("option", unit);
        ok();
        content.findViewById(R.id.finishTextView).performClick();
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

    /** Hands a finished screen's result back to the screen that launched it, as Android does. */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
