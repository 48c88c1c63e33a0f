/*
 * Lets the user pick a plant from the list fetched with type "1", ordered by initial letter, and
 * returns it to the caller. onCreate binds the views with ButterKnife, starts the load, registers
 * the result launcher and links the side letter bar with the list. The load callback fills pinyin,
 * initial-letter and abbreviation fields on each item. Then, on the main thread, it sorts the
 * items, stores them in mList and installs the adapter. The sidebar and scroll listeners index
 * into mList, so its order must match the rows shown. Tapping an item's choose view sets the
 * result and finishes; the title-right button opens the create screen, and a successful return
 * reloads.
 */
package com.fenriza.xiaosenlin.activity.botany;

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

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.manage.BotanyCreateActivity;
import com.fenriza.xiaosenlin.activity.task.CreateTaskActivity;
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

/*
 * 选择植物
 * */
public class BotanyListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;
    /**
     * Recreated on every successful load.
     */
    BotanyAdaper mBotanyAdaper;
    private static final String TAG = "BotanyManageActivity";
    /**
     * -1 means idle; otherwise it holds the RecyclerView scroll state, so the sidebar letter is
     * only updated during a drag or fling.
     */
    private int mScrollState = -1;//滚动状态
    /**
     * Null until the first load has been posted to the UI; after that it is the sorted list handed
     * to the adapter, so its positions match the rows.
     */
    private List<BotanyDO> mList;
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_choose);
        // Must follow setContentView so the @BindView fields are found in the inflated layout.
        ButterKnife.bind(this);
        setTitle("植物库管理");//设置标题
        setTitleRight("新增植物", null);//设置标题右边的文字
        mScrollState = -1;
        // The request starts before the launcher is registered; the launcher is only used later on
        // a click, so this order still works.
        getBotanyList();
        initData();
        connectData();
    }
    private void initData() {
        //新增植物
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result====="+result);
                // A RESULT_OK return without a data intent does not reload the list.
                if (result.getData() != null) {
                    if (result.getResultCode() == RESULT_OK) {
                        getBotanyList();
                    }
                }
            }
        });
    }

    /*
     * 链接数据
     * */
    private void connectData() {
        // Jumps to the first row whose initial letter equals the touched letter; a letter with no
        // rows leaves the list where it is.
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // 该字母首次出现的位置
                if (mList == null) {
                    return;
                }
                for (int i = 0; i < mList.size(); i++) {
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

    //输入框匹配显示可以参考。
    public  List<BotanyBean> matcherSearch(String query, List<BotanyBean> list) {

        // Keeps, in input order, each bean whose initial letter, full pinyin, name or abbreviation
        // contains the query as a substring, ignoring case; for example, query "ro" keeps a bean
        // named "Rose".
        List<BotanyBean> matchList = new ArrayList<>();//符合条件的集合
        // Pattern.quote makes regex characters in the query literal, so "a.b" matches only that
        // exact text; an empty query matches every bean.
        Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);//匹配条件对象
        Matcher word, pinyin, jianpin, botanyName;
        for (int i = 0; i < list.size(); i++) {

            // All four fields of each bean must be non-null, because Pattern.matcher throws
            // NullPointerException on null input.
            word = pattern.matcher(list.get(i).getWord());
            pinyin = pattern.matcher(list.get(i).getPinyin());
            jianpin = pattern.matcher(list.get(i).getJianpin());
            botanyName = pattern.matcher(list.get(i).getBotanyName());
            if (word.find() || pinyin.find() ||  botanyName.find()|| jianpin.find()) {
                matchList.add(list.get(i));
            }
        }
        return matchList;
    }
    @Override
    public void onRightClick() {
        //弹出新增植物页面
        Intent i = new Intent(getApplicationContext(), BotanyCreateActivity.class);
        // The create screen receives "forward" = "botanyList"; its result comes back to the
        // launcher callback, which reloads on RESULT_OK with data.
        i.putExtra("forward", "botanyList");
        intentActivityResultLauncher.launch(i);//跳转页面
    }
    /*
     * 从数据库查询植物列表
     * */
    private void getBotanyList() {
        // Type "1" is passed here, while the other two screens pass "2".
        BotanyManager.getBotanyList(0, "1", new HashMap(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int total, String jsonResult) {
                System.out.println("查询植物列表=========" + jsonResult);
                try {
                    JSONObject json = JSONObject.parseObject(jsonResult);
                    String data = json.getString("data");
                    List<BotanyDO> parsed = com.fenriza.xiaosenlin.util.JSON.parseArray(data,BotanyDO.class);
                    // A null parse result becomes an empty list, so an empty adapter is still
                    // installed.
                    if (parsed == null) {
                        parsed = new ArrayList<>();
                    }
                    final List<BotanyDO> list = parsed;
                    for (BotanyDO t : list) {
                        System.out.println("t.getBotanyId=========" + t.getId());
                        // Pinyin, initial letter and abbreviation are derived from the name before
                        // sorting; the sidebar matches on the letter, and matcherSearch on all
                        // three.
                        t.setPinyin(PinYinStringHelper.getPingYin(t.getBotanyName()));
                        t.setWord(PinYinStringHelper.getAlpha(t.getBotanyName()));
                        t.setJianpin(PinYinStringHelper.getPinYinHeadChar(t.getBotanyName()));
                    }
                    //刷新UI
                    runOnUiThread(new Runnable() {
                        public void run() {
                            //构建适配器
                            Log.d(TAG, "code: ");
                            BotanyComparator botanyComparator = new BotanyComparator();
                            // Sorting happens before mList is assigned, so listener positions and
                            // adapter rows follow the same order.
                            Collections.sort(list, botanyComparator);
                            mList = list;
                            mBotanyAdaper = new BotanyAdaper(R.layout.itemview_sort, mList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext())); //构建布局管理器
                            recyclerView.setAdapter(mBotanyAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            // Child clicks are reported only for view ids registered here, so only
                            // the chooseBotany view in a row returns a plant.
                            mBotanyAdaper.addChildClickViewIds(R.id.chooseBotany);
                            mBotanyAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                                    // The intent only carries the result back to the caller;
                                    // setResult does not start CreateTaskActivity.
                                    Intent intent = new Intent(getApplicationContext(), CreateTaskActivity.class);
                                    Bundle bundle  = new Bundle();
                                    // The chosen BotanyDO is stored as a Serializable under
                                    // "botanyBean", where the caller reads it from the result
                                    // intent.
                                    bundle.putSerializable("botanyBean",mList.get(i));
                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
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
            public void onHttpError(int code, Exception e) {

            }
        });
    }
}
