/*
 * Wraps every subclass screen in a shared title-bar layout. onCreate inflates the bar and its
 * content container, and the overridden setContentView methods put the subclass layout inside that
 * container instead of replacing the whole window. Both the bar's back arrow and the system back
 * gesture go through back(), and the right-hand button falls back to the onRightClick hook, so
 * subclasses change behaviour by overriding those two methods. Subclasses must call super.onCreate
 * before setContentView, or the binding is still null.
 */
package com.fenriza.xiaosenlin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.xiaosenlin.databinding.ActivityBaseheadLayoutBinding;

//带标题栏的页面基类：页面内容放在标题栏下方
public class BaseActivity extends AppCompatActivity {
    private ActivityBaseheadLayoutBinding baseBinding;
    protected ImageView titleBack;
    protected TextView titleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = ActivityBaseheadLayoutBinding.inflate(getLayoutInflater());
        // super is used here because this class's own setContentView would try to insert into the
        // container that this very layout provides.
        super.setContentView(baseBinding.getRoot());
        titleBack = baseBinding.baseNavBack;
        titleRight = baseBinding.baseNavRight;
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The callback is enabled from the start, so back presses never reach the default
        // handling; back() decides, and by default it just finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Existing children are removed first, so a second call replaces the content instead of
        // stacking it.
        baseBinding.baseContent.removeAllViews();
        getLayoutInflater().inflate(layoutResID, baseBinding.baseContent, true);
    }

    @Override
    public void setContentView(View view) {
        baseBinding.baseContent.removeAllViews();
        baseBinding.baseContent.addView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        baseBinding.baseToolbarTitle.setText(title);
    }

    public void setTitleRight(String text, View.OnClickListener listener) {
        titleRight.setText(text);
        titleRight.setVisibility(View.VISIBLE);
        // A null listener sends clicks to onRightClick, which subclasses override; a non-null
        // listener bypasses that hook.
        titleRight.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
    }

    protected void onRightClick() {
    }

    public void back() {
        finish();
    }

    public void setBackground(int colorRes) {
        baseBinding.baseContent.setBackgroundColor(getResources().getColor(colorRes));
    }
}
