/*
 * Robolectric tests of membership grades, WeChat Pay, expiry warnings on Home and activation
 * codes. The static helpers seed StubServer state: organisation creates a company on its trial,
 * join adds a member who has been let in, paidGrade saves a recharge order and marks it paid, and
 * dates moves the membership window. A grade change in the company row is checked only after
 * StubServer.markOrderPaid. Other helpers register WeChat in the package manager, build the intent
 * WeChat sends back, open the recharge screen from Home's grade badge, select grades in its list
 * and wait for the next started activity. Tests assert on screens, toasts, started intents and the
 * stored company and order rows.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.manage.ActivationCodeActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyManageActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeRecordActivity;
import com.fenriza.xiaosenlin.activity.user.UserServerXieyiActivity;
import com.fenriza.xiaosenlin.activity.user.VipFreeActivity;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.AdDialog;
import com.fenriza.xiaosenlin.util.PopupWindow.ActivationPopupOption;
import com.fenriza.xiaosenlin.wxapi.WXPayEntryActivity;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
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
        // The company row is read from the save answer's data object; callers take its id from
        // there.
        return post("/api/ymkj/botanyCompany/save", c).getJSONObject("data");
    }

    /** Another user applies to the organisation and is let in (role "2"). */
    static void join(User user, int companyId) {
        JSONObject apply = new JSONObject();
        apply.put("userId", user.getId());
        apply.put("companyId", companyId);
        post("/api/ymkj/botanyUserApply/save", apply);
        // The pass is sent for the first botanyUserApply row, so join expects this to be the only
        // application stored.
        post("/api/ymkj/botanyUserApply/pass", "{\"id\":" + StubServer.rows("botanyUserApply").get(0).get("id") + "}");
    }

    static JSONObject company(int id) {
        // findFirst().get() throws NoSuchElementException when no company has that id.
        return StubServer.rows("botanyCompany").stream().filter(c -> c.getIntValue("id") == id).findFirst().get();
    }

    /** An order the test itself marks paid: the only way a grade changes. */
    static void paidGrade(int companyId, int grade) {
        JSONObject o = new JSONObject();
        o.put("companyId", companyId);
        o.put("gradeId", grade);
        // The grade goes in twice, as the int gradeId and as the string grade, matching the two
        // fields the app's own order carries.
        o.put("grade", String.valueOf(grade));
        o.put("type", "1");
        o.put("money", 1);
        // Status "1" is the state an order is in before it is paid, as the app's own order shows,
        // and markOrderPaid then moves it on.
        o.put("status", "1");
        // The T prefix plus System.nanoTime() gives each call its own order number, so two
        // paidGrade calls in one test do not collide.
        o.put("orderNo", "T" + System.nanoTime());
        post("/api/ymkj/rechargeRecord/save", o);
        // The test fails at once unless markOrderPaid reports true for this order number.
        assertTrue(StubServer.markOrderPaid(o.getString("orderNo")));
    }

    /** The organisation's membership runs from / to these days, counted from now. */
    static void dates(int companyId, int fromDays, int toDays) {
        // Both ends get 10:00:00. dates(id, -26, 4) gives a window that started 26 days ago and
        // ends 4 days from today at ten.
        StubServer.setCompanyDates(companyId, day(fromDays) + " 10:00:00", day(toDays) + " 10:00:00");
    }

    static String day(int days) {
        // LocalDate.toString gives the ISO yyyy-MM-dd form that dates joins with the time.
        return LocalDate.now().plusDays(days).toString();
    }

    /** The app started again, Home showing the organisation. */
    static MainActivity home() {
        MainActivity main = startApp(MainActivity.class);
        // The company name on Home is awaited, since it only appears once the organisation has
        // loaded after the restart.
        await("the organisation", () -> "绿园".equals(text(main, R.id.tv_company_name)));
        return main;
    }

    static boolean expiredPopup() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A match needs an AdDialog that is still showing and whose private mdescribe field
            // equals "daoqi"; a shown but closed dialog does not count.
            if (d instanceof AdDialog && d.isShowing() && "daoqi".equals(ReflectionHelpers.getField(d, "mdescribe"))) {
                return true;
            }
        }
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The app with WeChat installed, as the pay SDK finds it. */
    static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        // The package name is set on both PackageInfo and its ApplicationInfo, and the metadata
        // names a pay entry class inside that package.
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat's answer to a payment, delivered to the app's pay entry as WeChat sends it. */
    static Intent payAnswer(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        // toBundle writes errCode and prepayId into the extras that WXPayEntryActivity is given.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The checksum extra comes from an SDK call given the same content string, SDK version and
        // package that fill the neighbouring extras.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
    }

    /** Home's grade badge opens the recharge screen of a graded organisation. */
    static UserRechargeListActivity rechargeFromHome(MainActivity main) {
        // The badge is only clicked once it has a background, which shows the grade has loaded.
        await("the organisation's grade", () -> main.findViewById(R.id.ivCompanyGrade).getBackground() != null);
        main.findViewById(R.id.ivCompanyGrade).performClick();
        UserRechargeListActivity screen = next(main, UserRechargeListActivity.class);
        await("the grades", () -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null);
        return screen;
    }

    /** The next activity the app starts (waiting for HTTP answers first). */
    static Intent started() {
        Intent[] intent = new Intent[1];
        // A one-element array carries the intent out of the lambda. getNextStartedActivity takes
        // the intent off the queue, so each intent is returned only once.
        await("an activity to start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    static void tapGrade(UserRechargeListActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The looper is idled first so the list has laid out. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and the click would then throw.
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
        // Seven rows in all: the quarterly card first and grades 2 to 7 after it. The trial
        // suggests the first row, priced 68 with a five-member limit.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("68", text(screen, R.id.tv_recharge_price));
        assertEquals("成员上限5人", text(screen, R.id.tv_member_limit));

        // The buy tap makes the app save the order; the await waits for that HTTP call to land in
        // rechargeRecord.
        screen.findViewById(R.id.ll_recharge).performClick();
        await("the order", () -> StubServer.rows("rechargeRecord").size() == 1);
        JSONObject order = StubServer.rows("rechargeRecord").get(0);
        // The new order is still in status "1", type "2" and gradeId 2 for 68, and stays unpaid
        // until markOrderPaid.
        assertEquals("1", order.getString("status"));
        assertEquals(68, order.getIntValue("money"));
        assertEquals("2", order.getString("type"));
        assertEquals(2, order.getIntValue("gradeId"));

        // The SDK hands the PayReq to WeChat.
        Intent toWeChat = started();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The prepay id handed to WeChat is "wx" followed by the order number, the same value the
        // answers below send back.
        assertEquals("wx" + order.getString("orderNo"), toWeChat.getStringExtra("_wxapi_payreq_prepayid"));

        // WeChat answers "cancelled", then "paid": the pay entry reopens the screen with the service popup.
        Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(-2, "wx" + order.getString("orderNo"))).setup();
        assertEquals("支付已取消", lastToast());
        assertFalse(screen.isFinishing());
        // An errCode of 0 gives the success toast, finishes the old screen and makes the entry
        // start a new UserRechargeListActivity.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(0, "wx" + order.getString("orderNo"))).setup().get();
        assertEquals("支付成功", lastToast());
        assertTrue(screen.isFinishing());
        UserRechargeListActivity again = next(entry, UserRechargeListActivity.class);
        await("the grades", () -> ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter() != null);
        // The looper is run a second ahead because the service popup only shows after a delay once
        // the grades have loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());

        // Unpaid at the billing stand-in: the grade stays the trial until the order is marked paid.
        assertEquals(8, company(companyId).getIntValue("vipGrade"));
        assertTrue(StubServer.markOrderPaid(order.getString("orderNo")));
        assertEquals(2, company(companyId).getIntValue("vipGrade"));

        again.findViewById(R.id.tv_rechage_record).performClick();
        UserRechargeRecordActivity records = next(again, UserRechargeRecordActivity.class);
        // The records screen is awaited until its text contains the order number.
        await("the paid order", () -> screen(records).contains(order.getString("orderNo")));

        again.findViewById(R.id.ll_xieyi).performClick();
        // ll_xieyi opens the service agreement screen.
        next(again, UserServerXieyiActivity.class);
    }

    @Test
    public void creditForTheCurrentGradeAndTheBlockedPurchases() {
        User lin = cachedUser("u_lin", "小林");
        int companyId = organisation(lin).getIntValue("id");
        // The organisation is on grade 4, paid, before the recharge screen opens.
        paidGrade(companyId, 4);
        MainActivity main = startApp(MainActivity.class);
        UserRechargeListActivity screen = rechargeFromHome(main);

        // Grade 4 for a year: the next grade is offered, the current one's price is credited.
        assertEquals("专业版V2", text(screen, R.id.product_grade_text));
        assertEquals("300", text(screen, R.id.tv_recharge_price));
        // The dikoutext label shows the credit of 598 next to an offered price of 300.
        assertEquals("，可抵扣598元", text(screen, R.id.dikoutext));

        // Paying the offer orders the next grade (by its code); once paid, the organisation has it.
        screen.findViewById(R.id.ll_recharge).performClick();
        // Two rows are expected because paidGrade already saved one; the new order is at index 1.
        await("the order", () -> StubServer.rows("rechargeRecord").size() == 2);
        JSONObject order = StubServer.rows("rechargeRecord").get(1);
        assertEquals(300, order.getIntValue("money"));
        // The order carries the next grade, 5, as both gradeId and grade, and the company takes it
        // once it is paid.
        assertEquals(5, order.getIntValue("gradeId"));
        assertEquals("5", order.getString("grade"));
        assertTrue(StubServer.markOrderPaid(order.getString("orderNo")));
        assertEquals(5, company(companyId).getIntValue("vipGrade"));

        // The row at list position 5 shows 600.
        tapGrade(screen, 5);
        assertEquals("600", text(screen, R.id.tv_recharge_price));
        tapGrade(screen, 3);
        // At position 3 the credit row is hidden, yet buying is still possible.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_dikou).getVisibility());
        assertTrue(screen.findViewById(R.id.ll_recharge).hasOnClickListeners());
        tapGrade(screen, 2);
        // At position 2 the label refuses the purchase and the buy button has no click listener at
        // all.
        assertEquals("，暂无法购买此等级VIP", text(screen, R.id.dikoutext));
        assertFalse(screen.findViewById(R.id.ll_recharge).hasOnClickListeners());

        // Grade 7 can buy nothing.
        paidGrade(companyId, 7);
        UserRechargeListActivity top = rechargeFromHome(main);
        assertEquals("1598", text(top, R.id.tv_recharge_price));
        assertEquals(View.INVISIBLE, top.findViewById(R.id.ll_dikou).getVisibility());
        // At position 6 the same refusal appears and the buy button again has no listener.
        tapGrade(top, 6);
        assertEquals("，暂无法购买此等级VIP", text(top, R.id.dikoutext));
        assertFalse(top.findViewById(R.id.ll_recharge).hasOnClickListeners());
    }

    @Test
    public void freeTierPageLeadsToCreatingOrUpgradingTheOrganisation() {
        User lin = cachedUser("u_lin", "小林");
        MainActivity alone = startApp(MainActivity.class);
        // noCompany shows while the user has no organisation; from there the badge,
        // VipFreeActivity and createVip lead to CompanyManageActivity.
        await("the user", () -> alone.findViewById(R.id.noCompany).getVisibility() == View.VISIBLE);
        alone.findViewById(R.id.ivCompanyGrade).performClick();
        VipFreeActivity free = next(alone, VipFreeActivity.class);
        free.findViewById(R.id.createVip).performClick();
        next(free, CompanyManageActivity.class);

        // An ended trial is the free grade: the creator goes on to upgrade, a member is refused.
        int companyId = organisation(lin).getIntValue("id");
        // A window from 40 days ago to 10 days ago is an ended trial, so the badge opens the
        // free-grade page again.
        dates(companyId, -40, -10);
        MainActivity main = home();
        main.findViewById(R.id.ivCompanyGrade).performClick();
        free = next(main, VipFreeActivity.class);
        // For the creator the button is relabelled and leads to the recharge screen.
        assertEquals("开通vip", text(free, R.id.createVip));
        free.findViewById(R.id.createVip).performClick();
        next(free, UserRechargeListActivity.class);

        User zhang = cachedUser("u_zhang", "老张");
        // zhang joins and, being cached last, is the user of the next Home.
        join(zhang, companyId);
        main = home();
        main.findViewById(R.id.ivCompanyGrade).performClick();
        free = next(main, VipFreeActivity.class);
        free.findViewById(R.id.createVip).performClick();
        assertEquals("没有权限，请联系管理员", lastToast());
        // The member gets a no-permission toast, and no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeWarnsBeforeTheEndAndAfterTheTrialEnded() {
        User lin = cachedUser("u_lin", "小林");
        int companyId = organisation(lin).getIntValue("id");

        // With 4 days left the text counts the days but lltishixinxi stays GONE.
        dates(companyId, -26, 4);
        MainActivity main = home();
        assertEquals(View.GONE, main.findViewById(R.id.lltishixinxi).getVisibility());
        assertEquals("VIP体验版将于4天后到期，请及时处理", text(main, R.id.tvCompanyTime));

        // With 2 days left lltishixinxi shows, and tapping it opens the recharge screen.
        dates(companyId, -28, 2);
        main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lltishixinxi).getVisibility());
        assertEquals("VIP体验版将于2天后到期，请及时处理", text(main, R.id.tvCompanyTime));
        main.findViewById(R.id.lltishixinxi).performClick();
        next(main, UserRechargeListActivity.class);

        // Ended 7 days ago: too long for the popup; 3 days ago: the expired-trial popup.
        dates(companyId, -37, -7);
        // A trial that ended 7 days ago brings no expired popup.
        home();
        assertFalse(expiredPopup());
        dates(companyId, -33, -3);
        main = home();
        // A trial that ended 3 days ago does bring it, and after that load the company row holds
        // vipGrade 1 and preVipGrade 8.
        assertTrue(expiredPopup());
        assertEquals(1, company(companyId).getIntValue("vipGrade"));
        assertEquals(8, company(companyId).getIntValue("preVipGrade"));

        paidGrade(companyId, 4);
        // The days left are counted from today to the yyyy-MM-dd part of the stored endTime, so
        // the expected text follows whatever end date the paid order set.
        long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(company(companyId).getString("endTime").substring(0, 10)));
        main = home();
        assertEquals("VIP2将于" + left + "天后到期，请及时处理", text(main, R.id.tvCompanyTime));
    }

    @Test
    public void activationCodesAreRefusedByTheLicenceServer() {
        User lin = cachedUser("u_lin", "小林");
        int companyId = organisation(lin).getIntValue("id");
        MainActivity main = startApp(MainActivity.class);

        // The popup's rows open the two ways to a membership.
        new ActivationPopupOption(main, exit -> { }).showPopupWindow();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // top2rl opens the recharge screen and top3rl opens the activation code screen, both
        // started from main.
        popup.findViewById(R.id.top2rl).performClick();
        next(main, UserRechargeListActivity.class);
        popup.findViewById(R.id.top3rl).performClick();
        ActivationCodeActivity screen = next(main, ActivationCodeActivity.class);

        View exchange = screen.findViewById(R.id.ll_chennel);
        exchange.performClick();
        // The first tap with an empty code gets the empty-code toast; with a code but no channel,
        // the next tap asks for a channel.
        assertEquals("激活码不能为空", lastToast());
        ((EditText) screen.findViewById(R.id.activationCode)).setText("XSL-2024-0001");
        exchange.performClick();
        assertEquals("请选择渠道", lastToast());

        // The channels come from the stand-in (https); the licence server refuses the code.
        await("the channels", () -> ((List<?>) ReflectionHelpers.getField(screen, "chennelList")).size() == 3);
        ((View) screen.findViewById(R.id.chennelName).getParent()).performClick();
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        // The wheel is the NumberPicker tagged "option" inside the picker's window.
        NumberPicker wheel = picker.getWindow().getDecorView().findViewWithTag("option");
        assertEquals(Arrays.asList("线下门店", "合作花店", "园林协会"), Arrays.asList(wheel.getDisplayedValues()));
        // Value 1 is the second of the three displayed channels, which OK then writes into
        // chennelName.
        wheel.setValue(1);
        picker.getOkView().performClick();
        assertEquals("合作花店", text(screen, R.id.chennelName));
        exchange.performClick();
        // The refusal toast is awaited because it follows the exchange request's answer.
        await("the refusal", () -> "激活码无效或已被使用，请核对后重试".equals(lastToast()));
        // After the refusal no activity is started, the company stays on grade 8 and no recharge
        // order exists.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(8, company(companyId).getIntValue("vipGrade"));
        assertTrue(StubServer.rows("rechargeRecord").isEmpty());
    }
}
