/*
 * Loads the current user's tasks with taskMode "3" from BotanyTaskManager and lists them, showing
 * wuTaskTextView instead when the list is empty or missing. Tapping an item opens
 * CreateTaskActivity in update mode with the task serialized to JSON, launched through the result
 * launcher registered in initView. When that screen returns RESULT_OK with an id, the matching
 * task is taken out of the shared botanyTaskDOList, a toast reports deletion or creation, and the
 * empty-state text is recomputed. initView must run before initData, because initTask reads
 * currentUser and the click handler uses the launcher.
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.TaskCaogaoAdaper;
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

/**
 * 任务 - 草稿箱
 */
public class TaskCaogaoListActivity extends BaseActivity {

    private RecyclerView taskRecyclerView;
    private TaskCaogaoAdaper mTaskAdaper;
    private User currentUser;

    private TextView wuTaskTextView;

    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Replaced by the fetched list in initTask; the adapter is built on this same reference, so
     * removals made in the result callback appear after notifyDataSetChanged.
     */
    private List<BotanyTaskDO> botanyTaskDOList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_caogao_list);
        setTitle("草稿箱");
        initView();
        initData();

    }

    private void initView(){
        currentUser = UserApplication.getInstance().getCurrentUser();

        taskRecyclerView = findViewById(R.id.taskRecyclerView);
        wuTaskTextView = findViewById(R.id.wuTaskTextView);

        // Registration happens from onCreate, which AndroidX requires: registerForActivityResult
        // must be called before the activity reaches STARTED.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {

                System.out.println("result====="+result);
                // A cancelled return or one without an intent leaves the list untouched and shows
                // no toast.
                if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK){
                    return;
                }

                // If the returned intent has no "id" extra this is 0, so only a task whose getId()
                // is 0 would be removed.
                int id = result.getData().getIntExtra("id", 0);
                // Only the status "delete" gives the deletion toast; any other status gives the
                // creation toast, and in both cases the task leaves this list.
                if(result.getData().getStringExtra("status").equals("delete")){
                    ToastUtil.showToast(TaskCaogaoListActivity.this,"删除成功");
                }else{
                    ToastUtil.showToast(TaskCaogaoListActivity.this,"创建成功");
                }

                // The loop breaks right after remove, because continuing a for-each over a list
                // just modified would throw ConcurrentModificationException.
                for(BotanyTaskDO btdo : botanyTaskDOList){
                    if(btdo.getId() == id){
                        botanyTaskDOList.remove(btdo);
                        mTaskAdaper.notifyDataSetChanged();

                        break;
                    }
                }

                // Checked again after every result, so removing the last task brings back the
                // empty-state text.
                if(botanyTaskDOList.size()==0){
                    wuTaskTextView.setVisibility(View.VISIBLE);
                }else{
                    wuTaskTextView.setVisibility(View.GONE);
                }
            }
        });

    }

    protected void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("taskMode","3");
        initTask(map);
    }

    private void initTask(Map<String, String> map){

        // The userId is written into the caller's map, so the map passed in is modified.
        map.put("userId",String.valueOf(currentUser.getId()));

        BotanyTaskManager.getBotanyTaskList(0, map, new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int resultCode, int loadType, String result) {

                JSONObject jsonObject = JSON.parseObject(result);
                // Only the "data" field of the response is parsed, as an array of BotanyTaskDO.
                final List<BotanyTaskDO> botanyTaskDOList1 = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"),BotanyTaskDO.class);

                System.out.println("任务列表查询结果=========="+botanyTaskDOList1);

                // All view changes are posted to the main thread with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A null result shows the empty-state text and attaches no adapter, so the
                        // RecyclerView keeps whatever it showed before.
                        if(botanyTaskDOList1 != null){

                            wuTaskTextView.setVisibility(botanyTaskDOList1.isEmpty() ? View.VISIBLE : View.GONE);
                            botanyTaskDOList = botanyTaskDOList1;

                            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                            mTaskAdaper = new TaskCaogaoAdaper(R.layout.task_my_item, botanyTaskDOList);

                            taskRecyclerView.setLayoutManager(manager);
                            taskRecyclerView.setAdapter(mTaskAdaper);
                            mTaskAdaper.setOnItemClickListener(new OnItemClickListener() {

                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                                    // The click position indexes botanyTaskDOList, the same list
                                    // the adapter displays.
                                    BotanyTaskDO btdo = botanyTaskDOList.get(position);
                                    Intent intent = new Intent(getApplicationContext(), CreateTaskActivity.class);
                                    intent.putExtra("botanyTask", com.fenriza.xiaosenlin.util.JSON.toJSONString(btdo));
                                    intent.putExtra("type","update");
                                    intent.putExtra("laiyuan","caogao");
                                    intentActivityResultLauncher.launch(intent);

                                }
                            });

                        }else{
                            wuTaskTextView.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            // Errors are ignored, so the screen stays as laid out with no list and no message.
            @Override
            public void onHttpError(int errorCode, final Exception e) {
            }
        });
    }

}
