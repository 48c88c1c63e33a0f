/*
 * Binds a contact-style user list grouped by each item's word. The word header is shown only on
 * the first row of each run of equal words. Each row sets the name, loads the avatar with Glide or
 * a default background when the URL is empty, and shows an id badge when the status is "true".
 */
package com.fenriza.xiaosenlin.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;

import java.util.List;

public class UserAdaper extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    List<UserBean> mData;

    public UserAdaper(int layoutId, List<UserBean> data) {
        super(layoutId, data);
        this.mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        // 首字母与上一项相同时隐藏分组标题
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        } else {
            // The layout position is used directly as an index into mData, comparing each row with
            // the one before it. For example, words A, A, B show headers at positions 0 and 2, so
            // the list must already be sorted by word.
            if (mData.get(helper.getLayoutPosition()).getWord().equals(mData.get(helper.getLayoutPosition() - 1).getWord())) {
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_key, item.getWord());
        helper.setText(R.id.user_name, item.getUserName());
        ImageView imgView = (ImageView) helper.findView(R.id.user_imgurl);
        if (item.getImgUrl().equals("")) {
            // Glide is cleared before the drawable is emptied, so an earlier avatar load for this
            // recycled view cannot land afterwards.
            Glide.with(getContext()).clear(imgView);
            imgView.setImageDrawable(null);
            imgView.setBackgroundResource(R.drawable.default_user_img);
        } else {
            Glide.with(getContext()).load(item.getImgUrl()).into(imgView);
        }
        ImageView userIdImageView = (ImageView) helper.findView(R.id.userIdImageView);
        // Only the exact string "true" shows the badge. Any other status hides it.
        if (item.getStatus().equals("true")) {
            userIdImageView.setVisibility(View.VISIBLE);
        } else {
            userIdImageView.setVisibility(View.GONE);
        }
    }


}
