/*
 * Batch-delete screen for a company's tasks of mode "1". initData requests the watering and
 * fertilizing task lists, and each response fills its own RecyclerView and count label. Both
 * adapters report checkbox changes into one shared ids list, and the delete button's background
 * shows whether ids is empty. Tapping delete with at least one id opens a confirmation dialog
 * whose positive button sends all ids to BotanyTaskManager.batchRemove. On code 200 the selection
 * is cleared and initData reloads both lists.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.fenriza.xiaosenlin.adapter.DeleteTaskAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteTaskActivity extends BaseActivity {
    private static final String TAG = "DeleteTaskActivity";
    /**
     * Holds the watering-task list; sfrecyclerView holds the fertilizing one.
     */
    RecyclerView recyclerView;
    RecyclerView sfrecyclerView;//施肥
    List<BotanyTaskDO> mList;
    List<BotanyTaskDO> sfmList;
    /**
     * Each list response reassigns this field, so it holds whichever adapter was built last, while
     * each RecyclerView keeps the adapter it was given.
     */
    DeleteTaskAdaper deleteTaskAdaper;
    private Button deleteButton;
    /**
     * Selected ids from both lists together; this is the only input to batchRemove and is emptied
     * after a successful delete.
     */
    List<Integer> ids = new ArrayList<>();
    private TextView tv_member_num;
     private TextView tv_lg_member_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_task);
        setTitle("批量删除");
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        recyclerView = findViewById(R.id.recyclerView);
        sfrecyclerView = findViewById(R.id.sfrecyclerView);

        tv_member_num = findViewById(R.id.tv_member_num);
        tv_lg_member_num = findViewById(R.id.tv_lg_member_num);
        deleteButton = findViewById(R.id.deleteButton);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the tap does nothing, so no dialog or request appears.
                if (ids.size() > 0) {
                    deleteTask(view);
                }
            }
        });
    }


    private void initData() {
        getTaskList("浇水任务");
        getTaskList("施肥任务");

    }


    /**
     * 查询指定类型的任务列表
     */
    private void getTaskList(String taskType) {
        // companyId comes from the current user, which must be set before this screen loads.
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> map = new HashMap<>();
        map.put("taskType", taskType);
        map.put("taskMode", "1");
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));

        BotanyTaskManager.getTaskList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int reqId, String s) {
                System.out.println("查询进行中的任务列表=========" + s);
                try {
                    JSONObject json = JSON.parseObject(s);
                    String data = json.getString("data");
                    // If this parse yields null, the branches below use an empty list, so the
                    // label still shows a count of 0.
                    List<BotanyTaskDO> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyTaskDO.class);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");

                            // Any task type other than the watering one goes to the fertilizing
                            // views, so the two strings in initData must match this check.
                            if ("浇水任务".equals(taskType)) {
                                if (userList == null) {
                                    mList = new ArrayList<>();
                                } else {
                                    mList = userList;
                                    for (BotanyTaskDO s : mList) {
                                        // Each loaded task gets delete status "4" before the
                                        // adapter sees it.
                                        s.setDeleteStatus("4");
                                    }
                                }

                                // The label pairs the type with the row count, e.g. three tasks
                                // give 浇水任务(3).
                                String num = "浇水任务(" + mList.size() + ")";
                                tv_member_num.setText(num);
                                deleteTaskAdaper = new DeleteTaskAdaper(R.layout.task_delete_item, mList, new DeleteTaskAdaper.OnCheckedChangeListener() {
                                    @Override
                                    public void onButtonClick(boolean isChecked, Integer id) {
                                        if (isChecked) {
                                            ids.add(id);
                                        } else {
                                            // id is an Integer, so this calls List.remove(Object)
                                            // and drops the first matching value rather than
                                            // treating the id as a position.
                                            ids.remove(id);
                                        }
                                        // The button shows the checked style only while at least
                                        // one id is selected across both lists.
                                        if (ids.size() > 0) {
                                            deleteButton.setBackgroundResource(R.drawable.delete_button_checked_layout_rounded);

                                        } else {
                                            deleteButton.setBackgroundResource(R.drawable.delete_button_layout_rounded);
                                        }
                                        System.out.println("ids========" + ids);
                                    }
                                });
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                recyclerView.setAdapter(deleteTaskAdaper);
                                recyclerView.setNestedScrollingEnabled(false);
                            } else {
                                if (userList == null) {
                                    sfmList = new ArrayList<>();
                                } else {
                                    sfmList = userList;
                                    for (BotanyTaskDO s : sfmList) {
                                        s.setDeleteStatus("4");
                                    }
                                }

                                String num = "施肥任务(" + sfmList.size() + ")";
                                tv_lg_member_num.setText(num);
                                deleteTaskAdaper = new DeleteTaskAdaper(R.layout.task_delete_item, sfmList, new DeleteTaskAdaper.OnCheckedChangeListener() {
                                    @Override
                                    public void onButtonClick(boolean isChecked, Integer id) {
                                        if (isChecked) {
                                            ids.add(id);
                                        } else {
                                            ids.remove(id);
                                        }
                                        if (ids.size() > 0) {
                                            deleteButton.setBackgroundResource(R.drawable.delete_button_checked_layout_rounded);

                                        } else {
                                            deleteButton.setBackgroundResource(R.drawable.delete_button_layout_rounded);
                                        }
                                        System.out.println("ids========" + ids);
                                    }
                                });
                                sfrecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                sfrecyclerView.setAdapter(deleteTaskAdaper);
                                sfrecyclerView.setNestedScrollingEnabled(false);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // On error the list and label keep whatever they showed before.
            @Override
            public void onHttpError(int id, Exception e) {

            }
        });
    }

    /**
     * setCancelable(false) means back presses and outside taps are ignored, so only the two
     * buttons close the dialog.
     */
    public void deleteTask(View view) {
        final AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog)
                .setTitle("提示")
                .setMessage("即将删除已选任务")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> map = new HashMap<>();
                        // The ids are copied into an array and formatted by the app's JSON utility
                        // into the single ids parameter.
                        Integer[] objects = ids.toArray(new Integer[ids.size()]);
                        map.put("ids", com.fenriza.xiaosenlin.util.JSON.format(objects));

                        BotanyTaskManager.batchRemove(0, map, new OnHttpResponseUserListener() {
                            @Override
                            public void onHttpSuccess(int id, int reqId, String s) {
                                String code = JSON.parseObject(s).getString("code");
                                if (Integer.valueOf(code) == 200) {
                                    ToastUtil.showToast(DeleteTaskActivity.this, "操作成功");
                                    //刷新页面
                                    ids.clear();
                                    // ids is already empty at this point, so the button goes back
                                    // to its unchecked style, set on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            deleteButton.setBackgroundResource(R.drawable.delete_button_layout_rounded);
                                        }
                                    });
                                    // Reloads both lists, which rebuilds both adapters and count
                                    // labels.
                                    initData();
                                } else {
                                    // Any other code leaves ids as it was, so the same tasks are
                                    // still selected for another try.
                                    ToastUtil.showToast(DeleteTaskActivity.this, "服务异常，请稍后再试");
                                }
                            }

                            @Override
                            public void onHttpError(int id, Exception e) {
                                ToastUtil.showToast(DeleteTaskActivity.this, "服务异常，请稍后再试");
                            }
                        });

                        // The dialog closes as soon as the request is sent, without waiting for a
                        // response; the outcome is shown only by toast.
                        dialog.cancel();

                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        alertDialog.show();
        // 调整对话框尺寸
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Set after show(); width is the screen width minus 160 px (a 1080 px screen gives 920 px)
        // and height is a fixed 550 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 160;
        layoutParams.height = 550;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The override is empty, so this hook does nothing on this screen.
     */
    @Override
    protected void onRightClick() {

    }
}
