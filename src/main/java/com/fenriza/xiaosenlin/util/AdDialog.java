/*
 * Shows a dialog that cannot be cancelled, centered in the window, with a remote image sized to
 * fit the screen and a close icon at the image's top corner. onCreate inflates the layout and
 * centers the window right away. calculateHeightAndWidth only starts a Glide load, and the image,
 * close icon and caption are added later in initAdView, once the drawable arrives. A tap on the
 * image opens a screen chosen by the describe string, then dismisses the dialog. A tap on the
 * close icon only dismisses it.
 */
package com.fenriza.xiaosenlin.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.activity.user.NoviceGuidanceActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.application.UserApplication;

public class AdDialog extends Dialog implements View.OnClickListener {
	private String mUrl;
	private String mdescribe;
	private String mnoticeId;
	/**
	 * Pixel gap kept on each side of the scaled image, so the usable span is the screen size minus
	 * 100.
	 */
	private int padding = 50;
	private float finalWidth;
	private float finalHeight;
	private Context context;
	private int picWidth;
	private int picHeight;

	/**
	 * mUrl is loaded twice, once to measure and once to display. describe selects both the caption
	 * handling and the click target. noticeId is read only in the "notice" case, where it must
	 * parse as an int.
	 */
	public AdDialog(Context context, String mUrl, String describe, String noticeId) {
		super(context, R.style.SlideDialog);
		this.context = context;
		this.mUrl = mUrl;
		this.mdescribe = describe;
		this.mnoticeId = noticeId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ad);

		// The size calculation is asynchronous, so the image views are built after onCreate
		// returns; if the load never succeeds, no image or close icon is added.
		calculateHeightAndWidth();
		initLayoutParams();
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	private void calculateHeightAndWidth() {

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		final int screenWidth = dm.widthPixels;
		final int screenHeight = dm.heightPixels;
		Glide.with(context).load(mUrl).into(new CustomTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				int resourceWidth = resource.getIntrinsicWidth();
				int resourceHeight = resource.getIntrinsicHeight();
				// Example, a portrait 400x800 image on a 1080x1920 screen: finalHeight = 1920 -
				// 100 = 1820, the ratio (400*100)/800 is integer-divided to 50, and finalWidth =
				// 50 * 1820 / 100 = 910. The ratio is truncated to a whole percent before scaling.
				if (resourceHeight > resourceWidth) {
					finalHeight = screenHeight - (padding * 2);
					finalWidth = ((resourceWidth * 100) / resourceHeight) * finalHeight / 100;
				} else {
					finalWidth = screenWidth - (padding * 2);
					finalHeight = ((resourceHeight * 100) / resourceWidth) * finalWidth / 100;
				}
				// Scale to the screen width instead if the scaled size doesn't fit the screen
				if ((int) finalWidth > screenWidth || (int) finalHeight > screenHeight) {
					// This fallback keeps the exact aspect ratio, computed in float, at the full
					// padded width.
					finalWidth = screenWidth - (padding * 2);
					finalHeight = finalWidth * resourceHeight / resourceWidth;
				}
				// The image box is enlarged by 100 px in width and 150 px in height beyond the
				// computed fit.
				initAdView(finalWidth + 100.0F, finalHeight + 150.0F);
			}

			@Override
			public void onLoadCleared(Drawable placeholder) {

			}
		});
	}

	private void initAdView(float finalWidth, float finalHeight) {
		RelativeLayout relativeLayout = findViewById(R.id.rl_img1);
		TextView tvUpgrade = findViewById(R.id.tvUpgrade);
		// The caption is detached first so it can be re-added after the image and close icon, or
		// left out entirely.
		relativeLayout.removeView(tvUpgrade);


		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Id 222 is both the click key in onClick and the anchor whose end edge the close icon
		// aligns to.
		imageView.setId(222);
		imageView.setOnClickListener(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) finalWidth, (int) finalHeight);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.setMargins(0, dp2Px(50), 0, 0);
		relativeLayout.addView(imageView, params);
		Glide.with(context).load(mUrl).into(imageView);


		ImageView imageView1 = new ImageView(context);
		// Id 333 marks the close icon for onClick.
		imageView1.setId(333);
		imageView1.setOnClickListener(this);
		imageView1.setImageResource(R.drawable.close);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(dp2Px(30), dp2Px(30));
		params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params1.addRule(RelativeLayout.ALIGN_END, 222);
		relativeLayout.addView(imageView1, params1);
		tvUpgrade.setText(mdescribe);

		// The four named modes keep the caption detached and hidden. Any other describe text
		// becomes a visible caption, re-added as the last child. mdescribe must be non-null here.
		if (mdescribe.equals("notice")) {
			tvUpgrade.setVisibility(View.GONE);
		} else if (mdescribe.equals("tiyanka")) {
			tvUpgrade.setVisibility(View.GONE);
		} else if (mdescribe.equals("daoqi")) {
			tvUpgrade.setVisibility(View.GONE);
		} else if (mdescribe.equals("guidance")) {
			tvUpgrade.setVisibility(View.GONE);
		} else {
			relativeLayout.addView(tvUpgrade);
			tvUpgrade.setVisibility(View.VISIBLE);
		}

	}


	private void initLayoutParams() {
		// The window attributes are read, changed and written back, so only the gravity changes.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		getWindow().setAttributes(layoutParams);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case 222:
				if (mdescribe.equals("tiyanka")) {
					Intent intent = new Intent(context, UserRechargeListActivity.class);
					context.startActivity(intent);
				} else if (mdescribe.equals("daoqi")) {
					// For "daoqi", only a current user whose role is "1" reaches the recharge
					// list. Others get a toast, which requires the context to be an Activity.
					if ("1".equals(UserApplication.getInstance().getCurrentUser().getRole())) {
						Intent intent = new Intent(context, UserRechargeListActivity.class);
						context.startActivity(intent);
					} else {
						ToastUtil.showToast((Activity) context, "没有权限，请联系管理员");
					}
				} else if (mdescribe.equals("notice")) {
					Intent detail = new Intent(context, NoticeActivityRecordDetailActivity.class);
					detail.putExtra("resource", "ad");
					// Integer.parseInt throws NumberFormatException if mnoticeId is not a decimal
					// int.
					detail.putExtra("id", Integer.parseInt(mnoticeId));
					context.startActivity(detail);
				} else if (mdescribe.equals("guidance")) {
					Intent intent = new Intent(context, NoviceGuidanceActivity.class);
					context.startActivity(intent);
				}

				// Reached on every image tap, including a denied permission or an unrecognised
				// mode.
				this.dismiss();
				break;
			case 333:

				this.dismiss();
				break;
			default:
				break;
		}
	}

	/**
	 * Converts dp to px, rounding half up: density 2.75 and 30 dp give 82.5 + 0.5 = 83.
	 */
	public int dp2Px(int dpSize) {
		float density = context.getResources().getDisplayMetrics().density;
		int pixelSize = (int) (density * dpSize + 0.5f);
		return pixelSize;
	}
}
