/*
 * Lists the current company's members in two RecyclerViews: members with onJob "1", and members
 * with onJob "2", who are labelled as temporarily frozen because the member limit was reached.
 * initData sends one request per status, and each response fills its own list, count label and
 * view. Tapping a member's button opens MemberDetailActivity through an activity-result launcher
 * registered in init. A RESULT_OK result that carries data reloads both lists.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.MemberAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberManageActivity extends BaseActivity {


    private static final String TAG = "AddNewMemberActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; //成员recyclerview

    @BindView(R.id.lgrecyclerView)
    RecyclerView lgrecyclerView; //临时冻结成员 recyclerview

    private TextView tv_member_num; //成员总数
    private TextView tv_lg_member_num; //临时冻结成员总数

    /**
     * Shared by both lists, and each response replaces it. After both responses arrive it refers
     * to whichever adapter was built last, while each RecyclerView keeps its own adapter.
     */
    MemberAdaper memberAdaper;

    List<User> mList;

    List<User> lgmList; //临时冻结成员list

    /**
     * Registered in init during onCreate, since the activity result API requires registration
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_manage);
        // Must run after setContentView so the annotated RecyclerViews can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("成员管理");
        init();
        initData();
    }

    private void init() {

        setBackground(R.color.white);

        tv_member_num = findViewById(R.id.tv_member_num);
        tv_lg_member_num = findViewById(R.id.tv_lg_member_num);


        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                Intent data = result.getData();
                int code = result.getResultCode();
                // A cancelled result, or one without data, leaves the lists as they are.
                if (data != null && code == RESULT_OK) {
                    initData();
                }
            }
        });
    }

    private void initData() {

        // Neither response branch depends on the other's result, so the order in which the two
        // responses arrive does not matter.
        getUserList("1"); //获取在岗成员

        getUserList("2"); //获取离岗成员

    }

    private void getUserList(String onJob) {

        // The company filter comes from the logged-in user held by UserApplication, so a current
        // user must exist before this screen opens.
        User userSP = UserApplication.getInstance().getCurrentUser();

        Map<String, String> map = new HashMap<String, String>();
        map.put("onJob", onJob);
        map.put("companyId", String.valueOf(userSP.getCompanyId()));

        UserManager.getUserList(0, map, new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int shopId, int code, String responseBody) {
                System.out.println("查询地市列表=========" + responseBody);
                try {
                    JSONObject jsonObject = JSON.parseObject(responseBody);
                    String JsonArray = jsonObject.getString("data");
                    // If parseArray returns null, the branches below use an empty list instead, so
                    // the count reads 0.
                    List<User> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(JsonArray, User.class);


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // onJob is captured from the enclosing call and decides which list,
                            // label and RecyclerView this response fills.
                            if ("1".equals(onJob)) { //查询在岗用户列表

                                if (userList == null) {
                                    mList = new ArrayList<>();
                                } else {
                                    mList = userList;
                                }

                                String mem_num = "在岗" + mList.size() + "人";
                                tv_member_num.setText(mem_num);

                                // The row callback passes the member id to MemberDetailActivity,
                                // and that screen's result comes back to the launcher registered
                                // in init.
                                memberAdaper = new MemberAdaper(R.layout.member_item, mList, new MemberAdaper.OnButtonClickListener() {
                                    @Override
                                    public void onButtonClick(View view, String id) {
                                        Context context = view.getContext();
                                        Intent intent = new Intent(context, MemberDetailActivity.class);
                                        intent.putExtra("id", id);
                                        intentActivityResultLauncher.launch(intent);
                                    }
                                });
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                recyclerView.setAdapter(memberAdaper);
                                // Nested scrolling is off so the list scrolls with its parent
                                // layout rather than on its own.
                                recyclerView.setNestedScrollingEnabled(false);


                            } else if ("2".equals(onJob)) { //查询临时冻结用户列表

                                if (userList == null) {
                                    lgmList = new ArrayList<>();
                                } else {
                                    lgmList = userList;
                                }

                                String mem_num = "临时冻结(已达成员上限)" + lgmList.size() + "人";
                                tv_lg_member_num.setText(mem_num);

                                // Uses the same row handling as the on-duty list, so a frozen
                                // member's details open the same way.
                                memberAdaper = new MemberAdaper(R.layout.member_item, lgmList, new MemberAdaper.OnButtonClickListener() {
                                    @Override
                                    public void onButtonClick(View view, String id) {
                                        Context context = view.getContext();
                                        Intent intent = new Intent(context, MemberDetailActivity.class);
                                        intent.putExtra("id", id);
                                        intentActivityResultLauncher.launch(intent);
                                    }
                                });
                                lgrecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                lgrecyclerView.setAdapter(memberAdaper);
                                lgrecyclerView.setNestedScrollingEnabled(false);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int shopId, Exception e) {

            }
        });
    }

}
