/*
 * Walks the back office from the admin's Me tab. It covers entering with the access code, changing
 * that code and leaving, then the product-grade and sales screens, and the organisation lists
 * where a grade can be gifted. Data is seeded through BackOffice helpers and direct posts to the
 * stub server, the screens are driven by taps, and results are checked in both the screen text and
 * the server's tables. The code change in the first test lasts for the rest of that test, so the
 * later entry must use the new code.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.manage.ManageBackstageActivity;
import com.fenriza.xiaosenlin.activity.manage.ManageCompanyDetailActivity;
import com.fenriza.xiaosenlin.activity.manage.ManageRechargeRecordActivity;
import com.fenriza.xiaosenlin.activity.manage.ManageRechargeRecordDetailActivity;
import com.fenriza.xiaosenlin.activity.manage.PasswordActivity;
import com.fenriza.xiaosenlin.activity.manage.PasswordUpdateActivity;
import com.fenriza.xiaosenlin.activity.manage.ProductDetailActivity;
import com.fenriza.xiaosenlin.activity.manage.ProductListActivity;
import com.fenriza.xiaosenlin.activity.manage.ProductManageActivity;
import com.fenriza.xiaosenlin.activity.manage.UserManageActivity;
import com.fenriza.xiaosenlin.activity.manage.UserVipManageActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** J46 entering and leaving the back office, J49 products and sales, J50 organisations and gifting a grade. */
public class ManageTest extends AppTest {

