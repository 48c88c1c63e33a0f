/*
 * Lets a logged-in user redeem an activation code for membership. On creation the screen fills its
 * rule text, wires a tap handler on the channel row and requests the channel list, which initData
 * stores in chennelList. onDialogChennel shows those channel names in a picker and records the
 * chosen channel's code in chennelCode. The tap handler combines that code with the typed
 * activation code and the current user's unionid, and exchangeVip sends them, opening the task
 * creation screen when the reply code is 200 and toasting the server's message otherwise.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.task.CreateTaskActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.ActivationCodeManager;
import com.fenriza.xiaosenlin.model.ChennelDO;
import com.fenriza.xiaosenlin.model.ChennelRequestParam;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivationCodeActivity extends BaseActivity {
    private static final String TAG = "ActivationCodeActivity";
    private EditText activationCode;
    private TextView info;
    private TextView chennelName;
    private LinearLayout ll_chennel;
    /**
     * Replaced by initData's network reply and read by onDialogChennel. The picker's position
     * indexes straight into this list, so its order must not change between showing the picker and
     * the pick.
     */
    List<ChennelDO> chennelList=new ArrayList<>();
    /**
     * Stays null until a channel is picked in onDialogChennel, and while it is null the tap
     * handler refuses to submit with "请选择渠道".
     */
    private String chennelCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activation_code);
        setTitle("兑换会员");
        // init must run first so the views exist. The channel list only arrives later through a
        // callback, so opening the picker before the reply offers no names.
        init();
        initData();
    }
    private void init(){
        setBackground(R.color.background);
        info = (TextView) this.findViewById(R.id.info);
        info.setText("1、激活码可兑换的会员等级仅限【入门版】；\n\n" +
                "2、每个组织仅可使用一次激活码兑换会员，如多次购买激活码请自行联系购买方；\n\n" +
                "3、输入激活码后需要选择正确的购买渠道；\n\n" +
                "4、兑换成功后会员立即到账，用户可通过会员中心查看开通记录。\n\n" +
                "5、本激活码可兑换等值会员产品，非法获取属非法行为，请通过正当渠道购买。\"");
        chennelName = (TextView) this.findViewById(R.id.chennelName);
        activationCode = (EditText) this.findViewById(R.id.activationCode);

        ll_chennel = (LinearLayout) ActivationCodeActivity.this.findViewById(R.id.ll_chennel);
        ll_chennel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: activation code, then channel, then login. Each failure
                // toasts and returns, so only the first missing item is reported.
                if (TextUtils.isEmpty(activationCode.getText())) {
                    ToastUtil.showToast(ActivationCodeActivity.this,"激活码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(chennelCode)) {
                    ToastUtil.showToast(ActivationCodeActivity.this,"请选择渠道");
                    return;
                }
                ChennelRequestParam param = new ChennelRequestParam();
                param.setChennelCode(chennelCode);
                param.setActivationCode(activationCode.getText().toString());
                String unionid = UserApplication.getInstance().getCurrentUser().getUnionid();

                if(TextUtils.isEmpty(unionid)) {
                    ToastUtil.showToast(ActivationCodeActivity.this,"请先登录");
                    return;
                }
                param.setUserUnionid(unionid);
                exchangeVip(param);
            }
        });

    }
    private void exchangeVip(ChennelRequestParam param){
       // The 0 is passed to the manager as-is, as it is in getChennelList. The listener ignores
       // the two int arguments it gets back and uses only the response string.
       ActivationCodeManager.exchangeVip(param, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int paramInt1, int paramInt2, String responseString) {
                // 请求成功
                System.out.println("兑换充值=========" + responseString);
                try {
                    JSONObject userObj = (JSONObject) JSON.parseObject(responseString);
                    // code arrives as a string field and is parsed to an int; only the value 200
                    // counts as success.
                    int code = Integer.valueOf(userObj.getString("code"));
                    // 处理响应数据

                    if (code == 200) {
                        // The success toast and the navigation to CreateTaskActivity are posted to
                        // the UI thread with runOnUiThread before touching views or starting the
                        // activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ActivationCodeActivity.this,"兑换成功");
                                Intent intent = new Intent(ActivationCodeActivity.this,CreateTaskActivity.class);
                                intent.putExtra("type","add");
                                startActivity(intent);

                            }
                        });
                     }  else {
                        String str02 = String.valueOf(userObj.getString("msg"));
                        ToastUtil.showToast(ActivationCodeActivity.this,str02);
                     }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int paramInt, Exception ex) {
            }
        });
    }

    private void initData(){
        ActivationCodeManager.getChennelList( 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int paramInt1, int paramInt2, String responseString) {
                // 请求成功
                System.out.println("查询渠道列表=========" + responseString);
                try {
                    JSONObject userObj = (JSONObject) JSON.parseObject(responseString);
                    String chennelListStr = userObj.getString("chennelList");
                    // Parsed with the app's own JSON util rather than fastjson, and the whole list
                    // is replaced rather than appended to.
                    chennelList= com.fenriza.xiaosenlin.util.JSON.parseArray(chennelListStr,ChennelDO.class);

                    // If parsing yields null, the list becomes empty so that onDialogChennel's
                    // loop can iterate without a null check.
                    if(chennelList==null){
                        chennelList = new ArrayList<>();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int paramInt, Exception ex) {
            }
        });
    }

    /**
     * Names are gathered in list order, so picker position p maps to chennelList.get(p). For
     * example, with channels [A, B], picking the second row sets chennelCode to B's code and shows
     * B's name.
     */
    public void onDialogChennel(View v){
        List<String> strs=new ArrayList<>();
        for (ChennelDO item:chennelList) {
            strs.add(item.getChennelName());
        }
        final String[] datas = strs.toArray(new String[strs.size()]);
        OptionPicker picker = new OptionPicker(this);
        picker.setData(datas);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                System.out.println("item====="+item);
                System.out.println("position====="+position);
                ChennelDO chenne=chennelList.get(position);
                chennelCode=chenne.getChennelCode();
                chennelName.setText(chenne.getChennelName());
            }
        });
        picker.show();
    }
}
