/*
 * Adds or edits one task project, chosen by the status extra of the launching intent. Creating one
 * needs only a name; editing also loads the project's name and the tasks under it, and enables a
 * 删除 action in the title bar. Saving and deleting each send a request, and when the server answers
 * with code 200 the screen sets RESULT_OK and closes. Otherwise the server's msg is shown as a
 * toast. getDetail stores the project id in the id field, and the delete request sends that same
 * field.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.CompanyTaskAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.TaskProjectTypeManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskProjectTypeDetailActivity extends BaseActivity {
    private TextView etName;
    private Button btSaveProject;
    private TaskProjectTypeDO ts;
    /**
     * Read from the intent in init; "add" gives the create layout, and only "update" loads
     * existing data in initData or sends an update on save.
     */
    private String status = "";
    /**
     * Filled from the intent extra by getDetail and getProductList and later sent by the delete
     * request; in add mode it stays 0, and the delete action is hidden there.
     */
    private int id;
    private static final String TAG = "TaskProjectTypeDetailActivity";
    private RecyclerView recyclerTask;
    /**
     * Filled by getProductList and passed as-is to the task list adapter.
     */
    List<BotanyTaskDO> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_project_type_detail);
        init();
        initData();
    }

    private void init() {
        recyclerTask = findViewById(R.id.recyclerTask);
        setBackground(R.color.white);
        // The status extra is required: init and initData both call equals on it without a null
        // check.
        status = getIntent().getStringExtra("status");
        // Add mode hides the delete action and the task list, because there is no saved project
        // yet to delete or list tasks for.
        if (status.equals("add")) {
            setTitle("新增项目");
            titleRight.setVisibility(View.GONE);
            recyclerTask.setVisibility(View.GONE);
        } else {
            setTitle("修改项目");
            setTitleRight("删除", null);
            titleRight.setVisibility(View.VISIBLE);
            titleRight.setTextColor(getResources().getColorStateList(R.color.yuqiwei, null));
            recyclerTask.setVisibility(View.VISIBLE);
        }

        etName = findViewById(R.id.etName);
        // 设置一个过滤器，最多输入10个字符
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        btSaveProject = findViewById(R.id.btSaveProject);
        btSaveProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notice();
            }
        });

    }

    private void initData() {
        // Starts the detail and task list requests together; they fill different views, so their
        // order does not matter.
        if (status.equals("update")) {
            getDetail();
            getProductList();
        }
    }

    /**
     * Only an empty name is rejected; the length filter on the input already keeps it to at most
     * 10 characters.
     */
    private void notice() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showToast(this, "项目名称不能为空");
            return;
        }
        User currentUser = UserApplication.getInstance().getCurrentUser();
        // 添加信息
        TaskProjectTypeDO tptdo = new TaskProjectTypeDO();
        tptdo.setProjectName(etName.getText().toString());
        tptdo.setCompanyId(currentUser.getCompanyId());
        // Save and update both always send deleteStatus 1.
        tptdo.setDeleteStatus(1L);
        if (status.equals("update")) {
            // The id comes straight from the intent, defaulting to 0 when absent; the id field is
            // not used here.
            tptdo.setId(getIntent().getIntExtra("id", 0));
            updateNotice(tptdo);
        } else {
            addNotice(tptdo);
        }
    }

    /**
     * 添加信息
     *
     * @param tptdo
     */
    private void addNotice(TaskProjectTypeDO tptdo) {
        // Sends a new project record with the entered name and the current user's company id.
        TaskProjectTypeManager.saveTaskProjectType(tptdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int url, int flag, String result) {
                JSONObject object = JSON.parseObject(result);
                // The body's code is read as a string and parsed, so only a code equal to 200
                // counts as success.
                int code = Integer.valueOf(object.getString("code"));
                if (code == 200) {
                    // The result intent carries no extras; the caller only sees RESULT_OK.
                    Intent intent = new Intent(getApplicationContext(), TaskProjetTypeActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    String msg = object.getString("msg");
                    ToastUtil.showToast(TaskProjectTypeDetailActivity.this, msg);
                }

            }

            @Override
            public void onHttpError(int url, Exception e) {
                ToastUtil.showToast(TaskProjectTypeDetailActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    /**
     * 修改信息
     *
     * @param tptdo
     */
    private void updateNotice(TaskProjectTypeDO tptdo) {
        TaskProjectTypeManager.updateTaskProjectType(tptdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int url, int flag, String result) {
                JSONObject object = JSON.parseObject(result);
                int code = Integer.valueOf(object.getString("code"));
                if (code == 200) {
                    Intent intent = new Intent(getApplicationContext(), TaskProjetTypeActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    String msg = object.getString("msg");
                    ToastUtil.showToast(TaskProjectTypeDetailActivity.this, msg);
                }

            }

            @Override
            public void onHttpError(int url, Exception e) {
                ToastUtil.showToast(TaskProjectTypeDetailActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    // 查询项目详情
    private void getDetail() {
        // Stored in the field so the later delete request targets the project being edited.
        id = getIntent().getIntExtra("id", 0);
        TaskProjectTypeManager.getTaskProjectTypeDetail(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int url, int code, String result) {
                System.out.println("查询项目详情=========" + result);
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    String data = jsonObject.getString("data");
                    // Parsed with the app's own JSON helper; a null result becomes an empty
                    // object, so the UI code always has an object to read the name from.
                    ts = com.fenriza.xiaosenlin.util.JSON.parseObject(data, TaskProjectTypeDO.class);
                    if(ts == null){
                        ts = new TaskProjectTypeDO();
                    }
                    TaskProjectTypeDO finalTs = ts;
                    // Only the name field is filled; other values from the response are stored in
                    // ts but not shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            etName.setText(finalTs.getProjectName());
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int url, Exception e) {

            }
        });
    }
    // 查询项目下的任务
    private void getProductList() {
        id = getIntent().getIntExtra("id", 0);
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string, for example projectTypeId "12".
        map.put("projectTypeId", ""+id);
        TaskProjectTypeManager.productTypeList(0, map,new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int url, int code, String result) {
                System.out.println("查询项目详情=========" + result);
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    String data = jsonObject.getString("data");
                    // A null parse result becomes an empty list, so the adapter is always given a
                    // list.
                    mList = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyTaskDO.class);
                    if(mList==null){
                        mList = new ArrayList<BotanyTaskDO>();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager manager = new LinearLayoutManager(TaskProjectTypeDetailActivity.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            CompanyTaskAdaper adaper = new CompanyTaskAdaper(R.layout.task_company_item, mList);
                            recyclerTask.setLayoutManager(manager);
                            recyclerTask.setAdapter(adaper);
                            // With nested scrolling off, the list does not handle scroll gestures
                            // of its own, leaving scrolling to the layout that contains it.
                            recyclerTask.setNestedScrollingEnabled(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int url, Exception e) {

            }
        });
    }

    @Override
    public void onRightClick() {
        // The dialog cannot be dismissed by tapping outside; only 确定 or 关闭 closes it.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.myDialog1).setTitle("提示").setMessage("确认要删除此项目吗").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 删除项目
                TaskProjectTypeManager.removeTaskProjectType(0, id, new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int url, int code, String result) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // Success sets RESULT_OK and closes this screen; any other code shows
                            // the server's msg and keeps the screen open.
                            Integer codeResult = Integer.valueOf(jsonObject.getString("code"));
                            String msg = jsonObject.getString("msg");
                            if (codeResult == 200) {
                                Intent intent = new Intent(getApplicationContext(), TaskProjetTypeActivity.class);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.showToast(TaskProjectTypeDetailActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpError(int url, Exception e) {
                        ToastUtil.showToast(TaskProjectTypeDetailActivity.this, "服务异常，请稍后再试");
                    }
                });

                // The dialog is closed right after the request is sent, without waiting for the
                // response.
                dialog.cancel();
            }
        }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).create();
        dialog.show();
        // The size is applied after show() so it takes effect; the width is the screen width minus
        // 160 px, for example 920 px on a 1080 px wide screen, and the height is always 550 px.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 160;
        layoutParams.height = 550;
        dialog.getWindow().setAttributes(layoutParams);
    }
}
