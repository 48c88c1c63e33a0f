/*
 * Drives the invite-link flow end to end against the stub server. organisation() signs in an owner
 * and saves a company through the same endpoints the app calls. openInvite() and openLink() start
 * LoginActivity with a VIEW intent that carries the link, and joinScreen() follows the launcher to
 * the join screen and waits until it has loaded. Each test then taps the apply button and checks
 * the toast, whether the screen closes, and the rows left in the server's botanyUserApply table.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.user.ApplyJoinMemberInfoActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** J5: joining an organisation from its invite link xiaosenlin://jioncompany:6100/addcompanymember?companyId=N. */
public class InviteTest extends AppTest {

    /** An organisation created by its own owner, as AddCompanyActivity does; answers its id. */
    private static int organisation(String name, String ownerUnionid) {
        // The owner is signed in first because the company save needs an existing user id, which
        // comes back under data.id in the login answer.
        User owner = new User();
        owner.setUnionid(ownerUnionid);
        owner.setOpenid("o_" + ownerUnionid);
        owner.setTouristName("园长");
        owner.setCompanyName("");
        int ownerId = post("/api/ymkj/botanyUser/login", owner).getJSONObject("data").getIntValue("id");
        Map<String, Object> company = new HashMap<>();
        company.put("userid", ownerId);
        company.put("companyName", name);
        JSONObject saved = post("/api/ymkj/botanyCompany/save", company);
        // The whole answer is the assertion message, so a code other than 200 shows what the
        // server returned.
        assertEquals(saved.toJSONString(), 200, saved.getIntValue("code"));
        return saved.getJSONObject("data").getIntValue("id");
    }

    /** The invite link opened from WeChat: Android starts the launcher with it. */
    private static LoginActivity openInvite(int companyId) {
        return openLink("xiaosenlin://jioncompany:6100/addcompanymember?companyId=" + companyId);
    }

    private static LoginActivity openLink(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Naming the component directly sends the link to LoginActivity without intent resolution;
        // setup() then runs the activity through create, start and resume.
        link.setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName());
        return Robolectric.buildActivity(LoginActivity.class, link).setup().get();
    }

    /** The join screen once it shows the organisation and knows the user's state. */
    private static ApplyJoinMemberInfoActivity joinScreen(LoginActivity login, String companyName) {
        ApplyJoinMemberInfoActivity join = next(login, ApplyJoinMemberInfoActivity.class);
        // Both conditions are needed: the name shows the organisation has loaded, and a non-null
        // currentUser field shows the user's state is known before any tap.
        await("the organisation and the user's state", () -> screen(join).contains(companyName)
                && ReflectionHelpers.getField(join, "currentUser") != null);
        return join;
    }

    private static List<JSONObject> applications() {
        // Applications are read straight from the stub server's table, not through the app's
        // screens.
        return StubServer.rows("botanyUserApply");
    }

    @Test
    public void cachedUserAppliesToJoin() {
        // The owner and the applicant use different unionids, so the applicant starts outside any
        // organisation.
        int companyId = organisation("绿源园艺", "u_owner");
        User me = cachedUser("u_newbie", "小新");
        ApplyJoinMemberInfoActivity join = joinScreen(openInvite(companyId), "绿源园艺");

        join.findViewById(R.id.applyJoinBt).performClick();
        await("the application", () -> "提交成功，等待管理员审核".equals(lastToast()));
        // A successful application closes the join screen, unlike the two refusals in the last
        // test, which keep it open.
        assertTrue(join.isFinishing());
        assertEquals(1, applications().size());
        // The single row links the cached user's id to the invited company's id.
        assertEquals(me.getId().intValue(), applications().get(0).getIntValue("userId"));
        assertEquals(companyId, applications().get(0).getIntValue("companyId"));
    }

    @Test
    public void cachedUserOpensLinkWithoutOrganisationThenHome() {
        cachedUser("u_newbie", "小新");
        // The link has no companyId, so the launcher goes on to MainActivity instead of the join
        // screen and files no application.
        LoginActivity login = openLink("xiaosenlin://jioncompany:6100/addcompanymember");
        MainActivity main = next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The home screen is expected to show three bottom tabs.
        assertEquals(3, main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).getMenu().size());
        assertTrue(applications().isEmpty());
    }

    @Test
    public void newUserSignsInWithWeChatThenJoins() throws Exception {
        int companyId = organisation("绿源园艺", "u_owner");
        LoginActivity login = openInvite(companyId);
        LoginSteps.agreeTickAndTapWeChat(login);
        // An ERR_OK answer with code "zhang" signs the new user in, and the launcher then goes on
        // to the invited organisation's join screen instead of home.
        WeChatSignInTest.deliver(WeChatSignInTest.weChatAnswer(BaseResp.ErrCode.ERR_OK, "zhang"));

        ApplyJoinMemberInfoActivity join = joinScreen(login, "绿源园艺");
        join.findViewById(R.id.applyJoinBt).performClick();
        await("the application", () -> "提交成功，等待管理员审核".equals(lastToast()));
        // The applicant is whoever the WeChat sign-in cached, read back from the application
        // singleton.
        assertEquals(UserApplication.getInstance().getCurrentUser().getId().intValue(), applications().get(0).getIntValue("userId"));
    }

    @Test
    public void refusedInAnOrganisationOrWithOnePending() {
        int green = organisation("绿源园艺", "u_owner");
        int blue = organisation("蓝天花卉", "u_owner2");

        // The owner of 蓝天花卉 is already in an organisation.
        User owner = JSONObject.parseObject(post("/api/ymkj/botanyUser/login",
                Collections.singletonMap("unionid", "u_owner2")).getString("data"), User.class);
        // Caching the 蓝天花卉 owner makes that owner, who already belongs to an organisation, the
        // current user.
        UserApplication.getInstance().saveCurrentUser(owner);
        ApplyJoinMemberInfoActivity join = joinScreen(openInvite(green), "绿源园艺");
        join.findViewById(R.id.applyJoinBt).performClick();
        // This refusal files no application: the table later holds only the one posted by hand.
        assertEquals("您已经在组织中，无法加入其它组织", lastToast());
        assertFalse(join.isFinishing());

        // A user who has applied to 蓝天花卉 and waits for its answer.
        User me = cachedUser("u_waiting", "小等");
        Map<String, Object> apply = new HashMap<>();
        apply.put("userId", me.getId());
        apply.put("companyId", blue);
        // The pending application is posted directly to the server, so the join screen has to find
        // it when it loads.
        assertEquals(200, post("/api/ymkj/botanyUserApply/save", apply).getIntValue("code"));
        join = joinScreen(openInvite(green), "绿源园艺");
        join.findViewById(R.id.applyJoinBt).performClick();
        // The toast names the organisation of the pending application, not the one being joined.
        assertEquals("您已申请加入组织蓝天花卉,正在审核中", lastToast());
        assertFalse(join.isFinishing());
        // The refused tap adds no row, so the only application is still the one to 蓝天花卉.
        assertEquals(1, applications().size());
        assertEquals(blue, applications().get(0).getIntValue("companyId"));
    }
}
