/*
 * Shows a company chosen by the id passed in the launching intent and lets the current user apply
 * to join it. initData starts two independent requests: the company detail, which fills company
 * and the name and logo views, and the user status, which fills currentUser. The join button does
 * nothing useful until both have arrived. It then turns away users who already belong to a company
 * or have a pending application, and otherwise builds a BotanyUserApplyDO and posts it through
 * addUserApply. A 200 reply closes the screen, and back always goes to MainActivity.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.MemberApplyManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyUserApplyDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.StringUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

public class ApplyJoinMemberInfoActivity extends BaseActivity {
    private static final String TAG = "ApplyJoinMemberInfoActivity";
    private TextView tv_company_name;
    private ImageView iv_company_logo;

    //企业信息
    private CompanyDO company;
    //当前用户状态信息
    private User currentUser;

    private Button applyJoinBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_join_company);
        ButterKnife.bind(this);
        setTitle("申请加入");

        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        tv_company_name = (TextView) this.findViewById(R.id.tv_company_name);
        iv_company_logo = (ImageView) this.findViewById(R.id.iv_company_logo);

        applyJoinBt = (Button) this.findViewById(R.id.applyJoinBt);

        applyJoinBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请加入组织
                if(currentUser == null || company == null){
                    ToastUtil.showToast(ApplyJoinMemberInfoActivity.this, "数据加载中，请稍后再试");
                    return;
                }
                // Any company name other than the empty string counts as membership and stops the
                // application.
                if(!"".equals(currentUser.getCompanyName())){
                    ToastUtil.showToast(ApplyJoinMemberInfoActivity.this, "您已经在组织中，无法加入其它组织");
                    return;
                }
                //尚无待审核的申请时提交申请
                if(StringUtil.isEmpty(currentUser.getApplyCompanyName())){
                    // The application is built from the freshly fetched company and status
                    // objects, not from the cached application user.
                    BotanyUserApplyDO buado=new BotanyUserApplyDO();
                    buado.setCompanyId(company.getId());
                    buado.setCompanyName(company.getCompanyName());
                    buado.setUserId(currentUser.getId());
                    buado.setHeadUrl(currentUser.getHeadUrl());
                    buado.setTouristName(currentUser.getTouristName());
                    // The application content is always sent as an empty string.
                    buado.setApplyContent("");
                    addUserApply(buado);
                }else {
                    ToastUtil.showToast(ApplyJoinMemberInfoActivity.this, "您已申请加入组织"+currentUser.getApplyCompanyName()+",正在审核中");
                }
            }
        });

    }

    private void initData() {
        // The companyId extra must be present and numeric, because getCompanyDetail passes it to
        // Integer.parseInt.
        getCompanyDetail(getIntent().getStringExtra("companyId"));
        // The two requests run independently and either can finish first, which is why the click
        // handler checks both fields for null.
        getUserStatus();
    }

    private void getUserStatus() {
        // The cached application user is used only for its id; the status fields come from the
        // response.
        UserManager.getUserStatus(0, String.valueOf(UserApplication.getInstance().getCurrentUser().getId()), new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String bodyString) {
                System.out.println("查询成员详情=========" + bodyString);
                try {
                    JSONObject jsonObjectData = JSON.parseObject(bodyString);
                    String data = jsonObjectData.getString("data");
                    // Assigned without runOnUiThread because no view is touched; if parsing fails,
                    // currentUser stays null and the button keeps showing the loading toast.
                    currentUser = com.fenriza.xiaosenlin.util.JSON.parseObject(data, User.class);
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception e) {

            }
        });
    }

    private void getCompanyDetail(String companyId) {
        CompanyManager.getCompanyDetail(0, Integer.parseInt(companyId), new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String bodyString) {
                System.out.println("查询企业详情=========" + bodyString);
                try {
                    JSONObject jsonObjectData = com.fenriza.xiaosenlin.util.JSON.parseObject(bodyString);
                    String data = jsonObjectData.getString("data");
                    // company is set before the UI work is posted, so the click handler can see it
                    // even while the logo is still loading.
                    company = com.fenriza.xiaosenlin.util.JSON.parseObject(data, CompanyDO.class);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            tv_company_name.setText(company.getCompanyName());
                            // A null or empty image path uses the bundled default, rounded with a
                            // 180-pixel corner radius; otherwise Glide loads the path and
                            // circle-crops it.
                            if(company.getCompanyImg()==null||"".equals(company.getCompanyImg())){
                                Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.default_company_img);
                                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), b);
                                roundedDrawable.setAntiAlias(true);
                                roundedDrawable.setCornerRadius(180);
                                iv_company_logo.setImageDrawable(roundedDrawable);
                            }else {
                                // The stored image path is relative, so it is appended to the
                                // server host before loading.
                                Glide.with(getApplicationContext()).load("http://www.plantservice.example" + company.getCompanyImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_company_logo);
                            }
                        }
                    });
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception e) {

            }
        });
    }

    private void addUserApply(BotanyUserApplyDO buado) {
        MemberApplyManager.saveUserApply(buado, 0, new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String bodyString) {
                //系统返回值
                JSONObject jsonObject = JSON.parseObject(bodyString);
                // The reply's code string is parsed as an int; 200 means the application was
                // stored, and any other code shows the server's msg and keeps the screen open so
                // the user can retry.
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 200) {
                    ToastUtil.showToast(ApplyJoinMemberInfoActivity.this, "提交成功，等待管理员审核");
                    finish();
                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(ApplyJoinMemberInfoActivity.this, msg);
                    return;
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception e) {

            }
        });
    }
    /**
     * Overrides back so that leaving this screen always opens MainActivity and finishes this one,
     * whatever launched it.
     */
    @Override
    public void back() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
