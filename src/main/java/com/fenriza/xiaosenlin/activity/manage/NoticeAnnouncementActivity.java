/*
 * Lists the notice activities fetched through NoticeActivityManager in a RecyclerView, and shows
 * an empty-state text when there are none. Tapping a row opens NoticeAnnouncementDetailActivity in
 * "update" mode with that row's id. The title-bar "新增" action opens the same screen in "add" mode.
 * Both paths start the detail screen through one result launcher. When it returns RESULT_OK with
 * data, initData() runs again, which fetches the list again and replaces the adapter with a new
 * one.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.NoticeActivityAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeActivityManager;
import com.fenriza.xiaosenlin.model.NoticeActivityDO;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeAnnouncementActivity extends BaseActivity {
    private static final String TAG = "NoticeAnnouncementActivity";

    RecyclerView recyclerView;
    private TextView wuTaskTextView;
    NoticeActivityAdaper mSortAdaper;
    private List<NoticeActivityDO> ts;

    /**
     * The launcher is registered in init() during onCreate, before the activity starts, which is
     * when registerForActivityResult has to be called; both the row click and onRightClick use
     * this one instance.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_announcement);
        setTitle("通知活动");
        // Setting this right-side title text is what gives onRightClick() something to respond to;
        // the listener argument is null, and the tap is handled by the override at the end of the
        // class.
        setTitleRight("新增", null);
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        recyclerView = findViewById(R.id.recyclerView);
        wuTaskTextView = findViewById(R.id.wuTaskTextView);

        intentActivityResultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                System.out.println("result=====" + result);
                                // The list is reloaded only when the detail screen returns
                                // RESULT_OK and also sets result data; a cancel or a result
                                // without an Intent leaves the current list in place.
                                if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                                    initData();
                                }
                            }
                        });
    }

    private void initData() {
        getNoticeActivityList();
    }

    private void getNoticeActivityList() {
        // The request is made with flag 0 and an empty parameter map, so the whole list is
        // requested each time.
        NoticeActivityManager.getNoticeActivityList(0, new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int flag, int requestCode, String response) {
                System.out.println("查询反馈详情列表=========" + response);
                try {
                    JSONObject responseObject = JSON.parseObject(response);
                    String data = responseObject.getString("data");
                    // Only the "data" field of the response is turned into NoticeActivityDO
                    // objects; any other top-level fields are ignored.
                    ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, NoticeActivityDO.class);
                    // A null parse result is replaced with an empty list, so the size check below
                    // sends that case to the empty-state text instead of throwing.
                    if (ts == null) {
                        ts = new ArrayList<NoticeActivityDO>();
                    }
                    // The anonymous Runnable and click listener need an effectively final
                    // reference, and this one stays fixed even if a later reload assigns a new
                    // list to ts.
                    List<NoticeActivityDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // Only one of the empty-state text and the list is visible at a time:
                            // an empty result shows wuTaskTextView and hides the RecyclerView.
                            if (finalTs.size() > 0) {
                                wuTaskTextView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                wuTaskTextView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // A new adapter and layout manager are created on every load, so a
                            // reload after an edit replaces the old rows completely.
                            mSortAdaper = new NoticeActivityAdaper(R.layout.notice_announcement_item, finalTs);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mSortAdaper);
                            recyclerView.setNestedScrollingEnabled(false);

                            // Click handling is attached to the ll_notice_announcement child view,
                            // so only taps on that view are delivered to onItemChildClick.
                            mSortAdaper.addChildClickViewIds(R.id.ll_notice_announcement);
                            mSortAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                             @NonNull View view,
                                                             int position) {
                                    Intent intent = new Intent(getApplicationContext(), NoticeAnnouncementDetailActivity.class);
                                    intent.putExtra("status", "update");
                                    // The position indexes into finalTs, the list the adapter was
                                    // built from.
                                    intent.putExtra("id", finalTs.get(position).getId());
                                    // Opening the screen through the launcher means that a
                                    // successful edit comes back to the callback in init() and
                                    // refreshes this list.
                                    intentActivityResultLauncher.launch(intent);
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    // A malformed response is only printed, and the view is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int flag, Exception error) {

            }
        });
    }

    @Override
    public void onRightClick() {
        // The "add" status with no "id" extra is what tells this launch apart from the "update"
        // launch made by a row click.
        Intent intent = new Intent(getApplicationContext(), NoticeAnnouncementDetailActivity.class);
        intent.putExtra("status", "add");
        intentActivityResultLauncher.launch(intent);
    }
}
