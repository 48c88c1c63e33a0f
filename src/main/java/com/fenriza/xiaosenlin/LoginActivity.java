/*
 * Runs the login screen, which has two paths chosen in onCreate. If a user is stored in
 * preferences, getUserInfo logs in again at once and, unless the account status is "2" or the
 * request fails, goes straight on. Otherwise the login layout is shown and the agreement popup
 * opens after one second. A WeChat login then goes onClick → registerWeChat → broadcast → getCode
 * → getAccessToken → getWeChatUserInfo → login. Both paths bind the vendor push client chosen by
 * getCSName, report brand and token through getUpdateUserCsName, save the user, and open a screen
 * picked from the launch URI's query parameters. They share state through the fields currentUser,
 * uri, status and isagree.
 */
package com.fenriza.xiaosenlin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCustomerHelpDetailActivity;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.activity.user.ApplyJoinMemberInfoActivity;
import com.fenriza.xiaosenlin.activity.user.UserXieyiActivity;
import com.fenriza.xiaosenlin.activity.user.UserYinsiActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.manager.NoticeTaskManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.manager.WxManager;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.model.NoticeTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.PopupWindow.LoginPopupOption;
import com.fenriza.xiaosenlin.util.ShareUtilService;
import com.fenriza.xiaosenlin.util.StringUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends Activity implements View.OnClickListener {

    /**
     * App id passed to WXAPIFactory.createWXAPI and to every registerApp call, including the one
     * in the refresh receiver.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Preference keys for the WeChat tokens. registerWeChat clears them before each authorisation,
     * getAccessToken writes three of them, and refreshAccessToken reads the refresh token.
     */
    private static String WEIXIN_ACCESS_TOKEN_KEY = "wx_access_token_key";
    private String WEIXIN_OPENID_KEY = "wx_openid_key";
    private String WEIXIN_REFRESH_TOKEN_KEY = "wx_refresh_token_key";
    private String WEIXIN_UNIONID = "wx_unionid_key";

    /**
     * Recreated on each registerWeChat call; the refresh receiver registers the app again through
     * whichever instance is current.
     */
    private IWXAPI msgApi;
    /**
     * Created and registered only by init, and only when the launch intent has no "loginstatus"
     * extra; flag records that this happened.
     */
    private WXLoginReceiver wxLoginReceiver;
    private BroadcastReceiver wxRefreshReceiver;
    /**
     * Holds the stored user after initUserData and the server's user after login. mPushCallback
     * reads its id when the Heytap registration completes.
     */
    private User currentUser;
    /**
     * Set true when init registers wxLoginReceiver; onDestroy unregisters that receiver only while
     * flag is true.
     */
    private boolean flag = false;
    private Activity activity;
    private CheckBox checkbox;
    private TextView tvYinsiXieyi;
    private TextView tvUserXieyi;
    /**
     * Becomes true only when the agreement popup reports agree. While it is false, a tap on the
     * login button reopens the popup instead of logging in.
     */
    private boolean isagree = false;
    private TextView version_tv;
    /**
     * The launch intent's data. When it is non-null, both login callbacks route to a detail or
     * join screen instead of MainActivity.
     */
    private Uri uri;
    private List<String> loginCodeList = new ArrayList<>();
    /**
     * Starts at "1" so a fresh login passes the check in onClick. getUserInfo overwrites it with
     * the server status, and "2" blocks the WeChat button.
     */
    private String status = "1";     //账号状态值


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initUserData decides whether any layout is set at all; the auto-login path sets none
        // unless showLoginLayout runs later.
        initUserData();
        getHuaweiIntent();
    }

    /**
     * 获取用户个人信息
     */
    private void initUserData() {
        UserApplication.getInstance().saveExit(true);
        UserApplication.getInstance().saveManageExit(true);
        SharedPreferences sharedPreferences = getSharedPreferences("PATH_USER", MODE_PRIVATE);
        // The stored current user id, default 0, is turned into a trimmed string and used as the
        // key of the user JSON. For example, id 42 reads the entry under "42"; with no entry the
        // value is null.
        String keyCurrentUserInfo = sharedPreferences.getString(StringUtil.getTrimedString(Long.valueOf(sharedPreferences.getLong("KEY_CURRENT_USER_ID", 0))), null);
        // A null currentUser after parsing selects the fresh-login path below.
        currentUser = JSON.parseObject(keyCurrentUserInfo, User.class);
        // Captured before branching, because both login callbacks read uri later to pick the next
        // screen.
        uri = this.getIntent().getData();
        if (this.currentUser != null) {
            // Auto-login: the stored user is sent to the server again and the screen stays blank
            // until the callback either leaves or calls showLoginLayout.
            getUserInfo(currentUser);
        }else {
            setContentView(R.layout.activity_login);
            activity = this;
            init();
            initView();
            // Message 0 makes popupHandler open the agreement popup 1000 ms after the layout
            // appears.
            popupHandler.sendEmptyMessageDelayed(0,1000);
        }
    }

    private void init() {
        // A non-empty "loginstatus" extra skips receiver registration, so WeChat results are not
        // handled on that launch.
        String loginstatus = getIntent().getStringExtra("loginstatus");
        if (loginstatus == null || loginstatus.equals("")) {
            flag = true;
            if (wxLoginReceiver == null) {
                wxLoginReceiver = new WXLoginReceiver();
                // The filter action must match the action that getCode checks, or getCode ignores
                // the broadcast.
                IntentFilter intentFilter = new IntentFilter("com.fenriza.xiaosenlin");
                registerReceiver(wxLoginReceiver, intentFilter);
            }
        }
    }

    private void initView() {
        TextView ib_wechat_login = (TextView) findViewById(R.id.ib_wechat_login);
        checkbox = findViewById(R.id.checkbox);
        tvYinsiXieyi = findViewById(R.id.tvYinsiXieyi);
        tvUserXieyi = findViewById(R.id.tvUserXieyi);
        version_tv = findViewById(R.id.version_tv);

        PackageManager packageManager = getPackageManager();
        try {
            // Fills the version label from the installed package's versionName. If the lookup
            // throws, the label keeps its layout text.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            version_tv.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        ib_wechat_login.setOnClickListener(this);
        tvYinsiXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserYinsiActivity.class);
                startActivity(intent);
            }
        });

        tvUserXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserXieyiActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Login needs three gates in order: popup agreement (isagree), the agreement checkbox, and
        // an account status other than "2".
        if (v.getId() == R.id.ib_wechat_login) {
            if (isagree == false) {
                getLoginPopupInfo();
            }else {
                // Base data is initialised only after the popup agreement has been given.
                UserApplication.getInstance().initBaseData();
                if (checkbox.isChecked()) {

                    // status is "2" only after getUserInfo received it from the server; on a fresh
                    // start it stays "1" and this branch is skipped.
                    if(status != null && status.equals("2")){
                        final AlertDialog loginDialog = new AlertDialog.Builder(LoginActivity.this, R.style.myDialog1)
                                .setTitle("提示")
                                .setMessage("您已注销账号，无法登录")
                                .setCancelable(false)
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) { }
                                }).create();
                        loginDialog.show();

                        // Size is changed after show(), on the window already displayed. Width is
                        // the screen minus 160 px (for example, 1080 → 920) and height is fixed at
                        // 550 px.
                        WindowManager.LayoutParams params = loginDialog.getWindow().getAttributes();
                        DisplayMetrics dm = getResources().getDisplayMetrics();// 获取屏幕分辨率
                        params.width = dm.widthPixels - 160;
                        params.height = 550;
                        loginDialog.getWindow().setAttributes(params);
                    }else{
                        // Starts WeChat authorisation; the result comes back later through
                        // WXLoginReceiver.
                        registerWeChat();
                    }
                }else {
                    ToastUtil.showToast(LoginActivity.this, "请勾选用户协议/隐私协议");
                }
            }


        }
    }

    /**推送到华为intent 跳转*/
    public void getHuaweiIntent(){
        // Builds an ACTION_VIEW intent with a fixed deep-link URI, two extras and CLEAR_TOP, turns
        // it into a URI_INTENT_SCHEME string, and writes that string to the log and standard
        // output.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("pushscheme://com.huawei.codelabpush/deeplink?"));
        intent.putExtra("name","abc");
        intent.putExtra("age",180);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
        Log.d("intentUri", intentUri);

        System.out.println(intentUri);
    }

    /**
     * Builds a User from the WeChat user-info JSON and sends it to the server. On code 200 it
     * binds push, reports the device, saves the user and opens the next screen.
     */
    private void login(String userInfo) {
        JSONObject userInfoObj = com.alibaba.fastjson.JSON.parseObject(userInfo);
        final String openid = userInfoObj.getString("openid");
        final String nickname = userInfoObj.getString("nickname");
        final String sex = userInfoObj.getString("sex");
        final String city = userInfoObj.getString("city");
        final String province = userInfoObj.getString("province");
        final String country = userInfoObj.getString("country");
        final String headimgurl = userInfoObj.getString("headimgurl");
        final String unionid = userInfoObj.getString("unionid");
        final User user = new User();
        user.setTouristName(nickname);
        user.setHeadUrl(headimgurl);
        user.setOpenid(openid);
        user.setCompanyName("");
        // Random 8-digit id. (Math.random()*9+1) lies in [1,10), so the product lies in
        // [10000000,100000000); for example, 0.5 gives 5.5*10000000 = 55000000 after the int cast.
        user.setCompanyId((int)((Math.random()*9+1)*10000000));
        user.setSex(sex);
        user.setCity(city);
        user.setProvince(province);
        user.setCountry(country);
        user.setUnionid(unionid);


        UserManager.login(user, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {

                JSONObject resultObj = com.alibaba.fastjson.JSON.parseObject(response);
                // The code field is read as a string and converted; only 200 counts as success.
                int code = Integer.valueOf(resultObj.getString("code"));
                if (code == 200) {
                    String result = resultObj.getString("data");
                    currentUser = JSON.parseObject(result, User.class);
                    // A missing VIP grade defaults to 1 before the user is saved.
                    if (currentUser.getVipGrade() == null) {
                        currentUser.setVipGrade((long) 1);
                    }
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // Routing: a companyId opens the join screen. Otherwise status "cuiban" or
                    // "task" opens the task detail, "guanfang" opens the activity record, and
                    // "fankui" opens the help detail. Any other status leaves MainActivity.
                    if(uri != null) {
                        String companyId = uri.getQueryParameter("companyId");
                        if (StringUtil.isEmpty(companyId)) {
                            String taskId = uri.getQueryParameter("taskId");
                            // This local status shadows the field; a missing parameter becomes ""
                            // so the equals checks do not see null.
                            String status = uri.getQueryParameter("status") == null ? "" : uri.getQueryParameter("status");
                            String noticeId = uri.getQueryParameter("noticeId");

                            if (status.equals("cuiban")) {
                                // Marks the reminder notice with status "2" through a separate
                                // request before the task detail is opened; that request's result
                                // does not affect navigation.
                                updateCuibanNoticeStatus(Integer.parseInt(noticeId));
                                intent = new Intent(LoginActivity.this, BotanyTaskDetailActivity.class);
                                intent.putExtra("id", Integer.parseInt(taskId));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else if (status.equals("task")) {
                                updateNoticeStatus(Integer.parseInt(noticeId));
                                intent = new Intent(LoginActivity.this, BotanyTaskDetailActivity.class);
                                intent.putExtra("id", Integer.parseInt(taskId));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else if (status.equals("guanfang")) {
                                intent = new Intent(LoginActivity.this, NoticeActivityRecordDetailActivity.class);
                                intent.putExtra("id", Integer.parseInt(noticeId));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else if (status.equals("fankui")) {
                                intent = new Intent(LoginActivity.this, NoticeCustomerHelpDetailActivity.class);
                                intent.putExtra("id", Integer.parseInt(noticeId));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        }else{
                            intent = new Intent(LoginActivity.this, ApplyJoinMemberInfoActivity.class);
                            intent.putExtra("companyId", companyId);
                        }
                    }else {
                        intent = new Intent(LoginActivity.this, MainActivity.class);
                    }

                    // Only "xiaomi", "oppo" and "vivo" get a push binding here; other brand names
                    // are only reported.
                    String cs = getCSName();
                    // A one-element array so the vivo and xiaomi branches can fill the token that
                    // getUpdateUserCsName sends.
                    final String[] token = {""};

                    if (cs.equals("xiaomi")) {
                        MiPushClient.setAlias(LoginActivity.this, currentUser.getId()+"", null);
                        // For xiaomi the alias, and therefore the reported token, is the user id
                        // as a string.
                        token[0] = currentUser.getId()+"";
                    } else if (cs.equals("oppo")) {
                        // 初始化push注册服务
                        HeytapPushManager.register(LoginActivity.this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", mPushCallback); // 这里由注册的应用提供appkey和appSecret
                        // For oppo the token stays "" here; mPushCallback.onRegister reports the
                        // registration id once it arrives.
                        HeytapPushManager.setRegisterID(currentUser.getId()+"");
                    } else if (cs.equals("vivo")) {
                        PushClient.getInstance(LoginActivity.this).bindAlias(currentUser.getId() + "", new IPushActionListener() {
                            @Override
                            public void onStateChanged(int state) {
                                Log.d(currentUser.getId() + "", " bindAlias= " + state);
                            }
                        });
                        // For vivo the token is the client's current registration id, read right
                        // after the alias bind is requested.
                        token[0] = PushClient.getInstance(LoginActivity.this).getRegId();
                    }

                    // Sends the id and token first, then stores the brand on the user before
                    // saving it, so the saved user carries getCSName's value.
                    getUpdateUserCsName(currentUser.getId(), token[0]);
                    currentUser.setDeviceBrand(getCSName());
                    UserApplication.getInstance().saveCurrentUser(currentUser);

                    startActivity(intent);
                    // finish() removes the login screen so Back does not return to it.
                    finish();
                } else {
                    // Any code other than 200 shows the server's msg and leaves the user on the
                    // login screen.
                    String msg = resultObj.getString("msg");
                    ToastUtil.showToast(LoginActivity.this, msg);
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles the WeChat result broadcast. "Wx_Login" holds the code and "error_code" defaults to
     * -1, and a code is exchanged only when the action matches and the result is ERR_OK.
     */
    public void getCode(Intent intent) {
        final String code = intent.getStringExtra("Wx_Login");
        int errorCode = intent.getIntExtra("error_code", -1);
        if (TextUtils.equals(intent.getAction(), "com.fenriza.xiaosenlin")) {


            switch (errorCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (!code.isEmpty()) {
                        final String storedAccessToken = ShareUtilService.getString(getApplicationContext(), this.WEIXIN_ACCESS_TOKEN_KEY, "");
                        final String storedOpenid = ShareUtilService.getString(getApplicationContext(), this.WEIXIN_OPENID_KEY, "");
                        // A non-empty code starts the token exchange, which leads through
                        // getWeChatUserInfo to login.
                        getAccessToken(code);
                    }
                    break;
                // A cancel or a denial is only logged. Other codes, including the -1 default, fall
                // through with no action.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("微信", "onReceive: " + errorCode);
                    break;
            }
        }
    }

    /**
     * Clearing the four stored keys first means the values read later come from this authorisation
     * only.
     */
    private void registerWeChat(){
        ShareUtilService.remove(this,WEIXIN_REFRESH_TOKEN_KEY);
        ShareUtilService.remove(this,WEIXIN_ACCESS_TOKEN_KEY);
        ShareUtilService.remove(this,WEIXIN_OPENID_KEY);
        ShareUtilService.remove(this,WEIXIN_UNIONID);


        msgApi = WXAPIFactory.createWXAPI(this, APP_ID,true);

        Log.i("微信", "registerWeChat: "+msgApi.isWXAppInstalled());

        // With no WeChat client installed, only a toast is shown and no request is sent.
        if (msgApi.isWXAppInstalled()) {
            msgApi.registerApp(APP_ID);
            if (wxRefreshReceiver == null) {
                // Registered once per activity; on the refresh broadcast it registers the app id
                // again.
                wxRefreshReceiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // 将该app注册到微信
                        msgApi.registerApp(APP_ID);
                    }
                };
                registerReceiver(wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is a random number in [100000,1000000) turned into text by concatenation,
            // for example 0.5 → (5.5)*100000 → "550000.0".
            req.state =(Math.random()*9+1)*100000+"";
            msgApi.sendReq(req);
        }else{
            ToastUtil.showToast(this, "请安装微信客户端后进行此操作");
        }
    }

    /**
     * Exchanges the authorisation code for tokens, stores access token, openid and refresh token,
     * then requests the user profile with the new access token and openid.
     */
    private void getAccessToken(final String code) {
        WxManager.getAccessToken(code, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = com.alibaba.fastjson.JSON.parseObject(response);
                    String accessToken = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    String refreshToken = jsonObject.getString("refresh_token");

                    ShareUtilService.setString(LoginActivity.this, WEIXIN_ACCESS_TOKEN_KEY, accessToken);
                    ShareUtilService.setString(LoginActivity.this, WEIXIN_OPENID_KEY, openid);
                    ShareUtilService.setString(LoginActivity.this, WEIXIN_REFRESH_TOKEN_KEY, refreshToken);

                    getWeChatUserInfo(accessToken, openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {

            }
        });
    }

    /**
     * Initialises base push and then fetches the WeChat profile; its raw JSON response is handed
     * unchanged to login.
     */
    private void getWeChatUserInfo(String storedAccessToken, String storedOpenid) {
        UserApplication.getInstance().initBasePush();
        WxManager.getWeChatUserInfo(storedAccessToken, storedOpenid, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                try {
                    login(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {
            }
        });
    }

    /**
     * Checks a stored token with WxManager. errcode 0 reuses it for the profile request, and any
     * other errcode goes through refreshAccessToken.
     */
    private void isExpireAccessToken(final String storedAccessToken, final String storedOpenid) {
        WxManager.isExpireAccessToken(storedAccessToken, storedOpenid, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                try {
                    JSONObject userInfoObj = com.alibaba.fastjson.JSON.parseObject(response);
                    int code = userInfoObj.getInteger("errcode");
                    if (code == 0) {
                        getWeChatUserInfo(storedAccessToken, storedOpenid);
                    } else {
                        refreshAccessToken();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {
            }
        });
    }

    /**
     * Uses the stored refresh token (or "" if none) to get a new access token and openid, then
     * requests the profile with them.
     */
    private void refreshAccessToken() {
        String storedRefreshToken = ShareUtilService.getString(this, WEIXIN_REFRESH_TOKEN_KEY, "");

        WxManager.refreshAccessToken(storedRefreshToken, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = com.alibaba.fastjson.JSON.parseObject(response);
                    String accessToken = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    getWeChatUserInfo(accessToken, openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {

            }
        });
    }

    /**
     * Forwards every received broadcast to getCode, which checks the action itself.
     */
    private class WXLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getCode(intent);
        }
    }

    /**
     * Opens the user agreement screen, the same target as the tvUserXieyi listener in initView.
     */
    public void clickUserXieyiButton(View view) {
        Intent intent = new Intent(this, UserXieyiActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the privacy screen, the same target as the tvYinsiXieyi listener in initView.
     */
    public void clickYinsiButton(View view) {
        Intent intent = new Intent(this, UserYinsiActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each receiver is unregistered only if this activity registered it, so unregisterReceiver
        // is not called for one that was never registered.
        if (wxRefreshReceiver != null) {
            unregisterReceiver(wxRefreshReceiver);
            wxRefreshReceiver = null;
        }

        // flag is true only when init registered wxLoginReceiver; resetting it stops a second
        // unregister.
        if (flag != false) {
            flag = false;
            if (wxLoginReceiver != null) {
                unregisterReceiver(wxLoginReceiver);
            }
        }
    }

    /**
     * Auto-login with the stored user. Status "2", a non-200 code or a network error shows the
     * login layout; otherwise it binds push, saves the user and opens the next screen.
     */
    private void getUserInfo(User userInfo) {
        // Declared outside the anonymous listener; the one-element array lets the listener assign
        // the token although captured locals must be effectively final.
        final String[] token = {""};
        UserManager.login(userInfo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                if (response != null) {
                    JSONObject resultObj = com.alibaba.fastjson.JSON.parseObject(response);
                    int code = Integer.valueOf(resultObj.getString("code"));
                    if (code == 200) {
                        String result = resultObj.getString("data");
                        User user = JSON.parseObject(result, User.class);
                        if (user.getVipGrade() == null) {
                            user.setVipGrade((long) 1);
                        }

                        // Copies the server status into the field that onClick checks before
                        // allowing a WeChat login.
                        status = user.getStatus();

                        // A status of "2" keeps the user here with the login layout instead of
                        // entering the app.
                        if(user.getStatus() != null && user.getStatus().equals("2")){
                            showLoginLayout();

                        }else{
                            String cs = getCSName();

                            if (cs.equals("xiaomi")) {
                                MiPushClient.setAlias(LoginActivity.this, user.getId()+"", null);
                                token[0] = user.getId()+"";
                            } else if (cs.equals("oppo")) {
                                // 初始化push注册服务
                                HeytapPushManager.register(LoginActivity.this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", mPushCallback); // 这里由注册的应用提供appkey和appSecret
                                HeytapPushManager.setRegisterID(user.getId()+"");
                            } else if (cs.equals("vivo")) {
                                PushClient.getInstance(LoginActivity.this).bindAlias(user.getId() + "", new IPushActionListener() {
                                    @Override
                                    public void onStateChanged(int state) {
                                        Log.d(user.getId() + "", " bindAlias= " + state);
                                    }
                                });
                                token[0] = PushClient.getInstance(LoginActivity.this).getRegId();
                            }

                            getUpdateUserCsName(user.getId(), token[0]);
                            user.setDeviceBrand(getCSName());
                            UserApplication.getInstance().saveCurrentUser(user);

                            // Base push is initialised after the user is saved, on this path only;
                            // the WeChat path does it in getWeChatUserInfo.
                            UserApplication.getInstance().initBasePush();
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            Log.e("", "uri1111111111=======："+uri);
                            if(uri != null) {

                                Log.e("", "uri=======："+uri);
                                String companyId = uri.getQueryParameter("companyId");
                                Log.e("", "companyId=======："+companyId);
                                if (StringUtil.isEmpty(companyId)) {
                                    String status = uri.getQueryParameter("status") == null ? "" : uri.getQueryParameter("status");
                                    Log.e("", "status=======："+status);
                                    String taskId = uri.getQueryParameter("taskId");
                                    String noticeId = uri.getQueryParameter("noticeId");
                                    if (status.equals("cuiban")) {
                                        updateCuibanNoticeStatus(Integer.parseInt(noticeId));
                                        intent = new Intent(LoginActivity.this, BotanyTaskDetailActivity.class);
                                        intent.putExtra("id", Integer.parseInt(taskId));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    } else if (status.equals("task")) {
                                        // A "task" link without a taskId opens LoginActivity again
                                        // instead of the detail screen.
                                        if(taskId != null && !taskId.equals("")) {
                                            updateNoticeStatus(Integer.parseInt(noticeId));
                                            intent = new Intent(LoginActivity.this, BotanyTaskDetailActivity.class);
                                            intent.putExtra("id", Integer.parseInt(taskId));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }else{
                                            intent = new Intent(LoginActivity.this, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                    } else if (status.equals("guanfang")) {
                                        intent = new Intent(LoginActivity.this, NoticeActivityRecordDetailActivity.class);
                                        intent.putExtra("id", Integer.parseInt(noticeId));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    } else if (status.equals("fankui")) {
                                        intent = new Intent(LoginActivity.this, NoticeCustomerHelpDetailActivity.class);
                                        intent.putExtra("id", Integer.parseInt(noticeId));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                }else{
                                    intent = new Intent(LoginActivity.this, ApplyJoinMemberInfoActivity.class);
                                    intent.putExtra("companyId", companyId);
                                }
                            }else {
                                intent = new Intent(LoginActivity.this, MainActivity.class);
                            }
                            // NEW_TASK is added to whichever target was chosen, including
                            // MainActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        // A non-200 code shows the server message and falls back to the manual
                        // login layout.
                        ToastUtil.showToast(LoginActivity.this, resultObj.getString("msg"));
                        showLoginLayout();
                    }
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {
                // A network error also falls back to the manual login layout, without a message.
                showLoginLayout();
            }
        });
    }

    /**
     * Runs the same layout setup as the fresh-login path in initUserData. runOnUiThread makes it
     * work whichever thread delivers the HTTP callback.
     */
    private void showLoginLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setContentView(R.layout.activity_login);
                init();
                initView();
                popupHandler.sendEmptyMessageDelayed(0,1000);
            }
        });
    }

    /**
     * Opens the agreement popup. Agreeing sets isagree; declining clears it and unchecks the
     * checkbox, so the user must agree again before logging in.
     */
    private void getLoginPopupInfo() {
        LoginPopupOption loginPopupOption = new LoginPopupOption(this, new LoginPopupOption.onPopupWindowItemClickListener() {

            @Override
            public void onItemClick(boolean agree) {
                if (agree) {
                    isagree = true;
                } else {
                    isagree = false;
                    checkbox.setChecked(false);
                }
            }
        });
        loginPopupOption.setColors();
        loginPopupOption.showPopupWindow();
    }

    /**
     * Handles only message 0, which opens the agreement popup; other message codes are ignored.
     */
    private Handler popupHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getLoginPopupInfo();
                    break;
            }
        }

    };


    /**
     * Sends the user id, the brand from a fresh getCSName call, and the given token as alias. The
     * reply is parsed only to read its code.
     */
    private void getUpdateUserCsName(final int id, final String csName) {
        User us = new User();
        us.setId(id);
        us.setDeviceBrand(getCSName());
        us.setAlias(csName);

        UserManager.updateUserRole(us, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                System.out.println("修改厂商名称========="+response);
                try {
                    JSONObject kid = com.alibaba.fastjson.JSON.parseObject(response);
                    int resultCode = Integer.valueOf(kid.getString("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {
            }
        });
    }

    /**
     * Maps the device brand to a push channel name. HONOR gives "rongyao" only when
     * isHonorNewDevice is true, otherwise "huawei". OPPO, OnePlus and realme give "oppo", and vivo
     * gives "vivo", when their push service is supported, otherwise "xiaomi". Any other brand is
     * returned unchanged, for example "Foo" stays "Foo".
     */
    private String getCSName(){
        String cs ;

        if(SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")){
            if(isHonorNewDevice()){
                // HONOR 手机
                cs = "rongyao";
            }else{
                //huawei
                cs = "huawei";
            }
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")){
            //huawei
            cs = "huawei";
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO")
                ||SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")
                ||SystemUtil.getDeviceBrand().equalsIgnoreCase("realme") ){
            //OPPO 手机
            boolean b = HeytapPushManager.isSupportPush(getApplicationContext());
            if (b) {
                cs = "oppo";
            } else {
                cs = "xiaomi";
            }
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")){
            boolean support = PushClient.getInstance(getApplicationContext()).isSupport();
            if (support) {
                //VIVO 手机
                cs = "vivo";
            } else {
                cs = "xiaomi";
            }
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")){
            cs = "xiaomi";
        }else{

            cs = SystemUtil.getDeviceBrand();
        }
        return cs;
    }

    /**
     * On Heytap registration, result 0 reports the registration id s as the token for
     * currentUser's id. Any other result asks the push manager to register again.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int i, String s) {
            // On the auto-login path currentUser is the stored user, whose id is the one reported
            // here.
            if (i == 0) {
                //s为注册ID，注册成功
                getUpdateUserCsName(currentUser.getId(), s);
            } else {
                //注册失败
                HeytapPushManager.getRegister();
            }
        }

        @Override
        public void onUnRegister(int i) {

        }

        @Override
        public void onGetPushStatus(int code, int status) {
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
        }

        @Override
        public void onError(int i, String s) {

        }

        @Override
        public void onSetPushTime(int code, String pushTime) {
        }
    };

    /**
     * Marks a reminder notice with status "2"; the caller navigates without waiting for the reply.
     */
    private void updateCuibanNoticeStatus(int noticeId) {
        final NoticeCuibanDO nc = new NoticeCuibanDO();
        nc.setId(noticeId);
        nc.setStatus("2");

        NoticeCuibanManager.updateNoticeCuiban(nc, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                try {
                    JSONObject kid = com.alibaba.fastjson.JSON.parseObject(response);
                    int resultCode = Integer.valueOf(kid.getString("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {
            }
        });
    }

    /**
     * Marks a task notice with status "2" in the same way; the caller navigates without waiting
     * for the reply.
     */
    private void updateNoticeStatus(int noticeId) {
        final NoticeTaskDO nt = new NoticeTaskDO();
        nt.setId(noticeId);
        nt.setStatus("2");

        NoticeTaskManager.updateNoticeTask(nt, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int urlFlag, int requestId, String response) {
                try {
                    JSONObject kid = com.alibaba.fastjson.JSON.parseObject(response);
                    int resultCode = Integer.valueOf(kid.getString("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int urlFlag, Exception error) {
            }
        });
    }

    // 是否为 honor 新设备
    private boolean isHonorNewDevice() {
        // True for a HONOR manufacturer whose emui property does not contain either of the two
        // system names below.
        return isHonorDevice() && !isHonorOldDevice();
    }

    // 是否为 honor 设备
    private boolean isHonorDevice() {
        // Compares the build manufacturer case-insensitively, so "honor" and "HONOR" both match.
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }


    private static String honorOldSystem = "MagicUI";
    private static String honorNewSystem = "MagicOS";
    private static String honorEmuiSystem = "ro.build.version.emui"; // emui版本名称字段

    // 是否为 honor 老设备
    public static boolean isHonorOldDevice() {
        // An empty or unreadable property returns false; otherwise the result is true when it
        // contains either of the two constants.
        String emui = getBuildVersion(honorEmuiSystem);
        if (!TextUtils.isEmpty(emui)) {
            if (emui.contains(honorOldSystem) || emui.contains(honorNewSystem)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // emui 版本号
    public static String getBuildVersion(String key) {
        // Reads a system property through reflection on android.os.SystemProperties.get(String).
        // Any exception is logged, and the method then returns "".
        String version = "";
        Class<?> classType;
        try {
            classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", String.class);
            // get is static, so the object passed to invoke is ignored and the class serves only
            // as a placeholder receiver.
            version = (String) getMethod.invoke(classType, key);
        } catch (ClassNotFoundException e) {
            com.fenriza.xiaosenlin.util.Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            com.fenriza.xiaosenlin.util.Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            com.fenriza.xiaosenlin.util.Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            com.fenriza.xiaosenlin.util.Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            com.fenriza.xiaosenlin.util.Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }
        com.fenriza.xiaosenlin.util.Log.i("HONOR", "getBuildVersion: " + version);
        return version;
    }



}
