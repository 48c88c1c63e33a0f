/*
 * Shows a plant and the interval set for each of four quarters for one city, lets the user change
 * each interval in a popup, and sends the result to the server as a watering or a fertilizing
 * loop. The CityBaseDO from the Intent is the shared state. initData draws its four values as
 * labels, the popup callbacks in settingQuarterData write picked values back into it, and
 * saveSetting copies it into the request object. The "status" extra picks the watering or
 * fertilizer branch in every method that branches on it, and the bean's loop ID picks an add or an
 * update request. A big-data list fetched at start-up supplies per-quarter values that
 * settingQuarterData hands to LoopPopupOption through static fields before each popup is built.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.manager.LoopBigdataManager;
import com.fenriza.xiaosenlin.manager.LoopManager;
import com.fenriza.xiaosenlin.model.CityBaseDO;
import com.fenriza.xiaosenlin.model.FertilizerLoopBigdataDO;
import com.fenriza.xiaosenlin.model.FertilizerLoopDO;
import com.fenriza.xiaosenlin.model.WateringLoopBigdataDO;
import com.fenriza.xiaosenlin.model.WateringLoopDO;
import com.fenriza.xiaosenlin.util.PopupWindow.LoopPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 植物浇水设置
 */
public class BotanyWateringSettingActivitybak extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BotanyWateringSettingActivity";
    private ImageView botanyImgurl;
    private TextView botanyName;
    /**
     * Tapping each of these four rows opens the popup for its quarter. The matching TextView below
     * shows that quarter as "每" plus count plus unit, or as "无", and settingQuarterData later
     * reads that text back to decide how to preset the popup.
     */
    private LinearLayout firstQuarterLinearLayout;
    private LinearLayout twoQuarterLinearLayout;
    private LinearLayout threeQuarterLinearLayout;
    private LinearLayout fourQuarterLinearLayout;
    private TextView firstQuarterTextView;
    private TextView twoQuarterTextView;
    private TextView threeQuarterTextView;
    private TextView fourQuarterTextView;
    private Button ll_save;

    /**
     * Read from the Intent in getBotanyDetail, with 0 when the extra is missing. It is sent with
     * the detail, big-data and save requests.
     */
    private int botanyId;
    /**
     * The one holder of the editable quarter counts and units. Popup callbacks overwrite its
     * fields in place, and every save method reads them from here rather than from the labels.
     */
    private CityBaseDO cityBaseBean;
    /**
     * Only the exact string "watering" selects the watering branch. Any other value, null
     * included, selects the fertilizer branch in initData, saveSetting and settingQuarterData
     * alike.
     */
    private String status;
    /**
     * Stays null until the matching request succeeds, and only the list for the current status is
     * ever requested. settingQuarterData null-checks both lists and reads only element 0.
     */
    private List<WateringLoopBigdataDO> wateringLoopBigdataDOList;
    private List<FertilizerLoopBigdataDO> fertilizerLoopBigdataDOList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_watering_setting);

        // init must come first, because initData reads cityBaseBean and writes to the TextViews
        // that init assigns.
        init();
        initData();
    }

    private void init(){
        // The starting Intent must carry this extra. getCity is called on it at once, and every
        // later method dereferences the bean without a check.
        cityBaseBean = (CityBaseDO) getIntent().getSerializableExtra("cityBaseBean");
        setTitle(cityBaseBean.getCity());

        botanyImgurl = findViewById(R.id.botanyImgurl);
        botanyName = findViewById(R.id.botanyName);
        firstQuarterLinearLayout = findViewById(R.id.firstQuarterLinearLayout);
        twoQuarterLinearLayout = findViewById(R.id.twoQuarterLinearLayout);
        threeQuarterLinearLayout = findViewById(R.id.threeQuarterLinearLayout);
        fourQuarterLinearLayout = findViewById(R.id.fourQuarterLinearLayout);
        firstQuarterTextView = findViewById(R.id.firstQuarterTextView);
        twoQuarterTextView = findViewById(R.id.twoQuarterTextView);
        threeQuarterTextView = findViewById(R.id.threeQuarterTextView);
        fourQuarterTextView = findViewById(R.id.fourQuarterTextView);
        ll_save = findViewById(R.id.ll_save);

        // All click handling goes through this activity's onClick, which switches on the view id.
        botanyImgurl.setOnClickListener(this);
        firstQuarterLinearLayout.setOnClickListener(this);
        twoQuarterLinearLayout.setOnClickListener(this);
        threeQuarterLinearLayout.setOnClickListener(this);
        fourQuarterLinearLayout.setOnClickListener(this);
        ll_save.setOnClickListener(this);
    }

    /**
     * Labels are filled synchronously from the bean, while the plant detail and the big-data list
     * arrive later through callbacks. getBotanyDetail is called first because it is where botanyId
     * is read from the Intent, and the list request built after it sends that id.
     */
    private void initData() {
        //获取植物信息
        getBotanyDetail();

        // For each quarter, a non-null count of 3 with unit u shows "每3" followed by u, and a null
        // count shows "无". A stored 0 is non-null, so it would show as "每0" plus the unit.
        if(cityBaseBean.getFirstQuarter() != null){
            Integer firstQuarter = cityBaseBean.getFirstQuarter();
            String firstQuarterUnit = cityBaseBean.getFirstQuarterUnit();
            firstQuarterTextView.setText("每" + firstQuarter + firstQuarterUnit);
        }else{
            firstQuarterTextView.setText("无");
        }

        if(cityBaseBean.getTwoQuarter() != null){
            Integer twoQuarter = cityBaseBean.getTwoQuarter();
            String twoQuarterUnit = cityBaseBean.getTwoQuarterUnit();
            twoQuarterTextView.setText("每" + twoQuarter + twoQuarterUnit);
        }else{
            twoQuarterTextView.setText("无");
        }

        if(cityBaseBean.getThreeQuarter() != null){
            Integer threeQuarter = cityBaseBean.getThreeQuarter();
            String threeQuarterUnit = cityBaseBean.getThreeQuarterUnit();
            threeQuarterTextView.setText("每" + threeQuarter + threeQuarterUnit);
        }else{
            threeQuarterTextView.setText("无");
        }

        if(cityBaseBean.getFourQuarter() != null){
            Integer fourQuarter = cityBaseBean.getFourQuarter();
            String fourQuarterUnit = cityBaseBean.getFourQuarterUnit();
            fourQuarterTextView.setText("每" + fourQuarter + fourQuarterUnit);
        }else{
            fourQuarterTextView.setText("无");
        }

        // The same field is read again at save time and on every popup, so the mode is fixed for
        // the life of the screen.
        status = getIntent().getStringExtra("status");
        if("watering".equals(status)){
            //查询浇水大数据列表
            getWateringBigdataList();
        }else{
            //查询施肥大数据列表
            getFertilizerBigdataList();
        }
    }

    //查询植物详情
    private void getBotanyDetail(){
        // Assigned before the request is sent, so getWateringBigdataList and
        // getFertilizerBigdataList, called later in initData, see the real id rather than the
        // default 0.
        botanyId = getIntent().getIntExtra("botanyId", 0);
        BotanyManager.getBotanyDetail(0, botanyId, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String json) {
                System.out.println("查询植物列表========="+json);
                try {
                    // The response is expected to be an object whose "data" field holds the plant.
                    // A null parse result is replaced with an empty BotanyBean, so the binding
                    // below still runs and the views get that bean's values.
                    JSONObject jo = JSON.parseObject(json);
                    String obj = jo.getString("data");
                    BotanyBean ts = com.fenriza.xiaosenlin.util.JSON.parseObject(obj, BotanyBean.class);
                    if(ts == null){
                        ts = new BotanyBean();
                    }
                    final BotanyBean finalTs = ts;
                    // View updates are posted through runOnUiThread, so they run on the main
                    // thread whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //绑定数据
                            botanyName.setText(finalTs.getBotanyName());
                            // A null or empty image path falls back to the bundled default
                            // drawable, set as background. Otherwise Glide loads the relative path
                            // appended to a fixed host into the same ImageView.
                            if(finalTs.getImgUrl() == null || finalTs.getImgUrl().equals("")){
                                botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
                            }else{
                                Glide.with(getApplicationContext()).load("http://www.botany-host.example"+finalTs.getImgUrl()).into(botanyImgurl);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A malformed response is only printed, so the name and image keep whatever
                    // the layout set.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    //查询浇水大数据列表
    private void getWateringBigdataList(){
        // Both query values are sent as strings: botanyId from getBotanyDetail and the city id
        // from the bean.
        Map<String, String> linkedHashMap = new HashMap<>();
        linkedHashMap.put("botanyId", "" + botanyId);//植物ID
        linkedHashMap.put("cityId", "" + cityBaseBean.getId());//城市ID
        LoopBigdataManager.getWateringBigdataList(0, linkedHashMap, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String json) {
                System.out.println("查询植物列表========="+json);
                try {
                    JSONObject jo = JSON.parseObject(json);
                    String obj = jo.getString("data");
                    // Parsed from the "data" field into the field that settingQuarterData reads. A
                    // null parse result becomes an empty list, which that method treats the same
                    // as no data.
                    wateringLoopBigdataDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(obj, WateringLoopBigdataDO.class);
                    if(wateringLoopBigdataDOList == null){
                        wateringLoopBigdataDOList = new ArrayList<>();
                    }
                } catch (JSONException e) {
                    // On a parse failure the field keeps its previous value, which is null if no
                    // earlier response arrived.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    //查询施肥大数据列表
    private void getFertilizerBigdataList(){
        // Same parameters as the watering query. The response fills fertilizerLoopBigdataDOList
        // instead, which only the fertilizer branch of settingQuarterData reads.
        Map<String, String> linkedHashMap = new HashMap<>();
        linkedHashMap.put("botanyId", "" + botanyId);//植物ID
        linkedHashMap.put("cityId", "" + cityBaseBean.getId());//城市ID
        LoopBigdataManager.getFertilizerBigdataList(0, linkedHashMap, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String json) {
                System.out.println("查询施肥大数据列表========="+json);
                try {
                    JSONObject jo = JSON.parseObject(json);
                    String obj = jo.getString("data");
                    // As in the watering query, a null parse result is turned into an empty list,
                    // and a parse exception leaves the field as it was.
                    fertilizerLoopBigdataDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(obj, FertilizerLoopBigdataDO.class);
                    if(fertilizerLoopBigdataDOList == null){
                        fertilizerLoopBigdataDOList = new ArrayList<>();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The four quarter rows pass their quarter number, 1 to 4, to settingQuarterData. The save
        // button goes to saveSetting.
        switch(v.getId()){
            case R.id.firstQuarterLinearLayout:
                settingQuarterData(1);
                break;
            case R.id.twoQuarterLinearLayout:
                settingQuarterData(2);
                break;
            case R.id.threeQuarterLinearLayout:
                settingQuarterData(3);
                break;
            case R.id.fourQuarterLinearLayout:
                settingQuarterData(4);
                break;
            case R.id.ll_save:
                //保存设置
                saveSetting();
                break;
        }
    }

    /**
     * Either closes the screen at once or sends one of four requests. The choice depends on
     * whether any quarter is set, on status, and on the bean's loop id.
     */
    private void saveSetting(){
        // Only null counts as unset here. A quarter set to 0 through the popup is non-null, so
        // choosing position 0 for all four still sends a request rather than taking this shortcut.
        if(cityBaseBean.getFirstQuarter() == null && cityBaseBean.getTwoQuarter() == null
                && cityBaseBean.getThreeQuarter() == null && cityBaseBean.getFourQuarter() == null){
            ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"操作成功");
            finish();
        }else{
            if("watering".equals(status)){
                // A loopId of null or 0 means no loop is stored yet, so an add request is sent.
                // Any other id, e.g. 15, leads to an update request that carries 15 as the loop
                // id.
                if(cityBaseBean.getLoopId() == null || cityBaseBean.getLoopId() == 0){
                    //添加浇水定时
                    addWateringLoop();
                }else{
                    //修改浇水定时
                    updateWateringLoop();
                }
            }else{
                // Same add-or-update choice as above, applied to fertilizer loops when status is
                // not "watering".
                if(cityBaseBean.getLoopId() == null || cityBaseBean.getLoopId() == 0){
                    //添加施肥定时
                    addFertilizerLoop();
                }else{
                    //修改施肥定时
                    updateFertilizerLoop();
                }
            }
        }
    }

    // 添加浇水定时
    private void addWateringLoop() {
        // Copies botanyId, the city id and all four counts and units from the bean as they are,
        // nulls and zeros included. No id is set, so this request creates a loop rather than
        // naming an existing one.
        WateringLoopDO wldo = new WateringLoopDO();
        wldo.setBotanyId(botanyId);//植物ID
        wldo.setCityId(cityBaseBean.getId());//城市ID
        wldo.setFirstQuarter(cityBaseBean.getFirstQuarter());
        wldo.setFirstQuarterUnit(cityBaseBean.getFirstQuarterUnit());

        wldo.setTwoQuarter(cityBaseBean.getTwoQuarter());
        wldo.setTwoQuarterUnit(cityBaseBean.getTwoQuarterUnit());

        wldo.setThreeQuarter(cityBaseBean.getThreeQuarter());
        wldo.setThreeQuarterUnit(cityBaseBean.getThreeQuarterUnit());

        wldo.setFourQuarter(cityBaseBean.getFourQuarter());
        wldo.setFourQuarterUnit(cityBaseBean.getFourQuarterUnit());

        //保存浇水定时
        LoopManager.saveWateringLoop(wldo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String json) {
                JSONObject jo = JSON.parseObject(json);
                // "code" is read as a string and turned into an int. 200 counts as success, and
                // any other value keeps the screen open and shows the server's "msg" text.
                int code = Integer.valueOf(jo.getString("code"));
                if(code == 200){
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"操作成功");

                    //返回结果
                    Intent intent = new Intent(getApplicationContext(), BotanyWateringManageActivity.class);
                    // Success returns RESULT_OK to the caller and closes the screen. The returned
                    // Intent names BotanyWateringManageActivity and carries no extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    String msg = jo.getString("msg");
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,msg);
                }
            }

            // A failed request shows a generic retry message and leaves the screen and the bean as
            // they were, so save can be pressed again.
            @Override
            public void onHttpError(int requestCode, Exception error) {
                ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"服务异常，请稍后再试");
            }
        });
    }

    // 添加施肥定时
    private void addFertilizerLoop() {
        // Builds the same fields into a FertilizerLoopDO and posts it through saveFertilizerLoop.
        // The response is handled exactly as in addWateringLoop.
        FertilizerLoopDO fldo = new FertilizerLoopDO();
        fldo.setBotanyId(botanyId);//植物ID
        fldo.setCityId(cityBaseBean.getId());//城市ID
        fldo.setFirstQuarter(cityBaseBean.getFirstQuarter());
        fldo.setFirstQuarterUnit(cityBaseBean.getFirstQuarterUnit());

        fldo.setTwoQuarter(cityBaseBean.getTwoQuarter());
        fldo.setTwoQuarterUnit(cityBaseBean.getTwoQuarterUnit());

        fldo.setThreeQuarter(cityBaseBean.getThreeQuarter());
        fldo.setThreeQuarterUnit(cityBaseBean.getThreeQuarterUnit());

        fldo.setFourQuarter(cityBaseBean.getFourQuarter());
        fldo.setFourQuarterUnit(cityBaseBean.getFourQuarterUnit());

        //保存施肥定时
        LoopManager.saveFertilizerLoop(fldo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String json) {
                // Same success rule as the watering add: code 200 finishes with RESULT_OK, and
                // anything else shows "msg".
                JSONObject jo = JSON.parseObject(json);
                int code = Integer.valueOf(jo.getString("code"));
                if(code == 200){
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"操作成功");

                    //返回结果
                    Intent intent = new Intent(getApplicationContext(), BotanyWateringManageActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    String msg = jo.getString("msg");
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,msg);
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {
                ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"服务异常，请稍后再试");
            }
        });
    }

    // 修改浇水定时
    private void updateWateringLoop() {
        // Same fields as addWateringLoop plus the existing loop id. saveSetting only gets here
        // when that id is neither null nor 0.
        WateringLoopDO wldo = new WateringLoopDO();
        wldo.setId(cityBaseBean.getLoopId());//定时ID
        wldo.setBotanyId(botanyId);//植物ID
        wldo.setCityId(cityBaseBean.getId());//城市ID
        wldo.setFirstQuarter(cityBaseBean.getFirstQuarter());
        wldo.setFirstQuarterUnit(cityBaseBean.getFirstQuarterUnit());

        wldo.setTwoQuarter(cityBaseBean.getTwoQuarter());
        wldo.setTwoQuarterUnit(cityBaseBean.getTwoQuarterUnit());

        wldo.setThreeQuarter(cityBaseBean.getThreeQuarter());
        wldo.setThreeQuarterUnit(cityBaseBean.getThreeQuarterUnit());

        wldo.setFourQuarter(cityBaseBean.getFourQuarter());
        wldo.setFourQuarterUnit(cityBaseBean.getFourQuarterUnit());

        //修改浇水定时
        LoopManager.updateWateringLoop(wldo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String json) {
                JSONObject jo = JSON.parseObject(json);
                // Success and failure handling matches the add requests, so the caller sees
                // RESULT_OK for both add and update.
                int code = Integer.valueOf(jo.getString("code"));
                if(code == 200){
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"操作成功");

                    //返回结果
                    Intent intent = new Intent(getApplicationContext(), BotanyWateringManageActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    String msg = jo.getString("msg");
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,msg);
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {
                ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"服务异常，请稍后再试");
            }
        });
    }

    // 修改施肥定时
    private void updateFertilizerLoop() {
        // Fertilizer counterpart of updateWateringLoop: it sets the loop id from the bean and
        // sends it through updateFertilizerLoop.
        FertilizerLoopDO fldo = new FertilizerLoopDO();
        fldo.setId(cityBaseBean.getLoopId());//定时ID
        fldo.setBotanyId(botanyId);//植物ID
        fldo.setCityId(cityBaseBean.getId());//城市ID
        fldo.setFirstQuarter(cityBaseBean.getFirstQuarter());
        fldo.setFirstQuarterUnit(cityBaseBean.getFirstQuarterUnit());

        fldo.setTwoQuarter(cityBaseBean.getTwoQuarter());
        fldo.setTwoQuarterUnit(cityBaseBean.getTwoQuarterUnit());

        fldo.setThreeQuarter(cityBaseBean.getThreeQuarter());
        fldo.setThreeQuarterUnit(cityBaseBean.getThreeQuarterUnit());

        fldo.setFourQuarter(cityBaseBean.getFourQuarter());
        fldo.setFourQuarterUnit(cityBaseBean.getFourQuarterUnit());

        //修改施肥定时
        LoopManager.updateFertilizerLoop(fldo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String json) {
                JSONObject jo = JSON.parseObject(json);
                // Identical result handling to the other three save methods.
                int code = Integer.valueOf(jo.getString("code"));
                if(code == 200){
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"操作成功");

                    //返回结果
                    Intent intent = new Intent(getApplicationContext(), BotanyWateringManageActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    String msg = jo.getString("msg");
                    ToastUtil.showToast(BotanyWateringSettingActivitybak.this,msg);
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {
                ToastUtil.showToast(BotanyWateringSettingActivitybak.this,"服务异常，请稍后再试");
            }
        });
    }

    /**
     * For quarter 1 to 4 in the current mode, fills LoopPopupOption's static fields, then builds a
     * popup anchored on that quarter's TextView and shows it. The values reach the popup through
     * these static fields rather than constructor arguments, so they are written before each
     * constructor call and overwritten on every call. A picked entry updates both the label and
     * cityBaseBean, which saveSetting later sends. A quarterNo outside 1 to 4 only clears
     * botanyisexit.
     */
    private void settingQuarterData(int quarterNo){
        // 是否有推荐值
        LoopPopupOption.botanyisexit = false;
        if("watering".equals(status)){
            if(quarterNo == 1){
                TextView textView = firstQuarterTextView;
                // A null list (response missing or failed), an empty list, a null first entry, or
                // a null or non-positive value all leave botanyisexit false. For example, a first
                // entry with firstQuarter 7 sets tuijianloopNum to "7" and the flag to true.
                if(wateringLoopBigdataDOList != null && wateringLoopBigdataDOList.size()> 0) {
                    if( wateringLoopBigdataDOList.get(0) != null){
                        Integer firstQuarter = wateringLoopBigdataDOList.get(0).getFirstQuarter();
                        if(firstQuarter != null && firstQuarter>0){
                            // 推荐值
                            LoopPopupOption.tuijianloopNum = firstQuarter + "";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }
                // The preset depends on the label text, not the bean. Any text other than "无"
                // passes the bean's count and unit with loopChoose "3", while "无" passes "2" and
                // an empty loopNum and leaves loopType as it was. A quarter set to 0 shows "无", so
                // it takes the "2" branch although the bean holds 0.
                if(!"无".equals(firstQuarterTextView.getText().toString())){
                    // 已设置的周期
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getFirstQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getFirstQuarterUnit();
                }else{
                    // 未设置
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                // The quarter's TextView is the anchor for the popup, and the listener below is
                // the only path by which a choice gets back into this activity.
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        // Position 0 resets the label to "无" but still stores 0, not null, in the
                        // bean. Position 2 with beg u shows "每2" followed by u and stores 2 and u.
                        if(position==0){
                            firstQuarterTextView.setText("无");
                        }else{
                            firstQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setFirstQuarter(position);
                        cityBaseBean.setFirstQuarterUnit(beg);
                    }
                });
                // Every branch calls setColors before showPopupWindow, after construction.
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }else if(quarterNo == 2){
                // Same steps as quarter 1, using getTwoQuarter from the first big-data entry and
                // the bean's second-quarter count and unit.
                TextView textView = twoQuarterTextView;
                if(wateringLoopBigdataDOList != null && wateringLoopBigdataDOList.size()> 0) {
                    if( wateringLoopBigdataDOList.get(0) != null){
                        Integer twoQuarter = wateringLoopBigdataDOList.get(0).getTwoQuarter();
                        if(twoQuarter != null && twoQuarter >0){
                            LoopPopupOption.tuijianloopNum=twoQuarter+"";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }
                if(!"无".equals(twoQuarterTextView.getText().toString())){
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getTwoQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getTwoQuarterUnit();
                }else{
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        if(position==0){
                            twoQuarterTextView.setText("无");
                        }else{
                            twoQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setTwoQuarter(position);
                        cityBaseBean.setTwoQuarterUnit(beg);
                    }
                });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }else if(quarterNo == 3){
                // Same steps as quarter 1 for the third quarter, reading getThreeQuarter and
                // writing setThreeQuarter and setThreeQuarterUnit.
                TextView textView = threeQuarterTextView;
                if(wateringLoopBigdataDOList != null && wateringLoopBigdataDOList.size()>0) {
                    if( wateringLoopBigdataDOList.get(0) != null){
                        Integer threeQuarter = wateringLoopBigdataDOList.get(0).getThreeQuarter();
                        if(threeQuarter != null && threeQuarter >0){
                            LoopPopupOption.tuijianloopNum=threeQuarter+"";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }
                if(!"无".equals(threeQuarterTextView.getText().toString())){
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getThreeQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getThreeQuarterUnit();
                }else{
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        if(position==0){
                            threeQuarterTextView.setText("无");
                        }else{
                            threeQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setThreeQuarter(position);
                        cityBaseBean.setThreeQuarterUnit(beg);
                    }
                });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }else if(quarterNo == 4){
                // Same steps as quarter 1 for the fourth quarter, reading getFourQuarter and
                // writing the bean's fourth-quarter fields.
                TextView textView = fourQuarterTextView;
                if(wateringLoopBigdataDOList != null && wateringLoopBigdataDOList.size()>0) {
                    if( wateringLoopBigdataDOList.get(0) != null){
                        Integer fourQuarter = wateringLoopBigdataDOList.get(0).getFourQuarter();
                        if(fourQuarter!=null && fourQuarter>0){
                            LoopPopupOption.tuijianloopNum=fourQuarter+"";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }
                if(!"无".equals(fourQuarterTextView.getText().toString())){
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getFourQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getFourQuarterUnit();
                }else{
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        if(position==0){
                            fourQuarterTextView.setText("无");
                        }else{
                            fourQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setFourQuarter(position);
                        cityBaseBean.setFourQuarterUnit(beg);
                    }
                });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }

        }else{
            // The fertilizer branch repeats the watering steps quarter by quarter. Its only
            // difference is that values come from fertilizerLoopBigdataDOList, which initData
            // requests when status is not "watering".
            if(quarterNo == 1){
                TextView textView = firstQuarterTextView;
                // Only element 0 is read, with the same null, empty and non-positive checks as the
                // watering branch. A first entry with firstQuarter 5 sets tuijianloopNum to "5".
                if(fertilizerLoopBigdataDOList != null && fertilizerLoopBigdataDOList.size()>0) {
                    if( fertilizerLoopBigdataDOList.get(0) != null){
                        Integer firstQuarter = fertilizerLoopBigdataDOList.get(0).getFirstQuarter();
                        if(firstQuarter!=null && firstQuarter>0){
                            LoopPopupOption.tuijianloopNum=firstQuarter+"";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }
                // As in the watering branch, the label text, not the bean, picks between
                // loopChoose "3" with the stored values and "2" with an empty loopNum.
                if(!"无".equals(firstQuarterTextView.getText().toString())){
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getFirstQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getFirstQuarterUnit();
                }else{
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        // The callback writes into the same bean fields the watering branch uses,
                        // and the fertilizer save methods read them. Position 0 stores 0 and shows
                        // "无".
                        if(position==0){
                            firstQuarterTextView.setText("无");
                        }else{
                            firstQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setFirstQuarter(position);
                        cityBaseBean.setFirstQuarterUnit(beg);
                    }
                });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }else if(quarterNo == 2){
                // Second quarter of the fertilizer branch, reading getTwoQuarter from the first
                // fertilizer big-data entry.
                TextView textView = twoQuarterTextView;
                if(fertilizerLoopBigdataDOList != null && fertilizerLoopBigdataDOList.size()>0) {
                    if( fertilizerLoopBigdataDOList.get(0) != null){
                        Integer twoQuarter = fertilizerLoopBigdataDOList.get(0).getTwoQuarter();
                        if(twoQuarter!=null && twoQuarter>0){
                            LoopPopupOption.tuijianloopNum=twoQuarter+"";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }

                // Label-based preset for the second quarter. A second quarter cleared through the
                // popup shows "无" and so takes the "2" branch.
                if(!"无".equals(twoQuarterTextView.getText().toString())){
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getTwoQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getTwoQuarterUnit();
                }else{
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        if(position==0){
                            twoQuarterTextView.setText("无");
                        }else{
                            twoQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setTwoQuarter(position);
                        cityBaseBean.setTwoQuarterUnit(beg);
                    }
                });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }else if(quarterNo == 3){
                // Third quarter of the fertilizer branch, with the same checks on the first list
                // entry.
                TextView textView = threeQuarterTextView;
                if(fertilizerLoopBigdataDOList != null && fertilizerLoopBigdataDOList.size()>0) {
                    if( fertilizerLoopBigdataDOList.get(0) != null){
                        Integer threeQuarter = fertilizerLoopBigdataDOList.get(0).getThreeQuarter();
                        if(threeQuarter!=null && threeQuarter>0){
                            LoopPopupOption.tuijianloopNum=threeQuarter+"";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }
                if(!"无".equals(threeQuarterTextView.getText().toString())){
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getThreeQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getThreeQuarterUnit();
                }else{
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        if(position==0){
                            threeQuarterTextView.setText("无");
                        }else{
                            threeQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setThreeQuarter(position);
                        cityBaseBean.setThreeQuarterUnit(beg);
                    }
                });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }else if(quarterNo == 4){
                // Fourth quarter of the fertilizer branch. After the pick, the bean's
                // fourth-quarter count and unit hold the choice for the next save.
                TextView textView = fourQuarterTextView;
                if(fertilizerLoopBigdataDOList != null && fertilizerLoopBigdataDOList.size()>0) {
                    if( fertilizerLoopBigdataDOList.get(0) != null){
                        Integer fourQuarter = fertilizerLoopBigdataDOList.get(0).getFourQuarter();
                        if(fourQuarter!=null && fourQuarter>0){
                            LoopPopupOption.tuijianloopNum=fourQuarter+"";
                            LoopPopupOption.botanyisexit = true;
                        }
                    }
                }
                if(!"无".equals(fourQuarterTextView.getText().toString())){
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = cityBaseBean.getFourQuarter() + "";
                    LoopPopupOption.loopType = cityBaseBean.getFourQuarterUnit();
                }else{
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                }
                LoopPopupOption loopPopupOption = new LoopPopupOption(BotanyWateringSettingActivitybak.this,
                        textView,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int position, String beg) {
                        // Position 0 leaves the fourth-quarter count as 0 in the bean, which
                        // saveSetting treats as set, so it is still sent with the other quarters.
                        if(position==0){
                            fourQuarterTextView.setText("无");
                        }else{
                            fourQuarterTextView.setText("每"+position+beg);
                        }
                        cityBaseBean.setFourQuarter(position);
                        cityBaseBean.setFourQuarterUnit(beg);
                    }
                });
                loopPopupOption.setColors();
                loopPopupOption.showPopupWindow();
            }

        }
    }
}
