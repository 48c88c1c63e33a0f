/*
 * Shows the paying companies handed over by UserManageActivity, sorted, with the same alphabet
 * side bar as the full company list. onCreate binds the views and finds the summary label.
 * initData then parses the "ffList" JSON extra into mList. It attaches the side bar and scroll
 * listeners, and then shows the count and installs the adapter. Tapping an item opens
 * ManageCompanyDetailActivity with that company's id. No network request is made here.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.UserCountAdaper;
import com.fenriza.xiaosenlin.model.UserCompanyStatistics;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.SideBar.utils.UserCountComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserVipManageActivity extends BaseActivity {
    private static final String TAG = "UserApiManageActivity";
    @BindView( R.id.recyclerView )
    RecyclerView recyclerView;
    @BindView( R.id.sidebar )
    SideBarLayout sidebarView;
    List<UserCompanyStatistics> mList;
    UserCountAdaper mSortAdaper;
    /**
     * mScrollState is -1 while the list is idle, and otherwise the current scroll state. Only a
     * non-idle state lets scrolling update the side bar highlight.
     */
    private int mScrollState = -1;
    private LinearLayout ll_company_vip;
    private TextView tv_company_vip_sum;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.user_vip_manage );
        ButterKnife.bind(this);
        setTitle( "付费组织管理" );
        mScrollState = -1;
        init();
        initData();
    }
    private void init() {
        setBackground(R.color.white);
        tv_company_vip_sum= findViewById( R.id.tv_company_vip_sum );
        ll_company_vip= findViewById( R.id.ll_company_vip );

    }
    private void initData() {
        // The extra is the JSON written by UserManageActivity. A missing extra or a null parse
        // result both end in an empty list.
        String ffList = getIntent().getStringExtra("ffList");
        mList  = JSON.parseArray(ffList,UserCompanyStatistics.class);
        if (mList == null){
            mList = new ArrayList<>();
        }
        // connectData runs only after mList is non-null, since its side bar callback reads
        // mList.size() without a null check.
        connectData();
        // initData runs from onCreate on the main thread, and runOnUiThread then executes the
        // Runnable at once. So the list is shown before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"code: ");
                // Sorting with UserCountComparator before building the adapter keeps mList indices
                // equal to displayed positions. Item clicks and the side bar rely on that.
                Collections.sort(mList,new UserCountComparator());
                tv_company_vip_sum.setText("付费组织："+String.valueOf(mList.size())+"个");
                mSortAdaper = new UserCountAdaper(R.layout.user_count_item,mList);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(mSortAdaper);
                recyclerView.setNestedScrollingEnabled(false);

                mSortAdaper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent(UserVipManageActivity.this, ManageCompanyDetailActivity.class);
                        // The position indexes mList, the list backing the adapter, to get the id
                        // passed as the "id" extra.
                        intent.putExtra("id", mList.get(position).getCompanyId());
                        startActivity(intent);
                    }
                });
            }
        });

    }
    private void connectData() {
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // The search stops at the first item whose word equals the chosen letter. For
                // example, with words A, B, B the letter B scrolls to index 1. A letter with no
                // match does nothing.
                for (int i = 0; i < mList.size(); i++) {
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
                // Idle maps to -1, so onScrolled updates the side bar only during a drag or
                // settle.
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) {
                    //获取LinearLayoutManager
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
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
