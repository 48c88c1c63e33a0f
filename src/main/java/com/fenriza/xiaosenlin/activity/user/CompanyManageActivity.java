/*
 * Lets a user create an organisation or edit an existing one: a form collects a name, phone
 * number, city, winter room temperature band and logo, and then sends them to the server. initData
 * reads the "status" intent extra and picks either edit mode, which is prefilled from a serialized
 * CompanyDO, or create mode. The city comes back from CityChooseListActivity through an
 * activity-result launcher, which also sets cityId, the iv_gongnuan image, warmCompany and today's
 * temperature. The logo is picked with PictureSelector after a storage-permission check and
 * uploaded at once, and the returned path is kept in imgurl. saveCompany validates the form,
 * builds a fresh CompanyDO from the fields and sends it to addCompany or updateCompany according
 * to status.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.model.CityBaseDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.PicEmpowerPopupOption;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Form state is spread over fields that separate callbacks write to (city result, temperature
 * picker, image upload) and that saveCompany reads back at submit time.
 */
public class CompanyManageActivity extends BaseActivity {

    private static final String TAG = "CompanyManageActivity";
    private EditText etCompanyName;
    private Button saveCompanyButton;
    private TextView tvAdd,tvCityName;
    /**
     * Ties the permission request made in getLoginPopupInfo to the check in
     * onRequestPermissionsResult; both sides must use this same value.
     */
    private static Integer REQUEST_CODE = 100;
    private LinearLayout ibChooseCity;
    private ImageView tvCompanyImg,iv_company_info,ivTishi,ivJinri;
    /**
     * Holds the server path returned by imageUpLoad, or the stored path in edit mode; it is sent
     * unchanged on save, so a create without a picked logo sends an empty string.
     */
    private String imgurl="";

    private String warm;//判断供暖
    /**
     * Set to 1 when the chosen city's warm flag is "1" and to 2 otherwise; create mode starts at 1
     * until a city is picked.
     */
    private Integer warmCompany;
    private CompanyDO companyDO;
    private ImageView iv_gongnuan;
    /**
     * Overwritten in initData by the intent extra, which can be null; saveCompany treats null the
     * same as "add".
     */
    private String status="add";
    private TextView tv_phone;
    private Switch loopswitch;
    /**
     * Stays 0 until a city is picked or loaded from the record being edited.
     */
    private int cityId=0;
    private TextView tv_temperature,jinriTextView;

    /**
     * The selected band's label text; it is sent on save together with its index.
     */
    private String temperature="";
    /**
     * A 1-based picker position stored as text, so "0" means no band has been chosen.
     */
    private String temperatureIndex="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_manage);
        // init must run first because initData writes into the views that init looks up.
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        // Caps the organisation name at 14 characters while typing, so saveCompany never sees a
        // longer name.
        etCompanyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        tvAdd = (TextView) findViewById(R.id.tv_add);
        tvCityName = (TextView) findViewById(R.id.tv_city_name);
        ibChooseCity = (LinearLayout) findViewById(R.id.ib_choose_city);
        tvCompanyImg = (ImageView) findViewById(R.id.tv_company_img);
        saveCompanyButton = (Button) findViewById(R.id.saveCompanyButton);
        iv_company_info = (ImageView) findViewById(R.id.iv_company_info);
        iv_gongnuan = (ImageView) findViewById(R.id.iv_gongnuan);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        ivTishi = (ImageView) findViewById(R.id.ivTishi);
        ivJinri = (ImageView) findViewById(R.id.ivJinri);
        loopswitch = (Switch) findViewById(R.id.loopswitch);
        tv_temperature = (TextView) findViewById(R.id.tv_temperature);
        jinriTextView = (TextView) findViewById(R.id.jinriTextView);

