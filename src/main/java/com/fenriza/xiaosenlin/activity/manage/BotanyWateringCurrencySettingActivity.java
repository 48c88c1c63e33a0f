/*
 * Lets the user set a repeat interval for each of four quarters of one plant, in watering or
 * fertilizing mode, chosen by the "status" extra. onCreate looks up the views, then initData fills
 * the four rows from the serialized object passed as "cityBaseBean" and requests the plant's name
 * and image by its "botanyId" extra. Tapping a row preloads the static fields of LoopPopupOption
 * and opens it. The number and unit picked there are written both to the row text and into that
 * mode's object. Save either closes at once or sends the four values with the plant id, finishing
 * with RESULT_OK when the reply code is 200.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.app.Activity;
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
import com.fenriza.xiaosenlin.manager.BotanyLoopCurrencyManager;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.model.BotanyFertilizerLoopCurrencyDO;
import com.fenriza.xiaosenlin.model.BotanyWateringLoopCurrencyDO;
import com.fenriza.xiaosenlin.util.PopupWindow.LoopPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

/**
 * 植物浇水/施肥四季循环周期设置页
 */
public class BotanyWateringCurrencySettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "BotanyWateringCurrencySettingActivity";
    /**
     * Filled from the detail response: Glide loads the image path, or the bundled default drawable
     * shows when the path is empty.
     */
    private ImageView botanyImgurl;//植物信息
    private TextView botanyName;//植物信息
    /**
     * The four row layouts are only tap targets; each routes through onClick to settingQuarterData
     * with its quarter number 1 to 4.
     */
    private LinearLayout firstQuarterLinearLayout;
    private LinearLayout twoQuarterLinearLayout;
    private LinearLayout threeQuarterLinearLayout;
    private LinearLayout fourQuarterLinearLayout;
    /**
     * Row texts act as state as well as display: settingQuarterData and saveSetting compare them
     * with 无 to decide whether a quarter is set.
     */
    private TextView firstQuarterTextView;
    private TextView twoQuarterTextView;
    private TextView threeQuarterTextView;
    private TextView fourQuarterTextView;
    /**
     * The save button; onClick sends its taps to saveSetting.
     */
    private Button ll_save;//存档
    /**
     * Assigned only in watering mode from the launching intent; popup callbacks change it in
     * place, and updateWateringLoop copies from it, so it holds the edited values until save.
     */
    private BotanyWateringLoopCurrencyDO botanyWateringLoopCurrencyDO;
    /**
     * Compared with "watering" in every branch; any other value, null included, selects fertilizer
     * handling.
     */
    private String status;
    /**
     * Set by getBotanyDetail from the intent, 0 when the extra is absent, and sent as the plant id
     * in both update requests.
     */
    private int botanyId;
    /**
     * Fertilizer counterpart of the watering object; status decides which one of the two is
     * assigned, and every later branch reads that same one.
     */
    private BotanyFertilizerLoopCurrencyDO botanyFertilizerLoopCurrencyDO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_watering_setting);
        // init must run before initData, because initData writes into the TextViews that init
        // looks up and branches on the status that init stores.
        init();
        initData();
    }

    private void init() {
        // Read before anything else, since initData and every click handler branch on it.
        status = getIntent().getStringExtra("status");
        botanyImgurl = (ImageView) findViewById(R.id.botanyImgurl);
        botanyName = (TextView) findViewById(R.id.botanyName);
        firstQuarterLinearLayout = (LinearLayout) findViewById(R.id.firstQuarterLinearLayout);
        twoQuarterLinearLayout = (LinearLayout) findViewById(R.id.twoQuarterLinearLayout);
        threeQuarterLinearLayout = (LinearLayout) findViewById(R.id.threeQuarterLinearLayout);
        fourQuarterLinearLayout = (LinearLayout) findViewById(R.id.fourQuarterLinearLayout);
        firstQuarterTextView = (TextView) findViewById(R.id.firstQuarterTextView);
        twoQuarterTextView = (TextView) findViewById(R.id.twoQuarterTextView);
        threeQuarterTextView = (TextView) findViewById(R.id.threeQuarterTextView);
        fourQuarterTextView = (TextView) findViewById(R.id.fourQuarterTextView);
        ll_save = (Button) findViewById(R.id.ll_save);

        // The activity is the one click listener for all registered views; onClick tells them
        // apart by view id.
        botanyImgurl.setOnClickListener(this);
        firstQuarterLinearLayout.setOnClickListener(this);
        twoQuarterLinearLayout.setOnClickListener(this);
        threeQuarterLinearLayout.setOnClickListener(this);
        fourQuarterLinearLayout.setOnClickListener(this);
        ll_save.setOnClickListener(this);
    }

    private void initData() {
        // Both branches format the rows the same way and differ only in which object type they
        // read from the shared extra.
        if ("watering".equals(status)) {
            // The same extra key carries either object type; the cast matches the mode picked by
            // status.
            botanyWateringLoopCurrencyDO = (BotanyWateringLoopCurrencyDO) getIntent().getSerializableExtra("cityBaseBean");
            // A null quarter shows 无; a set one shows 每, then the number and unit, so 3 with unit
            // U reads 每3U.
            if (botanyWateringLoopCurrencyDO.getFirstQuarter() != null) {
                Integer firstQuarter = botanyWateringLoopCurrencyDO.getFirstQuarter();
                String firstQuarterUnit = botanyWateringLoopCurrencyDO.getFirstQuarterUnit();
                firstQuarterTextView.setText("每" + firstQuarter + firstQuarterUnit);
            } else {
                firstQuarterTextView.setText("无");
            }
            if (botanyWateringLoopCurrencyDO.getTwoQuarter() != null) {
                Integer twoQuarter = botanyWateringLoopCurrencyDO.getTwoQuarter();
                String twoQuarterUnit = botanyWateringLoopCurrencyDO.getTwoQuarterUnit();
                twoQuarterTextView.setText("每" + twoQuarter + twoQuarterUnit);
            } else {
                twoQuarterTextView.setText("无");
            }
            if (botanyWateringLoopCurrencyDO.getThreeQuarter() != null) {
                Integer threeQuarter = botanyWateringLoopCurrencyDO.getThreeQuarter();
                String threeQuarterUnit = botanyWateringLoopCurrencyDO.getThreeQuarterUnit();
                threeQuarterTextView.setText("每" + threeQuarter + threeQuarterUnit);
            } else {
                threeQuarterTextView.setText("无");
            }
            if (botanyWateringLoopCurrencyDO.getFourQuarter() != null) {
                Integer fourQuarter = botanyWateringLoopCurrencyDO.getFourQuarter();
                String fourQuarterUnit = botanyWateringLoopCurrencyDO.getFourQuarterUnit();
                fourQuarterTextView.setText("每" + fourQuarter + fourQuarterUnit);
            } else {
                fourQuarterTextView.setText("无");
            }
        } else {
            // Fertilizer mode reads the same four quarter and unit pairs from the fertilizer
            // object, with the same null test per row.
            botanyFertilizerLoopCurrencyDO = (BotanyFertilizerLoopCurrencyDO)getIntent().getSerializableExtra("cityBaseBean");
            if (botanyFertilizerLoopCurrencyDO.getFirstQuarter() != null) {
                Integer firstQuarter = botanyFertilizerLoopCurrencyDO.getFirstQuarter();
                String firstQuarterUnit = botanyFertilizerLoopCurrencyDO.getFirstQuarterUnit();
                firstQuarterTextView.setText("每" + firstQuarter + firstQuarterUnit);
            } else {
                firstQuarterTextView.setText("无");
            }
            if (botanyFertilizerLoopCurrencyDO.getTwoQuarter() != null) {
                Integer twoQuarter = botanyFertilizerLoopCurrencyDO.getTwoQuarter();
                String twoQuarterUnit = botanyFertilizerLoopCurrencyDO.getTwoQuarterUnit();
                twoQuarterTextView.setText("每" + twoQuarter + twoQuarterUnit);
            } else {
                twoQuarterTextView.setText("无");
            }
            if (botanyFertilizerLoopCurrencyDO.getThreeQuarter() != null) {
                Integer threeQuarter = botanyFertilizerLoopCurrencyDO.getThreeQuarter();
                String threeQuarterUnit = botanyFertilizerLoopCurrencyDO.getThreeQuarterUnit();
                threeQuarterTextView.setText("每" + threeQuarter + threeQuarterUnit);
            } else {
                threeQuarterTextView.setText("无");
            }
            if (botanyFertilizerLoopCurrencyDO.getFourQuarter() != null) {
                Integer fourQuarter = botanyFertilizerLoopCurrencyDO.getFourQuarter();
                String fourQuarterUnit = botanyFertilizerLoopCurrencyDO.getFourQuarterUnit();
                fourQuarterTextView.setText("每" + fourQuarter + fourQuarterUnit);
            } else {
                fourQuarterTextView.setText("无");
            }
        }

        // Requested after the rows are filled, so the quarter values show at once while the name
        // and image arrive later with the response.
        getBotanyDetail();
        status = getIntent().getStringExtra("status");
    }
    /**
     * Stores the plant id from the intent, then fetches the plant's details and puts its name and
     * image into the header views.
     */
    private void getBotanyDetail(){
        // Defaults to 0 when the launching intent has no "botanyId" extra; the update requests
        // reuse this value through the field.
        int id = getIntent().getIntExtra("botanyId", 0);
        botanyId=id;
        BotanyManager.getBotanyDetail(0, botanyId, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int taskType, int taskId, String result) {
                System.out.println("查询植物列表========="+result);
                try {
                    // The reply envelope is parsed with fastjson, then its "data" text is parsed
                    // into BotanyBean with the app's own JSON helper.
                    JSONObject parseObject = JSON.parseObject(result);
                    String string = parseObject.getString("data");
                    BotanyBean botanyBean = com.fenriza.xiaosenlin.util.JSON.parseObject(string, BotanyBean.class);
                    // A null result is replaced by an empty bean, so the UI step below still runs.
                    if (botanyBean == null) {
                        botanyBean=new BotanyBean();
                    }
                    //更新数据源
                    final BotanyBean finalTs = botanyBean;
                    // runOnUiThread makes the view changes happen on the main thread, whichever
                    // thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            botanyName.setText(finalTs.getBotanyName());
                            // An empty image path shows the default drawable; otherwise the path
                            // is appended to a fixed host and loaded with Glide, which uses the
                            // application context and so is not tied to this activity's lifecycle.
                            if(finalTs.getImgUrl().equals("")) {
                                botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
                            }else{
                                //Glide

                                Glide
                                        .with(BotanyWateringCurrencySettingActivity.this.getApplicationContext())
                                        .load("http://www.plantcare.example"+finalTs.getImgUrl())

                                        .into(botanyImgurl);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // Only JSONException is caught; when it occurs, the name and image stay as the
                    // layout set them.
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int taskType, Exception error) {

            }
        });
    }
    @Override
    public void onClick(View view) {
        // Only the four rows and the save button have cases; any other id matches nothing and the
        // tap does nothing.
        switch (view.getId()) {
            // Each row passes its quarter number, 1 to 4, which settingQuarterData uses to pick
            // the row text and the getters and setters.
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
                saveSetting();
                break;
        }
    }

    /**
     * Decides between closing with no request and sending the update for the current mode; status
     * alone picks which update runs.
     */
    private void saveSetting() {
        // The row texts double as state here: the save is skipped only when all four rows read
        // exactly 无 and none of them was cleared in the popup. In that case the screen closes
        // with a success toast and no request is sent.
        // The same 无 text is compared in initData's output and in settingQuarterData, so the
        // placeholder has to stay identical in every place.
        if ("无".equals(fourQuarterTextView.getText().toString()) &&
                "无".equals(twoQuarterTextView.getText().toString()) &&
                "无".equals(threeQuarterTextView.getText().toString()) &&
                "无".equals(firstQuarterTextView.getText().toString()) &&
                !hasClearedQuarter()) {
            // This path finishes without calling setResult, so the caller receives the default
            // cancelled result rather than RESULT_OK.
            ToastUtil.showToast(this, "操作成功");
            BotanyWateringCurrencySettingActivity.this.finish();
        } else {
            // In both modes the screen stays open until the reply comes back, and it closes only
            // on a 200 code.
            if ("watering".equals(status)) {
                updateWateringLoop();
            } else {
                updateFertilizerLoop();
            }
        }
    }

    /**
     * Returns true when any quarter of the active object is non-null. A popup choice of 0 stores
     * 0, not null, so a cleared row counts: first quarter starts null, the user picks 0, the text
     * reads 无, the value is 0, and the result is true, so the save is sent.
     */
    private boolean hasClearedQuarter() {
        if ("watering".equals(status)) {
            return botanyWateringLoopCurrencyDO.getFirstQuarter() != null
                    || botanyWateringLoopCurrencyDO.getTwoQuarter() != null
                    || botanyWateringLoopCurrencyDO.getThreeQuarter() != null
                    || botanyWateringLoopCurrencyDO.getFourQuarter() != null;
        }
        // Fertilizer mode applies the same four non-null tests to the fertilizer object.
        return botanyFertilizerLoopCurrencyDO.getFirstQuarter() != null
                || botanyFertilizerLoopCurrencyDO.getTwoQuarter() != null
                || botanyFertilizerLoopCurrencyDO.getThreeQuarter() != null
                || botanyFertilizerLoopCurrencyDO.getFourQuarter() != null;
    }

    /**
     * Builds a new request object holding only the plant id and the four quarter and unit pairs,
     * so the recommended values carried in the edited object are not copied into the request.
     */
    private void updateWateringLoop() {
        BotanyWateringLoopCurrencyDO botanyWateringLoopCurrency = new BotanyWateringLoopCurrencyDO();
        // The id comes from the field set by getBotanyDetail, not from the object passed in by the
        // intent.
        botanyWateringLoopCurrency.setBotanyId(this.botanyId);
        botanyWateringLoopCurrency.setFirstQuarter(botanyWateringLoopCurrencyDO.getFirstQuarter());
        botanyWateringLoopCurrency.setFirstQuarterUnit(botanyWateringLoopCurrencyDO.getFirstQuarterUnit());
        botanyWateringLoopCurrency.setTwoQuarter(botanyWateringLoopCurrencyDO.getTwoQuarter());
        botanyWateringLoopCurrency.setTwoQuarterUnit(botanyWateringLoopCurrencyDO.getTwoQuarterUnit());
        botanyWateringLoopCurrency.setThreeQuarter(botanyWateringLoopCurrencyDO.getThreeQuarter());
        botanyWateringLoopCurrency.setThreeQuarterUnit(botanyWateringLoopCurrencyDO.getThreeQuarterUnit());
        botanyWateringLoopCurrency.setFourQuarter(botanyWateringLoopCurrencyDO.getFourQuarter());
        botanyWateringLoopCurrency.setFourQuarterUnit(botanyWateringLoopCurrencyDO.getFourQuarterUnit());
        System.out.println("botanyWateringLoopCurrency====="+botanyWateringLoopCurrency.getBotanyId());


        // The reply decides whether the screen closes; the update runs at most once per tap on
        // save.
        BotanyLoopCurrencyManager.udpateWaterCurrencyLoop(botanyWateringLoopCurrency, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int taskType, int taskId, String result) {
                // The code field is read as a string and converted with Integer.valueOf, then
                // compared with 200.
                JSONObject jsonObject = JSON.parseObject(result);
                Object code = jsonObject.getString("code");
                int i = Integer.valueOf((String) code);
                if(i ==200){
                    // On success the data intent goes back to the caller with RESULT_OK before
                    // finishing; setResult only attaches the intent and does not start the class
                    // named in it.
                    ToastUtil.showToast(BotanyWateringCurrencySettingActivity.this, "操作成功");
                    Intent intent = new Intent(BotanyWateringCurrencySettingActivity.this.getApplicationContext(), BotanyWateringCurrencyManageActivity.class);

                    setResult(Activity.RESULT_OK, intent);
                    BotanyWateringCurrencySettingActivity.this.finish();
                }else {
                    // Any other code shows the server's msg text as a toast and keeps the screen
                    // open, so the user can change rows and save again.
                    Object msg = jsonObject.getString("msg");
                    String s = (String) msg;
                    ToastUtil.showToast(BotanyWateringCurrencySettingActivity.this,s);
                }

            }

            @Override
            public void onHttpError(int taskType, Exception error) {

            }
        });
    }
    /**
     * Same steps as updateWateringLoop, with the fertilizer object copied into a new request
     * object and sent to the fertilizer endpoint.
     */
    private void updateFertilizerLoop() {
        BotanyFertilizerLoopCurrencyDO botanyFertilizerLoopCurrencyDO1 = new BotanyFertilizerLoopCurrencyDO();
        botanyFertilizerLoopCurrencyDO1.setBotanyId(this.botanyId);
        botanyFertilizerLoopCurrencyDO1.setFirstQuarter(botanyFertilizerLoopCurrencyDO.getFirstQuarter());
        botanyFertilizerLoopCurrencyDO1.setFirstQuarterUnit(botanyFertilizerLoopCurrencyDO.getFirstQuarterUnit());
        botanyFertilizerLoopCurrencyDO1.setTwoQuarter(botanyFertilizerLoopCurrencyDO.getTwoQuarter());
        botanyFertilizerLoopCurrencyDO1.setTwoQuarterUnit(botanyFertilizerLoopCurrencyDO.getTwoQuarterUnit());
        botanyFertilizerLoopCurrencyDO1.setThreeQuarter(botanyFertilizerLoopCurrencyDO.getThreeQuarter());
        botanyFertilizerLoopCurrencyDO1.setThreeQuarterUnit(botanyFertilizerLoopCurrencyDO.getThreeQuarterUnit());
        botanyFertilizerLoopCurrencyDO1.setFourQuarter(botanyFertilizerLoopCurrencyDO.getFourQuarter());
        botanyFertilizerLoopCurrencyDO1.setFourQuarterUnit(botanyFertilizerLoopCurrencyDO.getFourQuarterUnit());
        // The reply is handled the same way as in watering mode: a 200 code returns RESULT_OK and
        // finishes, and any other code shows msg.
        BotanyLoopCurrencyManager.udpateFertilizerCurrencyLoop(botanyFertilizerLoopCurrencyDO1, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int taskType, int taskId, String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                Object code = jsonObject.getString("code");
                int i = Integer.valueOf((String) code);
                if(i ==200){
                    ToastUtil.showToast(BotanyWateringCurrencySettingActivity.this, "操作成功");
                    Intent intent = new Intent(BotanyWateringCurrencySettingActivity.this.getApplicationContext(), BotanyWateringCurrencyManageActivity.class);

                    setResult(Activity.RESULT_OK, intent);
                    BotanyWateringCurrencySettingActivity.this.finish();
                }else {
                    Object msg = jsonObject.getString("msg");
                    String s = (String) msg;
                    ToastUtil.showToast(BotanyWateringCurrencySettingActivity.this,s);
                }
            }

            @Override
            public void onHttpError(int taskType, Exception error) {

            }
        });
    }


    /**
     * Opens the interval popup for quarter type 1 to 4 in the current mode. It first sets the
     * static preselection fields of LoopPopupOption from the row, then builds the popup with a
     * callback that writes the choice back to both the row text and the object.
     */
    private void settingQuarterData(int type) {
        // The flag is shared by every popup, so it is reset on each tap; otherwise a
        // recommendation from an earlier row would carry over.
        LoopPopupOption.botanyisexit = false;
        if ("watering".equals(status)) {
            if (type == 1) {
                TextView quarterTextView = firstQuarterTextView;
                if (botanyWateringLoopCurrencyDO != null) {
                    // A positive recommended value is passed as text, so 5 becomes "5", and it
                    // sets the flag; a value of null or 0 leaves the flag false.
                    Integer quarterBigdata = botanyWateringLoopCurrencyDO.getFirstQuarterBigdata();
                    if (quarterBigdata != null && quarterBigdata > 0) {//有推荐频次
                        LoopPopupOption.tuijianloopNum = quarterBigdata + "";
                        LoopPopupOption.botanyisexit = true;
                    }
                }
                // The row text picks the preselection: 无 sets loopChoose to "2" and empties
                // loopNum, while any other text sets "3" and copies the stored number and unit.
                // loopType is written only in the second case, so after a 无 row it keeps the value
                // from an earlier tap.
                if ("无".equals(firstQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    // The number is taken from the object and not parsed from the text, so the two
                    // must agree; the callback below always updates both together.
                    LoopPopupOption.loopNum = botanyWateringLoopCurrencyDO.getFirstQuarter() + "";
                    LoopPopupOption.loopType = botanyWateringLoopCurrencyDO.getFirstQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, quarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        // A choice of 0 shows 无 but still stores 0 and the unit in the object,
                        // which is why hasClearedQuarter treats the row as changed.
                        if (num == 0) {
                            firstQuarterTextView.setText("无");
                        } else {
                            firstQuarterTextView.setText("每" + num + type);
                        }
                        botanyWateringLoopCurrencyDO.setFirstQuarter(num);
                        botanyWateringLoopCurrencyDO.setFirstQuarterUnit(type);
                    }
                });
                // Colours are set before the popup is shown, and every row uses the same order.
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            } else if (type == 2) {
                // The second quarter repeats the first quarter's steps, using the second quarter's
                // text view, recommendation, getters and setters.
                TextView quarterTextView = twoQuarterTextView;
                if (botanyWateringLoopCurrencyDO != null) {
                    Integer quarterBigdata = botanyWateringLoopCurrencyDO.getTwoQuarterBigdata();
                    if (quarterBigdata != null && quarterBigdata > 0) {//有推荐频次
                        LoopPopupOption.tuijianloopNum = quarterBigdata + "";
                        LoopPopupOption.botanyisexit = true;
                    }
                }
                if ("无".equals(twoQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = botanyWateringLoopCurrencyDO.getTwoQuarter() + "";
                    LoopPopupOption.loopType = botanyWateringLoopCurrencyDO.getTwoQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, quarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        // As with the first quarter, 0 gives the 无 text while the object keeps the
                        // number 0 and the unit.
                        if (num == 0) {
                            twoQuarterTextView.setText("无");
                        } else {
                            twoQuarterTextView.setText("每" + num + type);
                        }
                        botanyWateringLoopCurrencyDO.setTwoQuarter(num);
                        botanyWateringLoopCurrencyDO.setTwoQuarterUnit(type);
                    }
                });
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            } else if (type == 3) {
                // The third quarter repeats the same steps with the third quarter's recommendation
                // and fields.
                TextView quarterTextView = threeQuarterTextView;
                if (botanyWateringLoopCurrencyDO != null) {
                    Integer quarterBigdata = botanyWateringLoopCurrencyDO.getThreeQuarterBigdata();
                    if (quarterBigdata != null && quarterBigdata > 0) {//有推荐频次
                        LoopPopupOption.tuijianloopNum = quarterBigdata + "";
                        LoopPopupOption.botanyisexit = true;
                    }
                }
                if ("无".equals(threeQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = botanyWateringLoopCurrencyDO.getThreeQuarter() + "";
                    LoopPopupOption.loopType = botanyWateringLoopCurrencyDO.getThreeQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, quarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        if (num == 0) {
                            threeQuarterTextView.setText("无");
                        } else {
                            threeQuarterTextView.setText("每" + num + type);
                        }
                        botanyWateringLoopCurrencyDO.setThreeQuarter(num);
                        botanyWateringLoopCurrencyDO.setThreeQuarterUnit(type);
                    }
                });
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            } else if (type == 4) {
                // The fourth quarter repeats the same steps with the fourth quarter's
                // recommendation and fields.
                TextView quarterTextView = fourQuarterTextView;
                if (botanyWateringLoopCurrencyDO != null) {
                    Integer quarterBigdata = botanyWateringLoopCurrencyDO.getFourQuarterBigdata();
                    if (quarterBigdata != null && quarterBigdata > 0) {//有推荐频次
                        LoopPopupOption.tuijianloopNum = quarterBigdata + "";
                        LoopPopupOption.botanyisexit = true;
                    }
                }
                if ("无".equals(fourQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = botanyWateringLoopCurrencyDO.getFourQuarter() + "";
                    LoopPopupOption.loopType = botanyWateringLoopCurrencyDO.getFourQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, quarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        if (num == 0) {
                            fourQuarterTextView.setText("无");
                        } else {
                            fourQuarterTextView.setText("每" + num + type);
                        }
                        botanyWateringLoopCurrencyDO.setFourQuarter(num);
                        botanyWateringLoopCurrencyDO.setFourQuarterUnit(type);
                    }
                });
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            }
        } else {
            // Fertilizer mode looks up no recommendation, so botanyisexit stays false from the
            // reset at the top, while tuijianloopNum keeps whatever an earlier watering tap left.
            if (type == 1) {
                // The preselection follows the same 无 test, reading number and unit from the
                // fertilizer object.
                if ("无".equals(firstQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = botanyFertilizerLoopCurrencyDO.getFirstQuarter() + "";
                    LoopPopupOption.loopType = botanyFertilizerLoopCurrencyDO.getFirstQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, firstQuarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        // The choice goes to the fertilizer object's first quarter; 0 again shows
                        // 无 but is stored as 0.
                        if (num == 0) {
                            firstQuarterTextView.setText("无");
                        } else {
                            firstQuarterTextView.setText("每" + num + type);
                        }
                        botanyFertilizerLoopCurrencyDO.setFirstQuarter(num);
                        botanyFertilizerLoopCurrencyDO.setFirstQuarterUnit(type);
                    }
                });
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            } else if (type == 2) {
                // The second fertilizer quarter follows the same preselect, show and write-back
                // steps against its own getters and setters.
                if ("无".equals(twoQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = botanyFertilizerLoopCurrencyDO.getTwoQuarter() + "";
                    LoopPopupOption.loopType = botanyFertilizerLoopCurrencyDO.getTwoQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, twoQuarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        if (num == 0) {
                            twoQuarterTextView.setText("无");
                        } else {
                            twoQuarterTextView.setText("每" + num + type);
                        }
                        botanyFertilizerLoopCurrencyDO.setTwoQuarter(num);
                        botanyFertilizerLoopCurrencyDO.setTwoQuarterUnit(type);
                    }
                });
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            } else if (type == 3) {
                // The third fertilizer quarter follows the same steps with its own fields.
                if ("无".equals(threeQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = botanyFertilizerLoopCurrencyDO.getThreeQuarter() + "";
                    LoopPopupOption.loopType = botanyFertilizerLoopCurrencyDO.getThreeQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, threeQuarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        if (num == 0) {
                            threeQuarterTextView.setText("无");
                        } else {
                            threeQuarterTextView.setText("每" + num + type);
                        }
                        botanyFertilizerLoopCurrencyDO.setThreeQuarter(num);
                        botanyFertilizerLoopCurrencyDO.setThreeQuarterUnit(type);
                    }
                });
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            } else if (type == 4) {
                // The fourth fertilizer quarter follows the same steps; any type outside 1 to 4
                // opens no popup in either mode.
                if ("无".equals(fourQuarterTextView.getText().toString())) {
                    LoopPopupOption.loopChoose = "2";
                    LoopPopupOption.loopNum = "";
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopNum = botanyFertilizerLoopCurrencyDO.getFourQuarter() + "";
                    LoopPopupOption.loopType = botanyFertilizerLoopCurrencyDO.getFourQuarterUnit();
                }
                LoopPopupOption popupWindow = new LoopPopupOption(this, fourQuarterTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                        // Writes the text and the object together, so the next tap and saveSetting
                        // see matching values for this row.
                        if (num == 0) {
                            fourQuarterTextView.setText("无");
                        } else {
                            fourQuarterTextView.setText("每" + num + type);
                        }
                        botanyFertilizerLoopCurrencyDO.setFourQuarter(num);
                        botanyFertilizerLoopCurrencyDO.setFourQuarterUnit(type);
                    }
                });
                popupWindow.setColors();
                popupWindow.showPopupWindow();
            }
        }
    }


}
