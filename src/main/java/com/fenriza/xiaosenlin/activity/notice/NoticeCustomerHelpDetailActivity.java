/*
 * Shows one feedback thread: it loads the thread's items into a list, lets the user add a text
 * reply or one gallery image, and after each load sets the thread's status to "2" and refreshes
 * the launcher badge count. Each load runs getCusomerHelpList, then updateNoticeStatus, then
 * getNoticeListWd. Each successful add, text directly or an image after its upload, calls
 * getCusomerHelpList again, so the chain repeats. The id field, read from the launching Intent,
 * ties every request to the same thread. View changes made inside network callbacks are posted
 * with runOnUiThread.
 */
package com.fenriza.xiaosenlin.activity.notice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.heytap.msp.push.HeytapPushManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.previewlibrary.ZoomMediaLoader;
import com.vivo.push.PushClient;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.CustomerHelpDetailAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CustomerHelpItemManager;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.model.CustomerHelpItemDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.ImagePreviewLoader;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.PicEmpowerPopupOption;
import com.fenriza.xiaosenlin.util.ShortcutBadger;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeCustomerHelpDetailActivity extends BaseActivity {
    private static final String TAG = "NoticeCustomerHelpDetailActivity";
    CustomerHelpDetailAdaper mSortAdaper;
    RecyclerView recyclerView;
    private EditText et_huifu_content;
    private ImageView ivSend;
    private ImageView ivSendPic;
    /**
     * Set from the Intent extra "id" in getCusomerHelpList (0 when the extra is absent) and read
     * by the status update and by both kinds of add.
     */
    private int id;//反馈id
    /**
     * Holds the last total parsed from the count query. Only getNoticeListWd writes it, and that
     * value is what goes to the badge setter.
     */
    private int noticeNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_help_detail);
        setTitle("反馈通知详情");
        init();
        initData();


    }

    /**
     * Looks up the views and wires three listeners: the watcher swaps the send icon, the send icon
     * posts the typed text, and the picture icon either asks for storage access or opens the
     * gallery.
     */
    private void init() {
        setBackground(R.color.white);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        et_huifu_content = (EditText) findViewById(R.id.et_huifu_content);
        ivSend = (ImageView) findViewById(R.id.ivSend);
        ivSendPic = (ImageView) findViewById(R.id.ivSendPic);
        et_huifu_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                System.out.println("charSequence======" + charSequence);
                // The icon shows the send state from the first character on, as the click handler
                // sends any non-empty text.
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
            public void onClick(View view) {
                // Null or zero-length input does nothing, so no blank text items are posted; text
                // made only of spaces still passes this check.
                if (TextUtils.isEmpty(et_huifu_content.getText()))
                    return;
                addCustomerHelpItem();
            }
        });


        ivSendPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without the read-storage grant, a consent popup comes first, and the gallery
                // opens later from onRequestPermissionsResult only if the grant is given.
                if (ContextCompat.checkSelfPermission(NoticeCustomerHelpDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    getLoginPopupInfo();
                } else {
                    photoAndAll(ivSendPic);
                }
            }
        });

    }

    private void initData() {
        //初始化全局预览图片加载器
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
        getCusomerHelpList();
    }

    private void getCusomerHelpList() {
        // Re-read on every reload; a missing extra gives 0, which is still sent as helpId "0".
        id = getIntent().getIntExtra("id", 0);
        Map<String, String> map = new HashMap<String, String>();
        map.put("helpId", "" + id);
        //查询反馈详情列表
        CustomerHelpItemManager.getCustomerHelpItemList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                System.out.println("查询反馈详情列表=========" + s);
                try {
                    JSONObject json = JSON.parseObject(s);
                    // The items are parsed from the "data" field with the app's own JSON helper; a
                    // null result becomes an empty list, so the adapter always gets a list.
                    List<CustomerHelpItemDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(json.getString("data"), CustomerHelpItemDO.class);
                    if (ts == null) {
                        ts = new ArrayList<CustomerHelpItemDO>();
                    }
                    List<CustomerHelpItemDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // A new adapter is built on every load rather than updating the old
                            // one, so each reload replaces the whole list.
                            mSortAdaper = new CustomerHelpDetailAdaper(R.layout.customer_help_detail_item, finalTs);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            // Stacking from the end keeps the last items in view when the list is
                            // taller than the screen.
                            linearLayoutManager.setStackFromEnd(true);

                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(mSortAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                            // Runs after every successful load, including reloads after a send, so
                            // the status update and the badge refresh repeat each time.
                            updateNoticeStatus();
                        }
                    });
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });
    }

    private void updateNoticeStatus() {
        CustomerHelpDO customerHelpDO = new CustomerHelpDO();
        customerHelpDO.setId(id);
        customerHelpDO.setStatus("2");

        /**
         * 更新用户反馈信息内容
         */
        CustomerHelpManager.updateCustomerHelp(customerHelpDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {


                try {
                    JSONObject json = JSON.parseObject(s);
                    // Integer.valueOf is unboxed for the == against 200, so this compares numbers,
                    // not object references.
                    if (Integer.valueOf(json.getString("code")) == 200) {
                        //更新成功
                        getNoticeListWd();
                    }


                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });
    }

    /**
     * 添加反馈详情
     */
    private void addCustomerHelpItem() {
        // Text items carry an empty image URL and status "1", while picture items carry an empty
        // description and status "2"; the two adds differ only in these fields.
        User user = UserApplication.getInstance().getCurrentUser();
        CustomerHelpItemDO chidDO = new CustomerHelpItemDO();
        chidDO.setImgUrl("");
        chidDO.setHelpId(id);
        chidDO.setStatus("1");
        chidDO.setDescribe(et_huifu_content.getText().toString());
        chidDO.setUserId(user.getId());
        //添加反馈详情
        CustomerHelpItemManager.addCustomerHelpItem(chidDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                System.out.println("查询反馈详情列表=========" + s);
                try {
                    JSONObject json = JSON.parseObject(s);
                    if (Integer.valueOf(json.getString("code")) == 200) {
                        //添加成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "code: ");
                                // The input is cleared only after the server answers with code
                                // 200, so a send that is rejected or fails leaves the text in
                                // place for another try.
                                et_huifu_content.setText("");
                                getCusomerHelpList();
                            }
                        });


                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });

    }


    /**
     * Callers pass ivSendPic, so despite the parameter name the chosen picture is drawn into the
     * picture button itself. setMaxSelectNum(1) limits the pick to one image, which is why the
     * callback reads index 0.
     */
    private void photoAndAll(ImageView ivSend) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 图片选择结果回调
                        Log.e("leo", "图片路径" + result.get(0).getPath());
                        Log.e("leo", "绝对路径" + result.get(0).getRealPath());
                        // getPath feeds the on-screen preview, while getRealPath is what goes to
                        // the upload, matching the absolute-path parameter of imageUpLoad.
                        Glide.with(NoticeCustomerHelpDetailActivity.this).load(result.get(0).getPath()).into(ivSend);
                        imageUpLoad(result.get(0).getRealPath()); //单图上传
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }


    /**
     * 单张图片上传
     *
     * @param imagePath 图片的绝对路径
     */

    public void imageUpLoad(String imagePath) {
        // The upload comes first and the item second: the server returns the stored image URL in
        // "data", and that URL becomes the imgUrl of a new item. Nothing is added unless the code
        // is 200.
        FileUploadManager.fileUploadFankui(imagePath, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                System.out.println("resultData===========" + s);
                JSONObject json = JSON.parseObject(s);
                if (Integer.valueOf(json.getString("code")) == 200) {
                    String imgUrl = json.getString("data");
                    addCustomerHelpItemPic(imgUrl);

                }
            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });
    }


    /**
     * 添加反馈图片详情
     */
    private void addCustomerHelpItemPic(String imgUrl) {
        // Only the upload callback in imageUpLoad calls this. On success it reloads the list, and
        // unlike the text send it has no input to clear.
        User user = UserApplication.getInstance().getCurrentUser();
        CustomerHelpItemDO chidDO = new CustomerHelpItemDO();
        chidDO.setImgUrl(imgUrl);
        chidDO.setHelpId(id);
        chidDO.setStatus("2");
        chidDO.setDescribe("");
        chidDO.setUserId(user.getId());
        //添加反馈图片详情
        CustomerHelpItemManager.addCustomerHelpItem(chidDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                System.out.println("查询反馈详情列表=========" + s);
                try {
                    JSONObject json = JSON.parseObject(s);
                    if (Integer.valueOf(json.getString("code")) == 200) {
                        //添加成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "code: ");
                                getCusomerHelpList();
                            }
                        });


                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });

    }


    @Override
    public void back() {
        // setResult hands only the Intent's extras and the result code back to the caller, and
        // none are set here, so the caller receives just RESULT_OK.
        Intent intent = new Intent(this, NoticeCustomerHelpListActivity.class);
        setResult(RESULT_OK, intent);
        this.finish();
    }


    private void getNoticeListWd() {
        // Asks for the count with status "1" and passes the current user's id as both
        // participantsId and userId.
        User user = UserApplication.getInstance().getCurrentUser();

        Map<String, String> map = new HashMap<String, String>();
        map.put("status", "1");
        map.put("participantsId", user.getId() + "");
        map.put("userId", user.getId() + "");
        //查询通知总数
        NoticeCuibanManager.getNoticeTotalCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {
                System.out.println("查询催办总数=========" + s);
                try {
                    JSONObject json = JSON.parseObject(s);
                    String data = json.getString("data");
                    System.out.println("data====" + data);
                    NoticeCustomerHelpDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty "data" value leaves noticeNum and the badge
                            // untouched.
                            if (data != null && !data.equals("")) {
                                // noticeNum is set to the server total on every load, so each
                                // reload that runs updateNoticeStatus and then this query again
                                // keeps the badge at that total.
                                noticeNum = Integer.parseInt(data);
                                // Only four of the keys that getCSName can return have a badge
                                // setter. Any other key, such as "rongyao" or a raw brand string,
                                // sets no badge.
                                String csName = getCSName();
                                if (csName.equals("xiaomi")) {
                                    ShortcutBadger.setXiaomiBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (csName.equals("oppo")) {
                                    ShortcutBadger.setOPPOBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (csName.equals("vivo")) {
                                    ShortcutBadger.setVivoBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (csName.equals("huawei")) {
                                    ShortcutBadger.setBadgeNumberHuawei(getApplicationContext(), noticeNum);
                                }
                            }
                        }
                    });


                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });

    }

    /**
     * Maps the device brand, compared case-insensitively, to a badge key. Newer devices of the
     * first brand get "rongyao", and older ones share the second branch's key. For the next two
     * brand groups, if the push SDK reports no support, the result falls back to the key of the
     * last explicit branch. Any unlisted brand is returned unchanged, in its original case.
     */
    private String getCSName() {
        if (SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")) {
            if (isHonorNewDevice()) {
                return "rongyao";
            }
            return "huawei";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")) {
            return "huawei";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO") ||
                SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus") ||
                SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) {
            if (HeytapPushManager.isSupportPush(getApplicationContext())) {
                return "oppo";
            }
            return "xiaomi";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")) {
            if (PushClient.getInstance(getApplicationContext()).isSupport()) {
                return "vivo";
            }
            return "xiaomi";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")) {
            return "xiaomi";
        }
        return SystemUtil.getDeviceBrand();
    }

    /**
     * Shows the consent popup. Only a positive choice triggers the system permission request, and
     * it uses REQUEST_CODE so that onRequestPermissionsResult can recognise the answer.
     */
    private void getLoginPopupInfo() {
        PicEmpowerPopupOption picEmpowerPopupOption = new PicEmpowerPopupOption(this, new PicEmpowerPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(boolean isopen) {
                if (isopen) {
                    //如果同意授权 就去动态申请手机存储权限，否则跳过
                    ActivityCompat.requestPermissions(NoticeCustomerHelpDetailActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                }
            }
        });

        picEmpowerPopupOption.setColors();
        picEmpowerPopupOption.showPopupWindow();
    }

    /**
     * A boxed Integer, but comparing it with == to the int requestCode unboxes it, so the match is
     * numeric.
     */
    private static Integer REQUEST_CODE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Only the first result is checked because exactly one permission is requested. An
            // empty result array opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoAndAll(ivSendPic);
            }
        }
    }

    /**
     * True only when the manufacturer check passes and the emui build property contains neither of
     * the two markers tested in isHonorOldDevice.
     */
    private boolean isHonorNewDevice() {
        return isHonorDevice() && !isHonorOldDevice();
    }

    private boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorOldDevice() {
        // An empty value, for example when the property is unset or the reflection fails, makes
        // this false.
        String honorOldVersion = getBuildVersion("ro.build.version.emui");
        boolean isHonorOldDevice = !TextUtils.isEmpty(honorOldVersion) && (honorOldVersion.contains("MagicUI") || honorOldVersion.contains("MagicOS"));
        return isHonorOldDevice;
    }

    /**
     * Reads a system property by reflection on the hidden SystemProperties class and invokes its
     * static get; the class object passed as receiver is ignored for a static call. Each failure
     * is logged and the initial empty string is returned, so the exception path never returns
     * null.
     */
    public static String getBuildVersion(String key) {
        String ret = "";

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            ret = (String) get.invoke(c, key);

        } catch (ClassNotFoundException e) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }
        Log.i("HONOR", "getBuildVersion: " + ret);
        return ret;
    }
}
