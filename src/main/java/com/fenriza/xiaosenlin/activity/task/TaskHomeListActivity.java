/*
 * Shows the current user's tasks for one of three day-based views chosen by the "type" extra,
 * which is also used as the title. Users with an empty company name get a single personal list
 * through initTask; other users first fetch project types with initTaskType, which selects the
 * first type and loads its tasks and fills a horizontal type strip whose taps reload tasks for the
 * tapped type. Checking a task in TaskAdaper removes it and lowers the selected type's task count,
 * while tapping a task opens BotanyTaskDetailActivity and any RESULT_OK return reruns initData
 * from scratch. The callbacks share botanyTaskDOList, finalTs and index, the last holding the
 * selected type's position in finalTs.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.app.Activity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.HomeTaskProjectTypeAdaper;
import com.fenriza.xiaosenlin.adapter.TaskAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.TaskProjectTypeManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务首页-列表
 */
public class TaskHomeListActivity extends BaseActivity {

    private RecyclerView taskRecyclerView;
    private RecyclerView recyclerTaskType;
    private TaskAdaper mTaskAdaper;
    private User currentUser;

    private TextView wuTaskTextView;
    private TextView mTextMonthDay;
    /**
     * Read from the launching intent in initView and compared against three fixed titles in
     * initData and initTaskType to choose the query filters.
     */
    private String type;  //类型   今日已浇水   今日待浇水

