/*
 * Shows per-city recommended watering or fertilizing intervals for one plant, with a letter side
 * bar for fast jumps. onCreate binds the views, then init reads the extras and picks a mode by the
 * "status" extra. Each mode fetches a city list, derives pinyin, letter and initials from each
 * city name, sorts the list, and installs it in a new adapter on the UI thread. connectData links
 * the side bar and the list in both directions through the shared ts list and mScrollState. In
 * manure mode, a row's button click finishes the screen with RESULT_OK; in watering mode the click
 * does nothing.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.BotanyWateringManageAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CityBaseManager;
import com.fenriza.xiaosenlin.model.CityBaseDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.utils.CityBaseComparator;
import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  浇水频率列表
 *
 */
public class BotanyWateringBigdataManageActivity extends BaseActivity {
    private static final String TAG = BotanyWateringBigdataManageActivity.class.getSimpleName();

	@BindView(R.id.sidebar)
	SideBarLayout sidebarView;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	BotanyWateringManageAdaper mSortAdaper;
	/**
	 * Sorted city list shared by the side bar lookup and the scroll listener; it stays null until
	 * the first response arrives.
	 */
	List<CityBaseDO> ts;
	private TextView tvManureFrequency;
	private LinearLayout ibChooseFrequency;
	private String status;  // watering--》浇水  manure--》肥料推荐
	private int botanyId;
    /**
     * -1 while idle, otherwise the current RecyclerView scroll state.
     */
    private int mScrollState = -1;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.botany_watering_manage);
		// Binding must come before connectData, which uses the injected sidebarView and
		// recyclerView.
		ButterKnife.bind(this);
		mScrollState = -1;
		init();
		connectData();
	}

	private void init() {
		setBackground(R.color.white);;
		tvManureFrequency = findViewById(R.id.tvManureFrequency);
		ibChooseFrequency = findViewById(R.id.ib_choose_frequency);
		String wateringFrequencyType = getIntent().getStringExtra("wateringFrequencyType");
		String manureFrequencyType = getIntent().getStringExtra("manureFrequencyType");
		status = getIntent().getStringExtra("status");
		botanyId = getIntent().getIntExtra("id", 0);
		int wateringFrequency = getIntent().getIntExtra("wateringFrequency", 0);
		int manureFrequency = getIntent().getIntExtra("manureFrequency", 0);
		// Any status other than "watering" selects manure mode.
		if(status.equals("watering")){
			setTitle("浇水频率建议");
			if(wateringFrequency != 0) {
				// Example: 3 with type "日" is shown as "每3日".
				tvManureFrequency.setText("每" + wateringFrequency + wateringFrequencyType);
			}else {
				tvManureFrequency.setText("无");
			}
			getWateringBotanyList();

		}else{
			setTitle("施肥频率建议");
			if(manureFrequency != 0) {
				tvManureFrequency.setText("每" + manureFrequency + manureFrequencyType);
			}else {
				tvManureFrequency.setText("无");
			}
			getManureBotanyList();
		}
	}
	private void getWateringBotanyList(){

		Map<String ,String> map = new HashMap<>();
		// The plant id is sent as a string parameter named "botanyId".
		map.put("botanyId", "" + botanyId);
		CityBaseManager.getBigdataCityBaseList(0, map, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int reqeustCode, int flag, String response) {

				System.out.println("查询地市列表=========" + response);
				try {
					//获取到data 字段
					JSONObject jsonObject=JSON.parseObject(response);
					String contentString = jsonObject.getString("data");
					List<CityBaseDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(contentString, CityBaseDO.class);
					if ( ts== null) {
						ts = new ArrayList<>();
					}
					// A null loopId becomes 0. In this mode all four quarter units are forced to
					// "日".
					for (CityBaseDO cbdo : ts) {
						int ll=0;
						if(cbdo.getLoopId() != null) ll=cbdo.getLoopId().intValue();
						cbdo.setPinyin(PinYinStringHelper.getPingYin(cbdo.getCity()));
						cbdo.setWord(PinYinStringHelper.getAlpha(cbdo.getCity()));
						cbdo.setJianpin(PinYinStringHelper.getPinYinHeadChar(cbdo.getCity()));
						cbdo.setLoopId( ll );
						cbdo.setFirstQuarterUnit("日");
						cbdo.setTwoQuarterUnit("日");
						cbdo.setThreeQuarterUnit("日");
						cbdo.setFourQuarterUnit("日");
					}
					List<CityBaseDO> finalTs = ts;
					// Sorting finalTs sorts the same list object, so the adapter receives the
					// sorted order.
					Collections.sort(ts,new CityBaseComparator());
					runOnUiThread(new Runnable() {
						public void run() {
							Log.d(TAG, "code: " );
							// ts is replaced on the UI thread, where the side bar and scroll
							// listeners read it.
							BotanyWateringBigdataManageActivity.this.ts = finalTs;
							mSortAdaper = new BotanyWateringManageAdaper(
									R.layout.botany_watering_manage_item, finalTs,new BotanyWateringManageAdaper.OnCheckedChangeListener() {
								// Watering rows attach no action to the button callback.
								@Override
								public void onButtonClick(boolean value,Integer Position) {
								}
							});
							recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
							recyclerView.setAdapter(mSortAdaper);
							recyclerView.setNestedScrollingEnabled(false);
							mSortAdaper.addChildClickViewIds(R.id.chooseBotany);

						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onHttpError(int reqeustCode, Exception e) {
			}
		});
	}
	/**
	 * Same flow as the watering list, but uses the manure endpoint and leaves the quarter units as
	 * received.
	 */
	private void getManureBotanyList(){
		Map<String ,String> map = new HashMap<>();
		map.put("botanyId", "" + botanyId);
		CityBaseManager.getBigdataCityManureBaseList(0, map, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int reqeustCode, int flag, String response) {
				System.out.println("查询地市列表=========" + response);
				try {
					//获取到data 字段
					JSONObject jsonObject=JSON.parseObject(response);
					String contentString = jsonObject.getString("data");
					List<CityBaseDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(contentString, CityBaseDO.class);
					if ( ts== null) {
						ts = new ArrayList<>();
					}
					for (CityBaseDO cbdo : ts) {
						int ll=0;
						if(cbdo.getLoopId() != null) ll=cbdo.getLoopId().intValue();
						cbdo.setPinyin(PinYinStringHelper.getPingYin(cbdo.getCity()));
						cbdo.setWord(PinYinStringHelper.getAlpha(cbdo.getCity()));
						cbdo.setJianpin(PinYinStringHelper.getPinYinHeadChar(cbdo.getCity()));
						cbdo.setLoopId( ll );
					}
					List<CityBaseDO> finalTs = ts;
					Collections.sort(ts,new CityBaseComparator());
					runOnUiThread(new Runnable() {
						public void run() {
							Log.d(TAG, "code: " );
							BotanyWateringBigdataManageActivity.this.ts = finalTs;
							mSortAdaper = new BotanyWateringManageAdaper(
									R.layout.botany_watering_manage_item, finalTs,new BotanyWateringManageAdaper.OnCheckedChangeListener() {
								@Override
								public void onButtonClick(boolean value,Integer position) {
									// Returns RESULT_OK with an empty bundle, so the caller learns
									// only that a row was chosen, not which one.
									Intent intent=new Intent(getApplicationContext(), BotanyWateringSettingActivity.class);
									Bundle b = new Bundle();
									intent.putExtras(b);
									setResult(RESULT_OK, intent);
									BotanyWateringBigdataManageActivity.this.finish();
								}
							});
							recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
							recyclerView.setAdapter(mSortAdaper);
							recyclerView.setNestedScrollingEnabled(false);
							mSortAdaper.addChildClickViewIds(R.id.chooseBotany);

						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onHttpError(int reqeustCode, Exception e) {
			}
		});
	}

	private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Letters touched before the data arrives are ignored.
                if (ts == null) return;
                // 该字母首次出现的位置
                for (int i = 0; i < ts.size(); i++) {
                    if (ts.get(i).getWord().equals(word)) {
                    	recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Maps idle back to -1, so onScrolled calls that arrive while idle, such as after
                // a layout pass, do not update the side bar.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (-1 == mScrollState) return;

                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                int firstVisiblePosition = 0;
                if (mLayoutManager instanceof LinearLayoutManager) {
                    // With any other layout manager, the position falls back to 0.
                    firstVisiblePosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                }
                // Highlights the letter of the top visible city so the side bar follows manual
                // scrolling.
                sidebarView.OnItemScrollUpdateText(ts.get(firstVisiblePosition).getWord());
            }
        });
    }
}
