/*
 * Fetches recharge records with status 2 and lists them. A null list, an empty list or an
 * unparsable reply hides the list and shows the placeholder text instead. Otherwise a new adapter
 * is built from the list on each load. Tapping a row opens the record detail screen, passing the
 * whole record as a JSON string under the "record" extra.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.ManageRechargeRecordAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.RechargeRecordManager;
import com.fenriza.xiaosenlin.model.RechargeRecordDO;
import com.fenriza.xiaosenlin.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageRechargeRecordActivity extends BaseActivity  {

    private static final String TAG = "UserRechargeRecordActivity";

    /**
     * Replaced by a new adapter whenever a non-empty list is loaded.
     */
    private ManageRechargeRecordAdaper productAdaper;

    private RecyclerView recyclerView;

    /**
     * Placeholder view shown in place of the list when there is nothing to display.
     */
    private TextView wuTaskTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_recharge_record);
        setTitle("销售记录");
        init();
        initData();
    }

    private void init() {

        setBackground(R.color.white);
        recyclerView = findViewById(R.id.recyclerView);

        wuTaskTextView = findViewById(R.id.wuTaskTextView);

    }

    private void initData() {

        getRechargeRecordList();

    }

    private void getRechargeRecordList() {
        UserApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<>();
        // The only filter sent is status 2; no user or company id is added to the request.
        params.put("status", "2");
        RechargeRecordManager.getRechargeRecordList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int statusCode, int flag, String data) {
                System.out.println("查询植物列表=========" + data);
                try {
                    // The reply's "data" field is parsed as a JSON array of records. A reply
                    // without that field can leave the list null, which is treated as empty below.
                    List<RechargeRecordDO> taskList = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(data).getString("data"), RechargeRecordDO.class);

                    List<RechargeRecordDO> finalTsList = taskList;

                    if (finalTsList == null || finalTsList.size() == 0) {
                        wuTaskTextView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        wuTaskTextView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "code: ");
                                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ManageRechargeRecordActivity.this);
                                // The layout manager and adapter are set anew on every successful
                                // load, not updated in place.
                                recyclerView.setLayoutManager(mLinearLayoutManager);

                                productAdaper = new ManageRechargeRecordAdaper(R.layout.manage_recharge_record_item, finalTsList);

                                recyclerView.setAdapter(productAdaper);
                                // Nested scrolling is turned off on the list.
                                recyclerView.setNestedScrollingEnabled(false);

                                productAdaper.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(ManageRechargeRecordActivity.this, ManageRechargeRecordDetailActivity.class);
                                        // The tapped record is serialized back to JSON so the
                                        // detail screen gets every field in a single string extra.
                                        intent.putExtra("record", com.fenriza.xiaosenlin.util.JSON.toJSONString(finalTsList.get(position)));
                                        startActivity(intent);
                                    }
                                });


                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure falls back to the same empty state as an empty list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wuTaskTextView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onHttpError(int statusCode, Exception e) {

            }
        });
    }



}
