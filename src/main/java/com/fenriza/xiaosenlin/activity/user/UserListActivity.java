/*
 * Shows a list of users received as JSON in the intent, sorted by UserComparator, and lets the
 * user toggle each entry's "true"/"false" status. A side letter index scrolls the list to the
 * first entry under a letter, and scrolling updates the letter shown in the index. initData must
 * run before connectData, because the listeners read mList. The right title button returns the
 * whole list, status flags included, to the caller with a result code chosen from the title.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzj.sidebar.SideBarLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.task.CreateTaskActivity;
import com.fenriza.xiaosenlin.adapter.UserAdaper;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;
import com.fenriza.xiaosenlin.util.SideBar.utils.UserComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserListActivity extends BaseActivity   {
    private static final String TAG = "BotanyManageActivity";
    UserAdaper mUserAdaper;
    List<UserBean> mList;
    /**
     * The title passed in by the caller; onRightClick also uses it to choose the result code.
     */
    String user_type="";
    //recyclerview的滚动状态
    private int mScrollState = -1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_choose);
        ButterKnife.bind(this);
        setTitleRight("确定",null);
        mScrollState = -1;
        initData();
        connectData();
    }

    private void initData() {
        user_type=getIntent().getStringExtra("user_type");
        // This list backs the adapter and is the one sent back, so the status toggles change it in
        // place.
        mList = JSONArray.parseArray(getIntent().getStringExtra("userBeanList"), UserBean.class);
        setTitle(user_type);

        //按排序规则升序排列
        Collections.sort(mList, new UserComparator());
        mUserAdaper = new UserAdaper(R.layout.user_list_item, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mUserAdaper);
        //禁用嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        mUserAdaper.addChildClickViewIds(R.id.chooseBotany);
        mUserAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //切换该项的选中状态
                if(mList.get(position).getStatus().equals("true")){
                    mList.get(position).setStatus("false");
                }else{
                    mList.get(position).setStatus("true");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void connectData() {
        //对索引栏监听实现recyclerview的滚动
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Scrolls to the first entry whose word equals the letter, which is the start of
                // that group in the sorted list; with no match, nothing scrolls.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });


        //对滚动事件进行监听，获取列表中第一项的首字母
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState == RecyclerView.SCROLL_STATE_IDLE ? -1 : newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) {
                    int firstVisiblePosition = 0;
                    //获取列表中第一个可见项的位置
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // A layout manager that is not a LinearLayoutManager leaves the position
                        // at 0.
                        firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    //更新字母
                    sidebarView.OnItemScrollUpdateText(mList.get(firstVisiblePosition).getWord());
                }
            }
        });
    }

    /**
     * @param keyWord 搜索关键字
     * @param infos   原始数据
     * @return 搜索结果
     */
    public List<UserBean> matcherSearch(String keyWord, List<UserBean> infos) {
        List<UserBean> results = new ArrayList<>();
        //使用QUOTE,  Pattern.CASE_INSENSITIVE设置可以无视大小写, 解析正则表达式
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < infos.size(); i++) {
            Matcher matcher = pattern.matcher(infos.get(i).getWord());
            Matcher matcher2 = pattern.matcher(infos.get(i).getPinyin());
            Matcher matcher3 = pattern.matcher(infos.get(i).getJianpin());
            Matcher matcher4 = pattern.matcher(infos.get(i).getUserName());
            // A user is kept when any of the four fields contains the keyword; results keep the
            // input order.
            if (matcher.find() || matcher2.find() || matcher4.find() || matcher3.find()) {
                //任一字段匹配，就添加到 list 里面
                results.add(infos.get(i));
            }
        }
        return results;
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(getApplicationContext(), CreateTaskActivity.class);
        // The whole list is sent, unselected entries included, so the receiver must read each
        // entry's status.
        intent.putExtra("userBeanList", JSON.format(mList));//将所有人传递过去
        // Result code 1 is used when user_type equals this exact title string, and 0 for any other
        // title.
        if(user_type.equals("选择负责人")){
            setResult(1, intent);
        }else{
            setResult(0, intent);
        }
        finish();
    }

}
