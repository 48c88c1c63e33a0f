/*
 * Shows the current user's company project types in a list and opens a detail screen to add or
 * edit one. onCreate sets up the views and the result launcher in init before initData starts the
 * first fetch, so the launcher exists before any item or the right-title action can use it.
 * getTaskProjectTypeList requests the list by companyId, parses the "data" array and, on the UI
 * thread, builds a new adapter whose item clicks open the detail screen in "update" mode. Both the
 * add and the update paths come back through the same launcher, which reloads the list after a
 * successful result.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.TaskProjectTypeAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.TaskProjectTypeManager;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskProjetTypeActivity extends BaseActivity {
    private static final String TAG = "TaskProjetTypeActivity";
    private RecyclerView recyclerView;
    private TaskProjectTypeAdaper taskProjectTypeAdaper;
    /**
     * Used by both the add and the update paths; it is registered in init during onCreate, because
     * registerForActivityResult has to be called before the activity is started.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_project_type);
        setTitle("项目管理");
        setTitleRight("新增项目",null);
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        recyclerView = findViewById(R.id.recycler_view);
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result====="+result);
                        // Only an OK result that carries a data Intent counts as success; a back
                        // press (RESULT_CANCELED) or an OK with no Intent leaves the list as it is
                        // and shows no toast.
                        if (result.getData() != null
                                && result.getResultCode() == Activity.RESULT_OK) {
                            ToastUtil.showToast(TaskProjetTypeActivity.this, "操作成功");
                            // Fetches the whole list again so an added or edited project type
                            // appears; this rebuilds the adapter rather than updating a single
                            // row.
                            initData();
                        }
                    }
                });
    }

    private void initData() {
        getTaskProjectTypeList();
    }

    private void getTaskProjectTypeList() {
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<String, String>();
        // The company id comes from the logged-in user held by UserApplication, so the list covers
        // only that company.
        params.put("companyId",String.valueOf(currentUser.getCompanyId()));
        TaskProjectTypeManager.getCompanyProjectTypeList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int request, int resultCode, String i) {
                System.out.println("查询任务类型统计========="+i);
                List<TaskProjectTypeDO> taskProjectTypeDOList = null;
                try {
                    // The body is read as an object, and its "data" field is parsed again into
                    // project types; malformed JSON throws the fastjson JSONException caught
                    // below.
                    taskProjectTypeDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(i).getString("data"),TaskProjectTypeDO.class);
                    // If "data" is missing or null, the parse result is null; an empty list is
                    // used instead, so the adapter and the click handler never receive null.
                    if (taskProjectTypeDOList == null){
                        taskProjectTypeDOList = new ArrayList<>();
                    }
                    final List<TaskProjectTypeDO> finalTaskProjectTypeDOList = taskProjectTypeDOList;
                    // Adapter and view changes are posted to the main thread, because Android
                    // views may only be changed there.
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "code: ");
                                    // A new adapter is built on every load, so after a reload the
                                    // click listener below reads from the newest list.
                                    taskProjectTypeAdaper = new TaskProjectTypeAdaper(R.layout.task_project_type_item, finalTaskProjectTypeDOList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    recyclerView.setAdapter(taskProjectTypeAdaper);
                                    recyclerView.setNestedScrollingEnabled(false);
                                    taskProjectTypeAdaper.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                            Intent intent = new Intent(getApplicationContext(), TaskProjectTypeDetailActivity.class);
                                            intent.putExtra("status", "update");
                                            // The position indexes the list captured by this load;
                                            // with three items, a tap on the second sends that
                                            // item's id together with status "update".
                                            intent.putExtra("id",finalTaskProjectTypeDOList.get(position).getId());
                                            intentActivityResultLauncher.launch(intent);
                                        }
                                    });
                                }
                            }
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(TaskProjetTypeActivity.this, "服务异常，请稍后再试");
                }
            }

            @Override
            public void onHttpError(int request, Exception e) {
                ToastUtil.showToast(TaskProjetTypeActivity.this, "服务异常，请稍后再试");
            }
        });

    }

    @Override
    public void onRightClick() {
        // Opens the same detail screen in "add" mode with no id; its result goes through the
        // shared launcher, so a successful add also reloads the list.
        Intent intent = new Intent(getApplicationContext(),TaskProjectTypeDetailActivity.class);
        intent.putExtra("status","add");
        intentActivityResultLauncher.launch(intent);
    }

}
