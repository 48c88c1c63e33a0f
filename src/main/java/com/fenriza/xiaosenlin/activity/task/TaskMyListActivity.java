/*
 * Shows the current user's tasks in three lists, one each for the 进行中, 已暂停 and 循环结束 groups, with
 * an optional name search. Each load sends three independent requests through initTask; each
 * response replaces one list's adapter and adds its size to num. loadGen stamps every request, so
 * a response from a load that a newer one has replaced is dropped. Tapping any row opens
 * BotanyTaskDetailMyActivity through intentActivityResultLauncher. When that screen returns
 * RESULT_OK with data, all three lists reload.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.TaskMyAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskMyListActivity extends BaseActivity {
    private RecyclerView taskRecyclerView, taskStopRecyclerView, taskEndRecyclerView;
    private TaskMyAdaper mTaskAdaper, mTaskStopAdaper, mTaskEndAdaper;
    private TextView taskNum, taskStopNum, taskEndNum, cearch_bt, sousuotishiTv;
    private EditText cearch_name;
    private ImageView iv_clear;
    private User currentUser;
    private LinearLayout wuTaskTextView, ll_watering;
    /**
     * Only the current load's responses add to it, and each one is added on the main thread, so
     * the running total is never mixed with an older load's counts.
     */
    private int num = 0;// 统计任务是否为空
    // Incremented by each initData so responses from an earlier load are ignored.
    private int loadGen = 0;
    /**
     * Shared by all three lists' item click handlers, so one result callback handles returns from
     * any row.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_my_list);
        setTitle("我创建/负责的");
        initView();
        initData();
    }


    /**
     * Must run before initData, because initTask reads currentUser and the search box that are set
     * up here.
     */
    private void initView() {
        currentUser = UserApplication.getInstance().getCurrentUser();
        taskNum = (TextView) findViewById(R.id.taskNum);
        taskStopNum = (TextView) findViewById(R.id.taskStopNum);
        taskEndNum = (TextView) findViewById(R.id.taskEndNum);
        taskRecyclerView = (RecyclerView) findViewById(R.id.taskRecyclerView);
        taskStopRecyclerView = (RecyclerView) findViewById(R.id.taskStopRecyclerView);
        taskEndRecyclerView = (RecyclerView) findViewById(R.id.taskEndRecyclerView);
        wuTaskTextView = (LinearLayout) findViewById(R.id.wuTaskTextView);
        cearch_name = (EditText) findViewById(R.id.cearch_name);
        cearch_bt = (TextView) findViewById(R.id.cearch_bt);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        sousuotishiTv = (TextView) findViewById(R.id.sousuotishiTv);
        ll_watering = (LinearLayout) findViewById(R.id.ll_watering);

        // Registered during onCreate, which is when activity result launchers have to be
        // registered.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                // A cancelled detail screen, or one that returns no data, leaves the lists as they
                // are.
                if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                    String status = result.getData().getStringExtra("status");
                    if (status != null && status.equals("delete")) {
                        ToastUtil.showToast(TaskMyListActivity.this, "删除成功");
                    } else if (status != null && status.equals("update")) {
                        ToastUtil.showToast(TaskMyListActivity.this, "操作成功");
                    }
                    // Runs for any OK result with data, including a status other than delete or
                    // update, which reloads without a toast.
                    initData();
                }

            }
        });

        // 清空输入内容
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to empty also fires onTextChanged, which hides the clear button
                // and greys the search label as well.
                cearch_name.setText("");
                cearch_bt.setTextColor(cearch_bt.getResources().getColorStateList(R.color.grey, null));
                iv_clear.setVisibility(View.GONE);
                // Reloads with an empty taskName, so the lists are no longer filtered by the old
                // search text.
                initData();
                sousuotishiTv.setVisibility(View.GONE);
            }
        });

        // 搜索按钮与输入框相关事件监听
        cearch_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search hint is shown as soon as the search starts and stays until the clear
                // button hides it.
                sousuotishiTv.setVisibility(View.VISIBLE);
                initData();
            }
        });
        cearch_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                System.out.println("charSequence======" + charSequence);
                // Only toggles the clear icon and label colour; typing alone starts no search
                // until the label is tapped.
                if (charSequence.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    cearch_bt.setTextColor(cearch_bt.getResources().getColorStateList(R.color.finish, null));
                } else {
                    iv_clear.setVisibility(View.GONE);
                    cearch_bt.setTextColor(cearch_bt.getResources().getColorStateList(R.color.grey, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Starts a new generation and fires the three group queries; their responses can arrive in any
     * order.
     */
    protected void initData() {
        // Both resets must happen before the requests are sent, because each initTask call
        // captures loadGen at that moment.
        num = 0;
        loadGen++;
        // 查询进行中的任务
        Map<String, String> map = new HashMap<>();
        map.put("taskMode", "1");
        initTask(map, "进行中");

        // 查询已暂停的任务
        Map<String, String> map2 = new HashMap<>();
        map2.put("taskMode", "4");
        initTask(map2, "已暂停");
        // 查询循环结束的任务
        Map<String, String> map3 = new HashMap<>();
        // The 循环结束 query is the only one that also sends personType.
        map3.put("taskMode", "2");
        map3.put("personType", "2");
        initTask(map3, "循环结束");
    }

    /**
     * status picks which list, label and adapter field the response fills, and it must equal one
     * of the three strings initData passes, or the response only updates the empty-state panel.
     */
    private void initTask(Map<String, String> map, String status) {
        map.put("userId", String.valueOf(currentUser.getId()));
        // Captured before the request, so the check on the main thread can tell whether initData
        // has run again since.
        final int gen = loadGen;
        // Sent even when empty, so every load carries the box's current text.
        map.put("taskName", cearch_name.getText().toString());
        BotanyTaskManager.getBotanyTaskFZList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int url, int flag, String result) {
                JSONObject object = JSON.parseObject(result);
                // The data field is parsed with the app's own JSON helper, and a null result
                // becomes an empty list, so the code below always has a list to size and index.
                List<BotanyTaskDO> mList = com.fenriza.xiaosenlin.util.JSON.parseArray(object.getString("data"), BotanyTaskDO.class);
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                System.out.println("任务列表查询结果==========" + mList);
                List<BotanyTaskDO> finalBotanyTaskDOList = mList;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a reload started from the result callback moves loadGen from 1
                        // to 2, and a late response stamped 1 then returns here without touching
                        // any list or num.
                        if (gen != loadGen) {
                            return;
                        }
                        if (status.equals("进行中")) {
                            LinearLayoutManager manager = new LinearLayoutManager(TaskMyListActivity.this.getApplicationContext());
                            // A new adapter is built for every response instead of reusing the old
                            // one, so the displayed rows are exactly this response's list.
                            mTaskAdaper = new TaskMyAdaper(R.layout.task_my_item, finalBotanyTaskDOList);
                            taskRecyclerView.setLayoutManager(manager);
                            taskRecyclerView.setAdapter(mTaskAdaper);
                            // An empty list hides the group's count label; otherwise it shows the
                            // size, for example 生效中(3).
                            if ("0".equals(String.valueOf(finalBotanyTaskDOList.size()))) {
                                taskNum.setVisibility(View.GONE);
                            } else {
                                taskNum.setVisibility(View.VISIBLE);
                                taskNum.setText("生效中(" + String.valueOf(finalBotanyTaskDOList.size()) + ")");
                            }
                            mTaskAdaper.notifyDataSetChanged();

                            // The handler indexes the same list the adapter was built with, so a
                            // row's position maps to the task shown in it.
                            mTaskAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    BotanyTaskDO btdo = finalBotanyTaskDOList.get(position);
                                    Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailMyActivity.class);
                                    intent.putExtra("id", btdo.getId());
                                    intentActivityResultLauncher.launch(intent);
                                }
                            });
                            // Example: if the three groups return 3, 0 and 2 tasks, num ends at 5
                            // once all three responses are in.
                            num += finalBotanyTaskDOList.size();
                        } else if (status.equals("已暂停")) {
                            LinearLayoutManager manager = new LinearLayoutManager(TaskMyListActivity.this.getApplicationContext());
                            mTaskStopAdaper = new TaskMyAdaper(R.layout.task_my_item, finalBotanyTaskDOList);
                            taskStopRecyclerView.setLayoutManager(manager);
                            taskStopRecyclerView.setAdapter(mTaskStopAdaper);
                            if ("0".equals(String.valueOf(finalBotanyTaskDOList.size()))) {
                                taskStopNum.setVisibility(View.GONE);
                            } else {
                                taskStopNum.setVisibility(View.VISIBLE);
                                taskStopNum.setText("已暂停(" + String.valueOf(finalBotanyTaskDOList.size()) + ")");
                            }
                            mTaskStopAdaper.notifyDataSetChanged();
                            mTaskStopAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    BotanyTaskDO btdo = finalBotanyTaskDOList.get(position);
                                    Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailMyActivity.class);
                                    intent.putExtra("id", btdo.getId());
                                    intentActivityResultLauncher.launch(intent);
                                }
                            });
                            num += finalBotanyTaskDOList.size();
                        } else if (status.equals("循环结束")) {
                            LinearLayoutManager manager = new LinearLayoutManager(TaskMyListActivity.this.getApplicationContext());
                            mTaskEndAdaper = new TaskMyAdaper(R.layout.task_my_item, finalBotanyTaskDOList);
                            taskEndRecyclerView.setLayoutManager(manager);
                            taskEndRecyclerView.setAdapter(mTaskEndAdaper);
                            if ("0".equals(String.valueOf(finalBotanyTaskDOList.size()))) {
                                taskEndNum.setVisibility(View.GONE);
                            } else {
                                taskEndNum.setVisibility(View.VISIBLE);
                                taskEndNum.setText("循环结束(" + String.valueOf(finalBotanyTaskDOList.size()) + ")");
                            }
                            mTaskEndAdaper.notifyDataSetChanged();
                            mTaskEndAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    BotanyTaskDO btdo = finalBotanyTaskDOList.get(position);
                                    Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailMyActivity.class);
                                    intent.putExtra("id", btdo.getId());
                                    // Only rows from the 循环结束 list pass this extra to the detail
                                    // screen.
                                    intent.putExtra("stoploop", "true");
                                    intentActivityResultLauncher.launch(intent);
                                }
                            });
                            num += finalBotanyTaskDOList.size();
                        }
                        // Checked after each response rather than once at the end, so the empty
                        // panel may show while some groups are still loading and hide once a
                        // non-empty one arrives.
                        if (num == 0) {
                            wuTaskTextView.setVisibility(View.VISIBLE);
                            ll_watering.setVisibility(View.GONE);
                        } else {
                            wuTaskTextView.setVisibility(View.GONE);
                            ll_watering.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onHttpError(int url, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Errors from a replaced load show no toast, but each failing query of the
                        // current load shows its own.
                        if (gen == loadGen) {
                            ToastUtil.showToast(TaskMyListActivity.this, "服务异常，请稍后再试");
                        }
                    }
                });
            }
        });
    }
}
