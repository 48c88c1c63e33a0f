package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;

import com.fenriza.xiaosenlin.util.ShareUtilService;
import com.fenriza.xiaosenlin.util.ToastUtil;

/**
 * 超级管理员后台密码修改：新密码输入两次，一致后保存在本机。
 */
public class PasswordUpdateActivity extends PasswordActivity {

    /**
     * The first entry, held until the second one confirms it; null while the first is awaited.
     */
    private String firstCode;

    @Override
    protected void initText() {
        setTitle("密码修改");
        passwordTitle.setText("请输入新密码");
        passwordTishi.setText("请输入6位数字密码");
    }

    @Override
    protected void onCodeEntered(String code) {
        if (firstCode == null) {
            firstCode = code;
            passwordTitle.setText("请再次输入新密码");
            clearCode();
        } else if (firstCode.equals(code)) {
            ShareUtilService.setString(this, KEY_MANAGE_PASSWORD, code);
            ToastUtil.showToast(this, "密码修改成功");
            // The back office reloads its counts on RESULT_OK with data.
            setResult(RESULT_OK, new Intent(this, ManageBackstageActivity.class));
            finish();
        } else {
            ToastUtil.showToast(this, "两次输入的密码不一致，请重新输入");
            firstCode = null;
            initText();
            clearCode();
        }
    }
}
