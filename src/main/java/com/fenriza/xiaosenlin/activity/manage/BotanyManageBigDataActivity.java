/*
 * Shows the big-data plant library with the same sorted list, alphabet sidebar and search matcher
 * as BotanyManageActivity, but it handles no results. onCreate loads the list once through
 * initData and wires the sidebar and scroll listener once through connectData. Tapping a row's
 * chooseBotany view opens BotanyBigDataActivity for that id, and onRightClick opens
 * BotanyCreateActivity in add mode. Both use startActivity, so nothing here reloads the list when
 * those screens close.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.BotanyAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.SideBar.utils.BotanyComparator;
import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BotanyManageBigDataActivity extends BaseActivity {

    private static final String TAG = "BotanyManageBigDataActivity";


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;

    BotanyAdaper mBotanyAdaper;
    /**
     * Starts empty rather than null, so the sidebar lookup can run before the first load arrives.
     */
    List<BotanyDO> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_botany);
        ButterKnife.bind(this);
        setTitle("大数据植物库管理");

        mScrollState = -1;

        initData();
        connectData();
    }


    private void initData(){
        // Only the success callback acts; on error the list stays as it was.
        BotanyManager.getBotanyList(0, "1", new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int totalCount, String json) {
                // From here until the UI-thread step, mList is an empty list, and it stays empty
                // if parsing throws below.
                mList = new ArrayList<>();
                System.out.println("查询植物列表========="+json);

                try {
                    JSONObject object = JSON.parseObject(json);
                    String data = object.getString("data");
                    // The "data" string is parsed again into BotanyDO items with the app's own
                    // JSON helper; a null result becomes an empty list.
                    List<BotanyDO> list = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyDO.class);
                    if(list==null){
                        list = new ArrayList<>();
                    }
                    for(BotanyDO t:list){
                        System.out.println("t.getBotanyId========="+t.getId());
                        // Each name yields pinyin, word and jianpin before sorting; the sidebar
                        // lookup and the scroll listener read word.
                        t.setPinyin(PinYinStringHelper.getPingYin(t.getBotanyName()));
                        t.setWord(PinYinStringHelper.getAlpha(t.getBotanyName()));
                        t.setJianpin(PinYinStringHelper.getPinYinHeadChar(t.getBotanyName()));
                    }

                    final List<BotanyDO> filled = list;
                    // mList, the adapter and the views are set only on the UI thread, and each
                    // load installs a fresh adapter and layout manager.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            mList = filled;
                            // Sorted before the adapter is built, so adapter positions match the
                            // indexes the sidebar lookup finds.
                            Collections.sort(mList, new BotanyComparator());
                            mBotanyAdaper = new BotanyAdaper(R.layout.itemview_sort, mList);
                            //设置 RecyclerView 管理器
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mBotanyAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            mBotanyAdaper.addChildClickViewIds(R.id.chooseBotany);
                            mBotanyAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(getApplicationContext(), BotanyBigDataActivity.class);
                                    intent.putExtra("type", "update");
                                    // Only the id is passed, and startActivity returns no result,
                                    // so this row is not updated when that screen closes.
                                    intent.putExtra("id", mList.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    private void connectData() {
        // A sidebar letter scrolls to the first item whose word equals it; with no match the list
        // stays put.
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // 该字母首次出现的位置
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        // Added directly without removing an earlier one, since connectData runs only from
        // onCreate.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle becomes -1; dragging and settling are stored as they are.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ignores onScrolled calls made while idle, such as the one after a layout pass,
                // so only real movement updates the sidebar.
                if(mScrollState == -1) {
                    return;
                }

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                //获得recyclerView的布局管理器
                int firstVisiblePosition = 0;
                // For a non-linear layout manager the position stays 0.
                if(manager instanceof LinearLayoutManager) {
                    firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    //获得当前第一个显示的是第几个item
                }

                sidebarView.OnItemScrollUpdateText(mList.get(firstVisiblePosition).getWord());
            }
        });
    }

    /**
     * Returns, in original order, the items whose word, pinyin, name or jianpin contains key,
     * ignoring case; the quoted key "a.b" matches only that literal text, and an empty key matches
     * every item.
     */
    public List<BotanyBean> matcherSearch(String key, List<BotanyBean> originData) {
        List<BotanyBean> mSearchResultList = new ArrayList<>();
        //1.特质正则字符处理
        //2.设置匹配模式为：不区分大小写
        Pattern mPattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < originData.size(); i++) {
            Matcher matcherLetter = mPattern.matcher(originData.get(i).getWord());
            Matcher matcherPYTotal = mPattern.matcher(originData.get(i).getPinyin());
            Matcher matcherJianpin = mPattern.matcher(originData.get(i).getJianpin());
            Matcher matcherPYSingle = mPattern.matcher(originData.get(i).getBotanyName());
            // find runs in the order word, pinyin, name, jianpin and stops at the first match, so
            // an item is added at most once.
            if (matcherLetter.find() || matcherPYTotal.find() ||
                    matcherPYSingle.find() || matcherJianpin.find()) {
                mSearchResultList.add(originData.get(i));
            }
        }
        return mSearchResultList;
    }


    /**
     * -1 stands for idle; other values are the current RecyclerView scroll state.
     */
    private int mScrollState = -1;

    @Override
    public void onRightClick() {
        // Sends a createUserType extra that BotanyManageActivity does not send; the screen is
        // started without a result, so this list is not refreshed when it returns.
        Intent intent = new Intent(getApplicationContext(), BotanyCreateActivity.class);
        intent.putExtra("createUserType", "supermanage");
        intent.putExtra("type", "add");
        startActivity(intent);
    }
}
