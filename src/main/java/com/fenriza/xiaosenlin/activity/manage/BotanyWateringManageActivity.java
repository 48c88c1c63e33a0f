/*
 * Shows, for the plant and province passed in the launching intent, the cities with their watering
 * or fertilizing setting, sorted by pinyin, with a letter side bar for jumping through the list.
 * The status extra picks the mode: "watering" loads the watering list and any other value loads
 * the fertilizing list. The frequency popup, the reload after a city is edited and the extras sent
 * to the setting screen all reuse that mode. The frequency button fills static fields of
 * LoopPopupOption before opening the popup, and the chosen value goes to the server through
 * updateBotany. The loaded list is kept in ts, which the side bar, the scroll listener and the
 * item click all read.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.BotanyWateringManageAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.manager.CityBaseManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.model.CityBaseDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.LoopPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.utils.CityBaseComparator;
import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义植物城市浇水管理
 */
public class BotanyWateringManageActivity extends BaseActivity {

    private final static String TAG = "BotanyWateringManageActivity";

    // 显示汉字列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // 最左边边栏
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;
    /**
     * Replaced by a new adapter on every successful list load, so it always wraps the current ts.
     */
    BotanyWateringManageAdaper mSortAdaper;
    private LinearLayout ll_tongyong_tuijian;
    /**
     * Reloads the city list when the setting screen returns OK with data.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private LinearLayout ibChooseFrequency;
    private TextView tvManureFrequency;
    /**
     * 0 means no frequency chosen; in this class they are only set by the popup callback, so each
     * popup starts at "none" until a choice is made on this screen.
     */
    private int manureFrequency, wateringFrequency;
    private String manureFrequencyType,wateringFrequencyType;
    /**
     * Null until the first successful load; sorted in place and shared by the adapter, the side
     * bar and the item click, so positions in all three agree.
     */
    List<CityBaseDO> ts;
    private int id;//植物ID
    private String province;//省份
    private String status = "";
    /**
     * Recommended frequency taken from the intent extra for the current mode; it may arrive null,
     * and the popup treats null, "null" and "0" alike as no recommendation.
     */
    private String tuijian = "0";// 默认为无推荐频次

