/*
 * Exercises the user's feedback screens through the UI and checks what reaches the stub server's
 * tables. openFeedback walks a cached user from MainActivity through the Me tab and the help menu
 * to the feedback form, and the first two tests submit that form and then read rows "customerHelp"
 * (the request) and "customerHelpItem" (its images and replies). The third test seeds a request
 * and an answer by posting straight to the save endpoints. It then enters through the message
 * centre, checks the read state and replies, and checks the unread and read tab counts. Rows are
 * read by index, so each test relies on them coming back in the order they were stored.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.notice.NoticeCustomerHelpDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCustomerHelpListActivity;
import com.fenriza.xiaosenlin.activity.user.CustomerHelpActivity;
import com.fenriza.xiaosenlin.activity.user.CustomerHelpListActivity;
import com.fenriza.xiaosenlin.activity.user.UserNoticeActivity;
import com.fenriza.xiaosenlin.model.User;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

/** J27 sending feedback with an image, J31 the feedback conversation on the user's side. */
public class FeedbackTest extends NoticeSteps {

    /** 小林's way to the feedback form: Me → 客服与帮助 → 问题反馈. */
    private static CustomerHelpActivity openFeedback() {
        cachedUser("u_lin", "小林");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_notifications).performClick();
        // The Me tab's layout only exists once the tab switch from the click above has taken
        // effect, so the next click waits for it.
        await("Me tab", () -> main.findViewById(R.id.kefuRelativeLayout) != null);
        main.findViewById(R.id.kefuRelativeLayout).performClick();
        CustomerHelpListActivity menu = next(main, CustomerHelpListActivity.class);
        // The menu screen reuses the id kefuRelativeLayout for its feedback entry, so this click
        // is on menu, not main.
        menu.findViewById(R.id.kefuRelativeLayout).performClick();
        return next(menu, CustomerHelpActivity.class);
    }

    @Test
    public void feedbackWithImageIsStoredAndEmptyFieldsAreRefused() throws Exception {
        CustomerHelpActivity help = openFeedback();

        // The form is first submitted empty, which is refused for the missing description. With a
        // description it is then refused for the missing phone number, and the check below proves
        // neither attempt stored a row.
        help.findViewById(R.id.submitFankuiButton).performClick();
        await("refusal", () -> "请输入问题描述".equals(lastToast()));
        help.<EditText>findViewById(R.id.et_describe).setText("叶子发黄");
        help.findViewById(R.id.submitFankuiButton).performClick();
        await("refusal", () -> "为了及时解决您的问题请填写手机号".equals(lastToast()));
        assertTrue(StubServer.rows("customerHelp").isEmpty());

        // The picked bytes are kept so that the image downloaded from the stored URL can be
        // compared with them.
        byte[] photo = pickPhoto(help, help.findViewById(R.id.iv_customer_help_pic1));
        // Waits until the upload is listed, so the submit below carries the image.
        await("the uploaded image listed", () -> adapter(help, R.id.recyclerView).getItemCount() == 1);
        help.<EditText>findViewById(R.id.mobileEditText).setText("13800000000");
        help.findViewById(R.id.submitFankuiButton).performClick();
        await("sent", () -> help.isFinishing() && "提交成功，可在“消息”查看".equals(lastToast()));

        JSONObject stored = StubServer.rows("customerHelp").get(0);
        // The four fields are joined into one string so a single assertion shows them all. The
        // request is stored with manageStatus "1".
        assertEquals("叶子发黄 13800000000 小林 1", stored.getString("describe") + " " + stored.getString("mobile") + " "
                + stored.getString("userName") + " " + stored.getString("manageStatus"));
        JSONObject item = StubServer.rows("customerHelpItem").get(0);
        // The request's imgUrl is the item's URL followed by a comma, a comma-terminated list of
        // one image.
        assertEquals(stored.getString("imgUrl"), item.getString("imgUrl") + ",");
        // The image item points back to the request through helpId and carries status "2".
        assertEquals(stored.get("id") + " 2", item.get("helpId") + " " + item.get("status"));
        assertArrayEquals(photo, download(item.getString("imgUrl")));
    }

    @Test
    public void imageDeletedBeforeSendingIsNotSent() throws Exception {
        CustomerHelpActivity help = openFeedback();

        pickPhoto(help, help.findViewById(R.id.iv_customer_help_pic1));
        RecyclerView images = help.findViewById(R.id.recyclerView);
        await("the uploaded image shown", () -> images.getChildCount() == 1);
        // The delete button sits inside the first row's view, not in the activity.
        images.getChildAt(0).findViewById(R.id.iv_delete_pic1).performClick();
        await("the image removed", () -> images.getAdapter().getItemCount() == 0);
        help.<EditText>findViewById(R.id.et_describe).setText("叶子发黄");
        help.<EditText>findViewById(R.id.mobileEditText).setText("13800000000");
        help.findViewById(R.id.submitFankuiButton).performClick();
        await("sent", () -> help.isFinishing());

        // After the deletion the request is stored with an empty imgUrl and no item rows are
        // written.
        assertEquals("", StubServer.rows("customerHelp").get(0).getString("imgUrl"));
        assertTrue(StubServer.rows("customerHelpItem").isEmpty());
    }

    @Test
    public void conversationShowsTheAnswerStoresRepliesAndReadState() throws Exception {
        User admin = otherUser("admin", "管理员");
        User lin = cachedUser("u_lin", "小林");
        // The request is seeded as the user's, with manageStatus "1" and no items. The admin's
        // answer follows as an item with status "1".
        int helpId = post("/api/ymkj/customerHelp/save", "{\"describe\":\"叶子发黄\",\"mobile\":\"13800000000\",\"imgUrl\":\"\",\"userId\":"
                + lin.getId() + ",\"userName\":\"小林\",\"manageStatus\":\"1\",\"customerHelpItemList\":[]}")
                .getJSONObject("data").getIntValue("id");
        post("/api/ymkj/customerHelpItem/save", "{\"helpId\":" + helpId + ",\"userId\":" + admin.getId()
                + ",\"status\":\"1\",\"describe\":\"请拍张叶子的照片\",\"imgUrl\":\"\"}");

        UserNoticeActivity centre = openMessageCentre();
        centre.findViewById(R.id.ll_fankui_notice).performClick();
        NoticeCustomerHelpListActivity list = next(centre, NoticeCustomerHelpListActivity.class);
        await("the lists", () -> tabs(list).equals("未读(1) 已读(0)"));
        openFirst(list, R.id.weidurecyclerView);
        NoticeCustomerHelpDetailActivity detail = next(list, NoticeCustomerHelpDetailActivity.class);
        await("the answer", () -> screen(detail).contains(" | 请拍张叶子的照片"));
        await("read state stored", () -> "2".equals(StubServer.rows("customerHelp").get(0).getString("status")));

        // Sending with an empty input must store nothing. The count of 3 awaited below is the
        // seeded answer, the text reply and the image reply only.
        detail.findViewById(R.id.ivSend).performClick();
        detail.<EditText>findViewById(R.id.et_huifu_content).setText("好的，马上拍");
        detail.findViewById(R.id.ivSend).performClick();
        await("the reply shown", () -> screen(detail).contains(" | 好的，马上拍"));
        byte[] photo = pickPhoto(detail, detail.findViewById(R.id.ivSendPic));
        // Both the server rows and the on-screen list must reach three.
        await("the image reply", () -> StubServer.rows("customerHelpItem").size() == 3 && adapter(detail, R.id.recyclerView).getItemCount() == 3);

        List<JSONObject> items = StubServer.rows("customerHelpItem");
        // Index 1 is the text reply, status "1". Index 2 is the image reply by the user, status
        // "2", like the image item in the first test.
        assertEquals("1 好的，马上拍", items.get(1).getString("status") + " " + items.get(1).getString("describe"));
        assertEquals(lin.getId() + " " + helpId + " 2", items.get(2).get("userId") + " " + items.get(2).get("helpId") + " " + items.get(2).get("status"));
        assertArrayEquals(photo, download(items.get(2).getString("imgUrl")));
        assertEquals("1", StubServer.rows("customerHelp").get(0).getString("manageStatus"));

        backTo(detail, R.id.base_nav_back, list);
        // After returning, the opened request has moved from unread to read: "未读(1) 已读(0)" becomes
        // "未读(0) 已读(1)".
        await("the lists reloaded", () -> tabs(list).equals("未读(0) 已读(1)"));
    }
}
