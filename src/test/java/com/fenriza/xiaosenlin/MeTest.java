package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.model.User;

import org.junit.Test;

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
}
