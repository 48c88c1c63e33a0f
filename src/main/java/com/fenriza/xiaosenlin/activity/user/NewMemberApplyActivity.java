/*
 * Lists member applications fetched from the server and lets the user approve one after checking
 * the company's member cap, or return a tapped entry to the calling screen. On create it starts
 * two requests: the application list, which builds the adapter over mList, and the company detail,
 * which stores the VIP grade in currentGrade. Pressing the "pass" button on a row chains three
 * steps: fetch the company's on-job users, fetch the product grade detail for currentGrade, then
 * show either an upgrade prompt or a confirm dialog whose OK button sends the pass request. A
 * successful pass removes the row from mList and redraws the list. Each network callback parses
 * its response and then posts view work and field updates through runOnUiThread.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.NewMemberApplyAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.MemberApplyManager;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyUserApplyDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMemberApplyActivity extends BaseActivity {

    private static final String TAG = "AddNewMemberActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter: replaced on each list response, shrunk by one entry
     * after each successful pass, and indexed by adapter position when a row's child view is
     * tapped.
     */
    List<BotanyUserApplyDO> mList;

    /**
     * Stays null until the list response arrives, so the button and child-click listeners, which
     * are attached to it, cannot fire before then.
     */
    NewMemberApplyAdaper newMemberApplyAdaper;

    //会员数量
    private Integer userNum;

    // 会员上限
    private String memberLimit;

    // 当前企业等级
    private Long currentGrade;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_member_apply);
        // Must follow setContentView, because the generated binding looks up R.id.recyclerView in
        // the inflated layout and fails if it is absent.
        ButterKnife.bind(this);
        setTitle("新成员申请");
        init();
        initData();

    }

    private void init() {

        setBackground(R.color.white);

    }

    /**
     * Both requests start together and neither waits for the other. The approve flow reads
     * currentGrade; until the company detail has arrived, an approval only shows a toast.
     */
    private void initData() {

        getApplyList();

        getCompanyDetail();

    }


    /**
     * 新成员申请列表
     */
    private void getApplyList() {
        // The response is parsed inside the callback, and only the adapter and RecyclerView setup
        // is posted to the UI thread.
        MemberApplyManager.getMemberApplyList(0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {

                System.out.println("查询地市列表========="+s);

                try {
                    // The application array sits under the "data" key of the response envelope.
                    JSONObject jsonObject = JSON.parseObject(s);
                    String resultData = jsonObject.getString("data");

                    List<BotanyUserApplyDO> list = com.fenriza.xiaosenlin.util.JSON.parseArray(resultData, BotanyUserApplyDO.class);
                    // A null parse result becomes an empty list, so the adapter is always given a
                    // non-null list to show.
                    if (list==null){
                        mList = new ArrayList<>();
                    }else{
                        mList = list;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Log.d(TAG, "code: ");

                            // A new adapter is built on every list response. Its button callback
                            // passes a status string: only "pass" starts the approval chain, and
                            // any other status just redraws the rows.
                            newMemberApplyAdaper = new NewMemberApplyAdaper(R.layout.new_member_apply_item, mList, new NewMemberApplyAdaper.OnButtonClickListener() {
                                @Override
                                public void onButtonClick(String status,BotanyUserApplyDO object,View view) {

                                    // Posting again keeps the approval chain on the UI thread
                                    // whichever thread the adapter calls back on.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (status.equals("pass")){
                                                // 获取成员列表
                                                getUserList(object,view);
                                            }else{
                                                newMemberApplyAdaper.notifyDataSetChanged();
                                            }

                                        }
                                    });
                                }
                            });

                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(newMemberApplyAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            // The child click listener below only fires for view ids registered
                            // here.
                            newMemberApplyAdaper.addChildClickViewIds(R.id.city_list_item);

                            newMemberApplyAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                                    Intent intent = new Intent(getApplicationContext(), CompanyManageActivity.class);

                                    Bundle bundle = new Bundle();
                                    // The adapter was built over this same mList, so position i
                                    // picks the tapped entry; it is sent back under the key
                                    // "cityBaseBean".
                                    bundle.putSerializable("cityBaseBean", mList.get(i));
                                    intent.putExtras(bundle);

                                    // The intent only carries the result extras back to the
                                    // activity that started this one; finish() then closes this
                                    // screen.
                                    setResult(RESULT_OK,intent);

                                    finish();
                                }
                            });

                        }
                    });



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure no adapter is set, so the list stays empty and no approval can start.
            @Override
            public void onHttpError(int i, Exception e) {

            }
        });
    }


    /**
     * 获取当前员工列表
     */
    private void getUserList(BotanyUserApplyDO object, View view) {

        UserApplication application = UserApplication.getInstance();
        User currentUser = application.getCurrentUser();

        Map<String, String> map = new HashMap<>();
        // Only on-job members are fetched, and their count is what gets checked against the plan's
        // member limit.
        map.put("onJob","1");

        map.put("companyId",String.valueOf(currentUser.getCompanyId()));

        UserManager.getUserList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {

                System.out.println("查询地市列表========="+s);

                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    String resultData = jsonObject.getString("data");

                    // A null parse result counts as zero current members.
                    List<User> jsonArray = com.fenriza.xiaosenlin.util.JSON.parseArray(resultData, User.class);
                    List<User> userList;
                    if (jsonArray == null){
                        userList = new ArrayList<>();
                    }else{
                        userList = jsonArray;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Log.d(TAG, "code: ");

                            // Example: 7 on-job users give size 7, which is passed on as userNum.
                            int size = userList.size();

                            // The company detail request runs in parallel with the list request,
                            // so this guard covers an approval pressed before it has answered.
                            if (currentGrade == null) {
                                ToastUtil.showToast(NewMemberApplyActivity.this,"企业信息未获取，请稍后重试");
                                return;
                            }
                            // 获取产品详情
                            getProductDetail(currentGrade.intValue(),size,object,view);
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {
                ToastUtil.showToast(NewMemberApplyActivity.this,"服务异常，请稍后再试");
            }
        });

    }



    /**
     * 获取产品等级的详情
     */
    private void getProductDetail(int grade, int userNum, BotanyUserApplyDO object, View view) {

        ProductManager.getProductDetail(0, grade, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {

                System.out.println("查询产品详情========="+s);

                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    String resultData = jsonObject.getString("data");

                    // A null product detail falls back to an empty ProductGradeDO, so
                    // getMemberLimit below is still called on an object.
                    ProductGradeDO productGradeDO = com.fenriza.xiaosenlin.util.JSON.parseObject(resultData, ProductGradeDO.class);
                    ProductGradeDO items;

                    if (productGradeDO==null){
                        items = new ProductGradeDO();
                    }else {
                        items = productGradeDO;
                    }


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Log.d(TAG, "code: ");

                            // The limit is either the text "不限", meaning no cap, or a decimal
                            // member count.
                            String memberLimit = items.getMemberLimit();

                            // With no cap the member count is never checked and the confirm dialog
                            // opens straight away.
                            if (memberLimit.equals("不限")){
                                // Built on the clicked row's context with the app's dialog style;
                                // setCancelable(false) means only the two buttons close it.
                                AlertDialog dialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog)
                                        .setTitle("提示")
                                        .setMessage("确认要通过该申请吗？")
                                        .setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                // 通过申请
                                                MemberApplyManager.passApplyRecord(0, object.getId(), new OnHttpResponseUserListener() {
                                                    @Override
                                                    public void onHttpSuccess(int i, int i1, String s) {

                                                        JSONObject jsonObject = JSON.parseObject(s);
                                                        // The "code" field is read as text and converted to
                                                        // a number before the success check.
                                                        Integer code = Integer.valueOf(jsonObject.getString("code"));

                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                if (code == 200) {
                                                                    ToastUtil.showToast(NewMemberApplyActivity.this,"已通过该用户的申请");
                                                                    // The object came from mList, so remove drops that
                                                                    // same row, and notifyDataSetChanged redraws the
                                                                    // shortened list.
                                                                    mList.remove(object);

                                                                    newMemberApplyAdaper.notifyDataSetChanged();
                                                                }else{
                                                                    String msg = jsonObject.getString("msg");
                                                                    // On any code other than 200 the server's "msg" text
                                                                    // is shown and the row stays in the list.
                                                                    ToastUtil.showToast(NewMemberApplyActivity.this,msg);

                                                                }
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onHttpError(int i, Exception e) {
                                                        ToastUtil.showToast(NewMemberApplyActivity.this,"服务异常，请稍后再试");
                                                    }
                                                });


                                                dialogInterface.cancel();
                                            }
                                        }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.cancel();
                                            }
                                        })
                                        .create();

                                dialog.show();
                                // The size is applied after show() to the window's layout
                                // attributes: width is screen width minus 160 px and height is a
                                // fixed 550 px. Example: a 1080 px wide screen gives a 920 × 550
                                // px dialog.
                                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                layoutParams.width = getResources().getDisplayMetrics().widthPixels - 160;
                                layoutParams.height = 550;
                                dialog.getWindow().setAttributes(layoutParams);

                            }else {
                                // The cap is reached when members are at or above the limit.
                                // Example: limit "10" with 10 users gives 10 <= 10, so the upgrade
                                // prompt opens; with 9 users the confirm dialog opens instead.
                                if (Integer.parseInt(memberLimit)<=userNum) {

                                    AlertDialog dialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog)
                                            .setTitle("提示")
                                            .setMessage("成员已达上限，升级后可继续添加")
                                            .setCancelable(false)
                                            .setPositiveButton("去升级", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                    // Opens UserRechargeListActivity on top of this
                                                    // screen, which stays open so the user can return
                                                    // after upgrading.
                                                    Intent intent = new Intent(getApplicationContext(),UserRechargeListActivity.class);
                                                    startActivity(intent);

                                                    dialogInterface.cancel();
                                                }
                                            }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.cancel();
                                                }
                                            })
                                            .create();

                                    dialog.show();
                                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                    layoutParams.width = getResources().getDisplayMetrics().widthPixels - 160;
                                    layoutParams.height = 550;
                                    dialog.getWindow().setAttributes(layoutParams);
                                }else{
                                    // Below the cap: the same confirm-and-pass flow as the
                                    // unlimited branch.
                                    AlertDialog dialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog)
                                            .setTitle("提示")
                                            .setMessage("确认要通过该申请吗？")
                                            .setCancelable(false)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                    // 通过申请
                                                    MemberApplyManager.passApplyRecord(0, object.getId(), new OnHttpResponseUserListener() {
                                                        @Override
                                                        public void onHttpSuccess(int i, int i1, String s) {

                                                            JSONObject jsonObject = JSON.parseObject(s);
                                                            Integer code = Integer.valueOf(jsonObject.getString("code"));

                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    if (code == 200) {
                                                                        ToastUtil.showToast(NewMemberApplyActivity.this,"已通过该用户的申请");
                                                                        mList.remove(object);

                                                                        newMemberApplyAdaper.notifyDataSetChanged();
                                                                    }else{
                                                                        String msg = jsonObject.getString("msg");
                                                                        ToastUtil.showToast(NewMemberApplyActivity.this,msg);

                                                                    }
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onHttpError(int i, Exception e) {
                                                            ToastUtil.showToast(NewMemberApplyActivity.this,"服务异常，请稍后再试");
                                                        }
                                                    });


                                                    dialogInterface.cancel();
                                                }
                                            }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.cancel();
                                                }
                                            })
                                            .create();

                                    dialog.show();
                                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                    layoutParams.width = getResources().getDisplayMetrics().widthPixels - 160;
                                    layoutParams.height = 550;
                                    dialog.getWindow().setAttributes(layoutParams);
                                }
                            }

                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {
                // If the product request fails, no dialog opens and the application stays
                // unapproved.
                ToastUtil.showToast(NewMemberApplyActivity.this,"服务异常，请稍后再试");
            }
        });

    }


    /**
     * 查询企业详情
     */
    private void getCompanyDetail() {

        UserApplication application = UserApplication.getInstance();
        User currentUser = application.getCurrentUser();

        // Looks up the current user's company by its id; the answer only feeds currentGrade.
        CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {

                System.out.println("查询企业详情========="+s);

                try {
                    // The "data" field is itself parsed again into a CompanyDO.
                    String resultData = com.fenriza.xiaosenlin.util.JSON.parseObject(s).getString("data");

                    CompanyDO companyDO = com.fenriza.xiaosenlin.util.JSON.parseObject(resultData, CompanyDO.class);
                    CompanyDO items;

                    // A null company result falls back to an empty CompanyDO, whose VIP grade is
                    // then read as it stands.
                    if (companyDO==null){
                        items = new CompanyDO();
                    }else {
                        items = companyDO;
                    }


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Set on the UI thread, the same thread where getUserList's posted
                            // runnable reads it.
                            currentGrade = items.getVipGrade();

                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure currentGrade stays null, so every later approval stops at the retry
            // toast.
            @Override
            public void onHttpError(int i, Exception e) {

            }
        });

    }

}
