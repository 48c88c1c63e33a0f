package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.manage.CustomerHelpDetailActivity;
import com.fenriza.xiaosenlin.activity.manage.CustomerHelpListActivity;
import com.fenriza.xiaosenlin.activity.manage.ManageBackstageActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeAnnouncementActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeAnnouncementDetailActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeUpgradeActivity;
import com.fenriza.xiaosenlin.activity.manage.NoticeUpgradeDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.AdDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** J51 notices and upgrade notices, J52 feedback on the admin side. */
public class ManageNoticeTest extends AppTest {

    private static List<AdDialog> homePopups() {
        List<AdDialog> popups = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AdDialog && dialog.isShowing()) {
                popups.add((AdDialog) dialog);
            }
        }
        return popups;
    }

    /** J51: a notice with its image, dates and kind is added and edited, then pops up on a user's Home and is in his records. */
    @Test
    public void noticeAddedEditedAndShownToUsers() {
        User lin = cachedUser("u_lin", "小林");
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.activityRelativeLayout).performClick();
        NoticeAnnouncementActivity list = next(office, NoticeAnnouncementActivity.class);
        await("the empty list", () -> screen(list).contains("暂无数据"));

        list.findViewById(R.id.base_nav_right).performClick();
        NoticeAnnouncementDetailActivity add = next(list, NoticeAnnouncementDetailActivity.class);
        add.findViewById(R.id.btSaveNotice).performClick();
        assertEquals("活动名称不能为空", lastToast());
        add.<EditText>findViewById(R.id.etName).setText("春季养护活动");
        add.findViewById(R.id.btSaveNotice).performClick();
        assertEquals("弹框图片不能为空", lastToast());
        String image = BackOffice.awaitUpload(1, BackOffice.pickImage(add.findViewById(R.id.tv_add), "spring.png"));
        add.<EditText>findViewById(R.id.etContent).setText("四月起免费上门养护");
        add.findViewById(R.id.btStartTime).performClick();
        BackOffice.ok();
        add.findViewById(R.id.btEndTime).performClick();
        BackOffice.ok();
        add.findViewById(R.id.tvType).performClick();
        BackOffice.turn("option", 0);
        BackOffice.ok();
        add.findViewById(R.id.btSaveNotice).performClick();
        await("the notice stored", add::isFinishing);
        JSONObject notice = StubServer.rows("noticeActivity").get(0);
        assertEquals(image, notice.getString("urlImg"));
        assertEquals("1", notice.getString("type"));

        BackOffice.returnTo(list, add);
        await("the notice listed", () -> screen(list).contains("春季养护活动"));
        list.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0).findViewById(R.id.ll_notice_announcement).performClick();
        NoticeAnnouncementDetailActivity edit = next(list, NoticeAnnouncementDetailActivity.class);
        EditText name = edit.findViewById(R.id.etName);
        await("the notice", () -> "春季养护活动".equals(name.getText().toString()));
        assertEquals("弹窗+官方通知", edit.<TextView>findViewById(R.id.tvType).getText().toString());
        name.setText("春季养护讲座");
        edit.findViewById(R.id.btSaveNotice).performClick();
        await("the change stored", edit::isFinishing);
        assertEquals("春季养护讲座", StubServer.rows("noticeActivity").get(0).getString("name"));
        assertEquals(1, StubServer.rows("noticeActivity").size());

        boolean recorded = false;
        for (JSONObject record : StubServer.rows("noticeActivityRecord")) {
            recorded |= lin.getId().equals(record.getInteger("participantsId")) && "春季养护讲座".equals(record.getString("name"));
        }
        assertTrue("an official notice record for the user", recorded);
        cachedUser("u_lin", "小林");
        startApp(MainActivity.class);
        await("the notice's popup", () -> !homePopups().isEmpty());
        List<String> opened = new ArrayList<>();
        for (AdDialog popup : homePopups()) {
            popup.findViewById(222).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened.add(started == null ? "" : started.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(NoticeActivityRecordDetailActivity.class.getName()));
    }

    /** J51: an upgrade notice is added with its dates and times and edited, then pops up on a user's Home. */
    @Test
    public void upgradeNoticeAddedEditedAndShownToUsers() {
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.upgradeRelativeLayout).performClick();
        NoticeUpgradeActivity list = next(office, NoticeUpgradeActivity.class);
        await("the empty list", () -> screen(list).contains("暂无数据"));

        list.findViewById(R.id.base_nav_right).performClick();
        NoticeUpgradeDetailActivity add = next(list, NoticeUpgradeDetailActivity.class);
        add.<EditText>findViewById(R.id.etName).setText("2.0版本");
        add.findViewById(R.id.btSaveNotice).performClick();
        assertEquals("公告方案不能为空", lastToast());
        add.<EditText>findViewById(R.id.etContent).setText("新增任务统计");
        for (int button : new int[]{R.id.btStartDate, R.id.btEndDate, R.id.btStartTime}) {
            add.findViewById(button).performClick();
            BackOffice.ok();
        }
        add.findViewById(R.id.btSaveNotice).performClick();
        assertEquals("结束时间不能为空", lastToast());
        add.findViewById(R.id.btEndTime).performClick();
        BackOffice.ok();
        add.findViewById(R.id.btSaveNotice).performClick();
        await("the upgrade notice stored", add::isFinishing);
        assertEquals("新增任务统计", StubServer.rows("noticeUpgrade").get(0).getString("describe"));

        BackOffice.returnTo(list, add);
        await("the notice listed", () -> screen(list).contains("2.0版本"));
        list.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0).findViewById(R.id.ll_notice_announcement).performClick();
        NoticeUpgradeDetailActivity edit = next(list, NoticeUpgradeDetailActivity.class);
        EditText content = edit.findViewById(R.id.etContent);
        await("the notice", () -> "新增任务统计".equals(content.getText().toString()));
        content.setText("新增任务统计和排行");
        edit.findViewById(R.id.btSaveNotice).performClick();
        await("the change stored", edit::isFinishing);
        assertEquals("新增任务统计和排行", StubServer.rows("noticeUpgrade").get(0).getString("describe"));
        assertEquals(1, StubServer.rows("noticeUpgrade").size());

        cachedUser("u_lin", "小林");
        startApp(MainActivity.class);
        await("the upgrade popup", () -> {
            for (AdDialog popup : homePopups()) {
                if (texts(popup.getWindow().getDecorView()).contains("新增任务统计和排行")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** J52: unread and read feedback, the conversation, a reply stored, and the request marked handled. */
    @Test
    public void feedbackConversationAndReply() {
        JSONObject company = BackOffice.organisation("u_lin", "小林", "林家花园");
        JSONObject old = new JSONObject();
        old.put("describe", "怎么添加植物");
        old.put("userId", company.get("creatorId"));
        old.put("companyName", "林家花园");
        old.put("manageStatus", "2");
        post("/api/ymkj/customerHelp/save", old);
        JSONObject item = new JSONObject();
        item.put("imgUrl", "/static/botany/1.png");
        item.put("status", "2");
        item.put("userId", company.get("creatorId"));
        JSONObject help = new JSONObject();
        help.put("describe", "提醒收不到");
        help.put("mobile", "13900000000");
        help.put("imgUrl", "/static/botany/1.png,");
        help.put("userId", company.get("creatorId"));
        help.put("userName", "小林");
        help.put("companyId", company.get("id"));
        help.put("companyName", "林家花园");
        help.put("manageStatus", "1");
        help.put("customerHelpItemList", new JSONArray(List.of(item)));
        int helpId = post("/api/ymkj/customerHelp/save", help).getJSONObject("data").getIntValue("id");
        JSONObject text = new JSONObject();
        text.put("helpId", helpId);
        text.put("userId", company.get("creatorId"));
        text.put("status", "1");
        text.put("describe", "每天八点的提醒没有收到");
        text.put("imgUrl", "");
        post("/api/ymkj/customerHelpItem/save", text);

        ManageBackstageActivity office = BackOffice.open();
        assertTrue(screen(office), screen(office).contains("1条未读"));
        office.findViewById(R.id.userFeedbackRelativeLayout).performClick();
        CustomerHelpListActivity list = next(office, CustomerHelpListActivity.class);
        await("both lists", () -> screen(list).contains("未读(1)") && screen(list).contains("已读(1)"));
        assertTrue(screen(list).contains("提醒收不到"));
        list.findViewById(R.id.tv_status_yidu).performClick();
        await("the read list", () -> screen(list).contains("怎么添加植物") && !screen(list).contains("提醒收不到"));
        list.findViewById(R.id.tv_status_weidu).performClick();

        list.<RecyclerView>findViewById(R.id.weidurecyclerView).getChildAt(0).findViewById(R.id.ll_help_detail_goto).performClick();
        CustomerHelpDetailActivity detail = next(list, CustomerHelpDetailActivity.class);
        RecyclerView talk = detail.findViewById(R.id.recyclerView);
        await("the conversation", () -> talk.getChildCount() == 2);
        assertTrue(screen(detail), screen(detail).contains("林家花园(小林)") && screen(detail).contains("反馈电话：13900000000"));
        assertEquals(View.VISIBLE, talk.getChildAt(0).findViewById(R.id.llPic).getVisibility());
        assertEquals("每天八点的提醒没有收到", talk.getChildAt(1).<TextView>findViewById(R.id.ltaskContentTextView).getText().toString());
        await("marked handled", () -> "2".equals(StubServer.rows("customerHelp").get(1).getString("manageStatus")));

        detail.findViewById(R.id.ivSend).performClick();
        assertEquals(2, StubServer.rows("customerHelpItem").size());
        detail.<EditText>findViewById(R.id.et_huifu_content).setText("已修复，请更新到最新版本");
        detail.findViewById(R.id.ivSend).performClick();
        await("the reply shown", () -> talk.getChildCount() == 3);
        assertEquals("已修复，请更新到最新版本", talk.getChildAt(2).<TextView>findViewById(R.id.tv_describe_me).getText().toString());
        JSONObject reply = StubServer.rows("customerHelpItem").get(2);
        assertEquals(helpId, reply.getIntValue("helpId"));
        assertEquals("1", StubServer.rows("customerHelp").get(1).getString("status"));

        detail.findViewById(R.id.base_nav_back).performClick();
        BackOffice.returnTo(list, detail);
        await("the lists reloaded", () -> screen(list).contains("未读(0)") && screen(list).contains("已读(2)"));
        list.findViewById(R.id.base_nav_back).performClick();
        BackOffice.returnTo(office, list);
        await("the unread count", () -> screen(office).contains("0条未读"));
    }
}
