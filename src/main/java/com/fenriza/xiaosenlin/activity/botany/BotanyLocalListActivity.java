/*
 * Lets the user pick one of their own plants, fetched with type "2", and returns it to the caller
 * with result code 1. onCreate binds the views, registers the result launcher in init, starts the
 * load and links the side letter bar with the list. The load callback stores the parsed list in
 * mList and fills the pinyin, letter and abbreviation fields. Then, on the main thread, it either
 * shows the no-plant text or installs the adapter. Unlike BotanyListActivity, the list is not
 * sorted, so rows stay in the order the response gives.
 */
package com.fenriza.xiaosenlin.activity.botany;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.BotanyMyAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;

import java.util.HashMap;
import java.util.List;

/*
 * 本地植物库列表-选择
 * */
public class BotanyLocalListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;
    /**
     * Recreated on each non-empty load.
     */
    BotanyMyAdaper mBotanyMyAdaper;
    /**
     * Shown in place of the list when the load returns an empty array.
     */
    private TextView wuBoanyTextView;//无植物提示
    private static final String TAG = "BotanyManageActivity";
    /**
     * -1 means idle; otherwise it holds the RecyclerView scroll state, so the sidebar letter is
     * only updated while scrolling.
     */
    private int mScrollState = -1;//滚动状态
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    //自己的植物
    List<BotanyDO> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_choose_local);
        // Must follow setContentView; wuBoanyTextView is not a bound field and is found separately
        // in init.
        ButterKnife.bind(this);
        setTitle("本地植物");//设置标题
        setTitleRight("新增本地植物", null);//设置标题右边的文字
        mScrollState = -1;
        // init runs before the load so the placeholder view and launcher exist when the callback
        // uses them.
        init();
        getBotanyListMy();
        connectData();
    }

    private void init() {
        wuBoanyTextView = (TextView) findViewById(R.id.wuBoanyTextView);
        //新增植物
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                // A RESULT_OK return without a data intent does not reload the list.
                if (result.getData() != null) {
                    if (result.getResultCode() == RESULT_OK) {
                        //刷新列表
                        getBotanyListMy();
                    }
                }
            }
        });
    }

    /*
     * 联动数据
     * */
    private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // 该字母首次出现的位置
                for (int i = 0; mList != null && i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(word)) {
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
                // Idle is stored as -1 so onScrolled below ignores callbacks that arrive while the
                // list is not being scrolled.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState == -1) {
                    return;
                }
                // Stays 0 when the layout manager is not a LinearLayoutManager, so the first row's
                // letter is shown.
                int position = 0;
                // 获取 RecyclerView 滚动时可见的第一项条目 position
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llManager = (LinearLayoutManager) layoutManager;
                    position = llManager.findFirstVisibleItemPosition();
                }
                // sidebar 滚动对应的文字滚动效果
                sidebarView.OnItemScrollUpdateText(mList.get(position).getWord());
            }
        });
    }

    @Override
    public void onRightClick() {
        //弹出新增植物页面
        Intent newTaskIntent = new Intent(getApplicationContext(), BotanyMyCreateActivity.class);
        // Only "type" = "add" is sent; on return, the launcher callback reloads when RESULT_OK
        // arrives with data.
        newTaskIntent.putExtra("type", "add");
        intentActivityResultLauncher.launch(newTaskIntent);
    }

    /*
     * 从数据库查询本地植物列表，我的植物
     * */
    private void getBotanyListMy() {
        // Same request as the home plant list; a reload replaces mList only if the response
        // parses.
        BotanyManager.getBotanyList(0, "2", new HashMap(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int total, String jsonResult) {
                System.out.println("查询植物列表=========" + jsonResult);
                try {
                    JSONObject json = JSONObject.parseObject(jsonResult);
                    String data = json.getString("data");
                    List<BotanyDO> parsed = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyDO.class);
                    // If the data parses to null, all UI work is skipped and mList and the screen
                    // keep what they had.
                    if (parsed != null) {
                        mList = parsed;
                        for (BotanyDO t : mList) {
                            System.out.println("t.getBotanyId=========" + t.getId());
                            // Derived from the name for each item; the sidebar matches rows on the
                            // letter set here.
                            t.setPinyin(PinYinStringHelper.getPingYin(t.getBotanyName()));
                            t.setWord(PinYinStringHelper.getAlpha(t.getBotanyName()));
                            t.setJianpin(PinYinStringHelper.getPinYinHeadChar(t.getBotanyName()));
                        }
                        //刷新UI
                        runOnUiThread(new Runnable() {
                            public void run() {
                                //构建适配器
                                Log.d(TAG, "code: ");
                                // Empty result: the placeholder is shown and the list hidden,
                                // while any earlier adapter stays attached out of sight.
                                if (mList.size() == 0) {
                                    wuBoanyTextView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    // Visibility is restored here because an earlier empty load
                                    // may have hidden the list.
                                    recyclerView.setVisibility(View.VISIBLE);//显示
                                    wuBoanyTextView.setVisibility(View.GONE);
                                    mBotanyMyAdaper = new BotanyMyAdaper(R.layout.botany_me_item, mList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext())); //构建布局管理器
                                    recyclerView.setAdapter(mBotanyMyAdaper);
                                    recyclerView.setNestedScrollingEnabled(false);
                                    // Child clicks are reported only for view ids registered here,
                                    // so only the chooseBotany view in a row returns a plant.
                                    mBotanyMyAdaper.addChildClickViewIds(R.id.chooseBotany);
                                    mBotanyMyAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                                            // The intent only carries the result back; setResult
                                            // does not start BotanyMyListActivity.
                                            Intent intent = new Intent(getApplicationContext(), BotanyMyListActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("botanyBean", mList.get(i));
                                            intent.putExtras(bundle);
                                            // Result code 1 equals Activity.RESULT_FIRST_USER, not
                                            // RESULT_OK (-1), so the caller has to check for 1 to
                                            // read "botanyBean".
                                            setResult(1, intent);
                                            finish();
                                        }
                                    });
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }
}
