package com.fenriza.xiaosenlin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay delivers the result of the payment started on the membership page here. A paid
 * order reopens that page with the "pay" extra, which shows the service popup there; a cancelled
 * or failed one only says so. The order itself is confirmed by the server, not here.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showToast(this, "支付成功");
                // The membership page that started the payment is replaced by a fresh one, which
                // reloads the organisation and shows the service popup.
                if (UserRechargeListActivity.cont != null) {
                    UserRechargeListActivity.cont.finish();
                }
                Intent intent = new Intent(this, UserRechargeListActivity.class);
                intent.putExtra("pay", "true");
                startActivity(intent);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showToast(this, "支付已取消");
            } else {
                ToastUtil.showToast(this, "支付失败，请稍后再试");
            }
        }
        finish();
    }
}