    @Test
    public void codeGateCountsChangeOfCodeAndExit() {
        // One organisation with one status-1 feedback gives the counts 1个组织 and 1条未读 awaited
        // below.
        BackOffice.feedback(BackOffice.organisation("u_lin", "小林", "林家花园"), "任务提醒收不到", "1");
        MainActivity main = BackOffice.adminMeTab();
        // The flag already reads true before the admin has entered the back office.
        assertTrue(UserApplication.getInstance().isManageExit());
        main.findViewById(R.id.superRelativeLayout).performClick();
        PasswordActivity password = next(main, PasswordActivity.class);
        // A wrong code is refused with a toast and the code screen stays; 123456 then opens the
        // back office.
        BackOffice.typeCode(password, "654321");
        assertEquals("密码错误，请重新输入", lastToast());
        BackOffice.typeCode(password, "123456");
        ManageBackstageActivity office = next(password, ManageBackstageActivity.class);
        // 8种 matches the eight seeded plants.
        await("the counts", () -> screen(office).contains("8种 | 大数据植物库 | 组织管理 | 1个组织")
                && screen(office).contains("1条未读"));

        office.findViewById(R.id.updatePasswordRelativeLayout).performClick();
        PasswordUpdateActivity update = next(office, PasswordUpdateActivity.class);
        // The new code is typed twice; a mismatch is refused, and the following pair of equal
        // entries succeeds.
        BackOffice.typeCode(update, "111111");
        BackOffice.typeCode(update, "222222");
        assertEquals("两次输入的密码不一致，请重新输入", lastToast());
        BackOffice.typeCode(update, "111111");
        BackOffice.typeCode(update, "111111");
        assertEquals("密码修改成功", lastToast());
        BackOffice.returnTo(office, update);

        // The right toolbar button leaves the back office, setting the exit flag again and
        // returning to MainActivity on the Me tab.
        office.findViewById(R.id.base_nav_right).performClick();
        assertTrue(UserApplication.getInstance().isManageExit());
        MainActivity back = next(office, MainActivity.class);
        List<Fragment> tabs = back.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(tabs.size() - 1) instanceof NotificationsFragment);
        back.findViewById(R.id.superRelativeLayout).performClick();
        PasswordActivity again = next(back, PasswordActivity.class);
        // After the change, the old code 123456 fails and 111111 opens the back office.
        BackOffice.typeCode(again, "123456");
        assertEquals("密码错误，请重新输入", lastToast());
        BackOffice.typeCode(again, "111111");
        next(again, ManageBackstageActivity.class);
    }

    @Test
    public void productsPricesAndPaidOrders() {
        JSONObject company = BackOffice.organisation("u_lin", "小林", "林家花园");
        // The paid order's returned text is checked later on the order detail screen.
        String paid = BackOffice.paidOrder(company, 2, 198);
        JSONObject unpaid = new JSONObject();
        unpaid.put("companyId", company.get("id"));
        unpaid.put("money", 398);
        unpaid.put("gradeId", 3);
        // This grade-3 order is not among the paid orders: the sales list below holds only the 198
        // one.
        post("/api/ymkj/rechargeRecord/save", unpaid);

        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.productRelativeLayout).performClick();
        ProductManageActivity products = next(office, ProductManageActivity.class);
        // The grade-2 counter shows one organisation and the grade-8 counter none, from the single
        // paid order.
        await("organisations per grade", () -> "1".equals(products.<TextView>findViewById(R.id.tv_vip2).getText().toString()));
        assertEquals("0", products.<TextView>findViewById(R.id.tv_vip8).getText().toString());

        products.findViewById(R.id.ib_product_list_goto).performClick();
        ProductListActivity list = next(products, ProductListActivity.class);
        await("the grades", () -> screen(list).contains("达人版 | 修改 | 成员上限 | 5人 | 任务上限 | 20条 | 季度价格 | 68元 | 年度价格 | 198元"));
        // The second row of the grade list is the grade priced 198 a year, which is productGrade
        // row 1.
        list.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(1).findViewById(R.id.ll_update_product).performClick();
        ProductDetailActivity detail = next(list, ProductDetailActivity.class);
        EditText year = detail.findViewById(R.id.tv_year_price);
        await("the grade's prices", () -> "198".equals(year.getText().toString()));
        year.setText("");
        // An empty yearly price is refused before anything is stored.
        detail.findViewById(R.id.bt_save_product).performClick();
        assertEquals("年度金额不能为空", lastToast());
        year.setText("168");
        // A task limit of 000 is stored as 不限, as the check on productGrade row 1 shows.
        detail.<EditText>findViewById(R.id.tv_task_limit).setText("000");
        detail.findViewById(R.id.bt_save_product).performClick();
        await("the change stored", () -> "168".equals(StubServer.rows("productGrade").get(1).getString("yearPrice")));
        assertEquals("不限", StubServer.rows("productGrade").get(1).getString("taskLimit"));
        // Another row still offers 修改 after the save.
        assertTrue(texts(BackOffice.row(list.findViewById(R.id.recyclerView), "专业版V4")).contains("修改"));

        products.findViewById(R.id.ll_recharge_record_goto).performClick();
        ManageRechargeRecordActivity sales = next(products, ManageRechargeRecordActivity.class);
        RecyclerView orders = sales.findViewById(R.id.recyclerView);
        // Only the paid order is listed, shown as +198.
        await("the paid orders", () -> orders.getChildCount() == 1 && screen(sales).contains("+198"));
        orders.getChildAt(0).performClick();
        ManageRechargeRecordDetailActivity order = next(sales, ManageRechargeRecordDetailActivity.class);
        String shown = screen(order);
        assertTrue(shown, shown.contains("林家花园") && shown.contains("达人版") && shown.contains("198元")
                && shown.contains("微信支付") && shown.contains(paid));
    }

    @Test
    public void organisationsAndGiftedGrade() {
        BackOffice.paidOrder(BackOffice.organisation("u_lin", "小林", "林家花园"), 2, 198);
        BackOffice.organisation("u_zhang", "老张", "张氏苗圃");
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.userManageRelativeLayout).performClick();
        UserManageActivity users = next(office, UserManageActivity.class);
        await("the organisations", () -> screen(users).contains("张氏苗圃 | 1人"));
        // There are two organisations with one user each, and the one with the paid order counts
        // as paying.
        assertTrue(screen(users).contains("注册组织：2个 | 注册用户：2人 | 付费组织：1个"));

        users.findViewById(R.id.ll_company_vip).performClick();
        UserVipManageActivity paying = next(users, UserVipManageActivity.class);
        await("the paying organisations", () -> screen(paying).contains("林家花园"));
        // The paying list leaves out the organisation that has no paid order.
        assertFalse(screen(paying).contains("张氏苗圃"));
        paying.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0).performClick();
        ManageCompanyDetailActivity detail = next(paying, ManageCompanyDetailActivity.class);
        TextView grade = detail.findViewById(R.id.tv_grade_name);
        await("the organisation", () -> "达人版".equals(grade.getText().toString()));
        assertEquals("1", detail.<TextView>findViewById(R.id.tv_user_num).getText().toString());

        detail.findViewById(R.id.ll_choose_grade).performClick();
        // Each grade wheel is turned one step before confirming, and the dialog then asks to move
        // from 达人版 to 专业版V2.
        BackOffice.turn("first", 1);
        BackOffice.turn("second", 1);
        BackOffice.ok();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("VIP等级由达人版升级为专业版V2？", confirm.<TextView>findViewById(android.R.id.message).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the new grade shown", () -> "专业版V2".equals(grade.getText().toString()));
        // The gift is stored as the second recharge record, after the paid order.
        JSONObject gift = StubServer.rows("rechargeRecord").get(1);
        // The expected values are payType 超管赠送, money 0, status 2 and type 2.
        assertEquals("超管赠送 0 2 2", gift.getString("payType") + " " + gift.get("money") + " " + gift.get("status") + " " + gift.get("type"));
        // The first organisation's row holds vipGrade 4 after the gift.
        assertEquals(4, StubServer.rows("botanyCompany").get(0).getIntValue("vipGrade"));
    }
}
