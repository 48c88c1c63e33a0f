/*
 * Shows the current user's company tasks in a list, filtered by the name typed in the search box.
 * onCreate wires the views and listeners first, then loads the list once. The search and clear
 * buttons both reload through initData, which reads the box text at the moment it is called. Each
 * reply is parsed into mList, and a new adapter is set on the RecyclerView along with either a
 * count label or an empty-state view. The text watcher only toggles the clear icon and the button
 * color; it does not reload.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队任务列表
 */
public class CompanyTaskActivity extends BaseActivity {
    private static final String TAG = "CompanyTaskActivity";
    List<BotanyTaskDO> mList;
    RecyclerView recyclerView;
    CompanyTaskAdaper deleteTaskAdaper;
    private TextView tv_member_num, cearch_bt, sousuotishiTv;
    private EditText cearch_name;
    private ImageView iv_clear;
    private LinearLayout wuTaskTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_task);
        setTitle("任务列表");

        // init must run before initData, because getTaskList reads cearch_name and the response
        // writes to views that init looks up.
        init();

        initData();
    }

    @Override
    protected void onRightClick() {

    }

    private void init() {

        recyclerView = findViewById(R.id.recyclerView);
        tv_member_num = findViewById(R.id.tv_member_num);
        cearch_name = findViewById(R.id.cearch_name);
        cearch_bt = findViewById(R.id.cearch_bt);
        iv_clear = findViewById(R.id.iv_clear);
        sousuotishiTv = findViewById(R.id.sousuotishiTv);
        wuTaskTextView = findViewById(R.id.wuTaskTextView);


        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box also fires onTextChanged with length 0, which hides the clear
                // icon and greys the button.
                cearch_name.setText("");
                cearch_bt.setTextColor(cearch_bt.getResources().getColorStateList(R.color.grey, null));
                iv_clear.setVisibility(View.GONE);
                // Reloads after the box is emptied, so the request goes out with an empty
                // taskName.
                initData();
                sousuotishiTv.setVisibility(View.GONE);
            }
        });

        cearch_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint shown here stays visible until the clear button hides it again.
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
                // Any non-empty text, even a single space, shows the clear icon and switches the
                // button to the finish color.
                if (charSequence.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    cearch_bt.setTextColor(cearch_bt.getResources().getColorStateList(R.color.finish, null));
                } else {
                    iv_clear.setVisibility(View.GONE);
                    cearch_bt.setTextColor(cearch_bt.getResources().getColorStateList(R.color.grey, null));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    private void initData() {
        getTaskList();
    }

    private void getTaskList() {


        // The current user's company id limits the request to that company's tasks.
        User user = UserApplication.getInstance().getCurrentUser();

        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("taskMode", "1");
        hashMap.put("companyId", String.valueOf(user.getCompanyId()));
        // Sends the box text exactly as typed; an empty box sends an empty string.
        hashMap.put("taskName", cearch_name.getText().toString());
        BotanyTaskManager.getTaskList(0, hashMap, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                System.out.println("查询进行中的任务列表=========" + s);


                try {

                    JSONObject jsonObject = JSON.parseObject(s);
                    // Reads the "data" field as a JSON array string and maps each element to a
                    // BotanyTaskDO.
                    List<BotanyTaskDO> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"), BotanyTaskDO.class);

                    // All view changes are posted to the UI thread, so they run there whichever
                    // thread delivers the callback.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // A null parse result is replaced by an empty list, so size() and the
                            // adapter below get a list rather than null.
                            if (userList == null) {
                                mList = new ArrayList<>();
                            } else {
                                mList = userList;
                            }

                            // For three tasks, the label reads 任务数量(3).
                            String taskCountText = "任务数量(" + mList.size() + ")";
                            tv_member_num.setText(taskCountText);
                            // Every load sets a fresh adapter and layout manager, which replaces
                            // the previous display rather than updating it.
                            deleteTaskAdaper = new CompanyTaskAdaper(R.layout.task_company_item, mList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(deleteTaskAdaper);
                            recyclerView.setNestedScrollingEnabled(false);

                            // With zero tasks, the empty-state view is shown and the count label
                            // is hidden; otherwise the reverse.
                            if (mList.size() == 0) {
                                wuTaskTextView.setVisibility(View.VISIBLE);
                                tv_member_num.setVisibility(View.GONE);
                            } else {
                                wuTaskTextView.setVisibility(View.GONE);
                                tv_member_num.setVisibility(View.VISIBLE);
                            }

                        }
                    });

                } catch (JSONException e) {
                    // After a parse failure, the list shown before stays as it was.
                    e.printStackTrace();
                    ToastUtil.showToast(CompanyTaskActivity.this, "服务异常，请稍后再试");
                }

            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });


    }

}
