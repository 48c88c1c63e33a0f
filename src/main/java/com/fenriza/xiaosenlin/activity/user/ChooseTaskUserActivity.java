/*
 * Lets the user pick company members for a task, then sends the picks to the server as an add or
 * as a change. onCreate binds the views, initData reads the user_type and operation_type extras,
 * sets the titles and starts the user-list request, and connectData links the letter side bar to
 * the list's scrolling. The request's success callback builds mList, sorts it with UserComparator
 * and installs the adapter on the UI thread, where tapping a row's chooseBotany view toggles its
 * status string between "true" and "false". onRightClick gathers the rows marked "true" and, with
 * the task ids from the "ids" extra, posts them through operationUser, which finishes with
 * RESULT_OK when the reply code is 200.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.UserAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;
import com.fenriza.xiaosenlin.util.SideBar.utils.UserComparator;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTaskUserActivity extends BaseActivity {

    private static final String TAG = "ChooseTaskUserActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;

    /**
     * Created only inside the user-list success callback, so it stays null until the first reply
     * arrives.
     */
    UserAdaper mUserAdaper;

    /**
     * Null until the first successful reply. The side bar, the scroll listener, the row click
     * handler and onRightClick all read it, and after sorting its indexes match adapter positions.
     */
    List<UserBean> mList;

    /**
     * Overwritten from the intent extra in initData. It is sent as the "type" request parameter,
     * and the value "canyu" picks one of the two titles.
     */
    String user_type = "";

    /**
     * Compared with "add" to pick the right-hand title text, and sent unchanged as the
     * "operation_type" parameter.
     */
    String operation_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_choose);

        // Must run before anything touches recyclerView or sidebarView, because those fields stay
        // null until they are bound.
        ButterKnife.bind(this);

        // -1 means no user-driven scroll is in progress, so onScrolled leaves the side bar letter
        // alone.
        mScrollState = -1;

        // The list request is asynchronous, so the listeners from connectData are in place before
        // any data arrives.
        initData();

        connectData();

    }

    private void initData(){
        setBackground(R.color.white);

        user_type = getIntent().getStringExtra("user_type");
        operation_type = getIntent().getStringExtra("operation_type");
        // Only the exact value "add" gets the add label. Any other value takes the else branch.
        if(operation_type.equals("add")){
            setTitleRight("确定添加",null);
        }else{
            setTitleRight("确定修改",null);
        }

        if(user_type.equals("canyu")){
            setTitle("选择参与人");
        }else{
            setTitle("选择负责人");
        }

        getUserList();
    }

    private void connectData(){
        // Scans mList from the start and scrolls to the first row whose word equals the touched
        // letter. If rows 0–2 have word "A" and row 3 has "B", touching "B" scrolls to 3. No match
        // means no scroll.
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // 该字母首次出现的位置
                for (int i = 0; mList != null && i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Maps IDLE to -1 so onScrolled only updates the letter while the list is dragged
                // or settling, and not for scroll callbacks caused by layout.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) {
                    // Falls back to row 0 if the layout manager is not a LinearLayoutManager.
                    int position = 0;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if(manager instanceof LinearLayoutManager) {
                        position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    }
                    // Shows the word of the first visible row on the side bar, keeping the
                    // highlighted letter in step with the scroll position.
                    sidebarView.OnItemScrollUpdateText(mList.get(position).getWord());
                }
            }
        });
    }

    private int mScrollState = -1;

    private void getUserList(){
        // Supplies the companyId filter, so only members of the logged-in user's company are
        // listed.
        User currentUser = UserApplication.getInstance().getCurrentUser();

        Map<String,String> params = new HashMap<>();
        // Together with companyId, asks the server for on-job users only.
        params.put("onJob", "1");
        params.put("companyId",String.valueOf(currentUser.getCompanyId()));
        UserManager.getUserList(0,params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultData) {
                // Each successful reply replaces the whole list instead of appending to it.
                mList = new ArrayList<UserBean>();

                // The users sit under the reply's "data" key and are parsed into User objects with
                // the project's JSON helper.
                String data = JSON.parseObject(resultData).getString("data");
                List<User> tUsers = com.fenriza.xiaosenlin.util.JSON.parseArray(data, User.class);

                for(User user : tUsers){
                    String name = user.getTouristName();
                    // A non-empty realName wins over touristName. A user with realName "" and
                    // touristName "Li" is listed as "Li".
                    if(user.getRealName() != null && !user.getRealName().equals("")){
                        name = user.getRealName();
                    }
                    // Selection is kept as the strings "true" and "false", and every row starts
                    // unselected.
                    mList.add(new UserBean(user.getId(),name,user.getHeadUrl(),"false"));
                }

                // Sorting before the adapter is built keeps the side-bar search index equal to the
                // adapter position.
                Collections.sort(mList,new UserComparator());

                mUserAdaper = new UserAdaper(R.layout.user_list_item,mList);

                // RecyclerView setup and listener wiring are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        recyclerView.setAdapter(mUserAdaper);

                        recyclerView.setNestedScrollingEnabled(false);

                        // Only taps on the chooseBotany child view reach the listener below.
                        mUserAdaper.addChildClickViewIds(R.id.chooseBotany);

                        mUserAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Any status other than "true" becomes "true", so the first tap
                                // selects a row and the second tap clears it.
                                if(mList.get(position).getStatus().equals("true")){
                                    mList.get(position).setStatus("false");
                                }else{
                                    mList.get(position).setStatus("true");
                                }

                                // Rebinds every row so the changed status shows at once.
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    @Override
    public void onRightClick(){
        // Built fresh on each press. Each entry carries only the id and the display name, which is
        // stored as touristName even when it came from realName.
        List<User> mUsers = new ArrayList<>();

        // The task ids arrive as a JSON array of integers in the "ids" extra and are sent back
        // re-serialized.
        List<Integer> mIds = JSONArray.parseArray(getIntent().getStringExtra("ids"), Integer.class);
        System.out.println("idList"+com.fenriza.xiaosenlin.util.JSON.toJSONString(mIds));

        // Guards against a press before the user list has loaded.
        if(mList != null && mList.size() > 0){
            for(UserBean e : mList){
                if(e.getStatus().equals("true")){
                    User user = new User();
                    user.setId(e.getUserId());
                    user.setTouristName(e.getUserName());
                    mUsers.add(user);
                }
            }

        }
        // With nothing selected, a toast is shown and no request is sent.
        if(mUsers.size() > 0){
            operationUser(com.fenriza.xiaosenlin.util.JSON.toJSONString(mIds),com.fenriza.xiaosenlin.util.JSON.toJSONString(mUsers));
        }else{
            ToastUtil.showToast(ChooseTaskUserActivity.this,"请选择成员");
        }


    }




    /**
     * 添加/修改 任务人员
     */
    private void operationUser(String id, String user){
        Map<String,String> params = new HashMap<>();
        // Both lists travel as JSON strings inside the form parameters.
        params.put("idList",id);//任务ID
        params.put("userList",user);//参与人请求对象JSON
        params.put("type",user_type);
        params.put("operation_type",operation_type);

        UserManager.taskParticipantsDO(0,params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultData) {
                System.out.println("修改用户详情========="+resultData);
                try {
                    ChooseTaskUserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsed inside the UI runnable, and the "code" field is read as a
                            // string and converted to an Integer before being compared with 200.
                            JSONObject jsonObject = JSON.parseObject(resultData);
                            if (Integer.valueOf(jsonObject.getString("code")) == 200) {

                                ToastUtil.showToast(ChooseTaskUserActivity.this,"操作成功");

                                // Sets the application-wide flag to true before returning, so
                                // later screens can react to the change.
                                UserApplication.getInstance().saveManageExit(true);
                                Intent i = new Intent(getApplicationContext(), SettingTaskUserActivity.class);
                                // Hands RESULT_OK back to the caller, and finish() closes this
                                // screen right after.
                                setResult(RESULT_OK, i);
                                finish();
                            } else {
                                // On any other code, the server's "msg" text is shown and the
                                // screen stays open.
                                String msg = jsonObject.getString("msg");
                                ToastUtil.showToast(ChooseTaskUserActivity.this, msg);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }
}
