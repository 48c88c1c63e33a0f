/*
 * Shows one plant's name and picture and lets the user edit its eight watering intervals, four
 * plain quarter values and four Warm values, then save them to the server. onCreate binds the
 * views and then starts two HTTP loads: the plant detail and the loop record. The loop callback
 * stores the record in botanyWateringDO and writes each interval into its TextView as 每 plus value
 * plus unit, or 无 when the value is null. Tapping a row goes through onClick to
 * settingQuarterData, which primes static fields on LoopPopupOption and opens a popup whose choice
 * updates both the TextView and botanyWateringDO. Save posts a copy of that record, as an add when
 * it has no id and as an update otherwise.
 */
package com.fenriza.xiaosenlin.activity.manage;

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
import com.fenriza.xiaosenlin.manager.BotanyLoopCurrencyManager;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.model.BotanyWateringDO;
import com.fenriza.xiaosenlin.model.FertilizerLoopBigdataDO;
import com.fenriza.xiaosenlin.model.WateringLoopBigdataDO;
import com.fenriza.xiaosenlin.util.PopupWindow.LoopPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.List;

/**
 * The activity is itself the click listener for every row and the save button, so onClick tells
 * sources apart only by view id.
 */
public class BotanyWateringSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BotanyWateringSettingActivity";

    private ImageView botanyImgurl;                     //植物  图标

    private TextView botanyName;                       //植物  花名（别名）

    /**
     * The four plain quarter rows; onClick maps them to flags 1 to 4 in this order, and each flag
     * edits the TextView declared with the matching prefix.
     */
    private LinearLayout firstQuarterLinearLayout;

    private LinearLayout twoQuarterLinearLayout;

    private LinearLayout threeQuarterLinearLayout;

    private LinearLayout fourQuarterLinearLayout;

    /**
     * Each holds either 无 or 每 followed by the number and unit. settingQuarterData reads this text
     * back to decide how to prime the popup.
     */
    private TextView firstQuarterTextView;

    private TextView twoQuarterTextView;

    private TextView threeQuarterTextView;

    private TextView fourQuarterTextView;

    /**
     * The four Warm rows, mapped by onClick to flags 5 to 8 in the same first-to-fourth order as
     * the plain rows.
     */
    private LinearLayout firstQuarterWarmLinearLayout;

    private LinearLayout twoQuarterWarmLinearLayout;

    private LinearLayout threeQuarterWarmLinearLayout;

    private LinearLayout fourQuarterWarmLinearLayout;

    /**
     * Display text for the Warm values, in the same 无 or 每 format as the plain quarter views.
     */
    private TextView firstQuarterWarmTextView;

    private TextView twoQuarterWarmTextView;

    private TextView threeQuarterWarmTextView;

    private TextView fourQuarterWarmTextView;

    /**
     * Save button; its click runs saveSetting, which only acts once botanyWateringDO has loaded.
     */
    private Button ll_save;
    private String status;

    /**
     * Read from the botanyId intent extra, defaulting to 0 when the extra is absent. It is sent as
     * a string to findWaterLoop and as an int in both save requests.
     */
    private int     botanyId;

    /**
     * This is set only in the success callback of findWaterLoop, and it stays null when that load
     * fails or has not finished. The popup handlers and saveSetting then only show a toast. Popup
     * choices are written into this same object, and a save copies its values from here.
     */
    private BotanyWateringDO botanyWateringDO;

    private List<WateringLoopBigdataDO> wateringLoopBigdataDOList;

    private List<FertilizerLoopBigdataDO> fertilizerLoopBigdataDOList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initData, because the response callbacks write into the view fields
        // that init looks up.
        setContentView(R.layout.botany_watering_setting);
        init();
        initData();
    }

    /**
     * 初始化控件
     */
    private void init() {

        // Title comes from the botanyname extra; a missing extra gives a null title.
        setTitle(getIntent().getStringExtra("botanyname"));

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

        firstQuarterWarmLinearLayout = findViewById(R.id.firstQuarterWarmLinearLayout);
        twoQuarterWarmLinearLayout = findViewById(R.id.twoQuarterWarmLinearLayout);
        threeQuarterWarmLinearLayout = findViewById(R.id.threeQuarterWarmLinearLayout);
        fourQuarterWarmLinearLayout = findViewById(R.id.fourQuarterWarmLinearLayout);
        firstQuarterWarmTextView = findViewById(R.id.firstQuarterWarmTextView);
        twoQuarterWarmTextView = findViewById(R.id.twoQuarterWarmTextView);
        threeQuarterWarmTextView = findViewById(R.id.threeQuarterWarmTextView);
        fourQuarterWarmTextView = findViewById(R.id.fourQuarterWarmTextView);

        ll_save = findViewById(R.id.ll_save);

        botanyImgurl.setOnClickListener(this);
        firstQuarterLinearLayout.setOnClickListener(this);
        twoQuarterLinearLayout.setOnClickListener(this);
        threeQuarterLinearLayout.setOnClickListener(this);
        fourQuarterLinearLayout.setOnClickListener(this);

        firstQuarterWarmLinearLayout.setOnClickListener(this);
        twoQuarterWarmLinearLayout.setOnClickListener(this);
        threeQuarterWarmLinearLayout.setOnClickListener(this);
        fourQuarterWarmLinearLayout.setOnClickListener(this);

        ll_save.setOnClickListener(this);

    }


    /**
     * 初始化数据
     */
    private void initData() {

        //获取植物详情
        getBotanyDetail();

        //查询植物浇水循环数据
        findWaterLoop();
    }

    /**
     * 获取植物详情
     */
    private void getBotanyDetail() {
        botanyId = getIntent().getIntExtra("botanyId", 0);
        // The detail response carries the plant under its data key; only the name and image path
        // are used here.
        BotanyManager.getBotanyDetail(0, botanyId, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int tag, int id, String obj) {

                System.out.println("查询植物列表========="+obj);
                String data = null;
                try {

                    // The imported JSON is fastjson, which parses the envelope; the inner data
                    // string is then handed to the project's own JSON class, named in full because
                    // both classes share the simple name JSON.
                    data = JSON.parseObject(obj).getString("data");
                    BotanyBean bean = com.fenriza.xiaosenlin.util.JSON.parseObject(data, BotanyBean.class);

                    // A null bean is swapped for an empty one so the getters below can run. The
                    // copy also gives the Runnable a final local to capture, as Java requires for
                    // anonymous classes.
                    final BotanyBean ts = bean == null ? new BotanyBean() : bean;

                    // View updates are posted with runOnUiThread so they land on the main thread
                    // wherever this callback runs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            botanyName.setText(ts.getBotanyName());

                            // An image path that is null or empty falls back to the bundled
                            // default drawable. Any other path is appended to a fixed host prefix
                            // and loaded by Glide into the icon.
                            if (ts.getImgUrl() != null && !ts.getImgUrl().equals("")) {
                                Glide.with(getApplicationContext()).load("http://www.botany-app.example" + ts.getImgUrl()).into(botanyImgurl);

                            } else {

                                botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
                            }

                        }
                    });

                } catch (JSONException e) {
                    // A malformed detail response is only printed; the name and image keep their
                    // layout defaults and no toast appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int tag, Exception e) {

            }
        });
    }

    /**
     * 查询植物浇水循环数据
     */
    private void findWaterLoop() {

        // botanyId is read again here, so this load does not depend on getBotanyDetail having run
        // first.
        botanyId = getIntent().getIntExtra("botanyId", 0);

        // The id is passed as a string; with no extra this sends "0".
        BotanyLoopCurrencyManager.findWaterLoop(0, "" + botanyId, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {

                System.out.println("查询植物列表========="+s);
                String data = null;
                try {

                    // The envelope's data field holds the watering record. A body that is not
                    // valid JSON throws JSONException and falls into the catch that shows the
                    // service-error toast.
                    data = JSON.parseObject(s).getString("data");

                    // The parsed record goes straight into the shared field. From now on the
                    // popups and the save read and write this one object.
                    botanyWateringDO = com.fenriza.xiaosenlin.util.JSON.parseObject(data, BotanyWateringDO.class);

                    // When the server has no record, an empty one is used instead. Its id is null,
                    // so a later save takes the add path, and every row below shows 无.
                    if (botanyWateringDO==null){
                        botanyWateringDO=new BotanyWateringDO();
                    }

                    // Pins the record reference for the Runnable. It is the same object as the
                    // field, so later popup edits change what was displayed from here.
                    BotanyWateringDO finalTs = botanyWateringDO;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A null value shows 无; any other value, zero included, shows 每 plus
                            // value plus unit. For example, 2 with unit U reads 每2U, and a null
                            // unit is concatenated as the text null.
                            if (finalTs.getFirstQuarter()!=null){
                                Integer firstQuarter = finalTs.getFirstQuarter();
                                String firstQuarterUnit = finalTs.getFirstQuarterUnit();
                                firstQuarterTextView.setText("每" + firstQuarter  + firstQuarterUnit);
                            }else {
                                firstQuarterTextView.setText("无");
                            }

                            if (finalTs.getTwoQuarter()!=null){
                                Integer twoQuarter = finalTs.getTwoQuarter();
                                String twoQuarterUnit = finalTs.getTwoQuarterUnit();
                                twoQuarterTextView.setText("每" + twoQuarter  + twoQuarterUnit);
                            }else {
                                twoQuarterTextView.setText("无");
                            }

                            if (finalTs.getThreeQuarter()!=null){
                                Integer threeQuarter = finalTs.getThreeQuarter();
                                String threeQuarterUnit = finalTs.getThreeQuarterUnit();
                                threeQuarterTextView.setText("每" + threeQuarter + threeQuarterUnit);
                            }else {
                                threeQuarterTextView.setText("无");
                            }

                            if (finalTs.getFourQuarter()!=null){
                                Integer fourQuarter = finalTs.getFourQuarter();
                                String fourQuarterUnit = finalTs.getFourQuarterUnit();
                                fourQuarterTextView.setText("每" + fourQuarter + fourQuarterUnit);
                            }else {
                                fourQuarterTextView.setText("无");
                            }

                            // The Warm rows follow the same null check and text format, reading
                            // the Warm value and its Warm unit.
                            if (finalTs.getFirstQuarterWarm()!=null){
                                Integer firstQuarterWarm = finalTs.getFirstQuarterWarm();
                                String firstQuarterUnitWarm = finalTs.getFirstQuarterUnitWarm();
                                firstQuarterWarmTextView.setText("每" + firstQuarterWarm + firstQuarterUnitWarm);
                            }else {
                                firstQuarterWarmTextView.setText("无");
                            }

                            if (finalTs.getTwoQuarterWarm()!=null){
                                Integer twoQuarterWarm = finalTs.getTwoQuarterWarm();
                                String twoQuarterUnitWarm = finalTs.getTwoQuarterUnitWarm();
                                twoQuarterWarmTextView.setText("每" + twoQuarterWarm + twoQuarterUnitWarm);
                            }else {
                                twoQuarterWarmTextView.setText("无");
                            }

                            if (finalTs.getThreeQuarterWarm()!=null){
                                Integer threeQuarterWarm = finalTs.getThreeQuarterWarm();
                                String threeQuarterUnitWarm = finalTs.getThreeQuarterUnitWarm();
                                threeQuarterWarmTextView.setText("每" + threeQuarterWarm + threeQuarterUnitWarm);
                            }else {
                                threeQuarterWarmTextView.setText("无");
                            }

                            if (finalTs.getFourQuarterWarm()!=null){
                                Integer fourQuarterWarm = finalTs.getFourQuarterWarm();
                                String fourQuarterUnitWarm = finalTs.getFourQuarterUnitWarm();
                                fourQuarterWarmTextView.setText("每" + fourQuarterWarm + fourQuarterUnitWarm);
                            }else {
                                fourQuarterWarmTextView.setText("无");
                            }

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The error toast is shown here without runOnUiThread, unlike the view updates
                    // above.
                    ToastUtil.showToast(BotanyWateringSettingActivity.this, "服务异常，请稍后再试");
                }



            }

            @Override
            public void onHttpError(int i, Exception e) {
                // On a transport failure botanyWateringDO stays null, so every row tap and the
                // save button only show the 数据未加载 toast.
                ToastUtil.showToast(BotanyWateringSettingActivity.this, "服务异常，请稍后再试");
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Flags 1 to 4 are the plain quarter rows and 5 to 8 the Warm rows. Ids with no case, the
        // image among them, fall through and do nothing.
        switch (view.getId()) {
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
            case R.id.firstQuarterWarmLinearLayout:
                settingQuarterData(5);
                break;
            case R.id.twoQuarterWarmLinearLayout:
                settingQuarterData(6);
                break;
            case R.id.threeQuarterWarmLinearLayout:
                settingQuarterData(7);
                break;
            case R.id.fourQuarterWarmLinearLayout:
                settingQuarterData(8);
                break;
            case R.id.ll_save:

                saveSetting();

                break;
        }
    }

    /**
     * Chooses add or update by whether the loaded record has a server id. The guard covers taps
     * that arrive before findWaterLoop succeeds or after it fails.
     */
    private void saveSetting(){
        if (botanyWateringDO == null) {
            ToastUtil.showToast(BotanyWateringSettingActivity.this, "数据未加载");
            return;
        }
        //添加设置信息
        if (botanyWateringDO.getId() == null) {

            addWateringLoop();

            //更新设置信息
        } else {
            updateWateringLoop();
        }
    }

    /**
     * Builds a fresh record with no id, carrying the intent's botanyId and all sixteen fields,
     * eight values and eight units, copied from botanyWateringDO. Each value is exactly what the
     * last popup choice stored, so a row set to 无 sends 0 rather than null.
     */
    private void addWateringLoop(){

        BotanyWateringDO bwdo = new BotanyWateringDO();

        bwdo.setBotanyId(botanyId);
        bwdo.setFirstQuarter(botanyWateringDO.getFirstQuarter());
        bwdo.setFirstQuarterUnit(botanyWateringDO.getFirstQuarterUnit());
        bwdo.setTwoQuarter(botanyWateringDO.getTwoQuarter());
        bwdo.setTwoQuarterUnit(botanyWateringDO.getTwoQuarterUnit());
        bwdo.setThreeQuarter(botanyWateringDO.getThreeQuarter());
        bwdo.setThreeQuarterUnit(botanyWateringDO.getThreeQuarterUnit());
        bwdo.setFourQuarter(botanyWateringDO.getFourQuarter());
        bwdo.setFourQuarterUnit(botanyWateringDO.getFourQuarterUnit());
        bwdo.setFirstQuarterWarm(botanyWateringDO.getFirstQuarterWarm());
        bwdo.setFirstQuarterUnitWarm(botanyWateringDO.getFirstQuarterUnitWarm());
        bwdo.setTwoQuarterWarm(botanyWateringDO.getTwoQuarterWarm());
        bwdo.setTwoQuarterUnitWarm(botanyWateringDO.getTwoQuarterUnitWarm());
        bwdo.setThreeQuarterWarm(botanyWateringDO.getThreeQuarterWarm());
        bwdo.setThreeQuarterUnitWarm(botanyWateringDO.getThreeQuarterUnitWarm());
        bwdo.setFourQuarterWarm(botanyWateringDO.getFourQuarterWarm());
        bwdo.setFourQuarterUnitWarm(botanyWateringDO.getFourQuarterUnitWarm());

        BotanyLoopCurrencyManager.addBotanyWatering(bwdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {

                // The status code arrives as a string and is parsed to an int. A missing or
                // non-numeric code makes Integer.valueOf throw NumberFormatException, which
                // nothing here catches.
                JSONObject jsonObject= JSON.parseObject(s);
                String code= jsonObject.getString("code");
                int i2 = Integer.valueOf(code).intValue();
                // Only 200 counts as success: it toasts and closes the screen. Any other code
                // shows the server's msg text and keeps the screen open so the user can retry.
                if (i2 == 200) {

                    ToastUtil.showToast(BotanyWateringSettingActivity.this, "操作成功");
                    finish();

                } else {

                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(BotanyWateringSettingActivity.this, msg);
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });
    }

    /**
     * Same copy as addWateringLoop, plus the loaded id, so the server changes the existing record
     * instead of creating one. The botanyId sent is the intent's, not one read from the loaded
     * record.
     */
    private void updateWateringLoop(){

        BotanyWateringDO bwdo = new BotanyWateringDO();

        bwdo.setBotanyId(botanyId);
        bwdo.setId(botanyWateringDO.getId());
        bwdo.setFirstQuarter(botanyWateringDO.getFirstQuarter());
        bwdo.setFirstQuarterUnit(botanyWateringDO.getFirstQuarterUnit());
        bwdo.setTwoQuarter(botanyWateringDO.getTwoQuarter());
        bwdo.setTwoQuarterUnit(botanyWateringDO.getTwoQuarterUnit());
        bwdo.setThreeQuarter(botanyWateringDO.getThreeQuarter());
        bwdo.setThreeQuarterUnit(botanyWateringDO.getThreeQuarterUnit());
        bwdo.setFourQuarter(botanyWateringDO.getFourQuarter());
        bwdo.setFourQuarterUnit(botanyWateringDO.getFourQuarterUnit());
        bwdo.setFirstQuarterWarm(botanyWateringDO.getFirstQuarterWarm());
        bwdo.setFirstQuarterUnitWarm(botanyWateringDO.getFirstQuarterUnitWarm());
        bwdo.setTwoQuarterWarm(botanyWateringDO.getTwoQuarterWarm());
        bwdo.setTwoQuarterUnitWarm(botanyWateringDO.getTwoQuarterUnitWarm());
        bwdo.setThreeQuarterWarm(botanyWateringDO.getThreeQuarterWarm());
        bwdo.setThreeQuarterUnitWarm(botanyWateringDO.getThreeQuarterUnitWarm());
        bwdo.setFourQuarterWarm(botanyWateringDO.getFourQuarterWarm());
        bwdo.setFourQuarterUnitWarm(botanyWateringDO.getFourQuarterUnitWarm());

        BotanyLoopCurrencyManager.updateBotanyWatering(bwdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s) {

                JSONObject jsonObject= JSON.parseObject(s);
                String code= jsonObject.getString("code");
                // Same code handling as the add path: 200 closes the screen, and any other value
                // shows msg.
                int i2 = Integer.valueOf(code).intValue();
                if (i2 == 200) {

                    ToastUtil.showToast(BotanyWateringSettingActivity.this, "操作成功");
                    finish();

                } else {

                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(BotanyWateringSettingActivity.this, msg);
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {

            }
        });
    }

    /**
     * flag picks one of eight rows: 1 to 4 edit the plain quarter fields and 5 to 8 the Warm
     * fields. Any other flag only resets botanyisexit and opens nothing.
     */
    private void settingQuarterData(int flag) {

        if (botanyWateringDO == null) {
            ToastUtil.showToast(BotanyWateringSettingActivity.this, "数据未加载");
            return;
        }

        // LoopPopupOption settings are static and shared by every row, so each call resets them
        // before building its popup rather than relying on what the previous row left.
        LoopPopupOption.botanyisexit=false;

        if (flag == 1) {

            TextView mTextView = firstQuarterTextView;
            // The decision uses the displayed text, not the stored number. A value of 0 picked
            // earlier shows 无 and so reopens in the same mode as a value never set.
            String text = mTextView.getText().toString();

            // An empty row primes loopChoose with "2" and a blank loopNum. loopType is not touched
            // here, so it keeps whatever the last primed row set.
            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                // A filled row primes loopChoose with "3", its current number as a string and its
                // unit, so 每2U gives loopNum "2" and loopType U.
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getFirstQuarter();
                LoopPopupOption.loopType = botanyWateringDO.getFirstQuarterUnit();
            }
            // The popup is anchored to the row's TextView. Its listener receives the chosen number
            // and unit.
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {


                    // A choice of 0 shows 无, but 0 and the unit are still stored below. The model
                    // then holds 0 instead of null, and a reload from the server would display 每0
                    // plus the unit if that 0 is kept.
                    if (var==0){

                        firstQuarterTextView.setText("无");
                    }else {

                        firstQuarterTextView.setText("每" + var + unit);
                    }

                    // Writing into the shared record is what makes the choice reach the server.
                    // Nothing is sent until the save button runs saveSetting.
                    botanyWateringDO.setFirstQuarter(var);
                    botanyWateringDO.setFirstQuarterUnit(unit);

                }
            });

            // setColors is called before showPopupWindow on every branch.
            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();

        } else if (flag == 2) {

            // Flags 2 to 4 repeat the flag 1 steps for the second, third and fourth plain quarter
            // fields.
            TextView mTextView = twoQuarterTextView;
            String text = mTextView.getText().toString();

            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getTwoQuarter();
                LoopPopupOption.loopType = botanyWateringDO.getTwoQuarterUnit();
            }
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {

                    if (var==0){

                        twoQuarterTextView.setText("无");
                    }else {
                        twoQuarterTextView.setText("每" + var + unit);
                    }
                    botanyWateringDO.setTwoQuarter(var);
                    botanyWateringDO.setTwoQuarterUnit(unit);
                }
            });

            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();

        } else if (flag == 3) {

            TextView mTextView = threeQuarterTextView;
            String text = mTextView.getText().toString();

            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getThreeQuarter();
                LoopPopupOption.loopType = botanyWateringDO.getThreeQuarterUnit();
            }
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {

                    if (var==0){

                        threeQuarterTextView.setText("无");
                    }else {
                        threeQuarterTextView.setText("每" + var + unit);
                    }
                    botanyWateringDO.setThreeQuarter(var);
                    botanyWateringDO.setThreeQuarterUnit(unit);
                }
            });

            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();

        } else if (flag == 4) {
            TextView mTextView = fourQuarterTextView;
            String text = mTextView.getText().toString();

            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getFourQuarter();
                LoopPopupOption.loopType = botanyWateringDO.getFourQuarterUnit();
            }
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {

                    if (var==0){

                        fourQuarterTextView.setText("无");
                    }else {
                        fourQuarterTextView.setText("每" + var + unit);
                    }
                    botanyWateringDO.setFourQuarter(var);
                    botanyWateringDO.setFourQuarterUnit(unit);
                }
            });

            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();

        } else if (flag == 5) {
            // Flags 5 to 8 repeat the same steps on the Warm TextViews, priming the popup from the
            // Warm value and Warm unit of the matching quarter.
            TextView mTextView = firstQuarterWarmTextView;
            String text = mTextView.getText().toString();

            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getFirstQuarterWarm();
                LoopPopupOption.loopType = botanyWateringDO.getFirstQuarterUnitWarm();
            }
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {

                    if (var==0){

                        firstQuarterWarmTextView.setText("无");
                    }else {
                        firstQuarterWarmTextView.setText("每" + var + unit);
                    }
                    // Warm choices go into the Warm value and Warm unit pair, which both save
                    // methods copy into their request.
                    botanyWateringDO.setFirstQuarterWarm(var);
                    botanyWateringDO.setFirstQuarterUnitWarm(unit);
                }
            });

            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();

        } else if (flag == 6) {

            TextView mTextView = twoQuarterWarmTextView;
            String text = mTextView.getText().toString();

            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getTwoQuarterWarm();
                LoopPopupOption.loopType = botanyWateringDO.getTwoQuarterUnitWarm();
            }
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {

                    if (var==0){

                        twoQuarterWarmTextView.setText("无");
                    }else {
                        twoQuarterWarmTextView.setText("每" + var + unit);
                    }
                    botanyWateringDO.setTwoQuarterWarm(var);
                    botanyWateringDO.setTwoQuarterUnitWarm(unit);
                }
            });

            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();

        } else if (flag == 7) {
            TextView mTextView = threeQuarterWarmTextView;
            String text = mTextView.getText().toString();

            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getThreeQuarterWarm();
                LoopPopupOption.loopType = botanyWateringDO.getThreeQuarterUnitWarm();
            }
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {

                    if (var==0){

                        threeQuarterWarmTextView.setText("无");
                    }else {
                        threeQuarterWarmTextView.setText("每" + var + unit);
                    }
                    botanyWateringDO.setThreeQuarterWarm(var);
                    botanyWateringDO.setThreeQuarterUnitWarm(unit);
                }
            });

            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();

        } else if (flag == 8) {
            TextView mTextView = fourQuarterWarmTextView;
            String text = mTextView.getText().toString();

            if ("无".equals(text)) {
                LoopPopupOption.loopChoose = "2";
                LoopPopupOption.loopNum = "";
            } else {
                LoopPopupOption.loopChoose = "3";
                LoopPopupOption.loopNum = "" + botanyWateringDO.getFourQuarterWarm();
                LoopPopupOption.loopType = botanyWateringDO.getFourQuarterUnitWarm();
            }
            final LoopPopupOption mLoopPopupOption = new LoopPopupOption(this, mTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int var, String unit) {

                    if (var==0){

                        fourQuarterWarmTextView.setText("无");
                    }else {
                        fourQuarterWarmTextView.setText("每" + var + unit);
                    }
                    // The last Warm row stores into the fourth Warm pair; like every branch,
                    // nothing is sent until the save button is pressed.
                    botanyWateringDO.setFourQuarterWarm(var);
                    botanyWateringDO.setFourQuarterUnitWarm(unit);
                }
            });

            mLoopPopupOption.setColors();
            mLoopPopupOption.showPopupWindow();
        }
    }
}
