/*
 * Shows the signed-in user's profile (name, organization status, real name, mobile number,
 * avatar), saves edits to the real name and mobile number, and lets the user leave their
 * organization. onCreate binds views and listeners in init, then initData takes the cached user
 * from UserApplication and starts two requests. getUserInfo replaces currentUser and fills the
 * views on the UI thread. getCompanyDetail stores company, which the exit dialog uses to tell
 * whether the user is the organization's creator. An edit is saved when its field loses focus, and
 * dispatchTouchEvent clears that focus on taps outside the field; a confirmed exit calls
 * exitCompany, which on code 200 logs out and opens LoginActivity.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.LoginActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.KeyBoardUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.StringUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

public class UserDetailActivity extends BaseActivity {

    private static final String TAG = "UserDetailActivity";
    private ImageView tv_head_img;
    private TextView tvTouristName;
    private TextView tvCompanyName;
    private TextView tvJiaruStatus;
    private EditText etRealName;
    private EditText etMobile;
    private TextView tvUpdateImg;
    private ImageButton tbCreateCompany;
    private LinearLayout ll_exit;

    /**
     * Starts as the cached user from UserApplication and is then replaced by the server copy in
     * getUserInfo; the focus listeners compare edits against it and take its id, and exitCompany
     * sends its id.
     */
    private User currentUser;
    /**
     * Holds an empty CompanyDO until getCompanyDetail succeeds, so an exit tap before that
     * response compares the user id against this placeholder's userid.
     */
    private CompanyDO company = new CompanyDO();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init's findViewById calls, and init must run before
        // initData, because the network callbacks write into the views that init looks up.
        setContentView(R.layout.user_detail);
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        tv_head_img = (ImageView) findViewById(R.id.tv_head_img);
        tvTouristName = (TextView) findViewById(R.id.tv_tourist_name);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        etRealName = (EditText) findViewById(R.id.et_real_name);
        ll_exit = (LinearLayout) findViewById(R.id.ll_exit);
        //真实姓名字数最大限制
        etRealName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Saves only when focus is lost, the field is non-empty and the text differs from
                // currentUser, so clearing the field never sends anything; for example, changing
                // "Li" to "Lin" and tapping outside sends one update.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etRealName.getText())) {
                        if (!etRealName.getText().toString().equals(currentUser.getRealName())) {
                            //更新真实姓名
                            User user = new User();
                            user.setId(currentUser.getId());
                            user.setRealName(etRealName.getText().toString());
                            updateUserInfo(user);
                        }
                    }
                }
            }
        });
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etMobile.getText())) {
                        // Same rule as the real-name field: non-empty, changed text is sent with
                        // the id when focus is lost.
                        if (!etMobile.getText().toString().equals(currentUser.getMobile())) {
                            //更新电话号码
                            User user = new User();
                            user.setId(currentUser.getId());
                            user.setMobile(etMobile.getText().toString());
                            updateUserInfo(user);
                        }
                    }
                }
            }
        });
        tvJiaruStatus = (TextView) findViewById(R.id.tv_jiaru_status);

        tbCreateCompany = (ImageButton) findViewById(R.id.tb_create_company);
        tbCreateCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvUpdateImg = (TextView) findViewById(R.id.tv_update_img);
        tvUpdateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //退出组织
        ll_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Objects.equals tolerates a null id on either side. Both branches confirm and
                // then call exitCompany; the creator branch warns that the organization will be
                // dissolved and uses a taller dialog (650 px instead of 550 px).
                if(java.util.Objects.equals(currentUser.getId(), company.getUserid())){
                    //如果是创建者，退出成功后组织解散
                    AlertDialog dialog = new AlertDialog.Builder(UserDetailActivity.this, R.style.myDialog).setTitle("退出当前组织")
                            .setMessage("您是当前组织的创建者，退出后该组织将解散，请确认")
                            .setCancelable(false)//禁用返回键
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    exitCompany();
                                    dialogInterface.cancel();
                                }
                            })
                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            }).create();
                    dialog.show();
                    WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
                    // The width is the screen width minus 160 px, so a 1080 px wide screen gives a
                    // 920 px dialog; the size is set after show(), once the dialog window exists.
                    params.width = getResources().getDisplayMetrics().widthPixels - 160;
                    params.height = 650;
                    dialog.getWindow().setAttributes(params);
                }else {
                    AlertDialog dialog = new AlertDialog.Builder(UserDetailActivity.this, R.style.myDialog).setTitle("退出当前组织")
                            .setMessage("您确认要退出当前组织吗？")
                            .setCancelable(false)//禁用返回键
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    exitCompany();
                                    dialogInterface.cancel();
                                }
                            })
                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            }).create();
                    dialog.show();
                    WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
                    params.width = getResources().getDisplayMetrics().widthPixels - 160;
                    params.height = 550;
                    dialog.getWindow().setAttributes(params);
                }
            }
        });
    }

    private void initData() {
        // An empty cached company name hides the exit row. The two requests below are started back
        // to back, and nothing orders their callbacks relative to each other.
        currentUser = UserApplication.getInstance().getCurrentUser();
        if(currentUser.getCompanyName().equals("")){
            //无企业，退出按钮消失
            ll_exit.setVisibility(View.GONE);
        }
        getUserInfo(currentUser.getId());
        // The company id is read from the cached user, because getUserInfo's response may not have
        // replaced currentUser yet.
        getCompanyDetail();
    }

    //获取用户信息
    private void getUserInfo(Integer userId) {
        // View updates are posted with runOnUiThread, so this callback is not assumed to run on
        // the main thread.
        UserManager.getUserStatus(0, String.valueOf(userId), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int status, String response) {
                System.out.println("查询成员详情========="+response);
                // 处理响应值
                try {
                    // The user is read from the response's "data" field; if parsing yields null,
                    // an empty User takes its place so the UI code below has an object to read.
                    String comp = JSON.parseObject(response).getString("data");
                    currentUser = com.fenriza.xiaosenlin.util.JSON.parseObject(comp, User.class);
                    if (currentUser == null) {
                        currentUser = new User();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            tvTouristName.setText(currentUser.getTouristName());
                            // Three states are shown: a company name means joined; otherwise an
                            // applied-for company name means the application is under review;
                            // otherwise the user has neither created nor joined an organization.
                            if (!"".equals(currentUser.getCompanyName())) {
                                tvCompanyName.setText(currentUser.getCompanyName());
                                tvJiaruStatus.setText("已加入");
                            } else {
                                if (StringUtil.isEmpty(currentUser.getApplyCompanyName())) {
                                    tvCompanyName.setText("未创建/加入组织");
                                    tvJiaruStatus.setText("未加入");
                                } else {
                                    tvCompanyName.setText(currentUser.getApplyCompanyName());
                                    tvJiaruStatus.setText("审核中");
                                }
                            }
                            // Fields are overwritten only when the server has a value, so empty
                            // server values leave whatever the fields already show.
                            if (!StringUtil.isEmpty(currentUser.getRealName())) {
                                etRealName.setText(currentUser.getRealName());
                            }
                            if (!StringUtil.isEmpty(currentUser.getMobile())) {
                                etMobile.setText(currentUser.getMobile());
                            }
                            // Without an avatar URL, the bundled default image is shown with a 180
                            // px corner radius. Otherwise Glide loads the URL with a CircleCrop,
                            // using the application context so the request is not bound to this
                            // activity's lifecycle.
                            if(currentUser.getHeadUrl() == null || "".equals(currentUser.getHeadUrl())){
                                //没有头像，加载默认图片
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_user_img);
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                drawable.setAntiAlias(true);
                                drawable.setCornerRadius(180);
                                tv_head_img.setImageDrawable(drawable);
                            }else {
                                //有头像
                                Glide.with(getApplicationContext())
                                        .load(currentUser.getHeadUrl())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(tv_head_img);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // When the response can't be parsed, the stack trace is printed and the views
                    // keep their current contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception error) {
            }
        });
    }

    //获取用户所属企业信息
    private void getCompanyDetail(){
        CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int status, String response) {
                System.out.println("查询企业详情========="+response);
                // 处理响应值
                try {
                    // No view is touched here, so no UI-thread hop is needed; if parsing fails,
                    // company keeps its previous value.
                    String comp = com.fenriza.xiaosenlin.util.JSON.parseObject(response).getString("data");
                    company = com.fenriza.xiaosenlin.util.JSON.parseObject(comp, CompanyDO.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception error) {
            }
        });
    }

    //更新用户信息
    private void updateUserInfo(User user){
        UserManager.updateUserRole(user, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int status, String response) {
                System.out.println("修改用户角色========="+response);
                try {
                    String code = com.fenriza.xiaosenlin.util.JSON.parseObject(response).getString("code");
                    // Only code 200 gives feedback; any other code leaves the screen unchanged
                    // with no message.
                    if (Integer.valueOf(code) == 200) {
                        ToastUtil.showToast(UserDetailActivity.this, "修改成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception error) {
                ToastUtil.showToast(UserDetailActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    //点击输入框以外的区域时收起软键盘并清除输入框焦点，从而触发失焦保存
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, if the focused view is an EditText and the touch lies outside it, the
        // keyboard is closed and both fields lose focus. That focus loss fires their listeners and
        // saves the edits, and the event is still passed to super so the tap reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    KeyBoardUtil.closeKeyboard(v);
                    if(etRealName != null){
                        etRealName.clearFocus();
                    }
                    if(etMobile != null){
                        etMobile.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 当前焦点v是EditText且点击位置在其区域之外时返回true，表示应收起软键盘；否则返回false
     * @param v 当前获得焦点的view
     * @param event 触摸事件
     * @return 是否应收起软键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            EditText et = (EditText)v;
            // When the focused EditText has one of these ids, the field reference is pointed at
            // it, so dispatchTouchEvent clears focus on that instance.
            if (et.getId() == R.id.et_real_name) etRealName = et;//备份下，方面后面clearFocus
            if (et.getId() == R.id.et_mobile) etMobile = et;//备份下，方面后面clearFocus
            // The field's box is taken in window coordinates; a field at (40, 300) that is 600×120
            // covers x 40–640 and y 300–420, so a touch at (700, 350) returns true. The
            // comparisons are strict, so a touch exactly on the edge counts as outside.
            int[] leftTop = { 0, 0 };
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focus, or focus on something other than an EditText, the keyboard is left alone.
        return false;
    }

    //退出组织
    private void exitCompany(){
        // Only on code 200 is the session ended, the login screen opened and this activity
        // finished; other codes and errors leave the user on this screen.
        UserManager.exitCompany(0, String.valueOf(currentUser.getId()), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int status, String response) {
                System.out.println("退出当前组织========="+response);
                try {
                    String code = com.fenriza.xiaosenlin.util.JSON.parseObject(response).getString("code");
                    if (Integer.valueOf(code) == 200) {
                        ToastUtil.showToast(UserDetailActivity.this, "退出成功");
                        UserApplication.getInstance().logout();
                        Intent intent = new Intent(UserDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception error) {
            }
        });
    }
}
