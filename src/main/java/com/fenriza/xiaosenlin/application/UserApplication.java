/*
 * Extends the base application with a cache of the logged-in user in the private PATH_USER
 * preferences, in-memory exit flags, a stored count for the guide dialog, and start-up work that
 * registers the WeChat API and a brand-specific push client and creates notification channels. The
 * user cache is two entries: the current id under KEY_CURRENT_USER_ID, and that user's JSON under
 * the id itself as key. saveCurrentUser writes both entries, getCurrentUser follows the id to the
 * JSON, and logout removes both. onCreate calls neither initBaseData nor initBasePush, so they run
 * only when a caller invokes them.
 */
package com.fenriza.xiaosenlin.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.fenriza.xiaosenlin.LoginActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.StringUtil;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

public class UserApplication extends BaseApplication {
    private static final String PATH_USER = "PATH_USER";
    private static final String KEY_CURRENT_USER_ID = "KEY_CURRENT_USER_ID";
    private static final String KEY_DANCE_NUM = "KEY_DANCE_NUM";
    /**
     * Hides the base class field of the same name; super.onCreate sets that one first, then this
     * line sets this one, both to this same object.
     */
    private static UserApplication instance;
    /**
     * Both flags live only in memory, so they reset to false and true whenever the process
     * restarts.
     */
    private boolean exit;
    private boolean manageExit = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static UserApplication getInstance() {
        return instance;
    }

    private SharedPreferences getUserPreferences() {
        return getSharedPreferences(PATH_USER, MODE_PRIVATE);
    }

    //当前登录用户：LoginActivity读取的同一缓存
    public User getCurrentUser() {
        SharedPreferences sp = getUserPreferences();
        // The key is built through StringUtil.getTrimedString, but saveCurrentUser writes with
        // String.valueOf. Both must give the same text, e.g. "42" for id 42, or the lookup misses.
        // With no id stored, the default 0 gives key "0".
        String key = StringUtil.getTrimedString(Long.valueOf(sp.getLong(KEY_CURRENT_USER_ID, 0)));
        return JSON.parseObject(sp.getString(key, null), User.class);
    }

    public void saveCurrentUser(User user) {
        // A user without an id is skipped, because the id is both the stored pointer and the key
        // of the JSON entry.
        if (user == null || user.getId() == null) {
            return;
        }
        // Both entries go through one editor and one apply, so they change together. JSON saved
        // earlier for other ids is left in the file.
        getUserPreferences().edit()
                .putLong(KEY_CURRENT_USER_ID, user.getId())
                .putString(String.valueOf(user.getId()), JSON.toJSONString(user))
                .apply();
    }

    public void logout() {
        SharedPreferences sp = getUserPreferences();
        // Reads the current id before removing it, so the matching JSON entry is deleted in the
        // same edit; with no user saved, this removes key "0".
        sp.edit().remove(String.valueOf(sp.getLong(KEY_CURRENT_USER_ID, 0)))
                .remove(KEY_CURRENT_USER_ID).apply();
    }

    public boolean isExit() {
        return exit;
    }

    public void saveExit(boolean exit) {
        this.exit = exit;
    }

    public boolean isManageExit() {
        return manageExit;
    }

    public void saveManageExit(boolean manageExit) {
        this.manageExit = manageExit;
    }

    //引导弹窗已显示的次数
    public int getDanceNum() {
        // Returns 0 until isDanceNum has stored a value.
        return getUserPreferences().getInt(KEY_DANCE_NUM, 0);
    }

    public void isDanceNum(int danceNum) {
        // Overwrites the stored count with danceNum instead of adding to it.
        getUserPreferences().edit().putInt(KEY_DANCE_NUM, danceNum).apply();
    }

    //同意协议后注册到微信
    public void initBaseData() {
        // The true argument asks the SDK to check the app signature; the same LoginActivity.APP_ID
        // is used to create the API and to register it.
        WXAPIFactory.createWXAPI(this, LoginActivity.APP_ID, true).registerApp(LoginActivity.APP_ID);
    }

    //按厂商注册推送，并建立通知渠道
    public void initBasePush() {
        String brand = SystemUtil.getDeviceBrand();
        // Brands are compared ignoring case. A brand outside these three groups registers no push
        // client but still gets the channels below.
        if ("xiaomi".equalsIgnoreCase(brand)) {
            MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        } else if ("vivo".equalsIgnoreCase(brand)) {
            PushClient.getInstance(this).initialize();
        } else if ("oppo".equalsIgnoreCase(brand) || "OnePlus".equalsIgnoreCase(brand) || "realme".equalsIgnoreCase(brand)) {
            HeytapPushManager.init(this, true);
        }
        // Notification channels exist only from Android 8.0 (API 26); on older devices this block
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // The three arrays are parallel: index i gives a channel's id, name string and
            // description string, so they must keep the same length and order.
            String[] ids = {"cuiban", "task", "guanfang", "fankui"};
            int[] names = {R.string.channel_name_cuiban, R.string.channel_name_task, R.string.channel_name_guanfang, R.string.channel_name_fankui};
            int[] descriptions = {R.string.channel_description_cuiban, R.string.channel_description_task, R.string.channel_description_guanfang, R.string.channel_description_fankui};
            for (int i = 0; i < ids.length; i++) {
                NotificationChannel channel = new NotificationChannel(ids[i], getString(names[i]), NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(getString(descriptions[i]));
                // Creating a channel whose id already exists updates its name and description
                // instead of adding a second one, so initBasePush can run again without
                // duplicating channels.
                manager.createNotificationChannel(channel);
            }
        }
    }
}
