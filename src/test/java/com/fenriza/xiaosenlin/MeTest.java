package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.user.UserDetailActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.User;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** J19, J20, J25, J26: the Me tab, my profile, About us, the operation guide (issue 14). */
public class MeTest extends MeSteps {

    // ---- J19

    @Test
    public void meTabShowsProfileCountersAndBackOfficeRow() {
        User admin = cachedUser("u_admin", "园区管理员");
        organisation(admin, "绿野园艺");
        task(admin, "浇绿萝", "1", -1, 1, true);
        task(admin, "浇发财树", "1", -3, -1, true);
        finish(task(admin, "浇吊兰", "1", -1, 1, true), admin);
        task(admin, "浇多肉", "3", 0, 0, true);
        MainActivity main = startApp(MainActivity.class);
        View me = meTab(main);
        await("the counters", () -> "2".equals(text(me, R.id.tvCreateTb)) && "1".equals(text(me, R.id.tvFinishTb))
                && "1".equals(text(me, R.id.tvYuqiTb)) && "1".equals(text(me, R.id.tv_caogaoTb)));
        assertEquals("园区管理员", text(me, R.id.tv_tourist_name));
        assertEquals("绿野园艺", text(me, R.id.tvCompanyName));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ivApplyStatus).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.superRelativeLayout).getVisibility());
    }

    @Test
    public void meTabOfPendingApplicantHasNoBackOfficeRow() {
        User admin = cachedUser("u_admin", "园区管理员");
        organisation(admin, "绿野园艺");
        User lin = cachedUser("u_lin", "小林");
        JSONObject apply = new JSONObject();
        apply.put("companyId", stored("botanyUser", admin.getId()).get("companyId"));
        apply.put("companyName", "绿野园艺");
        apply.put("userId", lin.getId());
        apply.put("touristName", "小林");
        apply.put("applyContent", "");
        post("/api/ymkj/botanyUserApply/save", apply);
        MainActivity main = startApp(MainActivity.class);
        View me = meTab(main);
        await("the profile", () -> "小林".equals(text(me, R.id.tv_tourist_name)));
        assertEquals("绿野园艺", text(me, R.id.tvCompanyName));
        assertEquals(View.GONE, me.findViewById(R.id.superRelativeLayout).getVisibility());
        assertEquals("0", text(me, R.id.tvCreateTb));
    }
    // ---- J20

    @Test
    public void profileStoresNameAndMobileOnLeavingTheFieldAndCreatorDissolvesOrganisation() {
        User lin = cachedUser("u_lin", "小林");
        organisation(lin, "绿野园艺");
        UserDetailActivity detail = profile(startApp(MainActivity.class));
        await("the profile", () -> "已加入".equals(text(detail.getWindow().getDecorView(), R.id.tv_jiaru_status)));
        assertEquals("绿野园艺", text(detail.getWindow().getDecorView(), R.id.tv_company_name));

        type(detail, R.id.et_real_name, "林晓");
        await("the real name stored", () -> "林晓".equals(stored("botanyUser", lin.getId()).getString("realName")));
        await("its toast", () -> "修改成功".equals(lastToast()));
        type(detail, R.id.et_mobile, "13900002222");
        await("the mobile stored", () -> "13900002222".equals(stored("botanyUser", lin.getId()).getString("mobile")));
        type(detail, R.id.et_real_name, "");
        type(detail, R.id.et_mobile, "");

        await("the organisation loaded", () -> ReflectionHelpers.<CompanyDO>getField(detail, "company").getUserid() != null);
        tap(detail.findViewById(R.id.ll_exit));
        press(dialog("您是当前组织的创建者，退出后该组织将解散，请确认"), DialogInterface.BUTTON_POSITIVE);
        next(detail, LoginActivity.class);
        assertEquals("", stored("botanyUser", lin.getId()).getString("companyName"));
        assertTrue(StubServer.rows("botanyCompany").isEmpty());
        assertNull(UserApplication.getInstance().getCurrentUser());
        assertEquals("林晓", stored("botanyUser", lin.getId()).getString("realName")); // emptied fields were not sent
        assertEquals("13900002222", stored("botanyUser", lin.getId()).getString("mobile"));
    }

    @Test
    public void memberLeavesAfterPlainConfirmationAndThenHasNothingToLeave() {
        User lin = cachedUser("u_lin", "小林");
        organisation(lin, "绿野园艺");
        User zhang = cachedUser("u_zhang", "老张");
        JSONObject apply = new JSONObject();
        apply.put("companyId", stored("botanyUser", lin.getId()).get("companyId"));
        apply.put("companyName", "绿野园艺");
        apply.put("userId", zhang.getId());
        apply.put("touristName", "老张");
        post("/api/ymkj/botanyUserApply/save", apply);
        post("/api/ymkj/botanyUserApply/pass", "{\"id\":" + StubServer.rows("botanyUserApply").get(0).get("id") + "}");
        UserDetailActivity detail = profile(startApp(MainActivity.class));
        await("the organisation loaded", () -> ReflectionHelpers.<CompanyDO>getField(detail, "company").getUserid() != null);
        tap(detail.findViewById(R.id.ll_exit));
        press(dialog("您确认要退出当前组织吗？"), DialogInterface.BUTTON_POSITIVE);
        next(detail, LoginActivity.class);
        assertEquals("", stored("botanyUser", zhang.getId()).getString("companyName"));
        assertEquals(1, StubServer.rows("botanyCompany").size());

        cachedUser("u_zhang", "老张");
        UserDetailActivity again = profile(startApp(MainActivity.class));
        await("the profile", () -> "未加入".equals(text(again.getWindow().getDecorView(), R.id.tv_jiaru_status)));
        assertEquals(View.GONE, again.findViewById(R.id.ll_exit).getVisibility());
    }

    private static UserDetailActivity profile(MainActivity main) {
        tap(meTab(main).findViewById(R.id.nickNameTbImageView));
        return next(main, UserDetailActivity.class);
    }

    /** Types into the field, then taps outside it, as a user leaves a field. */
    private static void type(UserDetailActivity detail, int id, String text) {
        EditText field = detail.findViewById(id);
        field.requestFocus();
        shadowOf(detail).setCurrentFocus(field); // Robolectric's Activity.getCurrentFocus() reads only this
        field.setText(text);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        detail.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
