/*
 * Shows the plant form layout as a view-only screen, with the button row hidden, and opens a
 * frequency screen when either frequency row is tapped. onCreate calls init to bind the views and
 * then initData, which reads the "type" extra. For "update" it fetches the plant by id through
 * BotanyManager and fills the name and image back on the UI thread; for any other type it hides
 * the status block. onClick sends the id, a "status" of "watering" or "shifei", a day unit and the
 * matching counter to BotanyWateringBigdataManageActivity.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.fenriza.xiaosenlin.model.BotanyDO;

public class BotanyBigDataActivity extends BaseActivity implements View.OnClickListener  {
    private static final String TAG = "BotanyBigDataActivity";

    private EditText botanyName;
    private ImageView botanyImgurl;
    private TextView botanyFrequency;
    private TextView manureFrequency;
    private Button createBotany;

    private String type;
    /**
     * Read from the "id" extra only in update mode. It stays 0 otherwise, and onClick still
     * forwards it.
     */
    private int id;
    private String imgurl = "";

    private LinearLayout ll_add_status;
    private LinearLayout ll_button;

    private LinearLayout botanyFrequencyLinearLayout;
    private LinearLayout botanyManureFrequencyLinearLayout;;
    /**
     * Sent as the current frequency extras in onClick. This class sets them only here, so both go
     * out as 0.
     */
    int wateringFrequencyBigdata = 0;
    int manureFrequencyBigdata = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_botany_create);
        // Order matters: initData's network callback writes into views that init looks up, so init
        // must run first.
        init();
        initData();
    }

    private void init(){
        setBackground(R.color.background);
        botanyName = findViewById(R.id.botanyName);
        botanyImgurl = findViewById(R.id.botanyImgurl);

        botanyFrequency = findViewById(R.id.botanyFrequency);
        manureFrequency = findViewById(R.id.manureFrequency);

        createBotany = findViewById(R.id.createBotany);

        ll_add_status = findViewById(R.id.ll_add_status);
        ll_button = findViewById(R.id.ll_button);

        // The save button row is hidden, so nothing on this screen submits the form.
        ll_button.setVisibility(View.GONE);

        botanyFrequencyLinearLayout= findViewById(R.id.botanyFrequencyLinearLayout);
        botanyManureFrequencyLinearLayout= findViewById(R.id.botanyManureFrequencyLinearLayout);

        botanyFrequencyLinearLayout.setOnClickListener(this);
        botanyManureFrequencyLinearLayout.setOnClickListener(this);

        // The plant name is capped at 12 characters as it is typed.
        botanyName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        if ("update".equals(type)){
            setTitle("编辑植物");
            id = getIntent().getIntExtra("id",0);
            // The listener can be called off the main thread, so views are touched only inside
            // runOnUiThread. onHttpError is empty, so a failed request leaves the form blank with
            // no message.
            BotanyManager.getBotanyDetail(0,id, new OnHttpResponseUserListener() {
                @Override
                public void onHttpSuccess(int id, int statusCode, String resultData) {
                    System.out.println("查询植物列表========="+resultData);
                    try{
                        JSONObject jsonObject = JSON.parseObject(resultData);
                        // Only the "data" field of the response is mapped to BotanyDO. If it
                        // yields null, an empty BotanyDO is used so the UI step still has an
                        // object to read.
                        BotanyDO ts = com.fenriza.xiaosenlin.util.JSON.parseObject(jsonObject.getString("data"),BotanyDO.class);
                        if (ts == null){
									ts = new BotanyDO();
								}
                        final BotanyDO finalTs = ts;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                botanyName.setText(finalTs.getBotanyName());
                                // An empty image path shows the bundled default drawable. Any
                                // other value is treated as a server-relative path and loaded
                                // through Glide after a fixed host prefix.
                                if (finalTs.getImgUrl().equals("")){
                                    botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
                                }else{
                                    Glide.with(getApplicationContext())
                                            .load("http://www.plant-server.example"+finalTs.getImgUrl())
                                            .into(botanyImgurl);
                                }
                            }

                        });
                    }catch (JSONException e){
                        // A parse failure is only printed, and the form is left unfilled.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onHttpError(int id, Exception error) {

                }
            });
        }else {
            setTitle("新增植物");
            ll_add_status.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Both rows open the same screen; only the "status" value and the key names of the
        // frequency extras differ.
        switch (view.getId()) {
            case R.id.botanyFrequencyLinearLayout :
                    intent =new Intent(getApplicationContext(), BotanyWateringBigdataManageActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("status","watering");
                intent.putExtra("wateringFrequencyType","天");
                intent.putExtra("wateringFrequency",wateringFrequencyBigdata);
               startActivity(intent);
                    break;
            case R.id.botanyManureFrequencyLinearLayout:
                intent =new Intent(getApplicationContext(), BotanyWateringBigdataManageActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("status","shifei");
                intent.putExtra("manureFrequencyType","天");
                intent.putExtra("manureFrequency",manureFrequencyBigdata);
                startActivity(intent);

                break;
        }
    }
}
