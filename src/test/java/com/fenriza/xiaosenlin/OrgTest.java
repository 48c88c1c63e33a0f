package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.task.TaskProjetTypeActivity;
import com.fenriza.xiaosenlin.activity.task.TaskTypeActivity;
import com.fenriza.xiaosenlin.activity.user.AboutUsActivity;
import com.fenriza.xiaosenlin.activity.user.AddCompanyActivity;
import com.fenriza.xiaosenlin.activity.user.AddNewMemberActivity;
import com.fenriza.xiaosenlin.activity.user.ApplyMemberInfoActivity;
import com.fenriza.xiaosenlin.activity.user.CityChooseListActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyManageActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyTaskActivity;
import com.fenriza.xiaosenlin.activity.user.DeleteTaskActivity;
import com.fenriza.xiaosenlin.activity.user.MemberManageActivity;
import com.fenriza.xiaosenlin.activity.user.NewMemberApplyActivity;
import com.fenriza.xiaosenlin.activity.user.SettingTaskUserActivity;
import com.fenriza.xiaosenlin.activity.user.UserCompanyActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import stubserver.StubServer;

/** J32–J40: organisations, members and task administration (issue 15). */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class OrgTest extends AppTest {

    // ---- J32 create, join

    @Test
    public void createOrganisationFromHome() {
        User lin = cachedUser("u_lin", "小林");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.ll_member_manage).performClick();
        AddCompanyActivity add = next(main, AddCompanyActivity.class);
        add.findViewById(R.id.iv_create).performClick();
        CompanyManageActivity form = next(add, CompanyManageActivity.class);

        form.findViewById(R.id.saveCompanyButton).performClick();
        assertEquals("组织名称不能为空", lastToast());
        edit(form, R.id.et_company_name, "绿野园艺");
        edit(form, R.id.tv_phone, "1234567");
        form.findViewById(R.id.saveCompanyButton).performClick();
        assertEquals("手机号格式不正确", lastToast());
        edit(form, R.id.tv_phone, "13800001111");

        form.findViewById(R.id.ib_choose_city).performClick();
        CityChooseListActivity cities = next(form, CityChooseListActivity.class);
        row(cities, R.id.recyclerView, "北京").findViewById(R.id.city_list_item).performClick();
        returnTo(form, cities);
        ((View) form.findViewById(R.id.tv_temperature).getParent()).performClick();
        pick(2);
        assertEquals("24 ℃", text(form, R.id.jinriTextView));

        form.findViewById(R.id.saveCompanyButton).performClick();
        MainActivity home = next(form, MainActivity.class);
        assertEquals("addCompanyStatus", home.getIntent().getStringExtra("addCompanyStatus"));
        JSONObject org = StubServer.rows("botanyCompany").get(0);
        assertEquals("绿野园艺|13800001111|1|北京|1|21℃～25℃|3|" + lin.getId(), org.getString("companyName") + "|"
                + org.get("mobile") + "|" + org.get("cityId") + "|" + org.get("cityName") + "|" + org.get("warmCompany") + "|"
                + org.get("temperature") + "|" + org.get("temperatureIndex") + "|" + org.get("userid"));
        User cached = UserApplication.getInstance().getCurrentUser();
        assertEquals("1|8|" + org.get("id"), cached.getRole() + "|" + cached.getVipGrade() + "|" + cached.getCompanyId());
    }

    @Test
    public void joinShowsApplyMemberInfo() {
        cachedUser("u_lin", "小林");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.ll_member_manage).performClick();
        AddCompanyActivity add = next(main, AddCompanyActivity.class);
        add.findViewById(R.id.iv_add).performClick();
        assertTrue(screen(next(add, ApplyMemberInfoActivity.class)).contains("加入组织"));
    }

    // ---- J33 hub, J34 edit

    @Test
    public void hubShowsGradeNextLimitsAndUsage() {
        admin();
        applicant("zhang", "老张", true);
        task("绿萝浇水", "浇水任务");
        task("发财树浇水", "浇水任务");
        task("绿萝施肥", "施肥任务");
        UserCompanyActivity hub = hub();
        await("usage", () -> "6.0%".equals(text(hub, R.id.tv_task_percentage)) && "20%".equals(text(hub, R.id.tv_member_percentage))
                && text(hub, R.id.tv_botany_num).length() > 0);
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(org().getString("endTime").substring(0, 10)));
        assertEquals("绿野园艺|VIP体验版剩余" + days + "天|升级达人版|植物数据300种|成员上限5人|任务上限20条|2/10|3/50",
                String.join("|", text(hub, R.id.tv_company_name), text(hub, R.id.tv_company_time), text(hub, R.id.tv_shengji),
                        text(hub, R.id.tv_botany_num), text(hub, R.id.tv_member_limit), text(hub, R.id.tv_task_limit),
                        text(hub, R.id.tv_member_guimo), text(hub, R.id.tv_task_guimo)));
        assertEquals(20, ((ProgressBar) hub.findViewById(R.id.pb_member)).getProgress());
        Object[][] entries = {{R.id.ll_recharge_go, UserRechargeListActivity.class}, {R.id.ll_add_new_member, AddNewMemberActivity.class},
                {R.id.ll_new_member_apply, NewMemberApplyActivity.class}, {R.id.ll_member_manage, MemberManageActivity.class},
                {R.id.ll_member_goto, MemberManageActivity.class}, {R.id.ll_task_goto, CompanyTaskActivity.class},
                {R.id.ll_task_type, TaskTypeActivity.class}, {R.id.ll_product_type, TaskProjetTypeActivity.class},
                {R.id.ll_task_delete, DeleteTaskActivity.class}, {R.id.ll_update_fuze, SettingTaskUserActivity.class},
                {R.id.ll_update_canyu, SettingTaskUserActivity.class}, {R.id.ll_company_detail_goto, CompanyManageActivity.class},
                {R.id.base_nav_right, AboutUsActivity.class}};
        for (Object[] e : entries) {
            hub.findViewById((Integer) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void editOrganisationStoresChange() {
        admin();
        UserCompanyActivity hub = hub();
        await("organisation", () -> "绿野园艺".equals(text(hub, R.id.tv_company_name)));
        hub.findViewById(R.id.ll_company_detail_goto).performClick();
        CompanyManageActivity form = next(hub, CompanyManageActivity.class);
        assertEquals("绿野园艺|13800001111|北京", text(form, R.id.et_company_name) + "|" + text(form, R.id.tv_phone) + "|" + text(form, R.id.tv_city_name));
        edit(form, R.id.tv_phone, "139");
        form.findViewById(R.id.saveCompanyButton).performClick();
        assertEquals("手机号格式不正确", lastToast());
        edit(form, R.id.et_company_name, "绿野园艺二部");
        edit(form, R.id.tv_phone, "13900002222");
        form.findViewById(R.id.saveCompanyButton).performClick();
        returnTo(hub, form);
        await("the new name", () -> "绿野园艺二部".equals(text(hub, R.id.tv_company_name)));
        assertEquals("绿野园艺二部|13900002222|8", org().getString("companyName") + "|" + org().get("mobile") + "|" + org().get("vipGrade"));
    }

    // ---- J35 invite

    @Test
    public void inviteUnderMemberLimitGoesToWeChat() {
        admin();
        AddNewMemberActivity invite = open(hub(), R.id.ll_add_new_member, AddNewMemberActivity.class);
        await("room left", () -> "现有成员1人，还可添加9人".equals(text(invite, R.id.tv_ke_member_num)));
        invite.findViewById(R.id.ll_ke_add).performClick();
        await("no WeChat", () -> "手机上微信版本不支持分享功能".equals(lastToast()));
    }

    @Test
    public void inviteAtMemberLimitOffersUpgrade() {
        admin();
        trialEnded();
        applicant("zhang", "老张", true);
        applicant("wang", "小王", true);
        AddNewMemberActivity invite = open(hub(), R.id.ll_add_new_member, AddNewMemberActivity.class);
        await("the limit", () -> invite.findViewById(R.id.ll_buke_add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, invite.findViewById(R.id.ll_ke_add).getVisibility());
        invite.findViewById(R.id.ll_buke_add).performClick();
        next(invite, UserRechargeListActivity.class);
    }

    // ---- J36 applications

    @Test
    public void approveAndRejectApplications() {
        admin();
        int zhang = applicant("zhang", "老张", false);
        int wang = applicant("wang", "小王", false);
        NewMemberApplyActivity apply = applications();
        row(apply, R.id.recyclerView, "老张").findViewById(R.id.iv_pass).performClick();
        button(dialog("确认要通过该申请吗？"), DialogInterface.BUTTON_POSITIVE);
        await("approval", () -> "已通过该用户的申请".equals(lastToast()));
        JSONObject member = user(zhang);
        assertEquals(org().get("id") + "|2|1", member.get("companyId") + "|" + member.get("role") + "|" + member.get("onJob"));

        row(apply, R.id.recyclerView, "小王").findViewById(R.id.iv_delete).performClick();
        button(dialog("删除后记录将会消失"), DialogInterface.BUTTON_POSITIVE);
        await("removal", () -> "删除成功".equals(lastToast()));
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
        button(dialog("成员已达上限，升级后可继续添加"), DialogInterface.BUTTON_POSITIVE);
        next(apply, UserRechargeListActivity.class);
        assertEquals(1, StubServer.rows("botanyUserApply").size());
    }

    // ---- J37 members

    @Test
    public void memberRoleAndOnJobAreStored() {
        admin();
        int zhang = applicant("zhang", "老张", true);
        MemberManageActivity members = open(hub(), R.id.ll_member_manage, MemberManageActivity.class);
        await("counts", () -> "在岗2人".equals(text(members, R.id.tv_member_num)) && text(members, R.id.tv_lg_member_num).endsWith("0人"));

        com.fenriza.xiaosenlin.activity.user.MemberDetailActivity detail = member(members, R.id.recyclerView);
        await("detail", () -> "无".equals(text(detail, R.id.tv_role)) && "在岗".equals(text(detail, R.id.tv_onjob)));
        detail.findViewById(R.id.roleChoose).performClick();
        pick(1);
        returnTo(members, detail);
        assertEquals("1", user(zhang).getString("role"));

        com.fenriza.xiaosenlin.activity.user.MemberDetailActivity again = member(members, R.id.recyclerView);
        await("detail", () -> "管理员".equals(text(again, R.id.tv_role)));
        again.findViewById(R.id.onJobChoose).performClick();
        pick(1);
        returnTo(members, again);
        assertEquals("2", user(zhang).getString("onJob"));
        await("frozen", () -> "在岗1人".equals(text(members, R.id.tv_member_num)) && "临时冻结(已达成员上限)1人".equals(text(members, R.id.tv_lg_member_num)));
        row(members, R.id.lgrecyclerView, "老张");
    }

    // ---- J38 leaders and participants

    @Test
    public void leadersAndParticipantsOfChosenTasksAreStored() {
        admin();
        int zhang = applicant("zhang", "老张", true);
        int a = task("绿萝浇水", "浇水任务");
        int b = task("发财树浇水", "浇水任务");
        int c = task("绿萝施肥", "施肥任务");
        UserCompanyActivity hub = hub();
        SettingTaskUserActivity leaders = open(hub, R.id.ll_update_fuze, SettingTaskUserActivity.class);
        row(leaders, R.id.recyclerView, "绿萝浇水").findViewById(R.id.checkbox).performClick();
        row(leaders, R.id.sfrecyclerView, "绿萝施肥").findViewById(R.id.checkbox).performClick();
        leaders.findViewById(R.id.updateButton).performClick();
        com.fenriza.xiaosenlin.activity.user.ChooseTaskUserActivity choose = next(leaders, com.fenriza.xiaosenlin.activity.user.ChooseTaskUserActivity.class);
        row(choose, R.id.recyclerView, "老张");
        choose.findViewById(R.id.base_nav_right).performClick();
        assertEquals("请选择成员", lastToast());
        row(choose, R.id.recyclerView, "老张").findViewById(R.id.chooseBotany).performClick();
        choose.findViewById(R.id.base_nav_right).performClick();
        returnTo(leaders, choose);
        assertEquals("[" + zhang + "]|[]|[" + zhang + "]", people(a, "leadingList") + "|" + people(b, "leadingList") + "|" + people(c, "leadingList"));

        SettingTaskUserActivity helpers = open(hub, R.id.ll_update_canyu, SettingTaskUserActivity.class);
        row(helpers, R.id.recyclerView, "绿萝浇水");
        row(helpers, R.id.sfrecyclerView, "绿萝施肥");
        helpers.findViewById(R.id.base_nav_right).performClick();
        helpers.findViewById(R.id.addButton).performClick();
        com.fenriza.xiaosenlin.activity.user.ChooseTaskUserActivity choose2 = next(helpers, com.fenriza.xiaosenlin.activity.user.ChooseTaskUserActivity.class);
        row(choose2, R.id.recyclerView, "老张").findViewById(R.id.chooseBotany).performClick();
        choose2.findViewById(R.id.base_nav_right).performClick();
        returnTo(helpers, choose2);
        assertEquals("[" + zhang + "]|[" + zhang + "]|[" + zhang + "]", people(a, "participantsList") + "|" + people(b, "participantsList") + "|" + people(c, "participantsList"));
    }

    // ---- J39 batch delete, search, count

    @Test
    public void deleteSearchAndCountTasks() {
        admin();
        task("绿萝浇水", "浇水任务");
        int b = task("发财树浇水", "浇水任务");
        int c = task("绿萝施肥", "施肥任务");
        task("修剪枝叶", "其他任务");
        UserCompanyActivity hub = hub();

        TaskTypeActivity types = open(hub, R.id.ll_task_type, TaskTypeActivity.class);
        await("counts", () -> "1个任务".equals(text(types, R.id.tv_qita_task_num)));
        assertEquals("2个任务|1个任务", text(types, R.id.tv_jiaoshui_task_num) + "|" + text(types, R.id.tv_shifei_task_num));

        CompanyTaskActivity search = open(hub, R.id.ll_task_goto, CompanyTaskActivity.class);
        await("all", () -> "任务数量(4)".equals(text(search, R.id.tv_member_num)));
        edit(search, R.id.cearch_name, "绿萝");
        search.findViewById(R.id.cearch_bt).performClick();
        await("found", () -> "任务数量(2)".equals(text(search, R.id.tv_member_num)));
        row(search, R.id.recyclerView, "绿萝施肥");
        edit(search, R.id.cearch_name, "君子兰");
        search.findViewById(R.id.cearch_bt).performClick();
        await("none", () -> search.findViewById(R.id.wuTaskTextView).getVisibility() == View.VISIBLE);

        DeleteTaskActivity delete = open(hub, R.id.ll_task_delete, DeleteTaskActivity.class);
        row(delete, R.id.recyclerView, "发财树浇水").findViewById(R.id.checkbox).performClick();
        row(delete, R.id.sfrecyclerView, "绿萝施肥").findViewById(R.id.checkbox).performClick();
        delete.findViewById(R.id.deleteButton).performClick();
        button(dialog("即将删除已选任务"), DialogInterface.BUTTON_POSITIVE);
        await("reload", () -> "浇水任务(1)".equals(text(delete, R.id.tv_member_num)) && "施肥任务(0)".equals(text(delete, R.id.tv_lg_member_num)));
        assertEquals("2|2|1", task(b).get("deleteStatus") + "|" + task(c).get("deleteStatus") + "|" + StubServer.rows("botanyTask").get(0).get("deleteStatus"));
    }

    // ---- J40 project groups

    @Test
    public void projectGroupsAddRenameListAndRemove() {
        admin();
        task("绿萝浇水", "浇水任务");
        TaskProjetTypeActivity groups = open(hub(), R.id.ll_product_type, TaskProjetTypeActivity.class);
        row(groups, R.id.recycler_view, "默认项目").performClick();
        com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity dflt = next(groups, com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity.class);
        row(dflt, R.id.recyclerTask, "绿萝浇水");

        groups.findViewById(R.id.base_nav_right).performClick();
        com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity add = next(groups, com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity.class);
        add.findViewById(R.id.btSaveProject).performClick();
        assertEquals("项目名称不能为空", lastToast());
        edit(add, R.id.etName, "东区花坛");
        add.findViewById(R.id.btSaveProject).performClick();
        returnTo(groups, add);
        row(groups, R.id.recycler_view, "东区花坛").performClick();

        com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity rename = next(groups, com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity.class);
        await("name", () -> "东区花坛".equals(text(rename, R.id.etName)));
        edit(rename, R.id.etName, "东区花园");
        rename.findViewById(R.id.btSaveProject).performClick();
        returnTo(groups, rename);
        assertEquals("东区花园", StubServer.rows("taskProjectType").get(1).getString("projectName"));
        row(groups, R.id.recycler_view, "东区花园").performClick();

        com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity remove = next(groups, com.fenriza.xiaosenlin.activity.task.TaskProjectTypeDetailActivity.class);
        remove.findViewById(R.id.base_nav_right).performClick();
        button(dialog("确认要删除此项目吗"), DialogInterface.BUTTON_POSITIVE);
        returnTo(groups, remove);
        assertEquals(1, StubServer.rows("taskProjectType").size());
    }

    // ---- set-up as earlier sessions left it (the calls the app's own screens make)

    /** 小林, cached, who created 绿野园艺 (CompanyManageActivity's save): role "1" with the 30-day trial grade. */
    private static User admin() {
        account("lin", "小林");
        User lin = cachedUser("u_lin", "小林");
        post("/api/ymkj/botanyCompany/save", "{\"userid\":" + lin.getId()
                + ",\"companyName\":\"绿野园艺\",\"cityId\":1,\"cityName\":\"北京\",\"mobile\":\"13800001111\",\"warmCompany\":1}");
        return lin;
    }

    /** The trial ran out: the server drops the organisation to grade 1 (three members). */
    private static void trialEnded() {
        post("/api/ymkj/botanyCompany/update", "{\"id\":" + org().get("id") + ",\"endTime\":\"2020-01-01 00:00:00\"}");
    }

    /** Another WeChat account that applied to join (ApplyJoinMemberInfoActivity's call); approved when passed. */
    private static int applicant(String code, String name, boolean passed) {
        int id = account(code, name);
        post("/api/ymkj/botanyUserApply/save", "{\"companyId\":" + org().get("id") + ",\"userId\":" + id + ",\"touristName\":\"" + name
                + "\",\"headUrl\":\"\",\"applyContent\":\"\"}");
        if (passed) {
            List<JSONObject> applies = StubServer.rows("botanyUserApply");
            post("/api/ymkj/botanyUserApply/pass", "{\"id\":" + applies.get(applies.size() - 1).get("id") + "}");
        }
        return id;
    }

    /** A WeChat account as its first sign-in stored it (LoginActivity hands on WeChat's head image). */
    private static int account(String code, String name) {
        return post("/api/ymkj/botanyUser/login", "{\"unionid\":\"u_" + code + "\",\"openid\":\"o_" + code + "\",\"touristName\":\"" + name
                + "\",\"headUrl\":\"http://www.garden.example/apk/head-" + code + ".png\",\"companyName\":\"\"}").getJSONObject("data").getIntValue("id");
    }

    /** A running task of the organisation, as CreateTaskActivity publishes it. */
    private static int task(String name, String type) {
        String today = LocalDate.now().toString();
        JSONObject t = new JSONObject();
        t.put("taskName", name);
        t.put("taskType", type);
        t.put("taskMode", "1");
        t.put("botanyId", 1);
        t.put("botanyName", "绿萝");
        t.put("companyId", org().get("id"));
        t.put("projectTypeId", StubServer.rows("taskProjectType").get(0).get("id"));
        t.put("startData", today + " 08:00:00");
        t.put("endData", today + " 23:59:59");
        t.put("loopNum", 3);
        t.put("loopType", "日");
        t.put("taskSwitch", "1");
        t.put("leadingList", new JSONArray());
        t.put("participantsList", new JSONArray());
        return post("/api/ymkj/botanyTask/save", t).getJSONObject("data").getIntValue("id");
    }

    // ---- driving the screens

    /** The app from its start, Home's 组织管理 entry, the organisation hub. */
    private static UserCompanyActivity hub() {
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.ll_member_manage).performClick();
        return next(main, UserCompanyActivity.class);
    }

    private static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        from.findViewById(entry).performClick();
        return next(from, screen);
    }

    private static NewMemberApplyActivity applications() {
        NewMemberApplyActivity apply = open(hub(), R.id.ll_new_member_apply, NewMemberApplyActivity.class);
        // the approve flow reads the grade that the screen's own company call brings
        await("the grade", () -> org.robolectric.util.ReflectionHelpers.getField(apply, "currentGrade") != null);
        return apply;
    }

    /** Opens the detail of 老张 from the member list. */
    private static com.fenriza.xiaosenlin.activity.user.MemberDetailActivity member(MemberManageActivity members, int list) {
        row(members, list, "老张").findViewById(R.id.ll_user_detail).performClick();
        return next(members, com.fenriza.xiaosenlin.activity.user.MemberDetailActivity.class);
    }

    /** Waits for the child to finish, then hands its result to the screen that launched it, as Android does. */
    private static void returnTo(Activity parent, Activity child) {
        await(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel of the open OptionPicker to the item and taps its OK. */
    private static void pick(int index) {
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        picker.getWindow().getDecorView().<NumberWheel>findViewWithTag("option").setValue(index);
        picker.getOkView().performClick();
    }

    private static AlertDialog dialog(String message) {
        final Dialog[] d = new Dialog[1];
        await("dialog " + message, () -> (d[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && d[0].isShowing()
                && message.equals(((TextView) d[0].findViewById(android.R.id.message)).getText().toString()));
        return (AlertDialog) d[0];
    }

    private static void button(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, once the list has it. */
    private static View row(Activity screen, int list, String text) {
        RecyclerView rv = screen.findViewById(list);
        final View[] found = new View[1];
        await("a row showing " + text, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void edit(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // ---- what the server holds

    private static JSONObject org() {
        return StubServer.rows("botanyCompany").get(0);
    }

    private static JSONObject user(int id) {
        return StubServer.rows("botanyUser").stream().filter(u -> u.getIntValue("id") == id).findFirst().get();
    }

    private static JSONObject task(int id) {
        return StubServer.rows("botanyTask").stream().filter(t -> t.getIntValue("id") == id).findFirst().get();
    }

    /** The user ids of a task's leaders or participants. */
    private static java.util.List<Integer> people(int taskId, String list) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        JSONArray a = task(taskId).getJSONArray(list);
        for (int i = 0; a != null && i < a.size(); i++) {
            ids.add(a.getJSONObject(i).getInteger("userId"));
        }
        return ids;
    }
}
