/*
 * Goes through account cancellation from the Me tab's help entry to its cancellation screen. A
 * wrong sentence is refused with a toast that names the required one, and the server keeps the
 * account's status "1". The exact sentence, with its final full stop, gets a success toast, status
 * "2", a restart of LoginActivity and the screen finishing. Then a login built from that intent,
 * and a later fresh launch, must refuse WeChat sign-in with a dialog and start nothing.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenriza.xiaosenlin.activity.user.CustomerHelpCancellationActivity;
import com.fenriza.xiaosenlin.activity.user.CustomerHelpListActivity;
import com.fenriza.xiaosenlin.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J7: cancelling the account from Me → 客服与帮助 → 账号注销. */
public class CancelAccountTest extends AppTest {

    @Test
    public void wrongSentenceRefusedRightOneCancels() {
        // The returned user is used to look up the account's status on the server.
        User me = cachedUser("u_leaving", "小离");
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_notifications).performClick();
        main.findViewById(R.id.kefuRelativeLayout).performClick();
        CustomerHelpListActivity help = next(main, CustomerHelpListActivity.class);
        help.findViewById(R.id.zhanghaozhuxiaoRelativeLayout).performClick();
        CustomerHelpCancellationActivity cancel = next(help, CustomerHelpCancellationActivity.class);
        EditText sentence = cancel.findViewById(R.id.et_describe);

        sentence.setText("我要注销");
        cancel.findViewById(R.id.submitFankuiButton).performClick();
        assertEquals("请输入：本人为此账号所有人，现自愿注销此账号", lastToast());
        // The refusal must not reach the server, so the account keeps its active status "1".
        assertEquals("1", LoginSteps.serverUser(me).getString("status"));
        assertFalse(cancel.isFinishing());

        sentence.setText("本人为此账号所有人，现自愿注销此账号。");
        cancel.findViewById(R.id.submitFankuiButton).performClick();
        // The server's answer arrives on another thread, so the test waits for the toast rather
        // than checking it at once.
        await("the cancellation", () -> "注销成功!".equals(lastToast()));
        assertEquals("2", LoginSteps.serverUser(me).getString("status"));
        // Taking this intent removes it from the queue, so the later null check sees only what the
        // refusal starts.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(cancel.isFinishing());

        // Back on the login screen, and every later start is refused.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        await("the login screen", () -> login.findViewById(R.id.ib_wechat_login) != null);
        // A second launch without the intent stands for any later start of the app.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await("the login screen", () -> next.findViewById(R.id.ib_wechat_login) != null);
        LoginSteps.agreeTickAndTapWeChat(next);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(texts(refusal.getWindow().getDecorView()).contains("您已注销账号，无法登录"));
        // After the refusal dialog, no screen has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