        // Registration happens during onCreate, as the activity result API requires it before the
        // activity is started; the launcher is used later from the city row's click.
        intentActivityResultLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result====="+result);
                // A cancelled pick or a return without data leaves the previously shown city,
                // cityId and warmCompany untouched.
                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent= result.getData();
                    CityBaseDO cityBase = (CityBaseDO)intent.getSerializableExtra("cityBaseBean");
                    String citycity = cityBase.getCity();
                    cityId = cityBase.getId();
                    tvCityName.setText(citycity);
                    warm = cityBase.getWarm();
                    jinriTextView.setText(cityBase.getWeatherValue()+" ℃");
                    // Example: warm "1" shows yougongnuan and sets warmCompany 1; null, "0" or any
                    // other value shows wugongnuan and sets 2.
                    if (warm!=null&&warm.equals("1")) {
                        iv_gongnuan.setBackgroundResource(R.drawable.yougongnuan);
                        warmCompany=1;
                    }else {
                        iv_gongnuan.setBackgroundResource(R.drawable.wugongnuan);
                        warmCompany=2;
                    }
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查用户是否已经授予读取外部存储的权限
                int permissionCheck = ContextCompat.checkSelfPermission(CompanyManageActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                // If the permission is granted, the gallery opens directly; otherwise the
                // explanation popup may request it, and onRequestPermissionsResult opens the
                // gallery once it is granted.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    // 权限已授予，执行相册相关操作
                    photoAndAll(tvCompanyImg);
                } else {
                    // 权限未授予，弹出授权说明
                    getLoginPopupInfo();
                }
            }
        });
        saveCompanyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCompany();
            }
        });

        ibChooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked city is delivered to the callback registered in init, not to
                // onActivityResult.
                Intent intent=new Intent(CompanyManageActivity.this,CityChooseListActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });

        /**
         * 说明
         */
        ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用Builder类出来我们的dialog
                AlertDialog alertDialog = new AlertDialog.Builder(CompanyManageActivity.this,R.style.myDialog1)
                        .setTitle("提示")
                        .setMessage("设置冬季花室的平均温度，未设置系统将采用该地区冬季室内温度平均值。")
                        .setCancelable(false)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                alertDialog.show();
                // Window attributes are changed after show(); the width is the screen width minus
                // 160 px and the height is fixed at 750 px, so a 1080 px wide screen gives a 920
                // px dialog.
                WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                lp.width = (int) (CompanyManageActivity.this.getResources().getDisplayMetrics().widthPixels -160); //设置宽度
                lp.height = 750; //设置高度
                alertDialog.getWindow().setAttributes(lp);
            }
        });

        /**
         * 今日最高温说明
         */
        ivJinri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用Builder类出来我们的dialog
                AlertDialog alertDialog = new AlertDialog.Builder(CompanyManageActivity.this,R.style.myDialog1)
                        .setTitle("提示")
                        .setMessage("今日最高温为每天早上6：00获取您所在城市（市级）的最高温度。注：数据来自和风天气")
                        .setCancelable(false)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                alertDialog.show();
                // Same sizing as the other hint dialog: the screen width minus 160 px and a fixed
                // height of 750 px, applied after show().
                WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                lp.width = (int) (CompanyManageActivity.this.getResources().getDisplayMetrics().widthPixels -160); //设置宽度
                lp.height = 750; //设置高度
                alertDialog.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Shows a wheel picker with five temperature bands; picking "21℃～25℃" at position 2 stores
     * that label in temperature and "3" in temperatureIndex.
     */
    public void onDialogTemperature(View view) {
        List<String> data = Arrays.asList("15℃及以下", "16℃～20℃","21℃～25℃","26℃～30℃","31℃以上");
        // OptionPicker.setData is given the bands as an array, in the same order as the list.
        Object[] datas = data.toArray(new String[data.size()]);
        OptionPicker picker = new OptionPicker(this);
        picker.setData(datas);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                System.out.println("item====="+item);
                System.out.println("position====="+position);
                temperature = String.valueOf(item);
                // Adding one makes the stored index 1-based, which keeps "0" free to mean unset.
                temperatureIndex = String.valueOf(position+1);
                tv_temperature.setText(temperature);
            }
        });
        picker.show();
    }

    /**
     * Declared here but assigned in init; it must not be launched before init has run.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    private void initData(){
        // Only the exact value "update" enters edit mode; a missing extra gives null and falls
        // into create mode.
        status = getIntent().getStringExtra("status");
        if("update".equals(status)){
            setTitle("修改组织");
            iv_company_info.setVisibility(View.GONE);
            // Edit mode reads the "company" extra directly, so the caller has to supply it
            // together with status "update".
            companyDO = (CompanyDO) getIntent().getSerializableExtra("company");
            etCompanyName.setText(companyDO.getCompanyName());
            tvCityName.setText(companyDO.getCityName());
            cityId = companyDO.getCityId();
            tvCompanyImg.setVisibility(View.VISIBLE);
            imgurl = companyDO.getCompanyImg();
            tv_phone.setText(companyDO.getMobile());
            // This local Integer shadows the String field warm and only chooses the image below;
            // warmCompany is copied unchanged from the record.
            Integer warm = companyDO.getWarm();
            iv_gongnuan.setVisibility(View.VISIBLE);
            warmCompany = companyDO.getWarmCompany();

            temperature = companyDO.getTemperature();
            temperatureIndex = companyDO.getTemperatureIndex();
            tv_temperature.setText(temperature);
            jinriTextView.setText(companyDO.getCurrentTemperature());

            if (warm!=null&&warm==1) {
                iv_gongnuan.setBackgroundResource(R.drawable.yougongnuan);
            }else {
                iv_gongnuan.setBackgroundResource(R.drawable.wugongnuan);
            }

            // A stored path is relative, so it is prefixed with the fixed server base and
            // circle-cropped by Glide; otherwise the default drawable is rounded with a 180 px
            // corner radius.
            if(companyDO.getCompanyImg() !=null && !"".equals(companyDO.getCompanyImg())){
                String cp = "http://www.server.example"+companyDO.getCompanyImg();
                Glide.with(getApplicationContext()).load(cp)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(tvCompanyImg);
            }else {
                // 加载默认图片
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_company_img);
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                roundedBitmapDrawable.setAntiAlias(true);
                roundedBitmapDrawable.setCornerRadius(180); // 根据需要调整圆角大小
                ImageView myImageView = tvCompanyImg;
                myImageView.setImageDrawable(roundedBitmapDrawable);
            }
        }else{
            iv_company_info.setVisibility(View.VISIBLE);
            setTitle("创建组织");
            warmCompany = 1;

        }
    }


    public void saveCompany(){
        // Checks run in this order (name, phone, city), and the first failure shows a toast and
        // stops the save.
        if(TextUtils.isEmpty(etCompanyName.getText())){
            ToastUtil.showToast(this,"组织名称不能为空");
            return;
        }

        if(TextUtils.isEmpty(tv_phone.getText())){
            ToastUtil.showToast(this,"手机号不能为空");
            return;
        }else if(!Pattern.compile("1[3-9]\\d{9}").matcher(tv_phone.getText().toString()).matches()){
            ToastUtil.showToast(this,"手机号格式不正确");
            return;
        }

        if(TextUtils.isEmpty(tvCityName.getText())){
            ToastUtil.showToast(this,"所在城市不能为空");
            return;
        }
        // This local object shadows the field, which keeps the record loaded in initData, so its
        // id is still available for updates.
        CompanyDO companyDO = new CompanyDO();
        companyDO.setCompanyImg(imgurl);
        companyDO.setCompanyName(etCompanyName.getText().toString());
        // Requires a current user in UserApplication; the new organisation is tied to that user's
        // id.
        companyDO.setUserid(UserApplication.getInstance().getCurrentUser().getId());
        companyDO.setCityName(tvCityName.getText().toString());
        companyDO.setCityId(cityId);
        companyDO.setMobile(tv_phone.getText().toString());
        companyDO.setWarmCompany(warmCompany);
        companyDO.setTemperature(temperature);
        // temperatureIndex is already a String, so valueOf just passes the same text along.
        companyDO.setTemperatureIndex(String.valueOf(temperatureIndex));
        // Any non-null status other than "add" takes the update path, which copies the id from the
        // record loaded in initData.
        if(status!=null&&!status.equals("add")){
            companyDO.setId(this.companyDO.getId());
            updateCompany(companyDO);
        }else{
            addCompany(companyDO);
        }
    }
    private void addCompany(CompanyDO companyDO){
        // The response is JSON whose "code" text is parsed as an integer; 200 means success, and
        // any other code shows the server's "msg".
        CompanyManager.saveCompany(companyDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int status, int responseCode, String resultData) {
                JSONObject jsonObject = JSON.parseObject(resultData);
                String code = jsonObject.getString("code");
                Integer codeInteger = Integer.valueOf(code);
                if(codeInteger==200){//200返回成功
                    // The created organisation in "data" updates the cached user's company id,
                    // name and vipGrade and sets role "1", and it is saved before any navigation.
                    CompanyDO companyDO = JSON.parseObject(jsonObject.getString("data"), CompanyDO.class);
                    User userInfo = UserApplication.getInstance().getCurrentUser();
                    userInfo.setCompanyId(companyDO.getId());
                    userInfo.setCompanyName(companyDO.getCompanyName());
                    userInfo.setVipGrade(companyDO.getVipGrade());
                    userInfo.setRole("1");
                    UserApplication.getInstance().saveCurrentUser(userInfo);
                    // The toast and navigation are posted with runOnUiThread so they run on the UI
                    // thread whichever thread delivers the response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(CompanyManageActivity.this, "创建成功");
                            Long vipGrade = companyDO.getVipGrade();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // A vipGrade other than 1 adds the "addCompanyStatus" extra for
                            // MainActivity to read.
                            if (vipGrade!=1) {
                                intent.putExtra("addCompanyStatus","addCompanyStatus");
                            }
                            startActivity(intent);
                            // Finishing removes the form so that Back from MainActivity does not
                            // return to it.
                            finish();
                        }
                    });
                }else{
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(CompanyManageActivity.this,msg);
                }
            }
            @Override
            public void onHttpError(int errorCode, Exception ex) {
                ToastUtil.showToast(CompanyManageActivity.this, "服务异常，请稍后再试");
            }
        });
    }
    private void updateCompany(CompanyDO companyDO){
        CompanyManager.updateCompany(companyDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int status, int responseCode, String resultData) {
                JSONObject jsonObject = JSON.parseObject(resultData);
                String code = jsonObject.getString("code");
                Integer codeInteger = Integer.valueOf(code);
                if(codeInteger==200){//200返回成功
                    // Success only reports RESULT_OK to the caller and closes the form; the intent
                    // carries no extras beyond naming UserCompanyActivity.
                    Intent intent = new Intent(getApplicationContext(), UserCompanyActivity.class);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(CompanyManageActivity.this,msg);
                }
            }
            @Override
            public void onHttpError(int errorCode, Exception ex) {
                ToastUtil.showToast(CompanyManageActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    /**
     * Allows one image only; the preview is loaded at once from the selection's path, and the
     * upload uses its real file path.
     */
    private void photoAndAll(ImageView imageUrl) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        Log.e("devlog","图片路径" + result.get(0).getPath());
                        Log.e("devlog","绝对路径" + result.get(0).getRealPath());
                        Glide.with(CompanyManageActivity.this).load(result.get(0).getPath()).into(imageUrl);

                        // Upload starts right after selection, so imgurl can still hold the older
                        // value if the user saves before the response arrives.
                        imageUpLoad(result.get(0).getRealPath());
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }
    public void imageUpLoad(String realPath){
        FileUploadManager.fileUpload(realPath, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int status, int responseCode, String resultData) {
                System.out.println("resultData==========="+resultData);
                JSONObject jsonObject = JSON.parseObject(resultData);
                String code = jsonObject.getString("code");
                Integer codeInteger = Integer.valueOf(code);
                if(codeInteger ==200){
                    // imgurl changes only on code 200, so a failed upload leaves it at its
                    // previous value even though the preview shows the new picture.
                    imgurl = jsonObject.getString("data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCompanyImg.setVisibility(View.VISIBLE);
                        }
                    });
                }else{
                    ToastUtil.showToast(CompanyManageActivity.this, "服务异常，请稍后再试");
                }
            }

            @Override
            public void onHttpError(int errorCode, Exception ex) {
                ToastUtil.showToast(CompanyManageActivity.this, "服务异常，请稍后再试");
            }
        });
    }


    /**
     * The popup callback requests the storage permission with REQUEST_CODE only when it passes
     * true; false dismisses without a request.
     */
    private void getLoginPopupInfo() {
        PicEmpowerPopupOption picEmpowerPopupOption = new PicEmpowerPopupOption(this, new PicEmpowerPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(boolean isDeductionPrice) {
                if(isDeductionPrice){
                    ActivityCompat.requestPermissions(CompanyManageActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},REQUEST_CODE);
                }
            }
        });
        picEmpowerPopupOption.setColors();
        picEmpowerPopupOption.showPopupWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which matches the single permission requested in
        // getLoginPopupInfo.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，执行相册相关操作
                photoAndAll(tvCompanyImg);
            }
        }
    }
}
