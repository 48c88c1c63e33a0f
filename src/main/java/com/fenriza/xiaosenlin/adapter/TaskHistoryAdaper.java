/*
 * Renders a task's history entries as a chat-style list. Each row shows its creation time
 * formatted as "yyyy-MM-dd HH:mm". The content goes into either a right-hand or a left-hand text
 * view, depending on whether the entry's creator id matches the current user from UserApplication.
 * The current user's entries show "我" as the author name, and others show the stored creator name.
 */
package com.fenriza.xiaosenlin.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.BotanyTaskHistoryDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;

import java.util.List;
import java.util.Objects;

public class TaskHistoryAdaper extends BaseQuickAdapter<BotanyTaskHistoryDO, BaseViewHolder> {

    List<BotanyTaskHistoryDO> mData;


    public TaskHistoryAdaper(int layoutId, List<BotanyTaskHistoryDO> data) {
        super(layoutId, data);
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, BotanyTaskHistoryDO item) {


        // 发布时间
        helper.setText(R.id.createTimeTextView, DateTimeUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // The current user is looked up on every bind, so after a login change the next rebind
        // uses the new id.
        User currentUser = UserApplication.getInstance().getCurrentUser();
        View rightContentView = null;
        View leftContentView = null;


        // Objects.equals accepts null ids. An entry with a null creator id counts as the current
        // user's only when the current id is also null.
        if (Objects.equals(item.getCreateUserId(), currentUser.getId())) {// 如果是当前用户

            rightContentView = helper.getView(R.id.rtaskContentTextView);
            leftContentView = helper.getView(R.id.ltaskContentTextView);

            // Both views are set in each branch because rows are recycled. Setting only one would
            // leave the other visible from an earlier entry.
            rightContentView.setVisibility(View.VISIBLE);
            leftContentView.setVisibility(View.GONE);


            helper.setText(R.id.rtaskContentTextView, item.getContent());
            helper.setText(R.id.createUserNameTextView, "我");
        } else {

            rightContentView = helper.getView(R.id.rtaskContentTextView);
            leftContentView = helper.getView(R.id.ltaskContentTextView);

            // Mirror of the branch above: the content is moved to the left view, and the author
            // name comes from the record.
            rightContentView.setVisibility(View.GONE);
            leftContentView.setVisibility(View.VISIBLE);

            helper.setText(R.id.ltaskContentTextView, item.getContent());
            helper.setText(R.id.createUserNameTextView, item.getCreateUserName());
        }
    }


}
