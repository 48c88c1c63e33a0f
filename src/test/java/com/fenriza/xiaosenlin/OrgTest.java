/*
 * Drives the organisation screens end to end: creating one, the hub with its usage figures,
 * editing, inviting, approving applicants, member roles, task leaders and participants, task
 * search and deletion, and project groups. Each test first seeds the stub server through the same
 * endpoints the app's screens call, then clicks through forms, `OptionPicker` wheels, alert
 * dialogs and `RecyclerView` rows, and checks toasts, screen text and stored rows. Seeding order
 * matters: `admin()` must come first, because `applicant()` and `task()` read the organisation
 * through `org()`, and `task()` needs the first `taskProjectType` row. Server answers arrive
 * asynchronously, so the helpers poll with `await`, and `returnTo` delivers a finished child's
 * result to its parent by hand.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity;
import com.fenriza.xiaosenlin.activity.task.TaskProjetTypeActivity;
import com.fenriza.xiaosenlin.activity.task.TaskTypeActivity;
import com.fenriza.xiaosenlin.activity.user.AboutUsActivity;
import com.fenriza.xiaosenlin.activity.user.AddCompanyActivity;
import com.fenriza.xiaosenlin.activity.user.AddNewMemberActivity;
import com.fenriza.xiaosenlin.activity.user.ApplyMemberInfoActivity;
import com.fenriza.xiaosenlin.activity.user.ChooseTaskUserActivity;
import com.fenriza.xiaosenlin.activity.user.CityChooseListActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyManageActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyTaskActivity;
import com.fenriza.xiaosenlin.activity.user.DeleteTaskActivity;
import com.fenriza.xiaosenlin.activity.user.MemberDetailActivity;
import com.fenriza.xiaosenlin.activity.user.MemberManageActivity;
import com.fenriza.xiaosenlin.activity.user.NewMemberApplyActivity;
import com.fenriza.xiaosenlin.activity.user.SettingTaskUserActivity;
import com.fenriza.xiaosenlin.activity.user.UserCompanyActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheel;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import com.fenriza.xiaosenlin.util.AdDialog;
import stubserver.StubServer;

/**
 * J32–J40: organisations, members and task administration, from Home's 组织管理 entry.
 * The WeChat SDK's classes carry no stack-map frames; Robolectric instruments them, which adds the frames.
 */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class OrgTest extends AppTest {

    @Test
    public void createOrJoinAnOrganisation() {
        // This user's id is expected as the new organisation's `userid`.
        User lin = cachedUser("u_lin", "小林");
        MainActivity main = startApp(MainActivity.class);
        // With no organisation yet, Home's entry opens the join-or-create screen; after `admin()`
        // the same entry opens the hub instead.
        AddCompanyActivity add = open(main, R.id.ll_member_manage, AddCompanyActivity.class);
        // The join path is checked only for its title text.
        assertTrue(screen(open(add, R.id.iv_add, ApplyMemberInfoActivity.class)).contains("加入组织"));
        CompanyManageActivity form = open(add, R.id.iv_create, CompanyManageActivity.class);

        click(form, R.id.saveCompanyButton);
        assertEquals("组织名称不能为空", lastToast());
        edit(form, R.id.et_company_name, "绿野园艺");
        // A seven-digit number gets past the empty-name check but fails the phone format check.
        edit(form, R.id.tv_phone, "1234567");
        click(form, R.id.saveCompanyButton);
        assertEquals("手机号格式不正确", lastToast());
        edit(form, R.id.tv_phone, "13800001111");

        // The chosen city reaches the form only through the activity result that `returnTo`
        // delivers.
        CityChooseListActivity cities = open(form, R.id.ib_choose_city, CityChooseListActivity.class);
        row(cities, R.id.recyclerView, "北京").findViewById(R.id.city_list_item).performClick();
        returnTo(form, cities);
        ((View) form.findViewById(R.id.tv_temperature).getParent()).performClick();
        // Wheel index 2. The checks below expect it to display as "24 ℃" and to be stored as the
        // range "21℃～25℃" with `temperatureIndex` 3.
        pick(2);
        assertEquals("24 ℃", text(form, R.id.jinriTextView));

        // the logo: PictureSelector's gallery screen opens, and hands the picked file to the app's callback
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it ignores taps in the device's first 600 ms
        click(form, R.id.tv_add);
        // The gallery activity is only checked as started, never run; the pick is simulated by
        // calling the selector config's result listener directly with a generated `LocalMedia`.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started());
        LocalMedia logo = LocalMedia.generateLocalMedia(form, picture("logo.png"));
        // The callback works from the real path, so it is set to the same file.
        logo.setRealPath(logo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(logo)));
        // The company image view turning visible is the sign that the upload finished.
        await("the upload", () -> form.findViewById(R.id.tv_company_img).getVisibility() == View.VISIBLE);

        click(form, R.id.saveCompanyButton);
        next(form, MainActivity.class);
        // Saving returns to the main screen, which must then show an `AdDialog` whose private
        // `mdescribe` field holds the expected key.
        await("the trial card", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AdDialog
                && "tiyanka".equals(ReflectionHelpers.getField(d, "mdescribe"))));
        JSONObject org = org();
        // All stored fields are joined into one string, so a single mismatch shows the whole
        // record.
        assertEquals("绿野园艺|13800001111|1|北京|1|21℃～25℃|3|" + lin.getId(), String.join("|", org.getString("companyName"),
                org.getString("mobile"), org.getString("cityId"), org.getString("cityName"), org.getString("warmCompany"),
                org.getString("temperature"), org.getString("temperatureIndex"), org.getString("userid")));
        // The stored image path must be the upload folder plus a numeric prefix and the picked
        // file's name.
        assertTrue(org.getString("companyImg"), org.getString("companyImg").matches("/upload/\\d+-logo\\.png"));
        User cached = UserApplication.getInstance().getCurrentUser();
        // The cached user is updated locally as well: role "1", grade 8 and the new organisation's
        // id.
        assertEquals("1|8|" + org.get("id"), cached.getRole() + "|" + cached.getVipGrade() + "|" + cached.getCompanyId());
    }

    @Test
    public void hubShowsGradeNextLimitsUsageAndEntries() {
        admin();
        applicant("zhang", "老张", true);
        task("绿萝浇水", "浇水任务");
        task("发财树浇水", "浇水任务");
        task("绿萝施肥", "施肥任务");
        UserCompanyActivity hub = hub();
        // Three of 50 tasks gives "6.0%" and two of 10 members gives "20%"; waiting also on the
        // plant count ensures every figure has arrived.
        await("usage", () -> "6.0%".equals(text(hub, R.id.tv_task_percentage)) && "20%".equals(text(hub, R.id.tv_member_percentage))
                && text(hub, R.id.tv_botany_num).length() > 0);
        // The expected remaining days run from today to the date part (the first ten characters)
        // of the stored `endTime`.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(org().getString("endTime").substring(0, 10)));
        assertEquals("绿野园艺|VIP体验版剩余" + days + "天|升级达人版|植物数据300种|成员上限5人|任务上限20条|2/10|3/50", texts(hub,
                R.id.tv_company_name, R.id.tv_company_time, R.id.tv_shengji, R.id.tv_botany_num, R.id.tv_member_limit,
                R.id.tv_task_limit, R.id.tv_member_guimo, R.id.tv_task_guimo));
        assertEquals(20, ((ProgressBar) hub.findViewById(R.id.pb_member)).getProgress());
        // Each pair holds an entry's view id and the screen class it must launch; some targets are
        // shared by two entries.
        Object[][] entries = {{R.id.ll_recharge_go, UserRechargeListActivity.class}, {R.id.ll_add_new_member, AddNewMemberActivity.class},
                {R.id.ll_new_member_apply, NewMemberApplyActivity.class}, {R.id.ll_member_manage, MemberManageActivity.class},
                {R.id.ll_member_goto, MemberManageActivity.class}, {R.id.ll_task_goto, CompanyTaskActivity.class},
                {R.id.ll_task_type, TaskTypeActivity.class}, {R.id.ll_product_type, TaskProjetTypeActivity.class},
                {R.id.ll_task_delete, DeleteTaskActivity.class}, {R.id.ll_update_fuze, SettingTaskUserActivity.class},
                {R.id.ll_update_canyu, SettingTaskUserActivity.class}, {R.id.ll_company_detail_goto, CompanyManageActivity.class},
                {R.id.base_nav_right, AboutUsActivity.class}};
        for (Object[] e : entries) {
            click(hub, (Integer) e[0]);
            // `started()` pops the next launched activity, so every click is checked against
            // exactly its own launch.
            assertEquals(((Class<?>) e[1]).getName(), started());
        }
    }

    @Test
    public void editOrganisationStoresChange() {
        admin();
        UserCompanyActivity hub = hub();
        await("organisation", () -> "绿野园艺".equals(text(hub, R.id.tv_company_name)));
        CompanyManageActivity form = open(hub, R.id.ll_company_detail_goto, CompanyManageActivity.class);
        // The form is prefilled from the stored organisation.
        assertEquals("绿野园艺|13800001111|北京", texts(form, R.id.et_company_name, R.id.tv_phone, R.id.tv_city_name));
        // A three-digit phone number fails the format check, so nothing is saved.
        edit(form, R.id.tv_phone, "139");
        click(form, R.id.saveCompanyButton);
        assertEquals("手机号格式不正确", lastToast());
        edit(form, R.id.et_company_name, "绿野园艺二部");
        edit(form, R.id.tv_phone, "13900002222");
        click(form, R.id.saveCompanyButton);
        returnTo(hub, form);
        await("the new name", () -> "绿野园艺二部".equals(text(hub, R.id.tv_company_name)));
        // The grade and the city stay as `admin()` stored them; only the name and phone change.
        assertEquals("绿野园艺二部|13900002222|8|1", org().getString("companyName") + "|" + org().get("mobile") + "|" + org().get("vipGrade")
                + "|" + org().get("cityId"));
    }

    @Test
    public void inviteUnderMemberLimitGoesToWeChat() {
        admin();
        AddNewMemberActivity invite = open(hub(), R.id.ll_add_new_member, AddNewMemberActivity.class);
        // With only the admin as a member, the screen reports one member and room for nine more.
        await("room left", () -> "现有成员1人，还可添加9人".equals(text(invite, R.id.tv_ke_member_num)));
        click(invite, R.id.ll_ke_add);
        // The share attempt ends with this toast in the test environment, and the upgrade link
        // still opens the recharge list.
        await("no WeChat", () -> "手机上微信版本不支持分享功能".equals(lastToast()));
        open(invite, R.id.tv_qushengji, UserRechargeListActivity.class);
    }

    @Test
    public void inviteAtMemberLimitOffersUpgrade() {
        admin();
        // The trial grade drops before the applicants join, so the admin plus two approved members
        // reach the limit.
        trialEnded();
        applicant("zhang", "老张", true);
        applicant("wang", "小王", true);
        AddNewMemberActivity invite = open(hub(), R.id.ll_add_new_member, AddNewMemberActivity.class);
        // At the limit, the "can't add" block shows and the invite block is hidden.
        await("the limit", () -> invite.findViewById(R.id.ll_buke_add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, invite.findViewById(R.id.ll_ke_add).getVisibility());
        open(invite, R.id.ll_buke_add, UserRechargeListActivity.class);
    }

    @Test
    public void approveAndRejectApplications() {
        admin();
        int zhang = applicant("zhang", "老张", false);
        int wang = applicant("wang", "小王", false);
        NewMemberApplyActivity apply = applications();
        row(apply, R.id.recyclerView, "老张").findViewById(R.id.iv_pass).performClick();
        confirm("确认要通过该申请吗？");
        await("approval", () -> "已通过该用户的申请".equals(lastToast()));
        JSONObject member = user(zhang);
        // Approval stores the organisation's id, role "2" and on-job "1" on the applicant's user
        // row.
        assertEquals(org().get("id") + "|2|1", member.get("companyId") + "|" + member.get("role") + "|" + member.get("onJob"));

        row(apply, R.id.recyclerView, "小王").findViewById(R.id.iv_delete).performClick();
        confirm("删除后记录将会消失");
        await("removal", () -> "删除成功".equals(lastToast()));
        // Deleting removes the application row and leaves the applicant without an organisation
        // name.
        assertTrue(StubServer.rows("botanyUserApply").isEmpty());
        assertEquals("", user(wang).getString("companyName"));
    }

    @Test
    public void approveAtMemberLimitOffersUpgrade() {
        admin();
        trialEnded();
        applicant("zhang", "老张", true);
        applicant("wang", "小王", true);
        applicant("li", "小李", false);
        NewMemberApplyActivity apply = applications();
        row(apply, R.id.recyclerView, "小李").findViewById(R.id.iv_pass).performClick();
        // A fourth member would exceed the dropped limit, so the confirm step offers an upgrade
        // instead of approving.
        confirm("成员已达上限，升级后可继续添加");
        next(apply, UserRechargeListActivity.class);
        // Only the unapproved application is left, since the two approved ones were consumed by
        // `pass`.
        assertEquals(1, StubServer.rows("botanyUserApply").size());
    }

    @Test
    public void memberRoleAndOnJobAreStored() {
        admin();
        int zhang = applicant("zhang", "老张", true);
        MemberManageActivity members = open(hub(), R.id.ll_member_manage, MemberManageActivity.class);
        // The count shows two on-the-job members, the admin and the approved applicant, and none
        // frozen.
        await("counts", () -> "在岗2人|临时冻结(已达成员上限)0人".equals(texts(members, R.id.tv_member_num, R.id.tv_lg_member_num)));

        MemberDetailActivity detail = member(members);
        await("detail", () -> "无|在岗".equals(texts(detail, R.id.tv_role, R.id.tv_onjob)));
        click(detail, R.id.roleChoose);
        // Wheel index 1 stores role "1", shown afterwards as 管理员 on the reopened detail screen.
        pick(1);
        returnTo(members, detail);
        assertEquals("1", user(zhang).getString("role"));

        MemberDetailActivity again = member(members);
        await("detail", () -> "管理员".equals(text(again, R.id.tv_role)));
        click(again, R.id.onJobChoose);
        // Wheel index 1 on the on-job wheel stores "2", which moves the member from the main list
        // into the frozen list.
        pick(1);
        returnTo(members, again);
        assertEquals("2", user(zhang).getString("onJob"));
        await("frozen", () -> "在岗1人|临时冻结(已达成员上限)1人".equals(texts(members, R.id.tv_member_num, R.id.tv_lg_member_num)));
        row(members, R.id.lgrecyclerView, "老张");
    }

    @Test
    public void leadersAndParticipantsOfChosenTasksAreStored() {
        admin();
        // The second id is the cached admin, used to check that the admin can also be picked as a
        // leader.
        int zhang = applicant("zhang", "老张", true), lin = UserApplication.getInstance().getCurrentUser().getId();
        int[] ids = {task("绿萝浇水", "浇水任务"), task("发财树浇水", "浇水任务"), task("绿萝施肥", "施肥任务")};
        UserCompanyActivity hub = hub();
        SettingTaskUserActivity leaders = open(hub, R.id.ll_update_fuze, SettingTaskUserActivity.class);
        // Watering tasks are in `recyclerView` and fertilising tasks in `sfrecyclerView`, so each
        // task is looked up in the list of its type.
        row(leaders, R.id.recyclerView, "绿萝浇水").findViewById(R.id.checkbox).performClick();
        row(leaders, R.id.sfrecyclerView, "绿萝施肥").findViewById(R.id.checkbox).performClick();
        ChooseTaskUserActivity choose = open(leaders, R.id.updateButton, ChooseTaskUserActivity.class);
        // Waiting for the member row first means the "choose a member" toast comes from an empty
        // selection, not from an unloaded list.
        row(choose, R.id.recyclerView, "老张");
        click(choose, R.id.base_nav_right);
        assertEquals("请选择成员", lastToast());
        row(choose, R.id.recyclerView, "老张").findViewById(R.id.chooseBotany).performClick();
        click(choose, R.id.base_nav_right);
        returnTo(leaders, choose);
        // `people` lists leader ids per task in `ids` order; only the two checked tasks gained a
        // leader.
        assertEquals("[" + zhang + "]|[]|[" + zhang + "]", people(ids, "leadingList"));
        row(leaders, R.id.recyclerView, "发财树浇水").findViewById(R.id.checkbox).performClick();
        ChooseTaskUserActivity again = open(leaders, R.id.updateButton, ChooseTaskUserActivity.class);
        row(again, R.id.recyclerView, "小林").findViewById(R.id.chooseBotany).performClick();
        click(again, R.id.base_nav_right);
        returnTo(leaders, again);
        // Only the task checked in this round changes; the other two keep their earlier leader.
        assertEquals("[" + zhang + "]|[" + lin + "]|[" + zhang + "]", people(ids, "leadingList"));

        SettingTaskUserActivity helpers = open(hub, R.id.ll_update_canyu, SettingTaskUserActivity.class);
        // Both lists must be loaded before "select all", or it would select nothing.
        row(helpers, R.id.recyclerView, "发财树浇水");
        row(helpers, R.id.sfrecyclerView, "绿萝施肥");
        click(helpers, R.id.base_nav_right); // 全选
        ChooseTaskUserActivity choose2 = open(helpers, R.id.addButton, ChooseTaskUserActivity.class);
        row(choose2, R.id.recyclerView, "老张").findViewById(R.id.chooseBotany).performClick();
        click(choose2, R.id.base_nav_right);
        returnTo(helpers, choose2);
        // After selecting everything, every task gets the chosen participant.
        assertEquals("[" + zhang + "]|[" + zhang + "]|[" + zhang + "]", people(ids, "participantsList"));
    }

    @Test
    public void countSearchAndBatchDeleteTasks() {
        admin();
        int[] ids = {task("绿萝浇水", "浇水任务"), task("发财树浇水", "浇水任务"), task("绿萝施肥", "施肥任务"), task("修剪枝叶", "其他任务")};
        UserCompanyActivity hub = hub();
        TaskTypeActivity types = open(hub, R.id.ll_task_type, TaskTypeActivity.class);
        // Counts by type: two watering tasks, one fertilising task and one other.
        await("counts", () -> "2个任务|1个任务|1个任务".equals(texts(types, R.id.tv_jiaoshui_task_num, R.id.tv_shifei_task_num, R.id.tv_qita_task_num)));

        CompanyTaskActivity search = open(hub, R.id.ll_task_goto, CompanyTaskActivity.class);
        await("all", () -> "任务数量(4)".equals(text(search, R.id.tv_member_num)));
        edit(search, R.id.cearch_name, "绿萝");
        click(search, R.id.cearch_bt);
        // The name search matches the two tasks containing "绿萝".
        await("found", () -> "任务数量(2)".equals(text(search, R.id.tv_member_num)));
        row(search, R.id.recyclerView, "绿萝施肥");
        edit(search, R.id.cearch_name, "君子兰");
        click(search, R.id.cearch_bt);
        await("none", () -> search.findViewById(R.id.wuTaskTextView).getVisibility() == View.VISIBLE);

        DeleteTaskActivity delete = open(hub, R.id.ll_task_delete, DeleteTaskActivity.class);
        row(delete, R.id.recyclerView, "发财树浇水").findViewById(R.id.checkbox).performClick();
        row(delete, R.id.sfrecyclerView, "绿萝施肥").findViewById(R.id.checkbox).performClick();
        click(delete, R.id.deleteButton);
        confirm("即将删除已选任务");
        await("reload", () -> "浇水任务(1)|施肥任务(0)".equals(texts(delete, R.id.tv_member_num, R.id.tv_lg_member_num)));
        click(delete, R.id.deleteButton);
        // With nothing checked after the reload, the delete button shows no new dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The two deleted tasks are expected to carry `deleteStatus` 2, and the untouched ones 1.
        assertEquals("1|2|2|1", task(ids[0]).get("deleteStatus") + "|" + task(ids[1]).get("deleteStatus") + "|"
                + task(ids[2]).get("deleteStatus") + "|" + task(ids[3]).get("deleteStatus"));
    }

    @Test
    public void projectGroupsAddRenameListAndRemove() {
        admin();
        task("绿萝浇水", "浇水任务");
        TaskProjetTypeActivity groups = open(hub(), R.id.ll_product_type, TaskProjetTypeActivity.class);
        // The seeded task sits in the default project, so opening that group must list it.
        row(groups, R.id.recycler_view, "默认项目").performClick();
        row(next(groups, TaskProjectTypeDetailActivity.class), R.id.recyclerTask, "绿萝浇水");

        TaskProjectTypeDetailActivity add = open(groups, R.id.base_nav_right, TaskProjectTypeDetailActivity.class);
        // Saving with no name gives the empty-name toast.
        click(add, R.id.btSaveProject);
        assertEquals("项目名称不能为空", lastToast());
        edit(add, R.id.etName, "东区花坛");
        click(add, R.id.btSaveProject);
        returnTo(groups, add);
        row(groups, R.id.recycler_view, "东区花坛").performClick();

        TaskProjectTypeDetailActivity rename = next(groups, TaskProjectTypeDetailActivity.class);
        await("name", () -> "东区花坛".equals(text(rename, R.id.etName)));
        edit(rename, R.id.etName, "东区花园");
        click(rename, R.id.btSaveProject);
        returnTo(groups, rename);
        // Index 1 is the group added above, next to the default one at index 0.
        assertEquals("东区花园", StubServer.rows("taskProjectType").get(1).getString("projectName"));
        row(groups, R.id.recycler_view, "东区花园").performClick();

        TaskProjectTypeDetailActivity remove = next(groups, TaskProjectTypeDetailActivity.class);
        click(remove, R.id.base_nav_right);
        confirm("确认要删除此项目吗");
        returnTo(groups, remove);
        // Deleting leaves only the default project.
        assertEquals(1, StubServer.rows("taskProjectType").size());
    }

    // ---- what earlier sessions left on the server, through the calls the app's own screens make

    /** 小林, cached, who created 绿野园艺 (CompanyManageActivity's save): role "1" with the 30-day trial grade 8. */
    private static void admin() {
        // The login row has to exist before `cachedUser`; the code "lin" gives the unionid "u_lin"
        // that `cachedUser` is given.
        account("lin", "小林");
        User lin = cachedUser("u_lin", "小林");
        post("/api/ymkj/botanyCompany/save", "{\"userid\":" + lin.getId()
                + ",\"companyName\":\"绿野园艺\",\"cityId\":1,\"cityName\":\"北京\",\"mobile\":\"13800001111\",\"warmCompany\":1}");
    }

    /** The trial ran out: the server drops the organisation to grade 1 (three members). */
    private static void trialEnded() {
        StubServer.setCompanyDates(org().getIntValue("id"), "2019-12-02 00:00:00", "2020-01-01 00:00:00");
    }

    /** A WeChat account as its first sign-in stored it (LoginActivity hands on WeChat's head image). */
    private static int account(String code, String name) {
        // The ids are built from `code` (unionid "u_" + code, openid "o_" + code), and the new
        // user id is read from the response's `data.id`.
        return post("/api/ymkj/botanyUser/login", "{\"unionid\":\"u_" + code + "\",\"openid\":\"o_" + code + "\",\"touristName\":\"" + name
                + "\",\"headUrl\":\"http://www.garden.example/apk/head-" + code + ".png\",\"companyName\":\"\"}").getJSONObject("data").getIntValue("id");
    }

    /** An account that applied to join (ApplyJoinMemberInfoActivity's call); approved when passed. */
    private static int applicant(String code, String name, boolean passed) {
        int id = account(code, name);
        post("/api/ymkj/botanyUserApply/save", "{\"companyId\":" + org().get("id") + ",\"userId\":" + id + ",\"touristName\":\"" + name
                + "\",\"headUrl\":\"\",\"applyContent\":\"\"}");
        if (passed) {
            List<JSONObject> applies = StubServer.rows("botanyUserApply");
            // Takes the last application row, relying on the one just posted being last.
            post("/api/ymkj/botanyUserApply/pass", "{\"id\":" + applies.get(applies.size() - 1).get("id") + "}");
        }
        return id;
    }

    /** A running loop task of the organisation in its default project, as CreateTaskActivity publishes it. */
    private static int task(String name, String type) {
        // Start and end fall on today, so the task counts as running on the day the test runs.
        String day = LocalDate.now().toString();
        // `projectTypeId` is the first `taskProjectType` row's id, so an organisation must already
        // exist.
        return post("/api/ymkj/botanyTask/save", String.format("{\"taskName\":\"%s\",\"taskType\":\"%s\",\"taskMode\":\"1\",\"botanyId\":1,"
                + "\"botanyName\":\"绿萝\",\"companyId\":%s,\"projectTypeId\":%s,\"startData\":\"%s 08:00:00\",\"endData\":\"%s 23:59:59\","
                + "\"loopNum\":3,\"loopType\":\"日\",\"taskSwitch\":\"1\",\"leadingList\":[],\"participantsList\":[]}", name, type,
                org().get("id"), StubServer.rows("taskProjectType").get(0).get("id"), day, day)).getJSONObject("data").getIntValue("id");
    }

    // ---- driving the screens

    /** The app from its start, Home's 组织管理 entry, the organisation hub. */
    private static UserCompanyActivity hub() {
        // Starts a new main screen each time, so the hub loads fresh server data.
        return open(startApp(MainActivity.class), R.id.ll_member_manage, UserCompanyActivity.class);
    }

    /**
     * `next` checks that the click launched exactly the screen class given and returns it.
     */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        click(from, entry);
        return next(from, screen);
    }

    private static NewMemberApplyActivity applications() {
        NewMemberApplyActivity apply = open(hub(), R.id.ll_new_member_apply, NewMemberApplyActivity.class);
        // approving reads the grade that the screen's own company call brings: the code expects it before a tap
        await("the grade", () -> ReflectionHelpers.getField(apply, "currentGrade") != null);
        return apply;
    }

    private static MemberDetailActivity member(MemberManageActivity members) {
        // Opens the detail through the row's own `ll_user_detail` view rather than the row itself.
        row(members, R.id.recyclerView, "老张").findViewById(R.id.ll_user_detail).performClick();
        return next(members, MemberDetailActivity.class);
    }

    /** Waits for the child to finish, then hands its result to the screen that launched it, as Android does. */
    private static void returnTo(Activity parent, Activity child) {
        // The result code is set before finishing, so waiting for `isFinishing` makes sure a
        // result is there to deliver.
        await(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        // The child's launching intent is passed so the parent can match the result to its
        // request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling runs the parent's result handling, such as reloads, before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel of the open OptionPicker to the item and taps its OK. */
    private static void pick(int index) {
        // The latest dialog must be the picker; any other dialog makes the cast fail.
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        picker.getWindow().getDecorView().<NumberWheel>findViewWithTag("option").setValue(index);
        picker.getOkView().performClick();
    }

    /** Taps the positive button of the dialog showing the message. */
    private static void confirm(String message) {
        // The one-element array lets the lambda store the dialog it found for use after the wait.
        final Dialog[] d = new Dialog[1];
        // Matching the message text means an earlier dialog that is still on screen is never
        // tapped by mistake.
        await("dialog " + message, () -> (d[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && d[0].isShowing()
                && message.equals(((TextView) d[0].findViewById(android.R.id.message)).getText().toString()));
        ((AlertDialog) d[0]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's effects, such as server calls and toasts, start before
        // the caller waits on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, once the list has it. */
    private static View row(Activity screen, int list, String text) {
        RecyclerView rv = screen.findViewById(list);
        final View[] found = new View[1];
        await("a row showing " + text, () -> {
            // Re-measures on every poll, with a fixed width of 1080 and unbounded height, so rows
            // from newly arrived data get laid out and become children.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            for (int i = 0; i < rv.getChildCount(); i++) {
                // `contains` on the list of a row's texts needs one whole text to equal `text`; a
                // substring does not match.
                if (texts(rv.getChildAt(i)).contains(text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The class of the screen the app started last. */
    private static String started() {
        // Robolectric removes the intent it returns, so repeated calls walk through the launches
        // in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** A picture file on the device, as the gallery lists it. */
    private static String picture(String name) {
        // An 8 by 8 PNG is written to the cache folder so the picked media points at a real image
        // file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The checked exception is rethrown unchecked, so the helper can be used in plain
            // expressions.
            throw new RuntimeException(e);
        }
        return f.getAbsolutePath();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static void edit(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The texts are joined with "|" in the order of `ids`, matching the expected strings the tests
     * build.
     */
    private static String texts(Activity screen, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(screen, id));
        }
        return String.join("|", out);
    }

    // ---- what the server holds

    private static JSONObject org() {
        // Every test creates at most one organisation, so the first row is the one under test.
        return StubServer.rows("botanyCompany").get(0);
    }

    private static JSONObject user(int id) {
        // `get()` throws when no user row has the id, failing the test at once.
        return StubServer.rows("botanyUser").stream().filter(u -> u.getIntValue("id") == id).findFirst().get();
    }

    private static JSONObject task(int id) {
        return StubServer.rows("botanyTask").stream().filter(t -> t.getIntValue("id") == id).findFirst().get();
    }

    /** The user ids of the tasks' leaders or participants, a list per task. */
    private static String people(int[] taskIds, String list) {
        List<String> out = new ArrayList<>();
        for (int taskId : taskIds) {
            List<Integer> ids = new ArrayList<>();
            JSONArray a = task(taskId).getJSONArray(list);
            // A missing list gives "[]" instead of a null error.
            for (int i = 0; a != null && i < a.size(); i++) {
                ids.add(a.getJSONObject(i).getInteger("userId"));
            }
            // `List.toString` gives forms such as "[12]", the shape the tests put together for
            // their expected values.
            out.add(ids.toString());
        }
        return String.join("|", out);
    }
}
