/*
 * Collects a help request with a problem description, a phone number and optional images, then
 * submits it. Tapping the placeholder image opens a single-image gallery picker once storage-read
 * permission is held. Without that permission it shows a popup that can request it, and a granted
 * result reopens the picker. Each picked image is previewed and uploaded; on success, its returned
 * URL is added as an item to mList, which feeds the horizontal image strip. Deleting from the
 * strip removes matching items and resets imgurl. Submit checks both text fields, packs the user's
 * details, imgurl and mList into a CustomerHelpDO and posts it; a 200 code closes the screen.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.CustomerHelpImgItemAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.model.CustomerHelpItemDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PagingScrollHelper;
import com.fenriza.xiaosenlin.util.PopupWindow.PicEmpowerPopupOption;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 客服与帮助界面
 */
public class CustomerHelpActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private EditText etDescribe;
    private ImageView iv_customer_help_pic1;
    private User user;
    private ImageView yincang;
    /**
     * Request code that links the permission request in getLoginPopupInfo to the check in
     * onRequestPermissionsResult.
     */
    private static Integer REQUEST_CODE = 100;
    private Button submitFankuiButton;
    private EditText mobileEditText;
    private CustomerHelpImgItemAdaper customerHelpImgItemAdaper;
    /**
     * Holds only the URL of the most recent successful upload still in mList. Every uploaded image
     * is also kept as an item in mList.
     */
    private String imgurl = "";
    /**
     * Uploaded image items in upload order. The adapter displays this same list object, and the
     * whole list is attached to the submitted request.
     */
    private List<CustomerHelpItemDO> mList;
    private static final String TAG = "CustomerHelpActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_help);
        setTitle("客服与帮助");
        init();
    }

    private void init() {
        // The current user is read once here and reused for the upload items and the submitted
        // request.
        user = UserApplication.getInstance().getCurrentUser();
        setBackground(R.color.white);

        recyclerView = findViewById(R.id.recyclerView);
        etDescribe = findViewById(R.id.et_describe);
        mobileEditText = findViewById(R.id.mobileEditText);
        submitFankuiButton = findViewById(R.id.submitFankuiButton);
        iv_customer_help_pic1 = findViewById(R.id.iv_customer_help_pic1);


        // Builds the placeholder from the default_botany1 resource with a corner radius of 20
        // pixels.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_botany1);

        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedDrawable.setAntiAlias(true);
        float cornerRadius = 20;
        roundedDrawable.setCornerRadius(cornerRadius);

        // 把圆角图像应用到ImageView上
        iv_customer_help_pic1.setImageDrawable(roundedDrawable);
        yincang = findViewById(R.id.yincang);

        iv_customer_help_pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With READ_EXTERNAL_STORAGE already granted, the picker opens right away;
                // otherwise the popup asks first.
                if (ContextCompat.checkSelfPermission(CustomerHelpActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The preview of the picked image goes into yincang, not into the tapped
                    // placeholder.
                    photoAndAll(yincang);
                } else {
                    getLoginPopupInfo();
                }
            }
        });

        // CopyOnWriteArrayList lets the delete callback call remove inside a for-each over the
        // same list, because its iterator walks a snapshot and does not throw on concurrent
        // change.
        mList = new CopyOnWriteArrayList<>();

        // One row laid out horizontally, so images sit side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);

        customerHelpImgItemAdaper = new CustomerHelpImgItemAdaper(R.layout.customer_help_img_item, mList, new CustomerHelpImgItemAdaper.OnButtonClickListener() {
            @Override
            public void onButtonClick(View itemView, String imgStr) {
                if (mList != null) {
                    for (CustomerHelpItemDO chido : mList) {
                        // Matching is by substring, so every item whose URL contains imgStr is
                        // removed, not only the first.
                        if (chido.getImgUrl().contains(imgStr)) {
                            mList.remove(chido);
                            // The adapter is notified after each removal, so the strip refreshes
                            // once per removed item.
                            customerHelpImgItemAdaper.notifyDataSetChanged();
                        }
                    }
                    // imgurl follows the last image still in the list, so a deleted one is not
                    // sent.
                    imgurl = mList.isEmpty() ? "" : mList.get(mList.size() - 1).getImgUrl();
                }

            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(recyclerView);

        recyclerView.setAdapter(customerHelpImgItemAdaper);
        recyclerView.setNestedScrollingEnabled(false);


        submitFankuiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields are required, and the request is not sent without them; a missing
                // description is reported before a missing phone number.
                if (TextUtils.isEmpty(etDescribe.getText())) {
                    ToastUtil.showToast(CustomerHelpActivity.this, "请输入问题描述");
                    return;
                }

                if (TextUtils.isEmpty(mobileEditText.getText())) {
                    ToastUtil.showToast(CustomerHelpActivity.this, "为了及时解决您的问题请填写手机号");
                    return;
                }

                CustomerHelpDO customerHelpDO = new CustomerHelpDO();
                customerHelpDO.setDescribe(etDescribe.getText().toString());
                customerHelpDO.setMobile(mobileEditText.getText().toString());
                // A non-empty imgurl gets a trailing comma, e.g. "x.jpg" becomes "x.jpg,"; with no
                // image, the field is an empty string. Only the last remaining URL goes into this
                // field, while every image travels in the mList items.
                customerHelpDO.setImgUrl(!imgurl.equals("")?imgurl + "," : "");
                customerHelpDO.setUserId(user.getId());
                customerHelpDO.setUserName(user.getTouristName());
                customerHelpDO.setCompanyId(user.getCompanyId());
                customerHelpDO.setCompanyName(user.getCompanyName());
                // Every new request is sent with manageStatus "1".
                customerHelpDO.setManageStatus("1");
                customerHelpDO.setCustomerHelpItemList(mList);

                getCustomerHelp(customerHelpDO);
            }
        });

        // Caps the description at 200 characters as typed.
        etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

    }

    /**
     * 获取text 汉字两个字符，英文数字一个字符
     */
    private long calculateLength(CharSequence text) {
        double len = 0;
        for (int i = 0; i < text.length(); i++) {
            int tmp = (int) text.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }

        return Math.round(len);
    }

    /**
     * 提交反馈意见
     */
    private void getCustomerHelp(CustomerHelpDO customerHelpDO) {


        CustomerHelpManager.addCustomerHelp(customerHelpDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = JSON.parseObject(s);
                    String code = jsonObject.getString("code");

                    // Only a response code of 200 counts as success; any other code shows the
                    // service-error toast and keeps the screen open.
                    if (Integer.valueOf(code) == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success, the description is cleared and the screen closes, so
                                // the entered data is not kept.
                                etDescribe.setText("");
                                ToastUtil.showToast(CustomerHelpActivity.this, "提交成功，可在“消息”查看");
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(CustomerHelpActivity.this, "服务异常，请稍后再试");
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(CustomerHelpActivity.this, "服务异常，请稍后再试");
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {
                ToastUtil.showToast(CustomerHelpActivity.this, "服务异常，请稍后再试");
            }
        });
    }


    private void photoAndAll(ImageView img) {
        // Allows one image from the gallery, loaded through the Glide-based engine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With a maximum of one, the result holds the single picked image at index
                        // 0.
                        Log.e("leo", "图片路径" + result.get(0).getPath());
                        Log.e("leo", "绝对路径" + result.get(0).getRealPath());
                        // The preview loads from getPath, while the upload uses getRealPath, the
                        // file's absolute path.
                        Glide.with(CustomerHelpActivity.this).load(result.get(0).getPath()).into(img);
                        imageUpLoad(result.get(0).getRealPath());

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads one local file and, on success, adds at most one item to mList.
     */
    public void imageUpLoad(String path) {
        FileUploadManager.fileUploadFankui(path, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String resultData) {
                System.out.println("resultData===========" + resultData);

                try {
                    JSONObject jsonObject = JSON.parseObject(resultData);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // On code 200, the "data" field holds the uploaded image's URL. It
                            // becomes imgurl and a new item in mList, with helpId 0 and status
                            // "2".
                            if (Integer.valueOf(jsonObject.getString("code")) == 200) {

                                imgurl = jsonObject.getString("data");
                                CustomerHelpItemDO customerHelpItemDO = new CustomerHelpItemDO();
                                customerHelpItemDO.setImgUrl(imgurl);
                                customerHelpItemDO.setHelpId(0);
                                customerHelpItemDO.setStatus("2");
                                customerHelpItemDO.setUserId(user.getId());

                                // Adding to mList and notifying the adapter shows the image in the
                                // strip at once.
                                mList.add(customerHelpItemDO);
                                customerHelpImgItemAdaper.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(CustomerHelpActivity.this, "服务异常，请稍后再试");
                            }
                        }
                    });

                } catch (JSONException e) {
                    // A parse failure ends here without a toast, and nothing is added to mList.
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(int i, Exception e) {
                ToastUtil.showToast(CustomerHelpActivity.this, "服务异常，请稍后再试");
            }
        });
    }


    private void getLoginPopupInfo() {
        PicEmpowerPopupOption imgPopWidow = new PicEmpowerPopupOption(this, new PicEmpowerPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(boolean aBoolean) {
                // Only a true choice from the popup requests the permission; false leaves the
                // permission unrequested.
                if (aBoolean) {
                    // 请求读取存储权限
                    ActivityCompat.requestPermissions(CustomerHelpActivity.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, REQUEST_CODE);
                }
            }
        });
        imgPopWidow.setColors();
        imgPopWidow.showPopupWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // The picker opens only when the first permission is granted; a denial does nothing
            // further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 已获得权限，打开相册选择图片
                photoAndAll(yincang);
            }
        }
    }
}
