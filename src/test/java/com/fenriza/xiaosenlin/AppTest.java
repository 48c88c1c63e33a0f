package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.JSON;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** Starts the server stand-in, and drives the app from its launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    /** Idles the main looper until the condition holds (the app's HTTP answers come on other threads). */
    protected static void await(String what, Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.get())) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Calls the server stand-in as an earlier session of the app did (e.g. a first WeChat login). */
    protected static JSONObject post(String path, Object body) {
        try {
            String json = body instanceof String ? (String) body : JSON.toJSONString(body);
            String answer = new OkHttpClient().newCall(new Request.Builder().url("http://www.service.example" + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
            return com.alibaba.fastjson.JSON.parseObject(answer);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A WeChat account that signed in before: the server holds it, the app has it cached in PATH_USER. */
    protected static User cachedUser(String unionid, String name) {
        User user = new User();
        user.setUnionid(unionid);
        user.setOpenid("o_" + unionid);
        user.setTouristName(name);
        user.setHeadUrl("http://www.garden.example/apk/head-" + unionid + ".png");
        user.setCompanyName("");
        user.setCompanyId(10000000 + Math.abs(unionid.hashCode() % 1000000));
        User saved = JSON.parseObject(post("/api/ymkj/botanyUser/login", user).getString("data"), User.class);
        UserApplication.getInstance().saveCurrentUser(saved);
        return saved;
    }

    /** Starts the launcher and follows it to the screen it opens. */
    protected static <T extends Activity> T startApp(Class<T> expected) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return next(login, expected);
    }

    /** Waits until the activity starts another one, then creates that one as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        await(expected.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName() + " instead of " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The text of the latest toast: the app's own (layout custom) or a plain one. */
    protected static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tvTextToast);
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of a view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String screen(Activity activity) {
        assertNotNull(activity);
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }
}
