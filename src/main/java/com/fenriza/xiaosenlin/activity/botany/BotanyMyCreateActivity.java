/*
 * Serves a form that either creates a plant or edits and deletes an existing one, with the mode
 * taken from the "type" intent extra. In edit mode the stored name and image path are loaded from
 * the server first. Tapping the image checks read-storage permission (asking through a popup if
 * needed), opens a one-image gallery picker with Luban compression and uploads the result, keeping
 * the returned server path in imgurl. The save button sends that path, the name and the current
 * user's data, with its click listener detached until the request fails or the screen finishes. On
 * success the screen sets RESULT_OK and closes.
 */
package com.fenriza.xiaosenlin.activity.botany;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.PicEmpowerPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class BotanyMyCreateActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "BotanyMyCreateActivity";
    /**
     * Identifies the storage permission request; onRequestPermissionsResult compares its int code
     * against this Integer, which unboxes it and compares values.
     */
    private static Integer REQUEST_CODE = 100;
    private EditText botanyName;
    private ImageView botanyImgurl;
    private Button createBotany;
    /**
     * Holds the server path of the image: the stored one when editing, then that of the last
     * successful upload. A new plant without an upload sends "".
     */
    private String imgurl = "";
    /**
     * Id of the plant being edited, read from the "id" extra (0 when absent); set only on the
     * update path and sent by updateBotany and the delete request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_my_create);
        setTitle("");
        // init must run before initDate, because initDate writes into the views that init looks
        // up.
        init();
        initDate();
    }

    private void init() {

        botanyName = (EditText) findViewById(R.id.botanyName);
        botanyImgurl = (ImageView) findViewById(R.id.botanyImgurl);
        createBotany = (Button) findViewById(R.id.createBotany);
        botanyImgurl.setOnClickListener(this);
        createBotany.setOnClickListener(this);
        //12字内限制
        InputFilter[] filters = new InputFilter[]{new  InputFilter.LengthFilter(12)};
        botanyName.setFilters(filters);
    }

    private void initDate() {
        // The caller must supply the "type" extra, since equals is called on it directly; "update"
        // loads the existing plant, and any other value shows the add screen.
        String type=this.getIntent().getStringExtra("type");
        if(type.equals("update")){
            setTitle("修改植物");
            id=this.getIntent().getIntExtra("id",0);
            titleRight.setTextColor(getResources().getColorStateList(R.color.yuqiwei,null));
            setTitleRight("删除植物",null);
            // The detail reply's "data" field is parsed into a BotanyBean, and the views are then
            // filled inside runOnUiThread so they are touched on the main thread whatever thread
            // the callback runs on.
            BotanyManager.getBotanyDetail(0, id, new OnHttpResponseUserListener() {
                @Override
                public void onHttpSuccess(int requestId, int statusCode, String resultData) {
                    System.out.println("查询植物列表========="+resultData);
                    try {
                        JSONObject jsonObject= JSON.parseObject(resultData);
                        String data=jsonObject.getString("data");
                        BotanyBean ts= com.fenriza.xiaosenlin.util.JSON.parseObject(data, BotanyBean.class);

                        // An absent "data" value gives a null bean, which is replaced with an
                        // empty one so the UI step still runs.
                        if(ts==null){
                            ts=new BotanyBean();
                        }
                        // ts is reassigned above, so the anonymous Runnable needs this effectively
                        // final copy.
                        BotanyBean finalTs = ts;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                botanyName.setText(finalTs.getBotanyName());
                                // An empty stored path shows the default drawable and leaves
                                // imgurl as "". Otherwise imgurl keeps the stored path, so an edit
                                // without a new upload sends it back unchanged, and the image is
                                // loaded by appending the relative path (such as /upload/x.jpg) to
                                // the server host.
                                if(finalTs.getImgUrl().equals("")){
                                    botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
                                }else {
                                    imgurl=finalTs.getImgUrl();
                                    Glide.with(getApplicationContext()).load("http://www.botany-app.example"+finalTs.getImgUrl()).into(botanyImgurl);
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onHttpError(int requestId, Exception error) {

                }
            });

        }else {
            setTitle("新增植物");
            botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // With permission already granted the gallery opens at once; otherwise the explanation
        // popup comes first and the gallery opens from onRequestPermissionsResult.
        if(viewId==R.id.botanyImgurl){
           if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
             photoAndAll(botanyImgurl);
           }else {
               getLoginPopupInfo();
           }
        }else if(viewId==R.id.createBotany){
            // Detaching the listener blocks repeated taps while a request is pending. It is
            // re-attached when the name check fails or the request does not succeed.
            createBotany.setOnClickListener(null);
           //创建植物
            createBotany();
        }
    }


    //创建植物
    public void createBotany() {
        // An empty name ends the attempt; the listener that onClick detached has to be restored
        // here, or the button would stay dead.
        if(TextUtils.isEmpty(botanyName.getText())){
            ToastUtil.showToast(BotanyMyCreateActivity.this, "植物名称不能为空");
            createBotany.setOnClickListener(this);
            return;
        }
        // The current user supplies the creator id, display name and company fields of the new
        // record.
        User user= UserApplication.getInstance().getCurrentUser();

        BotanyDO bdo=new BotanyDO();
        bdo.setBotanyName(botanyName.getText().toString());
        bdo.setImgUrl(imgurl);
        bdo.setCreateUserId(user.getId());
        bdo.setCreateUserName(user.getTouristName());
        bdo.setComanyId(user.getCompanyId());
        bdo.setComanyName(user.getCompanyName());
        // Every plant saved from this screen gets type 2 and a manure frequency of 0.
        bdo.setType(Long.valueOf(2));
        bdo.setManureFrequency(0);
        // "add" creates a new record; any other value updates the plant with the stored id.
        String type=this.getIntent().getStringExtra("type");
        if(type.equals("add")){
            saveBotany(bdo);
        }else {
           //修改
            updateBotany(bdo);
        }

    }

    //从相册选择植物图片并上传
    private void photoAndAll(ImageView imageView){
        // A single-image gallery picker: Glide draws the thumbnails and the compress engine hands
        // the picked Uris to Luban before onResult runs.
        PictureSelector.create(BotanyMyCreateActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) makes Luban leave files of 100 KB or less uncompressed.
                        // Each success maps the source to the compressed file's path; an error
                        // maps it to null, which leaves the media uncompressed so onResult uploads
                        // the real path.
                        Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }
                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> localMedia) {
                        // setMaxSelectNum(1) limits the pick to one image, so only the first
                        // element is read.
                        Log.e("leo", "图片路径"+localMedia.get(0).getPath());
                        Log.e("leo","绝对路径"+localMedia.get(0).getRealPath());
                        // The preview shows the local file at once, while imgurl changes only when
                        // the upload that follows succeeds.
                        Glide.with(BotanyMyCreateActivity.this).load(localMedia.get(0).getPath()).into(imageView);
                        LocalMedia file = localMedia.get(0);
                        long sizeNow=file.getSize();
                        Log.e("leo","图片大小================="+sizeNow);
                        boolean compressed = file.isCompressed();
                        Log.e("compressed","compressed================="+compressed);
                        Log.e("getRealPath","getRealPath================="+file.getCompressPath());
                        // The compressed copy is uploaded when Luban produced one, else the
                        // original file's real path.
                        if (compressed) {
                            imageUpLoad(file.getCompressPath());
                        } else {
                            imageUpLoad(file.getRealPath());
                        }
                    }
                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Uploads the chosen image. On code 200 the returned "data" path replaces imgurl; any other
     * code, or a failed request, leaves the previous value and shows an error toast.
     */
    public void imageUpLoad(final String filePath) {
        FileUploadManager.fileUpload(filePath, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String resultData) {
                System.out.println("resultData==========="+resultData);
                JSONObject jo = JSON.parseObject(resultData);
                String  codeInt=jo.getString("code");
                // Integer.valueOf(...) == 200 unboxes to int, so values are compared; a missing or
                // non-numeric "code" makes valueOf throw NumberFormatException.
                if(Integer.valueOf(codeInt)==200){
                    String data=jo.getString("data");
                      imgurl=data;
                }else {
                    ToastUtil.showToast(BotanyMyCreateActivity.this, "服务异常，请稍后再试");
                }
            }
            @Override
            public void onHttpError(int requestId, Exception error) {
                ToastUtil.showToast(BotanyMyCreateActivity.this, "服务异常，请稍后再试");
            }
        });
    }


    /**
     * On code 200 the result intent names the home list when the "mybotany" extra equals
     * "mybotany", else the local list, and the screen finishes; the button listener is not
     * restored on this path because the screen closes.
     */
    public void saveBotany(BotanyDO bdo) {
       BotanyManager.saveBotany(bdo, 0, new OnHttpResponseUserListener() {
           @Override
           public void onHttpSuccess(int requestId, int statusCode, String resultData) {
               try {
                   JSONObject jsonObject= JSON.parseObject(resultData);
                   String  codeInt=jsonObject.getString("code");
                   if(Integer.valueOf(codeInt)==200){
                       ToastUtil.showToast(BotanyMyCreateActivity.this, "操作成功");
                       // The "mybotany" extra is optional; a null value falls to the else branch.
                       String  mybotany=getIntent().getStringExtra("mybotany");
                       if(mybotany!=null&&mybotany.equals("mybotany")){
                           Intent intent = new Intent(getApplicationContext(), BotanyHomeListActivity.class);
                           setResult(RESULT_OK, intent);
                       }else {
                           Intent intent = new Intent(getApplicationContext(), BotanyLocalListActivity.class);
                           setResult(RESULT_OK, intent);
                       }
                       finish();
                   }else {
                       // On a non-200 code the screen stays open. The save button gets its
                       // listener back so the user can retry.
                       onSaveFailed();
                   }
               } catch (JSONException e) {
                   e.printStackTrace();
               }

           }

           @Override
           public void onHttpError(int requestId, Exception error) {
               onSaveFailed();
           }
       });
    }

    /**
     * The plant's id is copied into the record before sending, since createBotany builds it
     * without one. Success handling matches saveBotany except that the default result intent names
     * BotanyMyListActivity.
     */
    public void updateBotany(BotanyDO bdo) {
        bdo.setId(id);
        BotanyManager.updateBotany(bdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String resultData) {
                try {
                    JSONObject jsonObject= JSON.parseObject(resultData);
                    String  codeInt=jsonObject.getString("code");
                    if(Integer.valueOf(codeInt)==200){
                        ToastUtil.showToast(BotanyMyCreateActivity.this, "操作成功");
                        String mybotany=getIntent().getStringExtra("mybotany");
                        if(mybotany!=null&&mybotany.equals("mybotany")){
                            Intent intent = new Intent(getApplicationContext(), BotanyHomeListActivity.class);
                            setResult(RESULT_OK, intent);
                        }else {
                            Intent intent = new Intent(getApplicationContext(), BotanyMyListActivity.class);
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }else {
                        onSaveFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(int requestId, Exception error) {
                onSaveFailed();
            }
        });
    }

    /** A save that did not succeed: the error toast, and the save button takes taps again. */
    private void onSaveFailed() {
        // The toast and listener change run through runOnUiThread, as this is reached from HTTP
        // callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(BotanyMyCreateActivity.this, "服务异常，请稍后再试");
                createBotany.setOnClickListener(BotanyMyCreateActivity.this);
            }
        });
    }

    /**
     * Deleting sends only the id and deleteStatus "2" through the update call, so no other field
     * of the stored plant is included. The dialog is not cancelable, so it closes only through one
     * of its two buttons.
     */
    @Override
    public void onRightClick() {
        BotanyDO botanyDO=new BotanyDO();
        botanyDO.setId(id);
        botanyDO.setDeleteStatus("2");
        AlertDialog deleteDialog= new AlertDialog.Builder(BotanyMyCreateActivity.this,  R.style.myDialog1).setTitle("提示")
                .setMessage("确认要删除此植物吗").setCancelable(false)
                .setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        BotanyManager.updateBotany(botanyDO, 0, new OnHttpResponseUserListener() {
                            @Override
                            public void onHttpSuccess(int requestId, int statusCode, String resultData) {
                                try {
                                    JSONObject jsonObject= JSON.parseObject(resultData);
                                    String  codeInt=jsonObject.getString("code");
                                    if(Integer.valueOf(codeInt)==200){
                                        Intent intent = new Intent(getApplicationContext(), BotanyHomeListActivity.class);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }else {
                                        ToastUtil.showToast(BotanyMyCreateActivity.this, "服务异常，请稍后再试");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onHttpError(int requestId, Exception error) {

                            }
                        });
                        // The dialog closes right after the request starts; the reply arrives
                        // later, and only a 200 code sets RESULT_OK and finishes the screen.
                        dialog.cancel();
                    }
                }).setNegativeButton("关闭",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();// 创建对话框
        deleteDialog.show();
        // The window size is changed after show(): the width is the screen width less 160 px, so a
        // 1080 px screen gives a 920 px dialog, and the height is a fixed 550 px.
        WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes(); // 获取window的信息
        int width = getResources().getDisplayMetrics().widthPixels;
        lp.width = width - 160;
        lp.height = 550;
        deleteDialog.getWindow().setAttributes(lp);
    }


    /**
     * 弹出授权说明，同意后申请读取相册权限
     */
    private void getLoginPopupInfo() {

        // The popup's callback gets true when the user agrees, which triggers the system
        // permission request; false does nothing.
        PicEmpowerPopupOption pic = new PicEmpowerPopupOption(BotanyMyCreateActivity.this, new PicEmpowerPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(boolean item) {
                if (item) {
                    ActivityCompat.requestPermissions(BotanyMyCreateActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                }
            }
        });
        pic.setColors();
        pic.showPopupWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this screen's request code are handled; a grant opens the gallery
        // directly, and a denial or an empty result array does nothing.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoAndAll(botanyImgurl);
            }
        }
    }

}
