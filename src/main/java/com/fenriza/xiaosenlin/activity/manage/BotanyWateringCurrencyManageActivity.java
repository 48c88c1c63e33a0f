/*
 * Shows the suggested watering or fertilizing frequency for one plant, with one text per quarter,
 * above a clickable list of per-province entries. onCreate reads the plant id and a mode string
 * from the intent and then calls initData. initData loads the province list and one quarterly
 * record, chosen by the mode, in parallel HTTP calls. Each callback parses the response's data
 * field into a field and then updates views on the UI thread. Tapping the frequency row opens the
 * settings screen with the current record. A RESULT_OK reply that carries data triggers initData
 * again, so the screen shows the edited values.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.BotanyWateringCurrencyManageAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyLoopCurrencyManager;
import com.fenriza.xiaosenlin.manager.CityBaseManager;
import com.fenriza.xiaosenlin.model.BotanyFertilizerLoopCurrencyDO;
import com.fenriza.xiaosenlin.model.BotanyWateringLoopCurrencyDO;
import com.fenriza.xiaosenlin.model.CityBaseDO;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The status field picks between the two record fields: watering uses botanyWateringLoopCurrencyDO
 * and every other value uses botanyFertilizerLoopCurrencyDO; both records fill the same four
 * quarter views.
 */
public class BotanyWateringCurrencyManageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced with a new adapter every time the province list loads, so the list is rebuilt
     * rather than updated in place.
     */
    BotanyWateringCurrencyManageAdaper mSortAdaper;
    /**
     * Written on the HTTP callback thread and read on the UI thread by the adapter and the item
     * click handler; it is never null after a successful parse.
     */
    List<CityBaseDO> ts;
    private static final String TAG = "BotanyWateringCurrencyManageActivity";

    private LinearLayout city_list_item;
    /**
     * Left null when the starting intent has no status extra, because getStringExtra returns null;
     * every comparison uses "watering".equals(status), so null falls through to the fertilizer
     * branch.
     */
    private String status = "";

    /**
     * The plant id, 0 when the intent has no id extra; it is sent to both loop queries and passed
     * on as botanyId.
     */
    private int id;

    /**
     * Holds the last loaded watering record; until the query returns it is null, so a tap before
     * then sends a null cityBaseBean.
     */
    private BotanyWateringLoopCurrencyDO botanyWateringLoopCurrencyDO;
    private BotanyFertilizerLoopCurrencyDO botanyFertilizerLoopCurrencyDO;
    private TextView firstQuarter;
    private TextView twoQuarter;
    private TextView threeQuarter;
    private TextView fourQuarter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so that R.id.recyclerView exists in the inflated
        // layout.
        setContentView(R.layout.botany_watering_currency_manage);
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void init() {
        setTitle("浇水频率建议");
        status = getIntent().getStringExtra("status");
        id = getIntent().getIntExtra("id", 0);
        city_list_item = findViewById(R.id.ib_choose_frequency);
        firstQuarter = findViewById(R.id.firstQuarter);
        twoQuarter = findViewById(R.id.twoQuarter);
        threeQuarter = findViewById(R.id.threeQuarter);
        fourQuarter = findViewById(R.id.fourQuarter);

        // The listener reads the launcher field only when clicked; by then the registration below
        // has assigned it.
        city_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), BotanyWateringCurrencySettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", status);
                bundle.putInt("botanyId", id);
                // The record that matches the current mode is sent as cityBaseBean, so the
                // settings screen opens with the values shown here.
                if ("watering".equals(status)) {
                    bundle.putSerializable("cityBaseBean", botanyWateringLoopCurrencyDO);
                } else {
                    bundle.putSerializable("cityBaseBean", botanyFertilizerLoopCurrencyDO);
                }
                intent.putExtras(bundle);

                // 启动Activity
                intentActivityResultLauncher.launch(intent);
            }
        });
        // Registered inside onCreate, as the Activity Result API requires registration before the
        // activity is started.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result=====" + result);
                        // A result counts only when it is RESULT_OK and has an Intent; a back
                        // press returns RESULT_CANCELED with no data and so skips the reload.
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            initData();
                        }
                    }
                });

    }

    /**
     * Fires two independent requests and does not wait for either; their callbacks may finish in
     * any order because they touch different views.
     */
    private void initData() {
        getWateringBotanyList();
        if ("watering".equals(status)) {
            getWaterCurrencyLoopList();
        } else {
            getFertilizerCurrencyLoopList();
        }

    }

    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /*查询植物浇水列表*/
    private void getWateringBotanyList() {
        HashMap<String, String> map = new HashMap<>();
        // The map is sent empty, so no filter is applied; onHttpError does nothing, and on failure
        // the list keeps its previous state.
        CityBaseManager.getProvinceList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int what, String response) {
                System.out.println("查询植物浇水列表========="+response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String string = jsonObject.getString("data");
                    // A null parse result becomes an empty list, so the adapter and the click
                    // handler never see null.
                    ts = com.fenriza.xiaosenlin.util.JSON.parseArray(string, CityBaseDO.class);
                    if (ts == null) {
                        ts = new ArrayList<CityBaseDO>();
                    }
                    // View changes must happen on the main thread, and the HTTP callback may
                    // arrive on another thread.
                    BotanyWateringCurrencyManageActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Log.d(TAG, "code: ");
                            mSortAdaper = new BotanyWateringCurrencyManageAdaper(R.layout.botany_watering_currency_manage_item, ts);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mSortAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            // The position indexes ts as it is when the tap happens, which is the
                            // same list given to this adapter unless a later load has replaced the
                            // field.
                            mSortAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    Intent intent = new Intent(getApplicationContext(), BotanyWateringManageActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The detail screen receives the tapped row's province
                                    // together with the same mode and plant id, so it edits that
                                    // province's entry for this plant.
                                    bundle.putString("province", ts.get(position).getProvince());
                                    bundle.putString("status", status);
                                    bundle.putInt("botanyId", id);
                                    intent.putExtras(bundle);
                                    BotanyWateringCurrencyManageActivity.this.startActivity(intent);
                                }
                            });

                        }

                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(int method, Exception exception) {

            }
        });
    }

    /**
     * Loads the nationwide watering record for plant id and fills the four quarter views from it.
     */
    private void getWaterCurrencyLoopList() {
        BotanyLoopCurrencyManager.findWaterCurrencyLoop(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int what, String response) {
                System.out.println("获取全国通用浇水列表========="+response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String string = jsonObject.getString("data");
                    botanyWateringLoopCurrencyDO = com.fenriza.xiaosenlin.util.JSON.parseObject(string, BotanyWateringLoopCurrencyDO.class);
                    // A missing data field gives null, so an empty record is used instead; this
                    // keeps the UI code and a later tap from getting a null record.
                    if (botanyWateringLoopCurrencyDO == null) {
                        botanyWateringLoopCurrencyDO = new BotanyWateringLoopCurrencyDO();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A quarter with a value shows 每 + value + unit, for example value 3
                            // and unit U give "每3U"; a null value shows 无 and the unit is not
                            // read.
                            String firstQuarterString = botanyWateringLoopCurrencyDO.getFirstQuarter() != null ?
                                    "每" + botanyWateringLoopCurrencyDO.getFirstQuarter() + botanyWateringLoopCurrencyDO.getFirstQuarterUnit() : "无";
                            String twoQuarterString = botanyWateringLoopCurrencyDO.getTwoQuarter() != null ?
                                    "每" + botanyWateringLoopCurrencyDO.getTwoQuarter() + botanyWateringLoopCurrencyDO.getTwoQuarterUnit() : "无";
                            String threeQuarterString = botanyWateringLoopCurrencyDO.getThreeQuarter() != null ?
                                    "每" + botanyWateringLoopCurrencyDO.getThreeQuarter() + botanyWateringLoopCurrencyDO.getThreeQuarterUnit() : "无";
                            String fourQuarterString = botanyWateringLoopCurrencyDO.getFourQuarter() != null ?
                                    "每" + botanyWateringLoopCurrencyDO.getFourQuarter() + botanyWateringLoopCurrencyDO.getFourQuarterUnit() : "无";
                            firstQuarter.setText(firstQuarterString);
                            twoQuarter.setText(twoQuarterString);
                            threeQuarter.setText(threeQuarterString);
                            fourQuarter.setText(fourQuarterString);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int method, Exception exception) {

            }
        });
    }

    /**
     * Fertilizer version of getWaterCurrencyLoopList: the same id, parse and null handling, with
     * results stored in botanyFertilizerLoopCurrencyDO.
     */
    private void getFertilizerCurrencyLoopList() {
        BotanyLoopCurrencyManager.findFertilizerCurrencyLoop(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int what, String response) {
                System.out.println("获取全国通用施肥列表========="+response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String string = jsonObject.getString("data");
                    // A null result is again replaced with an empty record, so the settings screen
                    // always gets an object in fertilizer mode once this call has succeeded.
                    botanyFertilizerLoopCurrencyDO = com.fenriza.xiaosenlin.util.JSON.parseObject(string, BotanyFertilizerLoopCurrencyDO.class);
                    if (botanyFertilizerLoopCurrencyDO == null) {
                        botanyFertilizerLoopCurrencyDO = new BotanyFertilizerLoopCurrencyDO();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the same quarter text format as the watering path: 每 + value +
                            // unit when a value exists, otherwise 无.
                            String firstQuarterString = botanyFertilizerLoopCurrencyDO.getFirstQuarter() != null ?
                                    "每" + botanyFertilizerLoopCurrencyDO.getFirstQuarter() + botanyFertilizerLoopCurrencyDO.getFirstQuarterUnit() : "无";
                            String twoQuarterString = botanyFertilizerLoopCurrencyDO.getTwoQuarter() != null ?
                                    "每" + botanyFertilizerLoopCurrencyDO.getTwoQuarter() + botanyFertilizerLoopCurrencyDO.getTwoQuarterUnit() : "无";
                            String threeQuarterString = botanyFertilizerLoopCurrencyDO.getThreeQuarter() != null ?
                                    "每" + botanyFertilizerLoopCurrencyDO.getThreeQuarter() + botanyFertilizerLoopCurrencyDO.getThreeQuarterUnit() : "无";
                            String fourQuarterString = botanyFertilizerLoopCurrencyDO.getFourQuarter() != null ?
                                    "每" + botanyFertilizerLoopCurrencyDO.getFourQuarter() + botanyFertilizerLoopCurrencyDO.getFourQuarterUnit() : "无";
                            firstQuarter.setText(firstQuarterString);
                            twoQuarter.setText(twoQuarterString);
                            threeQuarter.setText(threeQuarterString);
                            fourQuarter.setText(fourQuarterString);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int method, Exception exception) {

            }
        });
    }

}