    private HomeTaskProjectTypeAdaper taskTypeAdaper;
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    private List<BotanyTaskDO> botanyTaskDOList = new ArrayList<>();
    /**
     * Position in finalTs of the selected type: reset to 0 on each type load, set on a strip tap,
     * and read when a completed task lowers that type's count.
     */
    private int index = 0;
    /**
     * Holds the loaded project types; the strip adapter is built on this list, so setChecked and
     * count changes show after notifyDataSetChanged.
     */
    private List<TaskProjectTypeDO> finalTs = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_home_list);
        initView();
        initData();
    }

    private void initView(){
        currentUser = UserApplication.getInstance().getCurrentUser();

        mTextMonthDay = findViewById(R.id.tv_month_day);
        taskRecyclerView = findViewById(R.id.taskRecyclerView);
        wuTaskTextView = findViewById(R.id.wuTaskTextView);

        // The header shows the current time as formatted by DateTimeUtil.getCurrentLongStr.
        String dateTime = DateTimeUtil.getCurrentLongStr();
        mTextMonthDay.setText(dateTime);

        recyclerTaskType = findViewById(R.id.recyclerTaskType);

        type = getIntent().getStringExtra("type");
        setTitle(type);
        setBackground(R.color.white);

        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {

                System.out.println("result====="+result);
                if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK){
                    return;
                }

                // A full reload: for company users the types are fetched again and the selection
                // returns to the first type.
                TaskHomeListActivity.this.initData();
            }
        });

    }

    protected void initData() {

        // Filters by type: "今日已浇水" sends taskMode 2 and finishData, "今日待浇水" sends taskMode 1 and
        // endData, "今日已逾期" sends only yuqiData; each date value is today's date followed by
        // 23:59:59, and any other type adds no filter.
        Map map = new HashMap();

        if(type.equals("今日已浇水")){
            map.put("taskMode","2");
            map.put("finishData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");

        }else if(type.equals("今日待浇水")){
            map.put("taskMode","1");
            map.put("endData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");

        }else if(type.equals("今日已逾期")){
            map.put("yuqiData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");
        }

        // The company name decides the layout: empty hides the type strip and queries tasks
        // directly, otherwise the type strip is shown and types are loaded first.
        if(currentUser.getCompanyName().equals("")){
            recyclerTaskType.setVisibility(View.GONE);
            initTask(map);
        }else {

            recyclerTaskType.setVisibility(View.VISIBLE);
            initTaskType(map);
        }
    }

    //查询个人任务列表
    private void initTask(Map<String, String> map){

        // Adds userId to the passed map, which already carries the filters and, from the type
        // paths, a projectTypeId.
        map.put("userId",String.valueOf(currentUser.getId()));

        BotanyTaskManager.getBotanyTaskList(0, map, new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int resultCode, int loadType, String result) {

                JSONObject jsonObject = JSON.parseObject(result);
                final List<BotanyTaskDO> botanyTaskDOList1 = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"),BotanyTaskDO.class);

                System.out.println("任务列表查询结果=========="+botanyTaskDOList1);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A non-null result replaces the list reference; a null one clears the
                        // existing list in place so the adapter built below shows nothing.
                        if(botanyTaskDOList1 != null){

                            wuTaskTextView.setVisibility(View.GONE);
                            botanyTaskDOList = botanyTaskDOList1;

                            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                            taskRecyclerView.setLayoutManager(manager);

                        }else{
                            botanyTaskDOList.clear();
                            wuTaskTextView.setVisibility(View.VISIBLE);
                        }

                        // A new adapter is built on every load, so the completion and click
                        // handlers below always refer to the current list.
                        mTaskAdaper = new TaskAdaper(R.layout.task_item, botanyTaskDOList, new TaskAdaper.OnCheckedChangeListener() {

                            @Override
                            public void onButtonClick(boolean isChecked, BotanyTaskDO botanyTaskDO) {

                                // Only checking a task acts; unchecking does nothing.
                                if(isChecked){

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The position is looked up by object rather than
                                            // captured earlier, because removals shift the
                                            // positions of later items.
                                            int index = mTaskAdaper.getItemPosition(botanyTaskDO);

                                            botanyTaskDOList.remove(index);
                                            mTaskAdaper.notifyItemRemoved(index);
                                            // Rebinding the items after the removed one keeps
                                            // their stored positions current for later clicks.
                                            mTaskAdaper.notifyItemRangeChanged(index, botanyTaskDOList.size());

                                            // Only users with a company have a type strip, so only
                                            // then is the selected type's count lowered, for
                                            // example from 5 to 4, and the strip redrawn.
                                            if(!currentUser.getCompanyName().equals("")){
                                                Integer TaypeNum = finalTs.get(TaskHomeListActivity.this.index).getProjectTaskNum() -1;
                                                finalTs.get(TaskHomeListActivity.this.index).setProjectTaskNum(TaypeNum);
                                                taskTypeAdaper.notifyDataSetChanged();
                                            }

                                            ToastUtil.showToast(TaskHomeListActivity.this,"任务已完成");

                                        }
                                    });

                                }

                            }
                        });
                        taskRecyclerView.setAdapter(mTaskAdaper);

                        mTaskAdaper.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                                // The click position indexes botanyTaskDOList, the list the
                                // adapter displays.
                                BotanyTaskDO btdo = botanyTaskDOList.get(position);

                                Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailActivity.class);
                                intent.putExtra("id", btdo.getId());
                                intent.putExtra("callback",true);
                                intent.putExtra("backstatus", false);
                                // Launched through the result launcher, so a RESULT_OK return
                                // reloads this screen.
                                intentActivityResultLauncher.launch(intent);

                            }
                        });

                    }
                });

            }

            @Override
            public void onHttpError(int errorCode, final Exception e) {
                // Any request error shows a generic service-error toast and leaves the list as it
                // was.
                ToastUtil.showToast(TaskHomeListActivity.this,"服务异常，请稍后再试");
            }
        });
    }

    private void initTaskType(Map<String, String> map){

        // companyId and userId go into the map from initData, so the type query carries the same
        // day filters as the task query.
        map.put("companyId",String.valueOf(currentUser.getCompanyId()));
        map.put("userId",String.valueOf(currentUser.getId()));

        TaskProjectTypeManager.getTaskProjectTypeList(0, map, new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int resultCode, int loadType, String result) {

                System.out.println("查询任务类型========="+result);

                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    final List<TaskProjectTypeDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"), TaskProjectTypeDO.class);

                    // A null or empty type list stops here: no task query runs and the strip keeps
                    // its previous state.
                    if(ts != null && ts.size()>0){

                        // A fresh map is built with the same filters because the map passed in
                        // already holds companyId; initTask then adds userId.
                        Map map = new HashMap();

                        if(type.equals("今日已浇水")){
                            map.put("taskMode","2");
                            map.put("finishData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");

                        }else if(type.equals("今日待浇水")){
                            map.put("taskMode","1");
                            map.put("endData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");

                        }else if(type.equals("今日已逾期")){
                            map.put("yuqiData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");
                        }

                        // The first type is selected automatically and its tasks are requested
                        // before the strip is drawn; the two proceed independently.
                        map.put("projectTypeId",ts.get(0).getId()+"");
                        initTask(map);

                        // The checked flag is set on the list that becomes finalTs, so the strip
                        // opens with the first type highlighted.
                        ts.get(0).setChecked(true);

                        finalTs = ts;
                        // the first type is the selected one again
                        TaskHomeListActivity.this.index = 0;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Strip orientation is horizontal, and nested scrolling is turned
                                // off below.
                                LinearLayoutManager manager = new LinearLayoutManager(TaskHomeListActivity.this);
                                manager.setOrientation(RecyclerView.HORIZONTAL);

                                taskTypeAdaper = new HomeTaskProjectTypeAdaper(R.layout.homepage_task_project_type_item, finalTs);
                                recyclerTaskType.setLayoutManager(manager);
                                recyclerTaskType.setAdapter(taskTypeAdaper);
                                recyclerTaskType.setNestedScrollingEnabled(false);

                                taskTypeAdaper.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int index) {

                                        // The click's index parameter shadows the field, so the
                                        // qualified name is needed to store the tapped position.
                                        TaskHomeListActivity.this.index = index;

                                        // Exactly one type ends up checked: the tapped one.
                                        for(int i=0; i<finalTs.size();i++){

                                            if(i == index){
                                                finalTs.get(i).setChecked(true);
                                            }else{
                                                finalTs.get(i).setChecked(false);
                                            }
                                        }
                                        taskTypeAdaper.notifyDataSetChanged();

                                        // The same filters are rebuilt for each tap, then narrowed
                                        // to the tapped type's projectTypeId.
                                        Map map = new HashMap();

                                        if(type.equals("今日已浇水")){
                                            map.put("taskMode","2");
                                            map.put("finishData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");

                                        }else if(type.equals("今日待浇水")){
                                            map.put("taskMode","1");
                                            map.put("endData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");

                                        }else if(type.equals("今日已逾期")){
                                            map.put("yuqiData",DateTimeUtil.getCurrentDateStr()+" 23:59:59");
                                        }

                                        map.put("projectTypeId",finalTs.get(index).getId()+"");
                                        // Reloading replaces botanyTaskDOList and the task adapter
                                        // with the tapped type's tasks.
                                        initTask(map);
                                    }
                                });

                            }
                        });
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged; the screen stays as it was.
                    e.printStackTrace();
                }
            }

            // Type query errors are ignored without any message.
            @Override
            public void onHttpError(int errorCode, final Exception e) {
            }
        });
    }

    @Override
    public void back() {
        Intent intent = new Intent(TaskHomeListActivity.this, MainActivity.class);
        intent.putExtra("index","1");
        startActivity(intent);

        TaskHomeListActivity.this.finish();
    }

}
