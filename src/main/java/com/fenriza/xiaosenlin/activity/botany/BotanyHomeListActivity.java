/*
 * Shows the user's own plants in a two-column grid and opens the create/edit screen for them.
 * onCreate finds the views and registers a result launcher in init, then initData asks
 * BotanyManager for the list with type "2". The success callback rebuilds mList from the parsed
 * "data" array. It then posts a runnable that either shows the placeholder text or installs a grid
 * adapter. The title-right add button and each item's edit click both go through the same
 * launcher, and a RESULT_OK return carrying an intent reloads the list.
 */
package com.fenriza.xiaosenlin.activity.botany;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.HomeMyBotanyAdapter;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 首页本地植物
 * */
public class BotanyHomeListActivity extends BaseActivity {
    private static final String TAG = "BotanyManageActivity";
    RecyclerView recyclerView;
    private int mScrollState = -1;
    private TextView wuTaskTextView;
    /**
     * Registered once in init and shared by the add button and the item edit click, so both paths
     * end in the same reload callback.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Replaced by a new list on every successful load; the UI runnable reads it after the callback
     * has filled it.
     */
    List<BotanyBean> mList;
    //定义一个空集合
    List<BotanyDO> botanyTaskDOLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_home_list);
        setTitle("我的植物");//设置标题
        setTitleRight("新增本地植物", null);//设置标题右边的文字
        //初始化
        init();
        // Runs after init, so the views and launcher the load callback relies on already exist.
        initData();
    }

    /*
     * 初始化
     * */
    private void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        wuTaskTextView = (TextView) findViewById(R.id.wuTaskTextView);
        // registerForActivityResult is called during onCreate, before the activity is started, as
        // the Activity Result API requires.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                // Both checks must pass: a child that finishes with RESULT_OK but returns no data
                // intent does not trigger a reload.
                if (result.getData() != null) {
                    if (result.getResultCode() == RESULT_OK) {
                        //刷新本地植物
                        initData();
                    }
                }
            }
        });
    }

    private void initData() {
        getBotanyList();
    }

    private void getBotanyList() {
        // The arguments 0 and "2" are passed as given, and the empty map adds no extra parameters;
        // BotanyLocalListActivity makes the same call, while BotanyListActivity passes "1".
        BotanyManager.getBotanyList(0, "2", new HashMap(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int total, String jsonResult) {
                // mList is reset before parsing, so if a JSONException is thrown it stays empty
                // and no UI update is posted.
                mList = new ArrayList<>();
                System.out.println("查询植物列表=========" + jsonResult);
                try {
                    JSONObject json = JSONObject.parseObject(jsonResult);
                    String data = json.getString("data");
                    List<BotanyBean> t = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyBean.class);
                    // A null parse result is turned into an empty list, so the runnable shows the
                    // placeholder instead of dereferencing null.
                    if (t == null) {
                        t = new ArrayList<>();
                    }
                    for (BotanyBean bean : t) {
                        System.out.println("t.getBotanyId=========" + bean.getId());
                        // Each entry is copied into a new bean with "1" as its last constructor
                        // argument; the click handler below compares the type it receives against
                        // "1".
                        mList.add(new BotanyBean(bean.getBotanyName(), bean.getImgUrl(), bean.getId(), "1"));
                    }
                    //刷新UI
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // With no entries, only the placeholder is shown.
                            if (mList.size() > 0) {
                                wuTaskTextView.setVisibility(View.GONE);
                                //构建适配器
                                Log.d(TAG, "code: ");
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false); //构建布局管理器
                                StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                                // 设置RecyclerView 布局管理器
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                                // A new two-column GridLayoutManager is set on each load; the item
                                // decoration below reads its span indexes and casts to its layout
                                // params.
                                recyclerView.setLayoutManager(gridLayoutManager);
                                GridLayoutItemDecoration gridLayoutItemDecoration = new GridLayoutItemDecoration();
                                recyclerView.addItemDecoration(gridLayoutItemDecoration);
                                // These values are raw pixels: 10 px left and right, nothing top
                                // and bottom.
                                recyclerView.setPadding(10, 0, 10, 0);
                                HomeMyBotanyAdapter homeMyBotanyAdapter = new HomeMyBotanyAdapter(R.layout.botany_home_item, mList, new HomeMyBotanyAdapter.OnButtonClickListener() {
                                    @Override
                                    public void onButtonClick(Integer id, String botanyType) {
                                        /* 处理按钮点击事件*/
                                        if (botanyType.equals("1")) {
                                            //弹出修改植物页面
                                            Intent intentBotanyCreate = new Intent(getApplicationContext(), BotanyMyCreateActivity.class);
                                            intentBotanyCreate.putExtra("type", "update");
                                            intentBotanyCreate.putExtra("id", id);
                                            intentBotanyCreate.putExtra("mybotany", "mybotany");
                                            intentActivityResultLauncher.launch(intentBotanyCreate);
                                        } else {
                                            ToastUtil.showToast(BotanyHomeListActivity.this, "数据库植物暂不支持修改");
                                        }
                                    }
                                });
                                //设置适配器数据
                                recyclerView.setAdapter(homeMyBotanyAdapter);
                            } else {
                                wuTaskTextView.setVisibility(View.VISIBLE);
                                // Detaching the adapter removes rows left over from an earlier
                                // non-empty load.
                                recyclerView.setAdapter(null);
                            }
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

    @Override
    public void onRightClick() {
        //弹出新增植物页面
        Intent intentBotanyCreate = new Intent(getApplicationContext(), BotanyMyCreateActivity.class);
        intentBotanyCreate.putExtra("type", "add");
        intentBotanyCreate.putExtra("mybotany", "mybotany");
        intentActivityResultLauncher.launch(intentBotanyCreate);
    }

    //创建继承自RecyclerView.ItemDecoration的类
    public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //    获取item的位置（此方法要求是GridLayoutManager）
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            //     spanIndex代表列数，一行2列，所以为偶数排左边，奇数排右边
            if (params.getSpanIndex() != -1) {
                if (params.getSpanIndex() % 2 == 0) {
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                }
            }
        }
    }


}
