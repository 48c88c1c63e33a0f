/*
 * Shows the plant library as a sorted list with an alphabet sidebar, and lets the user add or edit
 * plants in BotanyCreateActivity. onCreate first registers the result launcher. It then calls
 * initData to load the list from BotanyManager and connectData to wire the sidebar and scroll
 * listener. Both run again when a returned result asks for a full reload. mList is read by the
 * adapter, the sidebar lookup, the scroll listener and the result handler. Result codes 2 and 3
 * patch or remove one row in place, using the "index" extra sent at launch.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BotanyManageActivity extends BaseActivity {

    private static final String TAG = "BotanyManageActivity";


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;

    /**
     * Recreated on every load; the result handler notifies whichever instance is current.
     */
    BotanyAdaper mBotanyAdaper;
    /**
     * Null until the first load reaches the UI thread; after that it is the list handed to the
     * current adapter, and "index" extras refer to positions in it.
     */
    List<BotanyDO> mList;

    /**
     * Receives every result from BotanyCreateActivity, whether it was opened to add or to update.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_botany);
        ButterKnife.bind(this);
        setTitle("植物库管理");
        setTitleRight("新增植物", null);

        mScrollState = -1;

        // init must come first because registerForActivityResult has to be called before the
        // activity is started, and the launcher must exist before any tap can use it.
        init();
        initData();
        connectData();
    }


    private void init(){
        // RESULT_OK, 4 and 5 reload the whole list; 3 removes the row at "index"; 2 rewrites that
        // row's name and image; any other code is ignored.
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result====="+ result);
                        // Every branch requires a returned Intent, so a result with no data is
                        // dropped whatever its code.
                        if(result.getData()!=null && result.getResultCode()== Activity.RESULT_OK){
                            initData();
                            // Running connectData again does not stack scroll listeners, because
                            // it removes the previous one first.
                            connectData();
                        }
                        else if(result.getData()!=null && result.getResultCode()== 3){
                            ToastUtil.showToast(BotanyManageActivity.this, "删除成功");
                            // A missing "index" extra falls back to 0, the first row.
                            int intExtra = result.getData().getIntExtra("index", 0);
                            // intExtra is a primitive int, so this calls List.remove(int) by
                            // position, not removal of an equal element.
                            mList.remove(intExtra);
                            mBotanyAdaper.notifyItemRemoved(intExtra);
                            // Rebinds rows from the removed position on, since each has moved up
                            // by one; after removing index 2, the old index 3 is now 2.
                            mBotanyAdaper.notifyItemRangeChanged(intExtra, mList.size());
                        }
                        else if(result.getData()!=null && result.getResultCode()== 2){
                            ToastUtil.showToast(BotanyManageActivity.this, "修改成功");
                            int intExtra = result.getData().getIntExtra("index", 0);
                            int botanyId = result.getData().getIntExtra("id", 0);
                            String botanyName = result.getData().getStringExtra("botanyName");
                            String imgurl = result.getData().getStringExtra("imgurl");
                            // Only the name and image change in place; pinyin, word, jianpin and
                            // sort position keep their old values until the next full reload.
                            mList.get(intExtra).setBotanyName(botanyName);
                            mList.get(intExtra).setImgUrl(imgurl);
                            mBotanyAdaper.notifyItemChanged(intExtra);
                        }
                        else if(result.getData()!=null && result.getResultCode()== 4){
                            ToastUtil.showToast(BotanyManageActivity.this, "修改成功");
                            initData();
                            connectData();
                        }
                        else if(result.getData()!=null && result.getResultCode()== 5){
                            initData();
                            connectData();
                        }
                    }
                });
    }

    /**
     * Fetches the list and builds a new list carrying derived pinyin fields. Then, on the UI
     * thread, it puts that list in mList, sorts it and installs a new adapter and click listener.
     */
    private void initData(){
        // Only the success callback does anything, so a failed request leaves the current list and
        // adapter as they were.
        BotanyManager.getBotanyList(0, "1", new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int totalCount, String json) {
                // mList is replaced only on the UI thread, so until then, or if parsing throws
                // below, it stays the list the adapter shows.
                System.out.println("查询植物列表========="+json);

                try {
                    JSONObject object = JSON.parseObject(json);
                    String data = object.getString("data");
                    // The "data" field is read as a string and parsed again into BotanyDO items
                    // with the app's own JSON helper.
                    List<BotanyDO> list = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyDO.class);
                    // A null parse result becomes an empty list, so the UI step still runs and
                    // shows no rows.
                    if(list==null){
                        list = new ArrayList<>();
                    }
                    for(BotanyDO t:list){
                        System.out.println("t.getBotanyId========="+t.getId());
                        // Each name yields pinyin, word and jianpin before sorting; word is what
                        // the sidebar lookup and the scroll listener read.
                        t.setPinyin(PinYinStringHelper.getPingYin(t.getBotanyName()));
                        t.setWord(PinYinStringHelper.getAlpha(t.getBotanyName()));
                        t.setJianpin(PinYinStringHelper.getPinYinHeadChar(t.getBotanyName()));
                    }

                    final List<BotanyDO> loaded = list;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            mList = loaded;
                            // Sorted before the adapter is built, so adapter positions match the
                            // indexes the sidebar lookup finds.
                            Collections.sort(mList, new BotanyComparator());
                            mBotanyAdaper = new BotanyAdaper(R.layout.itemview_sort, mList);
                            //设置 RecyclerView 管理器
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mBotanyAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            // Only taps on a row's chooseBotany view open the editor.
                            mBotanyAdaper.addChildClickViewIds(R.id.chooseBotany);
                            mBotanyAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(getApplicationContext(), BotanyCreateActivity.class);
                                    intent.putExtra("type", "update");
                                    // mList is read at tap time, and the position goes out as
                                    // "index" so that a returned code 2 or 3 targets the same row.
                                    intent.putExtra("id", mList.get(position).getId());
                                    intent.putExtra("index", position);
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
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    /**
     * Wires the sidebar both ways: a chosen letter scrolls the list, and scrolling the list
     * updates the sidebar.
     */
    private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // mList is null until the first load arrives, so sidebar touches before then do
                // nothing.
                if (mList == null) {
                    return;
                }
                // 该字母首次出现的位置
                for (int i = 0; i < mList.size(); i++) {
                    // Stops at the first item whose word equals the letter; with no match the list
                    // does not move.
                    if (mList.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        // connectData runs on each reload, so the old listener is detached first and exactly one
        // stays attached.
        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle maps to -1; dragging and settling states are stored as they are.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Skips onScrolled calls made while idle, such as the one RecyclerView sends after
                // a layout pass, so only real movement updates the sidebar.
                if(mScrollState == -1) {
                    return;
                }

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                //获得recyclerView的布局管理器
                int firstVisiblePosition = 0;
                // With any other layout manager the position stays 0 and the first item's word is
                // used.
                if(manager instanceof LinearLayoutManager) {
                    firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    //获得当前第一个显示的是第几个item
                }

                // Passes the topmost visible item's word to the sidebar.
                sidebarView.OnItemScrollUpdateText(mList.get(firstVisiblePosition).getWord());
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Returns, in original order, the items whose word, pinyin, name or jianpin contains key,
     * ignoring case; because key is quoted, "a.b" matches only that literal text, and an empty key
     * matches every item.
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
            // find runs in the order word, pinyin, name, jianpin and stops at the first hit, so
            // each item is added at most once.
            if (matcherLetter.find() || matcherPYTotal.find() ||
                    matcherPYSingle.find() || matcherJianpin.find()) {
                mSearchResultList.add(originData.get(i));
            }
        }
        return mSearchResultList;
    }


    /**
     * -1 means idle; any other value is the RecyclerView scroll state while the list moves.
     */
    private int mScrollState = -1;

    /**
     * Kept so that connectData can detach the previous listener before attaching a new one.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    public void onRightClick() {
        // Opens the editor in add mode; its result comes back through the launcher, where
        // RESULT_OK, 4 or 5 reload the list.
        Intent intent = new Intent(getApplicationContext(), BotanyCreateActivity.class);
        intent.putExtra("type", "add");
        intent.putExtra("forward", "botanymanage");
        intentActivityResultLauncher.launch(intent);
    }
}
