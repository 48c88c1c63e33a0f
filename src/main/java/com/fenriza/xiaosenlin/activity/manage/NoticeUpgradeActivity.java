/*
 * Lists upgrade notices from the server and shows placeholder text when the list is empty. Tapping
 * an item opens NoticeUpgradeDetailActivity with status "update" and the item's id. The title-bar
 * "新增" action opens the same screen with status "add". Both launches go through one result
 * launcher, which reloads the list whenever the detail screen returns RESULT_OK with data.
 */
package com.fenriza.xiaosenlin.activity.manage;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.NoticeUpgradeAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeUpgradeManager;
import com.fenriza.xiaosenlin.model.NoticeUpgradeDO;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 升级公告列表界面
 */
public class NoticeUpgradeActivity extends BaseActivity {
    private static final String TAG = "NoticeUpgradeActivity";
    /**
     * Shared by the item taps and onRightClick so every return from the detail screen goes through
     * the same reload check.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    NoticeUpgradeAdaper mSortAdaper;
    RecyclerView recyclerView;
    private TextView wuTaskTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_upgrade);
        setTitle("升级公告");
        setTitleRight("新增", null);
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        recyclerView = findViewById(R.id.recyclerView);
        wuTaskTextView = findViewById(R.id.wuTaskTextView);

        // Registered during onCreate, through init, because the Activity Result API requires
        // registration before the activity is started.
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result=====" + result);
                        // The list reloads only when the result has data and RESULT_OK; a back
                        // press or cancel leaves the current list as it is.
                        if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                            initData();
                        }
                    }
                });
    }

    private void initData() {
        getNoticeUpgradeList();
    }

    private void getNoticeUpgradeList() {
        // Requests the list with an empty parameter map. The "data" field of the response is
        // parsed into NoticeUpgradeDO items, and a null parse becomes an empty list.
        NoticeUpgradeManager.getNoticeUpgradeList(0, new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultStrJsonStr) {
                System.out.println("查询升级通知列表=========" + resultStrJsonStr);
                try {
                    // 解析服务器返回的解析对象转换为我们的目标对象
                    JSONObject jsonObject = JSON.parseObject(resultStrJsonStr);
                    List<NoticeUpgradeDO> result = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"), NoticeUpgradeDO.class);
                    final List<NoticeUpgradeDO> ts;
                    if (result != null) {
                        ts = result;
                    } else {
                        ts = new ArrayList<>();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // 无数据时显示提示文字
                            if (ts.size() > 0) {
                                wuTaskTextView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                wuTaskTextView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // Each load builds a new adapter over the fresh list and resets the
                            // layout manager, so a reload replaces the old rows instead of
                            // appending to them.
                            mSortAdaper = new NoticeUpgradeAdaper(R.layout.notice_announcement_item, ts);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mSortAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            // 点击事件
                            mSortAdaper.addChildClickViewIds(R.id.ll_notice_announcement);
                            mSortAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {

                                @Override
                                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    Intent intent = new Intent(getApplicationContext(), NoticeUpgradeDetailActivity.class);
                                    intent.putExtra("status", "update");
                                    // The position indexes the same ts list the adapter was built
                                    // from, so it maps to the tapped record's id.
                                    intent.putExtra("id", ts.get(position).getId());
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
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    @Override
    public void onRightClick() {
        // Starts the detail screen in "add" mode with no id; it comes back through the shared
        // launcher and reloads the list on success.
        Intent intent = new Intent(getApplicationContext(), NoticeUpgradeDetailActivity.class);
        intent.putExtra("status", "add");
        intentActivityResultLauncher.launch(intent);
    }
}
