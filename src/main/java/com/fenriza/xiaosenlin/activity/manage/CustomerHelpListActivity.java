package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.CustomerHelpAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超级管理员：用户反馈列表（未读 manageStatus "1" / 已读 manageStatus "2"）
 */
public class CustomerHelpListActivity extends BaseActivity {

    private static final String TAG = "CustomerHelpListActivity";

    private TextView tvStatusWeidu; // 未读
    private TextView tvStatusYidu; // 已读

    RecyclerView weidurecyclerView; // 未读
    RecyclerView yidurecyclerView; // 已读

    CustomerHelpAdaper mSortAdaper; // 未读
    CustomerHelpAdaper mSortAdaper1; // 已读

    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_help_list);
        setTitle("用户反馈");

        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);

        weidurecyclerView = this.findViewById(R.id.weidurecyclerView);
        yidurecyclerView = this.findViewById(R.id.yidurecyclerView);

        tvStatusWeidu = this.findViewById(R.id.tv_status_weidu);
        tvStatusYidu = this.findViewById(R.id.tv_status_yidu);

        tvStatusWeidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStatusWeidu.setTextColor(getResources().getColorStateList(R.color.black, null));
                tvStatusWeidu.getPaint().setFakeBoldText(true);
                weidurecyclerView.setVisibility(View.VISIBLE);

                tvStatusYidu.setTextColor(getResources().getColorStateList(R.color.grey, null));
                tvStatusYidu.getPaint().setFakeBoldText(false);
                yidurecyclerView.setVisibility(View.GONE);
            }
        });
        tvStatusYidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStatusYidu.setTextColor(getResources().getColorStateList(R.color.black, null));
                tvStatusYidu.getPaint().setFakeBoldText(true);
                yidurecyclerView.setVisibility(View.VISIBLE);

                tvStatusWeidu.setTextColor(getResources().getColorStateList(R.color.grey, null));
                tvStatusWeidu.getPaint().setFakeBoldText(false);
                weidurecyclerView.setVisibility(View.GONE);
            }
        });
        // The detail screen returns RESULT_OK with data on its way back: it has marked the
        // feedback read, so both lists reload.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                    initData();
                }
            }
        });
    }

    private void initData() {
        getCustomerHelpList("1");
        getCustomerHelpList("2");
    }

    private void getCustomerHelpList(String manageStatus) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("manageStatus", manageStatus);
        CustomerHelpManager.getCustomerHelpList(0, paramsMap, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int code, String response) {
                System.out.println("查询反馈列表=========" + response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);

                    String data = jsonObject.getString("data");

                    List<CustomerHelpDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, CustomerHelpDO.class);
                    if (ts == null)
                        ts = new ArrayList<CustomerHelpDO>();

                    List<CustomerHelpDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            if ("1".equals(manageStatus)) {
                                mSortAdaper = new CustomerHelpAdaper(R.layout.customer_help_item, finalTs);
                                weidurecyclerView.setLayoutManager((new LinearLayoutManager(getApplicationContext())));
                                weidurecyclerView.setAdapter(mSortAdaper);
                                weidurecyclerView.setNestedScrollingEnabled(false);

                                tvStatusWeidu.setText("未读(" + finalTs.size() + ")");
                                mSortAdaper.addChildClickViewIds(R.id.ll_help_detail_goto);
                                mSortAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        openDetail(finalTs.get(position));
                                    }
                                });
                            } else {
                                mSortAdaper1 = new CustomerHelpAdaper(R.layout.customer_help_item, finalTs);
                                yidurecyclerView.setLayoutManager((new LinearLayoutManager(getApplicationContext())));
                                yidurecyclerView.setAdapter(mSortAdaper1);
                                yidurecyclerView.setNestedScrollingEnabled(false);

                                tvStatusYidu.setText("已读(" + finalTs.size() + ")");
                                mSortAdaper1.addChildClickViewIds(R.id.ll_help_detail_goto);
                                mSortAdaper1.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        openDetail(finalTs.get(position));
                                    }
                                });
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception e) {

            }
        });
    }

    // 打开反馈详情：标题用组织名、用户名和会员等级，手机号用于拨打
    private void openDetail(CustomerHelpDO chdo) {
        Intent intent = new Intent(getApplicationContext(), CustomerHelpDetailActivity.class);
        intent.putExtra("id", chdo.getId());
        intent.putExtra("companyName", chdo.getCompanyName());
        intent.putExtra("vipGrade", chdo.getVipGrade());
        intent.putExtra("mobile", chdo.getMobile());
        intent.putExtra("userName", chdo.getUserName());
        intentActivityResultLauncher.launch(intent);
    }

    // 返回后台首页时让其刷新未读数量
    @Override
    public void back() {
        setResult(RESULT_OK, new Intent(this, ManageBackstageActivity.class));
        finish();
    }
}
