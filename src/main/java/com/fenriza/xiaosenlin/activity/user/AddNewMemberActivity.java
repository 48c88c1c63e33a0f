/*
 * Shows whether the current user's company can still add members, and lets the user invite someone
 * or go to the upgrade list. onCreate reads the current user and wires three click handlers. It
 * then fetches the company's on-job users, and only after that list arrives does it request the
 * product detail for the user's VIP grade, so userNum is set before the limit is compared. The
 * product's member limit decides which of ll_ke_add or ll_buke_add is visible. Tapping ll_ke_add
 * builds a share link that carries the company id and hands it to weChatShareUtils.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;
import com.fenriza.xiaosenlin.wxapi.WeChatShareUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加新成员
 *
 */
public class AddNewMemberActivity extends BaseActivity {
    private static final String TAG = "AddNewMemberActivity";
    private TextView tv_qushengji;
    private LinearLayout ll_ke_add,ll_buke_add;
    private TextView tv_ke_member_num,tv_buke_member_num;
    /**
     * Current user captured in init; it supplies the company id for the member query, the VIP
     * grade for the product query, and the share title.
     */
    private User user;
    /**
     * Count of on-job members from the last list response; it stays 0 until that response is
     * handled, and the product callback reads it.
     */
    private int userNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_add_new_member);
        ButterKnife.bind(this);
        setTitle("添加新成员");
        // Assigned before init wires the invite click, because fun_handleShare calls into it.
        weChatShareUtils = WeChatShareUtils.getInstance(getApplicationContext());

        // init must run before initData: getUserList reads user, and its callbacks write to the
        // views that init looks up.
        init();
        initData();
    }

    private void init() {
        user = UserApplication.getInstance().getCurrentUser();
        tv_qushengji = (TextView) this.findViewById(R.id.tv_qushengji);
        ll_ke_add = (LinearLayout) this.findViewById(R.id.ll_ke_add);
        tv_ke_member_num = (TextView) this.findViewById(R.id.tv_ke_member_num);
        tv_buke_member_num = (TextView) this.findViewById(R.id.tv_buke_member_num);
        ll_buke_add = (LinearLayout) this.findViewById(R.id.ll_buke_add);
        //去升级
        tv_qushengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getApplicationContext(), UserRechargeListActivity.class);
                startActivity(intent);
            }
        });
        //立即邀请
        ll_ke_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every invite tap passes scene 0; no path in this class passes another value.
                fun_handleShare(0);
            }
        });
        //无法添加时跳转充值列表
        ll_buke_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this layout and tv_qushengji lead to the same recharge list.
                Intent intent= new Intent(getApplicationContext(), UserRechargeListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        getUserList();
    }

    private void getUserList() {
        Map<String, String> params = new HashMap<>();
        //只查询在职成员
        params.put("onJob", "1");
        // Scopes the count to the user's own company, so userNum is compared against that
        // company's limit.
        params.put("companyId", String.valueOf(user.getCompanyId()));
        // View work in the callbacks is wrapped in runOnUiThread, so it does not depend on the
        // thread the response arrives on.
        UserManager.getUserList(0, params, new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String bodyString) {
                System.out.println("查询用户列表=========" + bodyString);
                try {
                    JSONObject jsonObjectData = JSON.parseObject(bodyString);
                    String data = jsonObjectData.getString("data");
                    List<User> users = com.fenriza.xiaosenlin.util.JSON.parseArray(data, User.class);
                    // A null parse result becomes an empty list, so userNum becomes 0 instead of
                    // failing on size().
                    final List<User> finalUserList = users == null ? new ArrayList<>() : users;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Log.d(TAG, "code: ");
                            userNum = finalUserList.size();
                            // The product request is chained here so that it starts only after
                            // userNum holds the fresh count.
                            getProductDetail(user.getVipGrade().intValue());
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

    private void getProductDetail(final int vipGrade) {
        ProductManager.getProductDetail(0, vipGrade, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String bodyString) {
                System.out.println("查询产品详情=========" + bodyString);
                try {
                    JSONObject jsonObjectData = JSON.parseObject(bodyString);
                    String data = jsonObjectData.getString("data");
                    ProductGradeDO pgdo = com.fenriza.xiaosenlin.util.JSON.parseObject(data, ProductGradeDO.class);
                    // A missing detail object is replaced by an empty ProductGradeDO so
                    // getMemberLimit can still be called on it.
                    final ProductGradeDO item = pgdo == null ? new ProductGradeDO() : pgdo;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Log.d(TAG, "code: ");
                            String memberLimit = item.getMemberLimit();
                            // The unlimited marker string shows the invite layout with a no-limit
                            // message and skips any numeric comparison.
                            if("不限".equals(memberLimit)){
                                ll_ke_add.setVisibility(View.VISIBLE);
                                ll_buke_add.setVisibility(View.GONE);
                                tv_ke_member_num.setText("成员无上限");
                            }else {
                                // A numeric limit is parsed and compared with the count; for
                                // example, limit "10" with 7 members gives 3, so the text reports
                                // 7 existing and 3 more, while limit "7" with 7 members gives 0
                                // and shows ll_buke_add instead.
                                if(Integer.parseInt(memberLimit)-userNum>0){
                                    ll_ke_add.setVisibility(View.VISIBLE);
                                    ll_buke_add.setVisibility(View.GONE);
                                    tv_ke_member_num.setText("现有成员"+userNum+"人，还可添加"+(Integer.parseInt(memberLimit)-userNum)+"人");
                                }else {
                                    ll_ke_add.setVisibility(View.GONE);
                                    ll_buke_add.setVisibility(View.VISIBLE);
                                }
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

    //分享功能
    WeChatShareUtils weChatShareUtils;
    //0微信好友1微信朋友圈
    private void fun_handleShare(int scene) {
        // Without share support the user only gets a toast and no link is built.
        if (weChatShareUtils.isSupportWX()) {
            String title = user.getCompanyName();
            try {
                // The deep link with the company id is URL-encoded as one query value, so its own
                // '?' and '=' become %3F and %3D and stay inside android_schema; for companyId 12
                // it ends in companyId%3D12.
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenriza.xiaosenlin&android_schema="+ URLEncoder.encode("xiaosenlin://jioncompany:6100/addcompanymember?companyId="+user.getCompanyId(),"UTF-8");
                System.out.println("分享链接："+url);
                // 使用本地图片生成分享缩略图
                Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.fenxiang);
                // Title is the company name, the description is fixed text, and the thumbnail is
                // the bundled bitmap.
                weChatShareUtils.shareUrl(url, "快来加入我们吧", image, title, scene);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(AddNewMemberActivity.this, "手机上微信版本不支持分享功能");
        }
    }
}
