/*
 * Shows one customer feedback thread as a chat-style list and lets the current user reply with
 * text or a single picture. onCreate builds the title from intent extras, init wires the input box
 * and the two send buttons, and initData loads the thread through getCusomerHelpList. Each
 * successful list load rebuilds the adapter and then sets the feedback's manage status to "2".
 * Text replies go through addCustomerHelpItem, and picture replies go through the picker,
 * imageUpLoad and addCustomerHelpItemPic; both reload the list when the server answers with code
 * 200. The id field is filled only by getCusomerHelpList, so sending relies on that first load
 * having run.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.previewlibrary.ZoomMediaLoader;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.CustomerHelpDetailAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CustomerHelpItemManager;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.model.CustomerHelpItemDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.ImagePreviewLoader;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for a single feedback entry; the caller passes id, userName, companyName, vipGrade and
 * mobile as intent extras.
 */
public class CustomerHelpDetailActivity extends BaseActivity {
    private static final String TAG = "CustomerHelpDetailActivity";
    RecyclerView recyclerView;
    CustomerHelpDetailAdaper mSortAdaper;
    private EditText et_huifu_content;
    private ImageView ivSend;
    private ImageView ivSendPic;
    private TextView mobile_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_help_detail);
        // 公司和会员等级
        companyName = getIntent().getStringExtra("companyName");
        vipGrade = getIntent().getStringExtra("vipGrade");
        mobile = getIntent().getStringExtra("mobile");
        String userName = getIntent().getStringExtra("userName");
        // Example: companyName "A" and userName "B" give the title "A(B)". Without a company the
        // title is just "B", and a missing userName shows as "null" through string concatenation.
        if (companyName == null) {
            setTitle("" + userName);
        } else {
            setTitle(companyName + "(" + userName + ")");
        }
        // When vipGrade is present, its label is appended and this second setTitle replaces the
        // first. For example, grade "3" gives "A(B)-专业版v1". A grade outside 2 to 8 leaves d empty,
        // so the title ends in a bare "-".
        String d = "";
        if (vipGrade != null) {
            if (vipGrade.equals("2")) {
                d = "达人版";
            } else if (vipGrade.equals("3")) {
                d = "专业版v1";
            } else if (vipGrade.equals("4")) {
                d = "专业版v2";
            } else if (vipGrade.equals("5")) {
                d = "专业版v3";
            } else if (vipGrade.equals("6")) {
                d = "专业版v4";
            } else if (vipGrade.equals("7")) {
                d = "专业版v5";
            } else if (vipGrade.equals("8")) {
                d = "体验版";
            }
            setTitle((companyName == null ? userName : companyName + "(" + userName + ")") + "-" + d);
        }
        init();
        initData();
    }

    /**
     * Phone number shown in mobile_tv by initData.
     */
    private String mobile;
    private String vipGrade;
    String companyName = "";

    private void init() {
        // 设置背景颜色白色
        setBackground(R.color.white);
        // The reply bar is hidden by default in the layout and is switched on here so the input
        // row is usable.
        LinearLayout llSend = findViewById(R.id.llsend);
        llSend.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recyclerView);
        et_huifu_content = findViewById(R.id.et_huifu_content);
        ivSend = findViewById(R.id.ivSend);
        ivSendPic = findViewById(R.id.ivSendPic);
        mobile_tv = findViewById(R.id.mobile_tv);
        //发送信息
        et_huifu_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                System.out.println("charSequence======" + charSequence);
                // The icon change is purely visual: any non-empty text shows the send drawable.
                // The click handler below repeats the emptiness check on its own.
                if (charSequence.length() > 0) {
                    ivSend.setBackgroundResource(R.drawable.send);
                } else {
                    ivSend.setBackgroundResource(R.drawable.no_send);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty checks length only, so a reply made of spaces is still sent.
                if (TextUtils.isEmpty(et_huifu_content.getText())) {
                    return;
                }
                addCustomerHelpItem();
            }
        });
        ivSendPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoAndAll(ivSendPic);
            }
        });

    }

    private void initData() {
        mobile_tv.setText("反馈电话：" + mobile);
        // Registers the preview loader before the list is built.
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
        getCusomerHelpList();
    }


    /**
     * Posts a text reply as an item with status "1", an empty imgUrl and the typed text. helpId
     * comes from the id field, which stays 0 until getCusomerHelpList has run. The sender is
     * whoever UserApplication reports as the current user.
     */
    private void addCustomerHelpItem() {

        User user = UserApplication.getInstance().getCurrentUser();
        CustomerHelpItemDO customerHelpItemDO = new CustomerHelpItemDO();
        customerHelpItemDO.setImgUrl("");
        customerHelpItemDO.setHelpId(id);
        customerHelpItemDO.setStatus("1");
        customerHelpItemDO.setDescribe(et_huifu_content.getText().toString());
        customerHelpItemDO.setUserId(user.getId());
        CustomerHelpItemManager.addCustomerHelpItem(customerHelpItemDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int commandID, int resultCode, String result) {
                System.out.println("查询反馈详情列表========="+result);
                String code = "0";
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    code = jsonObject.getString("code");
                    // Only code 200 clears the box and reloads the list; any other code leaves the
                    // typed text in place. The work is posted through runOnUiThread because it
                    // touches views.
                    if (Integer.valueOf(code) == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "code: ");
                                // Clearing the text also fires onTextChanged, which switches the
                                // icon back to no_send.
                                et_huifu_content.setText("");
                                getCusomerHelpList();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onHttpError(int commandID, Exception e) {

            }
        });
    }

    /**
     * Feedback id shared by the list load, the status update and both add methods. It falls back
     * to 0 when the intent has no "id" extra.
     */
    private int id;

    private void getCusomerHelpList() {
        Intent intent = getIntent();
        // The id is re-read from the launching intent on every reload, so it never changes during
        // the activity's life.
        id = intent.getIntExtra("id", 0);
        Map<String, String> param = new HashMap<>();
        param.put("helpId", "" + id);
        CustomerHelpItemManager.getCustomerHelpItemList(0, param, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int commandID, int resultCode, String result) {
                System.out.println("查询反馈详情列表========="+result);
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The "data" field is parsed into items. A null result becomes an empty list,
                    // so the adapter always receives a non-null list.
                    List<CustomerHelpItemDO> customerHelpItemDOS = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"), CustomerHelpItemDO.class);
                    if (customerHelpItemDOS == null) {
                        customerHelpItemDOS = new ArrayList<CustomerHelpItemDO>();
                    }
                    // The list is copied into an effectively final local so the anonymous Runnable
                    // can capture it.
                    List<CustomerHelpItemDO> finalCustomerHelpItemDOS = customerHelpItemDOS;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // Every reload builds a new adapter and layout manager rather than
                            // updating the existing ones, so the whole list is redrawn after each
                            // send.
                            mSortAdaper = new CustomerHelpDetailAdaper(R.layout.customer_help_detail_item, finalCustomerHelpItemDOS);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            // Stacking from the end keeps the last items in view at the bottom,
                            // like a chat, whenever the list is taller than the screen.
                            layoutManager.setStackFromEnd(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(mSortAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            // Runs after every successful load, including the reloads that follow
                            // a send, so the status update is repeated each time.
                            updateNoticeStatus();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onHttpError(int commandID, Exception e) {

            }
        });
    }

    /**
     * 更改反馈的状态
     */
    private void updateNoticeStatus() {
        // Sends only the id and a manageStatus of "2" for this feedback; the response is parsed
        // but nothing on screen depends on it.
        CustomerHelpDO customerHelpDO = new CustomerHelpDO();
        customerHelpDO.setId(id);
        customerHelpDO.setManageStatus("2");
        CustomerHelpManager.updateCustomerHelp(customerHelpDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int commandID, int resultCode, String result) {

                String code = "0";
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    code = jsonObject.getString("code");
                    Integer.valueOf(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int commandID, Exception e) {

            }
        });
    }

    /**
     * 照片
     */
    private void photoAndAll(ImageView image) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())//图片
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // setMaxSelectNum(1) limits the pick to one image, so index 0 is the single
                    // picked file.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Log.e("leo", "图片路径" + result.get(0).getPath());
                        Log.e("leo", "绝对路径" + result.get(0).getRealPath());
                        // The picked image is drawn into the ImageView that was passed in, which
                        // is ivSendPic itself. The view shows it from getPath while the upload
                        // uses getRealPath.
                        Glide.with(CustomerHelpDetailActivity.this).load(result.get(0).getPath()).into(image);
                        imageUpLoad(result.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads the file at path, and on code 200 treats the response's "data" string as the image
     * URL and posts it as a new item. No view is touched here, so there is no switch to the UI
     * thread at this stage.
     */
    public void imageUpLoad(String path) {
        FileUploadManager.fileUploadFankui(path, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int commandID, int resultCode, String result) {
                String imgUrl = null;
                System.out.println("resultData===========" + result);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                String str = jsonObject.getString("code");
                if (Integer.valueOf(str) == 200) {
                    imgUrl = jsonObject.getString("data");

                    addCustomerHelpItemPic(imgUrl);

                }
            }

            @Override
            public void onHttpError(int commandID, Exception e) {

            }
        });
    }

    /**
     * Posts a picture reply as an item with status "2", an empty description and the uploaded URL.
     * Apart from those values it follows the same request and reload path as addCustomerHelpItem.
     */
    private void addCustomerHelpItemPic(String imgUrl) {
        User user = UserApplication.getInstance().getCurrentUser();
        CustomerHelpItemDO customerHelpItemDO = new CustomerHelpItemDO();
        customerHelpItemDO.setImgUrl(imgUrl);
        customerHelpItemDO.setHelpId(id);
        customerHelpItemDO.setStatus("2");
        customerHelpItemDO.setDescribe("");
        customerHelpItemDO.setUserId(user.getId());
        CustomerHelpItemManager.addCustomerHelpItem(customerHelpItemDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int commandID, int resultCode, String result) {
                System.out.println("查询反馈详情列表========="+result);
                String code = "0";
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    code = jsonObject.getString("code");
                    if (Integer.valueOf(code) == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "code: ");
                                // Only the list is reloaded here; the text box is left untouched
                                // because a picture send does not use it.
                                getCusomerHelpList();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onHttpError(int commandID, Exception e) {

            }
        });
    }

    /**
     * Overrides BaseActivity's back action to return RESULT_OK, with an intent addressed to
     * CustomerHelpListActivity, to whatever started this screen for a result, and then closes it.
     */
    @Override
    public void back() {
        Intent intent = new Intent(getApplicationContext(), CustomerHelpListActivity.class);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