    // -1 表示未在滚动，不更新边栏
    private int mScrollState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_watering_manage);
        ButterKnife.bind(this);
        // Starts the scroll state as idle so onScrolled does not update the side bar before the
        // user scrolls.
        mScrollState = -1;
        init();
        initData();
        connectData();
    }

    /**
     * Reads the views and extras first, because the list request and the click handlers both need
     * id, province and status; the launcher is registered here, during onCreate, because
     * registerForActivityResult must be called before the activity is started.
     */
    private void init() {
        tvManureFrequency = findViewById(R.id.tvManureFrequency);
        ibChooseFrequency = findViewById(R.id.ib_choose_frequency);
        ll_tongyong_tuijian = findViewById(R.id.ll_tongyong_tuijian);
        // A missing botanyId extra gives 0, which is then sent as the plant ID in every request.
        id = getIntent().getIntExtra("botanyId", 0);
        status = getIntent().getStringExtra("status");
        province = getIntent().getStringExtra("province");
        String manureFrequencyBigdata = getIntent().getStringExtra("manureFrequencyBigdata");
        String wateringFrequencyBigdata = getIntent().getStringExtra("wateringFrequencyBigdata");
        setTitle(province);
        // Only the exact string "watering" selects watering mode; a null or any other status falls
        // through to fertilizing.
        if ("watering".equals(status)) {
            tuijian = wateringFrequencyBigdata;
            getWateringBotanyList();
        } else {
            tuijian = manureFrequencyBigdata;
            getManureBotanyList();
        }



        ibChooseFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselects the popup: "3" with the stored number and cycle when a frequency is
                // set, otherwise "2" with an empty number and the day cycle.
                if ("watering".equals(status)) {
                    if (wateringFrequency != 0) {
                        LoopPopupOption.loopChoose = "3";
                        LoopPopupOption.loopNum = wateringFrequency + "";
                        LoopPopupOption.loopType = wateringFrequencyType;
                    } else {
                        LoopPopupOption.loopChoose = "2";
                        LoopPopupOption.loopNum = "";
                        LoopPopupOption.loopType = "日";
                    }
                } else {
                    if (manureFrequency != 0) {
                        LoopPopupOption.loopChoose = "3";
                        LoopPopupOption.loopNum = manureFrequency + "";
                        LoopPopupOption.loopType = manureFrequencyType;
                    } else {
                        LoopPopupOption.loopChoose = "2";
                        LoopPopupOption.loopNum = "";
                        LoopPopupOption.loopType = "日";
                    }
                }

                // Normalizes every form of "no recommendation" to "0" and tells the popup no
                // recommendation exists.
                if (tuijian == null||tuijian.equals("null")||tuijian.equals("0")) {
                    tuijian = "0";
                    LoopPopupOption.botanyisexit = false;
                }
                // The recommended value is handed to the popup through static fields, so these
                // must be set before the LoopPopupOption is built.
                LoopPopupOption.bigdataexit=true;
                LoopPopupOption.tuijianloopNum = tuijian;
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringManageActivity.this, tvManureFrequency,
                        new LoopPopupOption.onPopupWindowItemClickListener() {
                            @Override
                            public void onItemClick(int manureFrequencyChoose, String cycle) {
                                // A choice of 0 means "none" and shows "无"; otherwise the label is
                                // built from number and cycle, so 3 with cycle "日" shows "每3日".
                                // The static fields are updated too, so the next popup opens on
                                // this choice.
                                if (manureFrequencyChoose != 0) {
                                    tvManureFrequency.setText("每" + manureFrequencyChoose + cycle);//选择框
                                    //上方方框
                                    LoopPopupOption.loopChoose = "3";
                                    LoopPopupOption.loopNum = manureFrequencyChoose + "";
                                    LoopPopupOption.loopType = cycle;//选择周期

                                } else {
                                    tvManureFrequency.setText("无");
                                    LoopPopupOption.loopChoose = "2";
                                    LoopPopupOption.loopNum = "";
                                    LoopPopupOption.loopType = "日";
                                    cycle = "日";
                                }
                                // The update object carries the plant ID; only the fertilizing
                                // branch also puts the chosen frequency and cycle on it before it
                                // is sent.
                                BotanyDO botanyDO = new BotanyDO();
                                botanyDO.setId(id);
                                // Stores the choice in the field for the current mode, so the next
                                // click on the frequency button preselects it.
                                if ("watering".equals(status)) {
                                    if (manureFrequencyChoose != 0) {
                                        wateringFrequency = manureFrequencyChoose;
                                        wateringFrequencyType = cycle;
                                    } else {
                                        wateringFrequency = 0;
                                        wateringFrequencyType = "日";
                                    }
                                } else {
                                    if (manureFrequencyChoose != 0) {
                                        manureFrequency = manureFrequencyChoose;
                                        manureFrequencyType = cycle;
                                    } else {
                                        manureFrequency = 0;
                                        manureFrequencyType = "月";
                                    }
                                    botanyDO.setManureFrequency(manureFrequencyChoose);
                                    botanyDO.setManureFrequencyType(cycle);
                                }
                                // Sent right after the choice; the label already shows the new
                                // value before the server answers.
                                updateBotany(botanyDO);
                            }
                        });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }
        });
        // The result is ignored unless it is RESULT_OK and carries an intent, so a setting screen
        // closed without setting a result does not trigger a reload.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                    if ("watering".equals(status)) {
                        getWateringBotanyList();
                    } else {
                        getManureBotanyList();
                    }
                }
            }
        });
    }

    /**
     * 修改植物浇水或施肥频率
     */
    public void updateBotany(BotanyDO botanyDO) {
        // A transport error shows the generic error toast and changes no local state. The
        // frequency already chosen stays on screen.
        BotanyManager.updateBotany(botanyDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                // The response code is read as a string and converted; only 200 counts as success.
                try {
                    JSONObject resultObject = JSON.parseObject(s);
                    int code = Integer.valueOf(resultObject.getString("code"));
                    if (code == 200) {
                        ToastUtil.showToast(BotanyWateringManageActivity.this, "修改成功");
                    } else {
                        ToastUtil.showToast(BotanyWateringManageActivity.this, "服务异常，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {
                ToastUtil.showToast(BotanyWateringManageActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    /**
     * Requests the watering city list for the current plant and province, adds pinyin data to each
     * city, then rebuilds the list on the UI thread.
     */
    private void getWateringBotanyList() {
        Map<String, String> map = new HashMap<>();
        map.put("botanyId", id + "");
        map.put("province", province);
        CityBaseManager.getBotanyWateringCityBaseList(0, map,
                new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int i, int i1, String s) {
                        System.out.println("查询植物浇水列表=========" + s);
                        try {
                            JSONObject jsonObject = JSON.parseObject(s);
                            String cityBaseDOS = jsonObject.getString("data");
                            List<CityBaseDO> parsed = com.fenriza.xiaosenlin.util.JSON.parseArray(cityBaseDOS, CityBaseDO.class);
                            // A missing or null "data" array becomes an empty list, so the loop
                            // and sort below still run and the screen shows no cities.
                            final List<CityBaseDO> list = parsed != null ? parsed : new ArrayList<CityBaseDO>();
                            for (CityBaseDO cityBaseDO : list) {
                                // A city without a loop ID is stored with 0, so later code sees a
                                // non-null value.
                                Integer loopId = 0;
                                if (cityBaseDO.getLoopId() != null) {
                                    loopId = cityBaseDO.getLoopId();
                                }
                                // The full pinyin, first letter and initials are derived from the
                                // city name; the first letter stored by setWord is what the side
                                // bar matches and shows.
                                cityBaseDO.setPinyin(PinYinStringHelper.getPingYin(cityBaseDO.getCity()));// 设置区域拼音
                                cityBaseDO.setWord(PinYinStringHelper.getAlpha(cityBaseDO.getCity()));// 设置显示拼音的首字母
                                cityBaseDO.setJianpin(PinYinStringHelper.getPinYinHeadChar(cityBaseDO.getCity()));
                                cityBaseDO.setLoopId(loopId);
                                cityBaseDO.setWarm(cityBaseDO.getWarm());
                            }
                            // 根据a-z进行排序源数据
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "code: ");
                                    // ts is swapped only here on the UI thread, after the list is
                                    // fully prepared, so the side bar never sees a half-built
                                    // list.
                                    ts = list;
                                    Collections.sort(ts, new CityBaseComparator());
                                    // A fresh adapter and layout manager are set on each load; the
                                    // checkbox listener does nothing here, so rows change only
                                    // through the setting screen.
                                    mSortAdaper = new BotanyWateringManageAdaper(R.layout.botany_watering_manage_item,
                                            ts, new BotanyWateringManageAdaper.OnCheckedChangeListener() {
                                        @Override
                                        public void onButtonClick(boolean isChecked, Integer position) {

                                        }
                                    });
                                    recyclerView.setLayoutManager(new LinearLayoutManager(
                                            BotanyWateringManageActivity.this.getApplicationContext()));
                                    recyclerView.setAdapter(mSortAdaper);
                                    recyclerView.setNestedScrollingEnabled(false);
                                    // Registers the chooseBotany child view for child-click events
                                    // on the adapter; row taps go through the item click listener
                                    // below.
                                    mSortAdaper.addChildClickViewIds(R.id.chooseBotany);
                                    mSortAdaper.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                                            // position is an index into ts, which matches the
                                            // adapter because the adapter was built from the same
                                            // sorted list.
                                            Intent intent = new Intent(getApplicationContext(), BotanyWateringSettingActivitybak.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("cityBaseBean", ts.get(position));
                                            bundle.putString("status", status);//状态，表示是浇水还是肥料
                                            bundle.putInt("botanyId", id);//植物ID
                                            intent.putExtras(bundle);
                                            // Launched through the launcher so an OK result from
                                            // the setting screen reloads this list.
                                            intentActivityResultLauncher.launch(intent);
                                        }
                                    });
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored: the previous list, or none on first load, stays
                    // on screen.
                    @Override
                    public void onHttpError(int i, Exception e) {

                    }
                });
    }

    /**
     * Mirrors getWateringBotanyList step for step but calls the fertilizing endpoint and does not
     * call setWarm on the cities.
     */
    private void getManureBotanyList() {
        Map<String, String> map = new HashMap<>();
        map.put("botanyId", id + "");
        map.put("province", province);
        CityBaseManager.getBotanyManureCityBaseList(0, map,
                new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int i, int i1, String s) {
                        System.out.println("查询植物施肥列表=========" + s);
                        try {
                            JSONObject jsonObject = JSON.parseObject(s);
                            String cityBaseDOS = jsonObject.getString("data");
                            List<CityBaseDO> parsed = com.fenriza.xiaosenlin.util.JSON.parseArray(cityBaseDOS, CityBaseDO.class);
                            final List<CityBaseDO> list = parsed != null ? parsed : new ArrayList<CityBaseDO>();
                            for (CityBaseDO cityBaseDO : list) {
                                Integer loopId = 0;
                                if (cityBaseDO.getLoopId() != null) {
                                    loopId = cityBaseDO.getLoopId();
                                }
                                cityBaseDO.setPinyin(PinYinStringHelper.getPingYin(cityBaseDO.getCity()));// 设置区域拼音
                                cityBaseDO.setWord(PinYinStringHelper.getAlpha(cityBaseDO.getCity()));// 设置显示拼音的首字母
                                cityBaseDO.setJianpin(PinYinStringHelper.getPinYinHeadChar(cityBaseDO.getCity()));
                                cityBaseDO.setLoopId(loopId);
                            }
                            // 根据a-z进行排序源数据
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "code: ");
                                    ts = list;
                                    Collections.sort(ts, new CityBaseComparator());
                                    mSortAdaper = new BotanyWateringManageAdaper(R.layout.botany_watering_manage_item,
                                            ts, new BotanyWateringManageAdaper.OnCheckedChangeListener() {
                                        @Override
                                        public void onButtonClick(boolean isChecked, Integer position) {

                                        }
                                    });
                                    recyclerView.setLayoutManager(new LinearLayoutManager(
                                            BotanyWateringManageActivity.this.getApplicationContext()));
                                    recyclerView.setAdapter(mSortAdaper);
                                    recyclerView.setNestedScrollingEnabled(false);
                                    mSortAdaper.addChildClickViewIds(R.id.chooseBotany);
                                    mSortAdaper.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                                            Intent intent = new Intent(getApplicationContext(), BotanyWateringSettingActivitybak.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("cityBaseBean", ts.get(position));
                                            bundle.putString("status", status);//状态，表示是浇水还是肥料
                                            bundle.putInt("botanyId", id);//植物ID
                                            intent.putExtras(bundle);
                                            intentActivityResultLauncher.launch(intent);
                                        }
                                    });

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpError(int i, Exception e) {

                    }
                });
    }

    private void initData() {

    }

    /**
     * Links the side bar and the list both ways: touching a letter scrolls the list, and scrolling
     * the list highlights the letter of the first visible city.
     */
    private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Letters touched before the first load completes are ignored.
                if (ts == null) {
                    return;
                }
                // Scans from the top and stops at the first match; since ts is sorted, each
                // letter's cities are grouped, so with words A, A, B touching B scrolls to index
                // 2. A letter with no city does not scroll.
                for (int i = 0; i < ts.size(); i++) {
                    // 该字母首次出现的位置
                    if (ts.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        return;
                    }
                }

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle maps to -1 and any other state is kept, so onScrolled can tell whether a
                // scroll is in progress.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips scroll callbacks that arrive while idle, such as those after a layout
                // pass, so the side bar only follows an active scroll.
                if (mScrollState == -1) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstVisiblePosition = 0;
                // Falls back to the first item when the layout manager is not linear; in this
                // class it is always set to a LinearLayoutManager.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    firstVisiblePosition = llm.findFirstVisibleItemPosition();
                } else {
                    firstVisiblePosition = 0;
                }
                // Shows the first letter of the top visible city on the side bar.
                sidebarView.OnItemScrollUpdateText(ts.get(firstVisiblePosition).getWord());
            }
        });
    }

    /**
     * Closes the screen without setting a result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void back() {
        finish();
    }
}
