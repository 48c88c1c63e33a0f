/*
 * Lets the user set how often a plant is fertilized and which fertilizers it gets, then saves both
 * to the server and returns them to the calling screen. onCreate runs init, which finds the views
 * and wires the save and fertilizer-picker buttons, then initData, which shows the intent extras,
 * attaches the frequency picker and requests the plant detail. The detail response can overwrite
 * the frequency values taken from the intent. Both popups read their starting state from static
 * fields of LoopPopupOption and ShifeiPopupOption, so those fields are filled just before each
 * popup is built. The pickers write manureFrequency, manureFrequencyType and manureContent, and
 * updateBotany reads the frequency fields and the content view to build the save request.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.util.PopupWindow.LoopPopupOption;
import com.fenriza.xiaosenlin.util.PopupWindow.ShifeiPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 施肥频率与肥料设置
 */
public class BotanyManureManageActivity extends BaseActivity {
    private static final String TAG = BotanyManureManageActivity.class.getSimpleName();

	private ImageView botanyImgurl;// 宝贝图片
	private TextView botanyName;// 宝贝名
	private TextView tvManureFrequency;// 循环频率
	private TextView etManureContent;// 肥料内容
	private LinearLayout ibChooseFrequency;// 循环频率的选择
	private Button ll_save;// 保存
	private LinearLayout ll_tuijian;// 肥料选择
	/**
	 * Plant id from the "id" extra, defaulting to 0; it is used for both the detail query and the
	 * update.
	 */
	private int id;
	/**
	 * Comma-separated fertilizer names; initData replaces the "" start value with the extra, which
	 * is null when the extra is absent.
	 */
	private String manureContent="";//肥料，分割
	/**
	 * Frequency count paired with the unit in manureFrequencyType; 0 means no schedule and is
	 * displayed as "无".
	 */
	private int manureFrequency;
	private String manureFrequencyType;
	/**
	 * Recommended interval from the "manureFrequencyBigdata" extra; null, "null" and "0" are all
	 * normalized to "0" before it reaches the popup.
	 */
	private String tuijian="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.botany_manure_setting);
        setTitle("施肥频率建议");
        // init must run first because initData writes into the views that init looks up.
        init();
        initData();
    }

    /**
     * 初始化参数
     */
    private void init() {
    	botanyImgurl = findViewById(R.id.botanyImgurl);
    	botanyName = findViewById(R.id.botanyName);
        tvManureFrequency = findViewById(R.id.tvManureFrequency);
        etManureContent = findViewById(R.id.etManureContent);
        ibChooseFrequency = findViewById(R.id.ibChooseFrequency);
        ll_save = findViewById(R.id.ll_save);
        ll_tuijian = findViewById(R.id.ll_tuijian);
        ll_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateBotany();
			}
		});
        ll_tuijian.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// Splits the current content into the popup's preselection, e.g. "A,B" gives [A,
        		// B]; an empty string gives one empty entry, and null gives an empty list.
        		List<String> tuijianList=new ArrayList<String>();
        		if(manureContent!=null){
        			String[] strArr =manureContent.split(",");
        			 for(String shuru:strArr) {
        				 tuijianList.add(shuru);
        			 }
        		}
        		// The list is handed over through a static field, so it must be set before the
        		// popup is constructed.
        		ShifeiPopupOption.shiFeiList=tuijianList;
        		final ShifeiPopupOption option = new ShifeiPopupOption(BotanyManureManageActivity.this, tvManureFrequency,new ShifeiPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(List<String> tuijianList) {
                    	// Joins the chosen items back with commas, e.g. [A, B] becomes "A,B", and
                    	// keeps the field and the visible text in step.
                    	String finalChar=String.join(",", tuijianList);
                    	manureContent=finalChar;
                        etManureContent.setText(finalChar);
                    }
                });
        		option.setColors();
                option.showPopupWindow();
			}
		});
    }

    /**
     * 对页面进行数据初始化
     */
    private void initData() {
    	id=getIntent().getIntExtra("id", 0);
    	manureFrequency=getIntent().getIntExtra("manureFrequency", 0);
    	manureFrequencyType=getIntent().getStringExtra("manureFrequencyType");
    	manureContent=getIntent().getStringExtra("manureContent");
    	// Example: frequency 2 with type "周" is shown as "每2周".
    	if(manureFrequency!=0) {
    		tvManureFrequency.setText("每" + manureFrequency + manureFrequencyType);
    	}else {
    		tvManureFrequency.setText("无");
    	}
    	// The view is only written when content is non-empty, so the layout's own text remains
    	// otherwise.
    	if(manureContent!=null && !manureContent.equals("") ) {
    		etManureContent.setText(manureContent);
    	}
    	tuijian=getIntent().getStringExtra("manureFrequencyBigdata");
    	ibChooseFrequency.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Before each opening, the static picker state is reset from the current fields:
				// "3" with the number and unit when a frequency exists, otherwise "2" with an
				// empty number and unit "月".
				if(manureFrequency !=0) {
					LoopPopupOption.loopChoose="3";
					LoopPopupOption.loopNum=""+manureFrequency;
					LoopPopupOption.loopType=manureFrequencyType;
				}else {
					LoopPopupOption.loopChoose="2";
					LoopPopupOption.loopNum="";
					LoopPopupOption.loopType="月";
				}
				// botanyisexit is set only in this branch; in the other cases it keeps its
				// previous value.
				if(tuijian==null || tuijian.equals("null") || tuijian.equals("0")) {
					tuijian="0";
					LoopPopupOption.botanyisexit=false;
				}
				LoopPopupOption.bigdataexit=true;
            	LoopPopupOption.tuijianloopNum=tuijian;
                final LoopPopupOption option = new LoopPopupOption(BotanyManureManageActivity.this, tvManureFrequency,new LoopPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(int num, String type) {
                    	// A returned num of 0 clears the schedule. The statics are reset the same
                    	// way as before opening, so reopening starts from the new choice.
                    	if(num!=0) {
                    		tvManureFrequency.setText("每"+ num + type);
                    		LoopPopupOption.loopChoose="3";
                    		LoopPopupOption.loopNum=""+num;
                    		LoopPopupOption.loopType=type;
                    	}else {
                    		tvManureFrequency.setText("无");
                    		LoopPopupOption.loopChoose="2";
                    		LoopPopupOption.loopNum="";
                    		LoopPopupOption.loopType="月";
                    		type="月";
                    	}

                        BotanyDO bdo = new BotanyDO();
                        bdo.setId(id);
                        // Only the fields change here; nothing is sent until the save button calls
                        // updateBotany.
                        if(num!=0) {
                        	  manureFrequency=num;
                        	  manureFrequencyType=type;
                        }else {
                        	manureFrequency=0;
                        	 manureFrequencyType="月";
                        }
                    }
                });

                option.setColors();
                option.showPopupWindow();
			}
		});
        // Requested after the views and listeners are in place, so the response can overwrite the
        // intent values safely.
        getBotanyDetail(id);
    }
    /**
     * 查询植物
     * 
     * @param botanyId
     */
    private void getBotanyDetail(int botanyId) {
		// Parses the "data" object into a BotanyBean, and an empty bean replaces null so the UI
		// code still runs. View updates are posted with runOnUiThread so they happen on the main
		// thread whichever thread delivers the response.
		BotanyManager.getBotanyDetail(0, botanyId, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int reqeustCode, int flag, String response) {

				System.out.println("查询植物详情=========" + response);
				try {
					//获取到data 字段
					JSONObject jsonObject=JSON.parseObject(response);
					String contentString = jsonObject.getString("data");
					//用data 字段对应的json 转对象
					BotanyBean ts = com.fenriza.xiaosenlin.util.JSON.parseObject(contentString, BotanyBean.class);
					if ( ts== null) {
						ts = new BotanyBean();
					}
					final BotanyBean finalTs = ts;
					runOnUiThread(new Runnable() {
						public void run() {
							botanyName.setText(finalTs.getBotanyName());
							// The type and the frequency are replaced only when present, so a
							// missing field keeps the value from the intent.
							if(finalTs.getManureFrequencyType()!=null) {
								manureFrequencyType=finalTs.getManureFrequencyType();
							}
							if(finalTs.getManureFrequency()!=null) {
								manureFrequency=finalTs.getManureFrequency();
							    if(manureFrequency != 0) {
				            		tvManureFrequency.setText("每" + manureFrequency+manureFrequencyType);
				            }else {
				            		tvManureFrequency.setText("无");
				            }
							}
							// An empty image path shows the bundled default drawable; otherwise
							// Glide loads the path appended to the fixed server host.
							if(TextUtils.isEmpty(finalTs.getImgUrl())) {
								botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
							}else {
								Glide.with(getApplicationContext()).load("http://www.plantserver.example" +finalTs.getImgUrl()).into(botanyImgurl);//图片
							}
						}
					});
				} catch (JSONException e) {
					// Parse errors are only printed, and the screen keeps the intent values.
					e.printStackTrace();
				}

			}

			// Network errors are ignored here, so the screen simply keeps its intent-provided
			// values.
			@Override
			public void onHttpError(int reqeustCode, Exception e) {
			}
		});
	}
	  /**
     * 更新植物信息
     */
    public void updateBotany(){
        // Sends the id, frequency and unit, and adds the content only when the view is non-empty.
        // The content comes from the view text, which the picker keeps equal to manureContent.
        BotanyDO bdo = new BotanyDO();
        bdo.setId(id);
        bdo.setManureFrequency(manureFrequency);
        bdo.setManureFrequencyType(manureFrequencyType);
        if (!TextUtils.isEmpty(etManureContent.getText())) {
        	bdo.setManureContent(etManureContent.getText().toString());
        }
        BotanyManager.updateBotany(bdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int i, int i1, String s){
                try {
                    JSONObject jsonObject=JSON.parseObject(s);
                    String code = jsonObject.getString("code");
                    int responseCode=Integer.valueOf(code);
                    // Only code 200 counts as success; any other code shows an error toast and
                    // stays on the screen.
                    if (responseCode==200){

                        ToastUtil.showToast(BotanyManureManageActivity.this, "修改成功");
                        Intent intent=new Intent(getApplicationContext(), BotanyCreateActivity.class);
                        // The frequency is returned under the watering key names, and the caller
                        // tells the cases apart by status "manure".
                        intent.putExtra("wateringFrequency", BotanyManureManageActivity.this.manureFrequency);
		    			intent.putExtra("wateringFrequencyType", BotanyManureManageActivity.this.manureFrequencyType);
		    			intent.putExtra("status", "manure");
		    			intent.putExtra("manureContent", etManureContent.getText().toString());
		    			BotanyManureManageActivity.this.setResult(RESULT_OK, intent);
                        BotanyManureManageActivity.this.finish();
                    }else{
                        ToastUtil.showToast(BotanyManureManageActivity.this, "服务异常，请稍后再试");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int i, Exception e) {
                // A network failure shows the same toast as a non-200 code and leaves the screen
                // open.
                ToastUtil.showToast(BotanyManureManageActivity.this, "服务异常，请稍后再试");

            }
        });
    }
}
