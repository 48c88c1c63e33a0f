/*
 * Binds one row per member application: its date, the applicant's name and message, and a round
 * avatar. The pass icon goes straight to the caller's OnButtonClickListener. The delete icon first
 * asks for confirmation, then sends a delete request through MemberApplyManager. Only when the
 * server answers with code 200 is the item removed from the shared list and the listener told.
 */
package com.fenriza.xiaosenlin.adapter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.MemberApplyManager;
import com.fenriza.xiaosenlin.model.BotanyUserApplyDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.List;

public class NewMemberApplyAdaper extends BaseQuickAdapter<BotanyUserApplyDO, BaseViewHolder> {
    /**
     * Same list reference that was handed to the base adapter; delete() removes confirmed records
     * from it.
     */
    List<BotanyUserApplyDO> mData;
    /**
     * Gets "pass" on every tap of the pass icon, but "delete" only after the server has confirmed
     * the deletion.
     */
    private OnButtonClickListener mlistener;
    public NewMemberApplyAdaper(int layoutResId, List<BotanyUserApplyDO> data,OnButtonClickListener listener) {
        super(layoutResId, data);
        this.mData = data;
        mlistener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BotanyUserApplyDO item) {
        System.out.println("item.getId()====="+item.getId());
        // The formatted "yyyy-MM-dd" date is compared as a string with the current-date string; a
        // match shows "今天", anything else falls to the two-digit month and day form.
        if((DateTimeUtil.format(item.getApplyTime(),"yyyy-MM-dd")).equals(DateTimeUtil.getCurrentDateStr())){
            helper.setText(R.id.tv_key,"今天");
        }else{
            helper.setText(R.id.tv_key,DateTimeUtil.format(item.getApplyTime(),"MM月dd日"));
        }
        helper.setText(R.id.tv_tourist_name,item.getTouristName());
        helper.setText(R.id.tv_apply_content,item.getApplyContent());

        ImageView img_botany = (ImageView) helper.findView(R.id.botany_imgurl);

        // A null or empty head URL uses the bundled default image, rounded locally; any other
        // value is loaded by Glide with a circle crop.
        if(item.getHeadUrl()==null||"".equals(item.getHeadUrl())) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_user_img);
            RoundedBitmapDrawable roundedBitmapDrawable =  RoundedBitmapDrawableFactory.create(getContext().getResources(),bitmap);
            //                抗锯齿
            roundedBitmapDrawable.setAntiAlias(true);
//                圆角
            roundedBitmapDrawable.setCornerRadius(180);
            // Clearing Glide on this view cancels any load still pending from an item this
            // recycled row showed before, so that load cannot replace the default image later.
            Glide.with(getContext()).clear(img_botany);
            img_botany.setImageDrawable(roundedBitmapDrawable);
        }else{
            Glide.with(getContext())
                    .load(item.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(img_botany);
        }

        ImageView pass = (ImageView) helper.findView(R.id.iv_pass);
        // Listeners are set on every bind so a recycled row acts on its current item, not the one
        // it showed earlier.
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewMemberApplyAdaper.this.pass(v,item);
            }
        });
        ImageView delete = (ImageView) helper.findView(R.id.iv_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewMemberApplyAdaper.this.delete(v,item);
            }
        });

    }

    /**
     * No confirmation or request happens here; the listener receives "pass" with the item and the
     * clicked view and handles the rest.
     */
    public void pass(View v,BotanyUserApplyDO buado){
        mlistener.onButtonClick("pass",buado,v);
    }

    /**
     * Only the positive button of this non-cancelable dialog deletes; the dialog closes as soon as
     * the request is sent, so the result arrives as a toast afterwards.
     */
    public void delete(View v, final BotanyUserApplyDO item){
       AlertDialog dialog = new AlertDialog.Builder(v.getContext(),R.style.myDialog)
               .setTitle("提示")
               .setMessage("删除后记录将会消失")
               .setCancelable(false)
               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog,int which) {
                       MemberApplyManager.deleteApplyRecord(0,item.getId(), new OnHttpResponseUserListener() {
                           @Override
                           public void onHttpSuccess(int resultType,int position, String result) {
                               // The "code" field of the JSON body is read as an integer; only 200
                               // counts as success, and every other code shows the same toast as a
                               // transport error.
                               int code = Integer.valueOf(JSON.parseObject(result).getString("code"));
                               if (code == 200) {
                                   ToastUtil.showToast(UserApplication.getActivityByContext(v.getContext()),"删除成功");
                                   mData.remove(item);
                                   mlistener.onButtonClick("delete",item,v);

                               } else {
                                   ToastUtil.showToast(UserApplication.getActivityByContext(v.getContext()),"服务异常，请稍后再试");
                               }
                           }
                           @Override
                           public void onHttpError(int resultType,Exception ex) {
                               ToastUtil.showToast(UserApplication.getActivityByContext(v.getContext()),"服务异常，请稍后再试");
                           }
                       });
                       dialog.cancel();
                   }
               })
               .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.cancel();
                   }
               }).create();

       dialog.show();
       // The size is changed after show(): width is screen width minus 160 pixels (920 on a
       // 1080-pixel screen), height a fixed 550 pixels.
       Window dialogWindow = dialog.getWindow();
       WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
       attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - 160;
       attributes.height = 550;
       dialog.getWindow().setAttributes(attributes);
    }



    /**
     * Row action callback; the type is "pass" from pass() or "delete" from the delete success
     * path.
     */
    public  interface OnButtonClickListener{
        void onButtonClick(String type, BotanyUserApplyDO buado, View v);
    }

}
