/*
 * Shows how many tasks of each type the current user's company has. onCreate binds three count
 * labels, then getTaskTypeList asks BotanyTaskManager for per-type statistics by companyId. The
 * response's "data" array is parsed into TaskTypeStatistics items. On the UI thread, each item
 * whose type matches one of three fixed strings writes its count into the matching TextView.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.model.TaskTypeStatistics;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskTypeActivity extends BaseActivity {
    private static final String TAG = "TaskTypeActivity";
    /**
     * There is one label for each recognised task type string; the labels are filled only in
     * getTaskTypeList.
     */
    private TextView tv_jiaoshui_task_num,tv_shifei_task_num,tv_qita_task_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_type);
        setTitle("任务分类");
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);

        tv_jiaoshui_task_num = findViewById(R.id.tv_jiaoshui_task_num);
        tv_shifei_task_num = findViewById(R.id.tv_shifei_task_num);
        tv_qita_task_num = findViewById(R.id.tv_qita_task_num);
    }

    private void initData() {
        getTaskTypeList();
    }

    private void getTaskTypeList() {
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<String, String>();
        // The statistics are requested for the logged-in user's company only.
        params.put("companyId",String.valueOf(currentUser.getCompanyId()));
        BotanyTaskManager.getTaskTypeList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int request, int resultCode, String i) {
                System.out.println("查询任务类型统计========="+i);
                List<TaskTypeStatistics> taskTypeStatisticsList = null;
                try {
                    // "data" is taken from the response object and parsed again as an array; a
                    // null result becomes an empty list, which leaves every label with its layout
                    // text.
                    taskTypeStatisticsList = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(i).getString("data"), TaskTypeStatistics.class);
                    if (taskTypeStatisticsList == null){
                        taskTypeStatisticsList = new ArrayList<>();
                    }
                    final List<TaskTypeStatistics> finalTaskTypeStatisticsList = taskTypeStatisticsList;
                    // The labels are set on the main thread, because Android views may only be
                    // changed there.
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "code: ");
                                    // Items whose type matches none of the three strings are
                                    // skipped, and if a type appears twice, the later item's count
                                    // is kept. For example, an item of type "施肥任务" with count 4
                                    // sets tv_shifei_task_num to "4个任务".
                                    for (TaskTypeStatistics item:finalTaskTypeStatisticsList) {
                                        if (item.getTaskType().equals("浇水任务")){
                                            tv_jiaoshui_task_num.setText(String.valueOf(item.getTaskTypeNum())+"个任务");
                                        } else if (item.getTaskType().equals("施肥任务")){
                                            tv_shifei_task_num.setText(String.valueOf(item.getTaskTypeNum())+"个任务");
                                        }
                                        if (item.getTaskType().equals("其他任务")){
                                            tv_qita_task_num.setText(String.valueOf(item.getTaskTypeNum())+"个任务");
                                        }
                                    }

                                }
                            }
                    );
                } catch (JSONException e) {
                    // A malformed body is only logged here; the labels keep whatever they showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int request, Exception e) {

            }
        });

    }

}
