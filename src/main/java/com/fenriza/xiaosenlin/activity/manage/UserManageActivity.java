/*
 * Lists registered companies with their user counts and totals, with an alphabet side bar that
 * jumps through the sorted list. ButterKnife binds recyclerView and sidebarView; init then finds
 * the summary labels and the paying-companies row. connectData links the side bar and the list
 * both ways before getCompanyList fetches data. When the response arrives, getCompanyList fills
 * mList with every company and ffList with those whose money is non-zero. It shows three totals,
 * sorts mList and installs the adapter. Tapping the paying-companies row sends ffList as JSON to
 * UserVipManageActivity, and tapping a list item opens ManageCompanyDetailActivity with that
 * company's id.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.UserCountAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.UserCompanyStatistics;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.utils.UserCountComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserManageActivity extends BaseActivity {
    private static final String TAG = "UserManageActivity";
    /**
     * Fields bound by ButterKnife stay non-private so the binding class can assign them.
     */
    @BindView( R.id.recyclerView )
    RecyclerView recyclerView;
    @BindView( R.id.sidebar )
    SideBarLayout sidebarView;
    /**
     * mList holds every company from the last response, sorted on the main thread. It is the same
     * list the adapter shows, so adapter positions index straight into it. It stays null until the
     * first response.
     */
    List<UserCompanyStatistics> mList;
    /**
     * ffList holds the companies whose money is non-null and non-zero. It is not sorted here; the
     * receiving screen sorts it.
     */
    List<UserCompanyStatistics> ffList;
    UserCountAdaper mSortAdaper;
    /**
     * mScrollState is -1 while the list is idle, and otherwise the current RecyclerView scroll
     * state. Only a non-idle state lets scrolling move the side bar highlight.
     */
    private int mScrollState = -1;

    private LinearLayout ll_company_vip;
    private TextView tv_company_sum;
    private TextView tv_user_sum;
    private TextView tv_company_vip_sum;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.user_manage );
        // bind must follow setContentView, because it looks up recyclerView and sidebarView in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle( "用户管理" );
        mScrollState = -1;
        init();
        initData();
    }
    private void init() {
        setBackground(R.color.white);
        tv_company_sum= findViewById( R.id.tv_company_sum );
        tv_user_sum= findViewById( R.id.tv_user_sum );
        tv_company_vip_sum= findViewById( R.id.tv_company_vip_sum );
        ll_company_vip= findViewById( R.id.ll_company_vip );
        ll_company_vip.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserManageActivity.this, UserVipManageActivity.class);
                Bundle bundle = new Bundle();
                // ffList travels as a JSON string under the key "ffList". The target parses it
                // back and treats a null result as an empty list.
                bundle.putString("ffList",JSON.toJSONString(ffList));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    private void initData() {
        // The side bar and scroll listeners are attached before the request. The side bar callback
        // tolerates mList still being null.
        connectData();
        getCompanyList();
    }
    /**
     * Fetches per-company user statistics with request code 0. Every success rebuilds mList and
     * ffList from scratch, sums the user counts, then updates the labels and list on the main
     * thread.
     */
    private void getCompanyList() {
        UserManager.getUserCount(0,new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestCode, int code, String data) {
                        mList = new ArrayList<>();
                        ffList = new ArrayList<>();
                        System.out.println("查询用户数量列表========="+data);

                        try {
                            JSONObject jsonObject= com.alibaba.fastjson.JSON.parseObject(data);
                            String dataCompany = jsonObject.getString("data");
                            // The response's "data" field is parsed as a UserCompanyStatistics
                            // array; null becomes an empty list.
                            List<UserCompanyStatistics>  companyStatisticsList  =  JSON.parseArray(dataCompany,UserCompanyStatistics.class);
                            Integer userCount = 0;
                            if (companyStatisticsList == null){
                                companyStatisticsList = new ArrayList<>();
                            }
                            for (UserCompanyStatistics dataBean : companyStatisticsList) {
                                // The user total is the sum of each company's count string parsed
                                // as an int. For example, companies with counts "3" and "5" give 8
                                // registered users.
                                userCount+=Integer.parseInt(dataBean.getUserCount());
                                // Only name, user count and company id are copied into new objects
                                // for the lists.
                                mList.add(new UserCompanyStatistics(dataBean.getCompanyName(),dataBean.getUserCount(),dataBean.getCompanyId()));
                                // A company counts as paying only when getMoney is non-null and
                                // its intValue is not 0. For example, A with money 0 and B with
                                // money 10 give two companies in mList and one, B, in ffList.
                                if (dataBean.getMoney()!=null&&dataBean.getMoney().intValue()!=0){
                                    ffList.add(new UserCompanyStatistics(dataBean.getCompanyName(),dataBean.getUserCount(),dataBean.getCompanyId()));
                                }
                            }
                            // userCount is reassigned in the loop, so the Runnable needs this
                            // final copy.
                            final Integer finalUserCount = userCount;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG,"code: ");
                                    // Sorting happens before the adapter is built. Item clicks and
                                    // side bar lookups use mList indices, so they then follow the
                                    // displayed order.
                                    Collections.sort(mList,new UserCountComparator());
                                    // The three labels show the size of mList, the summed user
                                    // count and the size of ffList.
                                    tv_company_sum.setText("注册组织："+String.valueOf(mList.size())+"个");
                                    tv_user_sum.setText("注册用户："+String.valueOf(finalUserCount)+"人");
                                    tv_company_vip_sum.setText("付费组织："+String.valueOf(ffList.size())+"个");
                                    mSortAdaper = new UserCountAdaper(R.layout.user_count_item,mList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    recyclerView.setAdapter(mSortAdaper);
                                    // Nested scrolling is turned off so the list scrolls together
                                    // with its enclosing scroll container rather than on its own.
                                    recyclerView.setNestedScrollingEnabled(false);

                                    mSortAdaper.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                            Intent intent = new Intent(UserManageActivity.this, ManageCompanyDetailActivity.class);
                                            // The position is looked up in mList, the list backing
                                            // the adapter, to get the id passed as the "id" extra.
                                            intent.putExtra("id", mList.get(position).getCompanyId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onHttpError(int requestCode, Exception e) {
                    }
                }
        );

    }
    /**
     * Connects the side bar and the list in both directions. Picking a letter scrolls to the first
     * item with that word. Scrolling by hand updates the side bar with the first visible item's
     * word.
     */
    private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // The search is linear and stops at the first match, so the list lands on the
                // start of that letter's block. For example, with words A, A, B the letter B
                // scrolls to index 2. An unmatched letter, or a null mList, does nothing.
                for (int i = 0; mList != null && i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });
        //RecyclerView与侧边栏的联动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE is mapped to -1, so the check in onScrolled is true only while
                // the list is dragging or settling.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) {
                    //获取LinearLayoutManager
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Position stays 0 unless the layout manager is a LinearLayoutManager, which
                    // getCompanyList installs.
                    int position = 0; //记录ItemView的位置
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        position = linearManager.findFirstVisibleItemPosition();
                    }
                    sidebarView.OnItemScrollUpdateText(mList.get(position).getWord());
                }
            }
        });
    }

}
