/*
 * Lets the user pick a plant entry and hands it back to the calling screen. Two remote queries
 * start on creation. The first fills the alphabetised RecyclerView that the letter sidebar both
 * scrolls and follows. The second is only counted, and the count decides which of two layouts
 * shows. A choose button, the save button or a result code of 1 from BotanyLocalListActivity ends
 * in setResult(RESULT_OK) with a "botanyBean" extra and finish(). An OK result from that screen
 * instead re-runs both queries.
 */
package com.fenriza.xiaosenlin.activity.botany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.task.CreateTaskActivity;
import com.fenriza.xiaosenlin.adapter.BotanyAdaper;
import com.fenriza.xiaosenlin.adapter.BotanyMyAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.utils.BotanyComparator;
import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BotanyMyListActivity extends BaseActivity {

    private static final String TAG = "BotanyManageActivity";
    private Button btSaveBotany;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;

    RecyclerView botanyMeRecyclerView;

    BotanyAdaper mBotanyAdaper;
    BotanyMyAdaper mBotanyMyAdaper;

    /**
     * Entries from the first query, sorted, so its indices match adapter positions for the
     * sidebar, the scroll listener and the choose handler; null until the first successful
     * response.
     */
    List<BotanyDO> mList;
    /**
     * Entries from the second query; only its size is used, to switch layouts and set the count
     * text.
     */
    List<BotanyDO> mListme;


    /**
     * Holds -1 while the list is idle, otherwise the RecyclerView scroll state; onScrolled updates
     * the sidebar only while this is not -1.
     */
    private int mScrollState = -1;
    /**
     * Registered from init() during onCreate, because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_choose_me);
        // Binding must come before connectData(), which uses the bound recyclerView and
        // sidebarView.
        ButterKnife.bind(this);
        setTitle("植物库管理");
        mScrollState = -1;
        init();
        // Both queries are started here; each callback updates only its own views, so neither
        // depends on the other finishing first.
        getBotanyList();
        getBotanyListMy();
        connectData();
    }


    private void init() {

        btSaveBotany = findViewById(R.id.btSaveBotany);

        btSaveBotany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CreateTaskActivity.class);
                Bundle bundle = new Bundle();
                // A freshly constructed BotanyDO is returned under the same "botanyBean" key as a
                // real selection.
                BotanyDO bd = new BotanyDO();
                bundle.putSerializable("botanyBean", bd);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result=====" + result);
                        // An OK result with data shows a success toast and re-runs both queries,
                        // so rows and count are refreshed.
                        if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                            ToastUtil.showToast(BotanyMyListActivity.this, "删除成功");
                            getBotanyList();
                            getBotanyListMy();
                        } else if (result.getData() != null && result.getResultCode() == 1) {

                            // Result code 1 carries a chosen plant, which is forwarded unchanged
                            // to this screen's caller as RESULT_OK, so the selection passes back
                            // through two screens.
                            BotanyDO botanyDO = (BotanyDO) result.getData().getSerializableExtra("botanyBean");

                            Intent intent = new Intent(getApplicationContext(), CreateTaskActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("botanyBean", botanyDO);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });


    }

    private void connectData() {

        // A sidebar letter scrolls to the first row whose word equals it; if no row matches, the
        // list stays where it is.
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // The list is not loaded yet
                if (mList == null) {
                    return;
                }
                // 该字母首次出现的位置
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle is stored as -1 so that onScrolled can tell real dragging or settling apart
                // from the zero-distance call RecyclerView makes after layout.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) {
                    int firstVisibleItem = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    // The bounds check skips NO_POSITION (-1), returned when no row is visible;
                    // for example, if row 12 is first visible and its word is "B", the sidebar
                    // shows B.
                    if (firstVisibleItem >= 0 && firstVisibleItem < mList.size()) {
                        String word = mList.get(firstVisibleItem).getWord();
                        sidebarView.OnItemScrollUpdateText(word);
                    }
                }
            }
        });

    }



    /**
     * The result of BotanyLocalListActivity comes back through the callback registered in init().
     */
    public void createBotanyClick() {

        Intent intent = new Intent(getApplicationContext(), BotanyLocalListActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    private void getBotanyList() {
        BotanyManager.getBotanyList(0, "1", new HashMap<String, String>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int arg1, String json) {


                System.out.println("查询植物列表=========" + json);
                try {
                    // The array sits in the response's "data" field; a malformed body throws
                    // JSONException, and the screen keeps its previous contents.
                    String data = JSON.parseObject(json).getString("data");


                    List<BotanyDO> list = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyDO.class);
                    // A null parse result becomes an empty list, so the UI code below and the
                    // sidebar still have a list to use.
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // Each entry gets its pinyin, initial letter and initials from its name before
                    // sorting; the initial letter is what the sidebar and scroll listener compare.
                    for (BotanyDO t : list) {
                        System.out.println("t.getBotanyId=========" + t.getId());
                        t.setPinyin(PinYinStringHelper.getPingYin(t.getBotanyName()));
                        t.setWord(PinYinStringHelper.getAlpha(t.getBotanyName()));
                        t.setJianpin(PinYinStringHelper.getPinYinHeadChar(t.getBotanyName()));
                    }

                    // A final copy is needed by the anonymous Runnable; mList and the views are
                    // only touched on the UI thread.
                    final List<BotanyDO> loaded = list;
                    BotanyMyListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");

                            mList = loaded;
                            // Sorting happens before the adapter is built, so adapter positions
                            // equal mList indices.
                            Collections.sort(mList, new BotanyComparator());


                            // A new adapter and layout manager are created on every load,
                            // replacing the earlier ones after a reload.
                            mBotanyAdaper = new BotanyAdaper(R.layout.itemview_sort, mList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mBotanyAdaper);
                            //禁用滑动事件
                            recyclerView.setNestedScrollingEnabled(false);
                            // Only taps on the chooseBotany child view select an entry, not taps
                            // on the whole row.
                            mBotanyAdaper.addChildClickViewIds(R.id.chooseBotany);
                            mBotanyAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    Intent intent = new Intent(getApplicationContext(), CreateTaskActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The tapped entry is returned under "botanyBean", the key
                                    // used by every exit path.
                                    bundle.putSerializable("botanyBean", mList.get(position));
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

            // Errors are not handled, so the list keeps whatever it showed before.
            @Override
            public void onHttpError(int errCode, Exception e) {

            }
        });
    }


    /**
     * 我创建的植物
     */
    private void getBotanyListMy() {
        LinearLayout existentBotanyLinearLayout = findViewById(R.id.existentBotanyLinearLayout);
        LinearLayout ll_local_botany_goto = findViewById(R.id.ll_local_botany_goto);
        TextView botanyNumTextView = findViewById(R.id.botanyNumTextView);

        // Both layouts open the same local list screen; the listeners are set again on each
        // reload, replacing the previous ones.
        existentBotanyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createBotanyClick();
            }
        });

        ll_local_botany_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createBotanyClick();
            }
        });


        // Same BotanyManager call as getBotanyList() but with "2" as the second argument; the
        // entries returned are only counted.
        BotanyManager.getBotanyList(0, "2", new HashMap<String, String>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int arg1, String json) {


                System.out.println("查询植物列表=========" + json);
                try {
                    String data = JSON.parseObject(json).getString("data");


                    mListme = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyDO.class);

                    // A null parse result leaves the layouts and the count unchanged.
                    if (mListme != null) {
                        BotanyMyListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "code: ");

                                // Zero entries shows existentBotanyLinearLayout and hides
                                // ll_local_botany_goto, and any other count does the reverse; for
                                // example, 3 entries shows the goto row with the count text "3".
                                if (mListme.size() == 0) {
                                    ll_local_botany_goto.setVisibility(View.GONE);
                                    existentBotanyLinearLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ll_local_botany_goto.setVisibility(View.VISIBLE);
                                    existentBotanyLinearLayout.setVisibility(View.GONE);
                                }

                                botanyNumTextView.setText(String.valueOf(mListme.size()));
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int errCode, Exception e) {

            }
        });
    }

}
