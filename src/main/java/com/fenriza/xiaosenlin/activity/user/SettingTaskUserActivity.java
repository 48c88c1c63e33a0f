/*
 * Shows the in-progress watering and fertilizing tasks in two lists, lets the user tick tasks, and
 * opens ChooseTaskUserActivity to add or update the participants or owners of the ticked task ids.
 * onCreate reads the "type" extra, wires the views and buttons, and registers the result launcher.
 * It then requests both task lists, and each response rebuilds one list and its adapter on the UI
 * thread. Selection lives in the shared fields ids and checked. The adapters' checkbox callbacks
 * and the title's right-hand select-all toggle change it, and it is reset when the chooser returns
 * OK with data.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.DeleteTaskAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingTaskUserActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView tv_member_num;
    RecyclerView sfrecyclerView;
    TextView tv_lg_member_num;
    DeleteTaskAdaper deleteTaskAdaper1;
    DeleteTaskAdaper deleteTaskAdaper2;
    /**
     * Watering tasks, and below them fertilizing tasks. Each stays null until its first successful
     * response, which is what onRightClick checks before touching them.
     */
    List<BotanyTaskDO>mList;
    List<BotanyTaskDO>sfmList;
    /**
     * Task ids currently selected across both lists. The contains checks keep duplicates out, and
     * resets replace the list instead of clearing it.
     */
    List<Integer>ids = new ArrayList<>();
    /**
     * True while select-all is active; onRightClick flips it, and a successful chooser result sets
     * it back to false.
     */
    private boolean checked = false;
    private Button addButton, updateButton;

    private static final String TAG = "SettingTaskUserActivity";
    /**
     * Taken from the "type" extra: "canyu" selects the participant title, any other value the
     * responsible-person title. It is forwarded unchanged as "user_type".
     */
    private String type;

    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Holds the most recently created instance. It is overwritten on every onCreate and
     * cleared when that instance is destroyed.
     */
    public static SettingTaskUserActivity instance;

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_task_user);
        setTitleRight("全选",null);
        instance = this;
        init();
        initData();
    }

    /**
     * 初始化视图
     */
    private void init() {
        setBackground(R.color.white);
        type = getIntent().getStringExtra("type");
        // Callers must supply the "type" extra, since equals is called on it directly.
        if (type.equals("canyu")){
            setTitle("编辑参与人");
        }else {
            setTitle("编辑负责人");
        }
        recyclerView = findViewById(R.id.recyclerView);
        sfrecyclerView = findViewById(R.id.sfrecyclerView);
        tv_member_num = findViewById(R.id.tv_member_num);
        tv_lg_member_num = findViewById(R.id.tv_lg_member_num);

        addButton = findViewById(R.id.addButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the button does nothing, so the chooser is never opened
                // with an empty id list.
                if (ids.size()>0){
                    addTaskUser(ids);
                }
            }
        });
        updateButton = findViewById(R.id.updateButton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ids.size()>0){
                    updateTaskUser(ids);
                }
            }
        });

        // The result callback is registered here during onCreate, since AndroidX requires
        // registration before the activity is started. Both lists reload only when the result is
        // OK and carries data. checked and ids are reset because reloaded items come back
        // unselected.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result====="+result);
                        // A result without a data Intent is ignored even if it is RESULT_OK, so
                        // the lists are not reloaded.
                        if(result.getData()!=null){
                            if (result.getResultCode()== Activity.RESULT_OK) {
                                checked = false;
                                ids = new ArrayList<>();
                                initData();
                            }
                        }
                    }
                });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The two requests are independent and may answer in either order. Each response only
        // replaces its own list, adapter and counter.
        getTaskList("浇水任务");
        getTaskList("施肥任务");
    }

    private void getTaskList(String taskType) {
        // Requires a logged-in user, because the company id of the current user scopes the query.
        User user = UserApplication.getInstance().getCurrentUser();

        Map<String,String> map = new HashMap<>();
        map.put("taskType",taskType);
        map.put("taskMode","1");
        map.put("companyId",String.valueOf(user.getCompanyId()));
        BotanyTaskManager.getTaskList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int code, String data) {
                System.out.println("查询进行中的任务列表========="+data);
                try {
                    JSONObject jsonObj = JSON.parseObject(data);
                    // The response's "data" field is parsed as an array of tasks. A null result is
                    // handled below as an empty list.
                    List<BotanyTaskDO> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObj.getString("data"), BotanyTaskDO.class);
                    // Parsing runs in the HTTP callback, while all list and view updates are
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // The request's taskType picks the target list, so any value other
                            // than "浇水任务" lands in the fertilizing branch.
                            if ("浇水任务".equals(taskType)){
                                if (userList==null){
                                    mList = new ArrayList<>();
                                }else {
                                    mList = userList;
                                    for (BotanyTaskDO s: mList) {
                                        // Every reloaded item is reset to status "4", the same
                                        // value the select-all toggle uses when clearing. This
                                        // matches ids having been emptied before the reload.
                                        s.setDeleteStatus("4");
                                    }
                                }
                                // The header shows the count, e.g. 3 tasks gives "浇水任务(3)", and an
                                // empty or null response gives "浇水任务(0)".
                                String name = "浇水任务("+mList.size()+")";
                                tv_member_num.setText(name);

                                // A fresh adapter is built on each response. Its callback writes
                                // into the shared ids, so ticks in either list feed the same
                                // selection.
                                deleteTaskAdaper1 = new DeleteTaskAdaper(R.layout.task_delete_item, mList, new DeleteTaskAdaper.OnCheckedChangeListener() {
                                    @Override
                                    public void onButtonClick(boolean bool, Integer id) {
                                        if (bool){
                                            if (!ids.contains(id)){
                                                ids.add(id);
                                            }
                                        }else {
                                            if (ids.contains(id)){
                                                // Because id is an Integer, this calls
                                                // remove(Object) and deletes the value, not an
                                                // index. For example, with ids [7, 12], remove(12)
                                                // leaves [7] instead of failing on index 12.
                                                ids.remove(id);
                                            }
                                        }
                                        System.out.println("id======="+id);
                                        // Both buttons switch to one background when at least one
                                        // id is selected and back to another when the selection
                                        // becomes empty.
                                        if (ids.size()>0){
                                            addButton.setBackgroundResource(R.drawable.finish_button_layout_rounded);
                                            updateButton.setBackgroundResource(R.drawable.finish_button_layout_rounded);
                                        }else {
                                            addButton.setBackgroundResource(R.drawable.delete_button_layout_rounded);
                                            updateButton.setBackgroundResource(R.drawable.delete_button_layout_rounded);
                                        }
                                        System.out.println("ids========"+ids);
                                    }
                                });
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                recyclerView.setAdapter(deleteTaskAdaper1);
                                recyclerView.setNestedScrollingEnabled(false);
                            }else {
                                // Mirrors the watering branch for the fertilizing list, its
                                // counter and its second RecyclerView.
                                if (userList==null){
                                    sfmList = new ArrayList<>();
                                }else {
                                    sfmList = userList;
                                    for (BotanyTaskDO s: sfmList) {
                                        s.setDeleteStatus("4");
                                    }
                                }
                                String name = "施肥任务("+sfmList.size()+")";
                                tv_lg_member_num.setText(name);

                                deleteTaskAdaper2 = new DeleteTaskAdaper(R.layout.task_delete_item, sfmList, new DeleteTaskAdaper.OnCheckedChangeListener() {
                                    @Override
                                    public void onButtonClick(boolean bool, Integer id) {
                                        if (bool){
                                            if (!ids.contains(id)){
                                                ids.add(id);
                                            }
                                        }else {
                                            if (ids.contains(id)){
                                                ids.remove(id);
                                            }
                                        }
                                        if (ids.size()>0){
                                            addButton.setBackgroundResource(R.drawable.finish_button_layout_rounded);
                                            updateButton.setBackgroundResource(R.drawable.finish_button_layout_rounded);
                                        }else {
                                            addButton.setBackgroundResource(R.drawable.delete_button_layout_rounded);
                                            updateButton.setBackgroundResource(R.drawable.delete_button_layout_rounded);
                                        }
                                        System.out.println("ids========"+ids);
                                    }
                                });
                                sfrecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                sfrecyclerView.setAdapter(deleteTaskAdaper2);
                                sfrecyclerView.setNestedScrollingEnabled(false);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception exception) {
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The selected ids are sent as a JSON string
     * in "ids" with operation "add", and the result comes back through the launcher registered in
     * init.
     */
    public void addTaskUser(List<Integer>ids) {
        Intent intent = new Intent(SettingTaskUserActivity.this, ChooseTaskUserActivity.class);
        intent.putExtra("user_type",type);
        intent.putExtra("operation_type","add");
        intent.putExtra("ids",com.fenriza.xiaosenlin.util.JSON.format(ids));
        intentActivityResultLauncher.launch(intent);
    }

    /**
     * Identical to addTaskUser except that "operation_type" is "update".
     */
    public void updateTaskUser(List<Integer>ids) {
        Intent intent = new Intent(SettingTaskUserActivity.this, ChooseTaskUserActivity.class);
        intent.putExtra("user_type",type);
        intent.putExtra("operation_type","update");
        intent.putExtra("ids",com.fenriza.xiaosenlin.util.JSON.format(ids));
        intentActivityResultLauncher.launch(intent);
    }

    @Override
    protected void onRightClick() {
        // Both lists must have loaded first. This also guarantees both adapters exist for the
        // notify calls at the end.
        if (mList == null || sfmList == null) {
            return;
        }
        // ids is rebuilt from scratch, so ticks made one by one are neither kept when clearing nor
        // duplicated when selecting all.
        ids = new ArrayList<>();
        // For example, with checked false and 2 watering plus 1 fertilizing task, the press sets
        // all three to "5", fills ids with the 3 ids and sets checked to true. The next press sets
        // them back to "4" and leaves ids empty.
        if (checked){
            for (BotanyTaskDO s: mList) {
                s.setDeleteStatus("4");
            }
            for (BotanyTaskDO s: sfmList) {
                s.setDeleteStatus("4");
            }
            checked = false;
        }else {
            checked = true;
            for (BotanyTaskDO s: mList) {
                s.setDeleteStatus("5");
                ids.add(s.getId());
            }
            for (BotanyTaskDO s: sfmList) {
                s.setDeleteStatus("5");
                ids.add(s.getId());
            }
        }
        //提醒内容变化
        deleteTaskAdaper1.notifyDataSetChanged();   //重新加载布局
        deleteTaskAdaper2.notifyDataSetChanged();   //重新加载布局
    }
}
