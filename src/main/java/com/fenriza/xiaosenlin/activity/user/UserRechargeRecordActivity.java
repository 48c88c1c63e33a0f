/*
 * Loads and shows the current user's company's records from one request made when the screen
 * opens. onCreate inflates the layout, init looks up the list and the empty-state text view, and
 * initData starts getRechargeRecordList. That method sends the company id and a fixed status to
 * RechargeRecordManager. Its callback parses the response's data array and, on the UI thread,
 * shows either the empty-state text or the list with a one-column vertical grid, a paging scroll
 * helper and the adapter. A request error or a JSON parse failure changes no views.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.ProductRechargeRecordAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.RechargeRecordManager;
import com.fenriza.xiaosenlin.model.RechargeRecordDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PagingScrollHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRechargeRecordActivity extends BaseActivity {

    private static final java.lang.String TAG = "UserRechargeRecordActivity";
    private RecyclerView recyclerView;
    /**
     * Empty-state text; once the response arrives, its visibility is always set opposite to
     * recyclerView's.
     */
    private TextView wuTaskTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_recharge_record);

        setTitle("开通记录");
        // init must run before initData so both views are looked up before the response callback
        // touches them.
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
        // Reads the signed-in user from the application singleton, because the request needs its
        // company id.
        User cUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<String, String>();

        // Appending "" gives the company id's string form, since params holds only strings; an id
        // of 12 becomes "12".
        params.put("companyId", cUser.getCompanyId() + "");
        // Sends the status filter as the string "2".
        params.put("status", 2 + "");
        // Request id 0 comes back to onHttpSuccess as id. Every view change below is posted with
        // runOnUiThread, which runs it on the main thread whichever thread delivers the callback.
        RechargeRecordManager.getRechargeRecordList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int cache, String msg) {
                System.out.println("查询植物列表=========" + msg);
                try {
                    // The body is parsed as a JSON object whose "data" field holds the record
                    // array; a body that is not valid JSON throws JSONException, which is caught
                    // below.
                    JSONObject jo = JSON.parseObject(msg);
                    // Parsed into RechargeRecordDO items with the app's own JSON helper; the check
                    // below treats a null result and an empty list the same.
                    List<RechargeRecordDO> finalTsList = com.fenriza.xiaosenlin.util.JSON.parseArray(jo.getString("data"), RechargeRecordDO.class);
                    if (finalTsList == null || finalTsList.size() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // No records: show the empty-state text and take the list out of
                                // the layout.
                                wuTaskTextView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                com.fenriza.xiaosenlin.util.Log.d(TAG, "code: ");
                                wuTaskTextView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                // A grid with one span and vertical orientation lays the records
                                // out as a single column; this is the manager set on the list
                                // below.
                                GridLayoutManager layoutManagerss = new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
                                ProductRechargeRecordAdaper adaper = new ProductRechargeRecordAdaper(R.layout.product_recharge_record_item, finalTsList);
                                recyclerView.setLayoutManager(layoutManagerss);

                                PagingScrollHelper scrollHelper = new PagingScrollHelper();
                                scrollHelper.setUpRecycleView(recyclerView);
                                // 设置适配器
                                recyclerView.setAdapter(adaper);
                                // Turns off nested scrolling, so the list takes no part in a
                                // parent's nested-scroll handling.
                                recyclerView.setNestedScrollingEnabled(false);

                            }
                        });

                    }


                } catch (JSONException e) {
                    // A malformed body is only printed; neither view changes.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception e) {

            }
        });

    }

}
