/*
 * Shows five guide images on a white background under the title "操作说明". After the image views are
 * looked up, initData sizes only the first two to the full screen width, with height following the
 * image and capped at a multiple of that width.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.util.DisplayHelper;

public class NoviceGuidanceActivity extends BaseActivity {

    private static final String TAG = "NoviceGuidanceActivity";

    private ImageView guidance01;
    private ImageView guidance02;
    private ImageView guidance03;
    private ImageView guidance04;
    private ImageView guidance05;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novice_guidance);
        // No field here uses @BindView; the images are fetched by hand with findViewById in init.
        ButterKnife.bind(this);
        setTitle("操作说明");
        init();

    }

    private void init() {

        setBackground(R.color.white);

        guidance01 = (ImageView) findViewById(R.id.guidance01);
        guidance02 = (ImageView) findViewById(R.id.guidance02);
        guidance03 = (ImageView) findViewById(R.id.guidance03);
        guidance04 = (ImageView) findViewById(R.id.guidance04);
        guidance05 = (ImageView) findViewById(R.id.guidance05);
        // Must run after the lookups above, since initData reads the layout params of guidance01
        // and guidance02.
        initData();

    }


    private void initData() {
        //2.计算图片最大宽高（取屏幕宽为比例基准适配屏幕）
        int maxWidth = DisplayHelper.getScreenWidth(this);
        //这里假设我们的图片最高小于等于最大宽度的2倍
        int maxHeight = maxWidth * 2;
        //设置imageView View.LayoutParams
        ViewGroup.LayoutParams imageLayoutParams = guidance01.getLayoutParams();
        // Width is forced to the screen width while height wraps the content.
        imageLayoutParams.width = maxWidth;
        imageLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//按比例缩放
        guidance01.setLayoutParams(imageLayoutParams);
        //3.设置imageView 最大宽高
        guidance01.setMaxWidth(maxWidth);
        // Example: a 1080 px wide screen caps the first image at 1080 × 2160 px.
        guidance01.setMaxHeight(maxHeight);


        //1.计算图片最大宽高（取屏幕宽为比例基准适配屏幕）
        int maxWidth2 = maxWidth;
        //这里假设我们的图片最高小于等于最大宽度的5倍
        int maxHeight2 = maxWidth2 * 5;
        //设置imageView View.LayoutParams
        ViewGroup.LayoutParams imageLayoutParams2 = guidance02.getLayoutParams();
        imageLayoutParams2.width = maxWidth2;
        imageLayoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;//按比例缩放
        guidance02.setLayoutParams(imageLayoutParams2);
        //3.设置imageView 最大宽高
        guidance02.setMaxWidth(maxWidth2);
        // The second image is allowed five times the width in height: 1080 px wide gives a 5400 px
        // cap. Images three to five keep their layout sizes.
        guidance02.setMaxHeight(maxHeight2);
    }
}
