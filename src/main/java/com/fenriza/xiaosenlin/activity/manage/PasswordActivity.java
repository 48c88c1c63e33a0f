/*
 * Collects a six-digit code through six one-character boxes that move focus forward as digits are
 * typed and step back on delete, then compares the full code with the one stored on the device.
 * After each change the text watcher assembles the code from all boxes and calls onCodeEntered
 * only when every box holds a digit. initText and onCodeEntered are protected hooks, which
 * PasswordUpdateActivity overrides to reuse the same entry screen for setting a new code.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.util.ShareUtilService;
import com.fenriza.xiaosenlin.util.ToastUtil;

/**
 * 超级管理员后台密码验证：六位数字密码，密码只保存在本机。
 */
public class PasswordActivity extends BaseActivity {

    /**
     * The back-office code is kept on the device (ShareUtilService). Until it is changed in
     * PasswordUpdateActivity, the initial code applies.
     */
    public static final String KEY_MANAGE_PASSWORD = "manage_password";
    /**
     * Compared whenever no code has been stored under KEY_MANAGE_PASSWORD yet.
     */
    public static final String DEFAULT_MANAGE_PASSWORD = "123456";

    protected TextView passwordTitle;
    protected TextView passwordTishi;
    /**
     * The six boxes in entry order; the code is read left to right from this array.
     */
    protected EditText[] editTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_password);
        // init must run before initText, which writes to the views that init looks up.
        init();
        initText();
    }

    private void init() {
        setBackground(R.color.white);
        passwordTitle = findViewById(R.id.password_title);
        passwordTishi = findViewById(R.id.password_tishi);
        editTexts = new EditText[]{
                findViewById(R.id.main_one),
                findViewById(R.id.main_two),
                findViewById(R.id.main_three),
                findViewById(R.id.main_four),
                findViewById(R.id.main_five),
                findViewById(R.id.main_six)
        };
        for (int i = 0; i < editTexts.length; i++) {
            final int index = i;
            EditText editText = editTexts[i];
            // One digit a box: a digit moves on to the next box, and the sixth completes the code.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, as clearCode and the delete handling do, arrives here with
                    // empty text and returns, so it neither moves focus nor submits.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box has no successor, so focus stays on it.
                    if (index < editTexts.length - 1) {
                        editTexts[index + 1].requestFocus();
                    }
                    String code = getCode();
                    // Each box is capped at one character, so length six means every box is
                    // filled; digits in boxes one, two, four, five and six give length five and no
                    // call.
                    if (code.length() == editTexts.length) {
                        onCodeEntered(code);
                    }
                }
            });
            // Delete on an empty box goes back to the box before it and clears it.
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Applies only when this box is already empty and is not the first; otherwise
                    // returning false lets the box delete its own digit normally.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && editTexts[index].getText().length() == 0 && index > 0) {
                        editTexts[index - 1].setText("");
                        editTexts[index - 1].requestFocus();
                        // Returning true consumes the key, so the box does not handle it again.
                        return true;
                    }
                    return false;
                }
            });
        }
        editTexts[0].requestFocus();
    }

    protected void initText() {
        setTitle("超级管理员验证");
        passwordTitle.setText("请输入管理员密码");
        passwordTishi.setText("请输入6位数字密码");
    }

    private String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText editText : editTexts) {
            code.append(editText.getText().toString());
        }
        return code.toString();
    }

    protected void clearCode() {
        for (EditText editText : editTexts) {
            editText.setText("");
        }
        // Focus returns to the first box, so the next entry starts from the left.
        editTexts[0].requestFocus();
    }

    /**
     * Called once all six boxes hold a digit. The right code opens the back office; a wrong one
     * is refused and the boxes are emptied.
     */
    protected void onCodeEntered(String code) {
        // A stored value wins once one has been set; until then the built-in default is compared.
        String password = ShareUtilService.getString(this, KEY_MANAGE_PASSWORD, DEFAULT_MANAGE_PASSWORD);
        if (code.equals(password)) {
            UserApplication.getInstance().saveManageExit(false);
            startActivity(new Intent(this, ManageBackstageActivity.class));
            // Finishing removes this screen from the back stack, so going back from the back
            // office does not return to code entry.
            finish();
        } else {
            ToastUtil.showToast(this, "密码错误，请重新输入");
            clearCode();
        }
    }
}
