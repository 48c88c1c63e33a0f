/*
 * Shows a list of cities from CityBaseManager with a letter side bar and returns the tapped city
 * to the caller. getCityList parses the reply, fills each CityBaseDO's pinyin, word and jianpin,
 * then on the UI thread sorts the list with CityBaseComparator and installs the adapter.
 * connectData makes the side bar jump to a letter's first city and keeps the side bar letter in
 * step with scrolling. A tap puts the chosen CityBaseDO under "cityBaseBean" in a result Intent,
 * sets RESULT_OK and finishes.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.manage.BotanyCreateActivity;
import com.fenriza.xiaosenlin.adapter.CityAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CityBaseManager;
import com.fenriza.xiaosenlin.model.CityBaseDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.utils.CityBaseComparator;
import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityChooseListActivity extends BaseActivity {

    private static final String TAG = "BotanyManageActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;

    /**
     * Null until the city reply arrives. It is created on the UI thread together with its click
     * listener.
     */
    CityAdaper mSortAdaper;

    /**
     * Null until the first reply. After sorting it shares its order with the adapter, so a click
     * position indexes it directly.
     */
    List<CityBaseDO> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list);

        ButterKnife.bind(this);

        setTitle("选择城市");

        // -1 means idle, so onScrolled does not touch the side bar letter.
        mScrollState = -1;

        // The request is asynchronous, so the side bar and scroll listeners are attached before
        // the data exists.
        getCityList();

        connectData();

    }

    private void getCityList(){
        CityBaseManager.getCityBaseList(0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultData) {
                System.out.println("查询地市列表========="+resultData);
                try {
                    String data = JSON.parseObject(resultData).getString("data");
                    cityList = com.fenriza.xiaosenlin.util.JSON.parseArray(data, CityBaseDO.class);
                    // A missing "data" array becomes an empty list, so the loop and the sort below
                    // still run and the adapter shows no rows.
                    if(cityList == null){
                        cityList = new ArrayList<>();
                    }
                    for(CityBaseDO cbdo:cityList){
                        //获取名字的拼音
                        String strPinYin = PinYinStringHelper.getPingYin(cbdo.getCity());
                        // Stores the city name's pinyin on the item.
                        cbdo.setPinyin(strPinYin);

                        String strWord = PinYinStringHelper.getAlpha(cbdo.getCity());
                        // Word is the letter the side bar matches against and displays.
                        cbdo.setWord(strWord);

                        String strjianpin = PinYinStringHelper.getPinYinHeadChar(cbdo.getCity());
                        // Stores the head characters of the name as jianpin.
                        cbdo.setJianpin(strjianpin);
                    }

                    // Refers to the same list object as cityList, so the sort below also reorders
                    // cityList, and the click handler's cityList.get(position) matches the row
                    // shown.
                    final List<CityBaseDO>  finalTs = cityList;
                    CityChooseListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");

                            // Sorted before the adapter is created, so side-bar indexes and
                            // adapter positions agree.
                            Collections.sort(finalTs,new CityBaseComparator());
                            mSortAdaper = new CityAdaper(R.layout.city_item,finalTs);

                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                            recyclerView.setAdapter(mSortAdaper);

                            recyclerView.setNestedScrollingEnabled(false);

                            // Only taps on the city_list_item view reach the click listener.
                            mSortAdaper.addChildClickViewIds(R.id.city_list_item);

                            mSortAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                                    Intent i = new Intent(getApplicationContext(), CompanyManageActivity.class);
                                    Bundle bundle = new Bundle();
                                    // putSerializable requires CityBaseDO to be Serializable. The
                                    // caller reads it back under the key "cityBaseBean".
                                    bundle.putSerializable("cityBaseBean",cityList.get(position));
                                    i.putExtras(bundle);
                                    // The result is set before finish() so the caller receives
                                    // RESULT_OK together with the city.
                                    setResult(RESULT_OK, i);
                                    finish();
                                }
                            });

                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    private void connectData(){
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // 该字母首次出现的位置
                if (cityList == null) {
                    return;
                }
                // Linear scan for the first city whose word equals the touched letter. With no
                // match, no scroll happens.
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // IDLE maps to -1, so only dragging or settling updates the side bar letter.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) {
                    int position = 0;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if(manager instanceof LinearLayoutManager) {
                        position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    }
                    // Shows the word of the first visible city, or of row 0 when the layout
                    // manager is not linear.
                    sidebarView.OnItemScrollUpdateText(cityList.get(position).getWord());
                }
            }
        });
    }

    private int mScrollState = -1;

    /**
     * The title bar's right action opens BotanyCreateActivity with a plain start, not for a
     * result.
     */
    @Override
    public void onRightClick(){
        startActivity(new Intent(getApplicationContext(), BotanyCreateActivity.class));
    }
}
