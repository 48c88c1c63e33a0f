package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeRecordActivity;
import com.fenriza.xiaosenlin.activity.user.UserServerXieyiActivity;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** J41–J44: membership grades, WeChat Pay, expiry prompts, activation codes. */
public class MembershipTest extends AppTest {

    /** A signed-in user who created an organisation (30-day trial, grade 8). */
    static JSONObject organisation(User user) {
        JSONObject c = new JSONObject();
        c.put("userid", user.getId());
        c.put("companyName", "绿园");
        c.put("cityId", 1);
        c.put("cityName", "北京");
        c.put("mobile", "13800000000");
        return post("/api/ymkj/botanyCompany/save", c).getJSONObject("data");
    }

    static JSONObject company(int id) {
        return StubServer.rows("botanyCompany").stream().filter(c -> c.getIntValue("id") == id).findFirst().get();
    }

    static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The app with WeChat installed, as the pay SDK finds it. */
    static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat's answer to a payment, delivered to the app's pay entry as WeChat sends it. */
    static Intent payAnswer(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
    }

    /** Home's grade badge opens the recharge screen of a graded organisation. */
    static UserRechargeListActivity rechargeFromHome(MainActivity main) {
        await("the organisation's grade", () -> main.findViewById(R.id.ivCompanyGrade).getBackground() != null);
        main.findViewById(R.id.ivCompanyGrade).performClick();
        UserRechargeListActivity screen = next(main, UserRechargeListActivity.class);
        await("the grades", () -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null);
        return screen;
    }

    /** The next activity the app starts (waiting for HTTP answers first). */
    static Intent started() {
        Intent[] intent = new Intent[1];
        await("an activity to start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    static void tapGrade(UserRechargeListActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void trialOrganisationPaysWithWeChatAndGradeChangesOnlyOncePaid() {
        User lin = cachedUser("u_lin", "小林");
        int companyId = organisation(lin).getIntValue("id");
        installWeChat();
        UserRechargeListActivity screen = rechargeFromHome(startApp(MainActivity.class));

        // Grades 2–7 as year cards after the quarterly card; the trial suggests the quarterly card.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("68", text(screen, R.id.tv_recharge_price).getText().toString());
        assertEquals("成员上限5人", text(screen, R.id.tv_member_limit).getText().toString());

        screen.findViewById(R.id.ll_recharge).performClick();
        await("the order", () -> StubServer.rows("rechargeRecord").size() == 1);
        JSONObject order = StubServer.rows("rechargeRecord").get(0);
        assertEquals("1", order.getString("status"));
        assertEquals(68, order.getIntValue("money"));
        assertEquals("2", order.getString("type"));
        assertEquals(2, order.getIntValue("gradeId"));

        // The SDK hands the PayReq to WeChat.
        Intent toWeChat = started();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("wx" + order.getString("orderNo"), toWeChat.getStringExtra("_wxapi_payreq_prepayid"));

        // WeChat answers "paid": the pay entry reopens the screen with the service popup.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(0, "wx" + order.getString("orderNo"))).setup().get();
        assertEquals("支付成功", lastToast());
        assertTrue(screen.isFinishing());
        UserRechargeListActivity again = next(entry, UserRechargeListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());

        // Unpaid at the billing stand-in: the grade stays the trial until the order is marked paid.
        assertEquals(8, company(companyId).getIntValue("vipGrade"));
        assertTrue(StubServer.markOrderPaid(order.getString("orderNo")));
        assertEquals(2, company(companyId).getIntValue("vipGrade"));

        again.findViewById(R.id.tv_rechage_record).performClick();
        UserRechargeRecordActivity records = next(again, UserRechargeRecordActivity.class);
        await("the paid order", () -> screen(records).contains(order.getString("orderNo")));

        again.findViewById(R.id.ll_xieyi).performClick();
        next(again, UserServerXieyiActivity.class);
    }
}
