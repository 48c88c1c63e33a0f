package com.fenriza.xiaosenlin.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.fenriza.xiaosenlin.databinding.CustomBinding;

/**
 * Shows a message in the app's own toast (layout custom). Callers call it from the HTTP threads
 * too, so the toast is always made on the screen's UI thread.
 */
public class ToastUtil {

    public static void showToast(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomBinding binding = CustomBinding.inflate(activity.getLayoutInflater());
                binding.tvTextToast.setText(msg);
                Toast toast = new Toast(activity.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(binding.getRoot());
                toast.show();
            }
        });
    }
}
