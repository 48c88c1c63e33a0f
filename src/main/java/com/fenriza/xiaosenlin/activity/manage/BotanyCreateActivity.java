/*
 * Shows a plant form that creates a plant, or, when the "type" extra is "update", edits or deletes
 * an existing one. init binds the views, registers the result launcher and reads the intent
 * extras; initData then chooses add or edit mode and, in edit mode, loads the plant by id. Saving
 * goes through createBotany to saveBotany or updateBotany. The save button's listener is removed
 * while a request is in flight and restored by initData or onSaveFailed. Picking a photo uploads
 * it at once and stores the returned path in imgurl, which the next save sends. Watering and
 * manure settings come back through the shared result launcher.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.botany.BotanyListActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.PicEmpowerPopupOption;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;

public class BotanyCreateActivity extends BaseActivity implements View.OnClickListener {

	private EditText botanyName;
	private ImageView botanyImgurl;
	private TextView botanyFrequency;
	private TextView manureFrequency;
	private String manureFrequencyBigdata;
	private String wateringFrequencyBigdata;
	private Button createBotany;

	private String type;
	/**
	 * id is the plant's id, from the intent or from the save response. index is the caller's list
	 * position, returned unchanged in the edit and delete results.
	 */
	private int id,index;
	/**
	 * Server-relative image path, set by a successful upload or by the loaded detail, and sent on
	 * every save. Empty means no image.
	 */
	private String imgurl = "";

	private LinearLayout ll_add_status;
	private TextView tv_tishi;

	private LinearLayout botanyFrequencyLinearLayout;
	private LinearLayout botanyManureFrequencyLinearLayout;;
	/**
	 * Watering and manure settings filled in by the launcher callback. The manure values, together
	 * with manureContent, are forwarded to the manure screen.
	 */
	private int wateringFrequency = 0;
	private String wateringFrequencyType = "";
	private int manureFrequencyInt = 0;
	private String manureFrequencyType = "";
	private String manureContent;
	/**
	 * Shared by the watering and manure screens. AndroidX requires registration before the
	 * activity is started, which is why init, called from onCreate, does it.
	 */
	ActivityResultLauncher<Intent> intentActivityResultLauncher;
	/**
	 * Used for the storage permission request and checked again in onRequestPermissionsResult.
	 */
	private static Integer REQUEST_CODE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_botany_create);
		init();
		initData();
	}

	private void init() {
		botanyName = findViewById(R.id.botanyName);
		// 限制输入最大位数
		botanyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		botanyImgurl = findViewById(R.id.botanyImgurl);

		botanyFrequency = findViewById(R.id.botanyFrequency);
		manureFrequency = findViewById(R.id.manureFrequency);

		createBotany = findViewById(R.id.createBotany);

		ll_add_status = findViewById(R.id.ll_add_status);

		tv_tishi = findViewById(R.id.tv_tishi);

		botanyFrequencyLinearLayout = findViewById(R.id.botanyFrequencyLinearLayout);
		botanyManureFrequencyLinearLayout = findViewById(R.id.botanyManureFrequencyLinearLayout);

		botanyFrequencyLinearLayout.setOnClickListener(this);
		botanyManureFrequencyLinearLayout.setOnClickListener(this);
		botanyImgurl.setOnClickListener(this);
		intentActivityResultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback<ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						//在这里处理返回结果
						System.out.println("result====="+result);
						// A cancelled screen, or one that returns no Intent, changes nothing.
						if (result.getData()==null||result.getResultCode()!=RESULT_OK) {
							return;
						}
						String status = result.getData().getStringExtra("status");
						if (status == null ||
										status.equals("")) {
							return;
						}
						// Only "watering" and "manure" are handled; any other status is ignored.
						// The manure branch reads the same "wateringFrequency" and
						// "wateringFrequencyType" keys as the watering branch, plus
						// "manureContent".
						if (status.equals("watering")) {
							wateringFrequency = result.getData().getIntExtra("wateringFrequency", 0);
							wateringFrequencyType = result.getData().getStringExtra("wateringFrequencyType");
						} else if (status.equals("manure")){
							manureFrequencyInt = result.getData().getIntExtra("wateringFrequency", 0);
							manureFrequencyType = result.getData().getStringExtra("wateringFrequencyType");
							manureContent = result.getData().getStringExtra("manureContent");
						}

					}
				}
				);
		// Read after registration so initData can branch on them. id and index default to 0 when
		// absent.
		type = getIntent().getStringExtra("type");
		id = getIntent().getIntExtra("id", 0);
		index = getIntent().getIntExtra("index", 0);
	}

	private void initData() {
		// The save listener is set here, so each call to initData, including the one after a
		// successful first save, makes the button live again.
		createBotany.setOnClickListener(this);
		if ("update".equals(type)) {
			setTitle("编辑植物");
			// titleRight comes from BaseActivity. Tapping it reaches onRightClick, the delete
			// flow.
			titleRight.setTextColor(getResources().getColorStateList(R.color.yuqiwei, null));
			setTitleRight("删除植物", null);

			BotanyManager.getBotanyDetail(0, id, new OnHttpResponseUserListener() {
				@Override
				public void onHttpSuccess(int id, int statusCode, String resultData) {
					System.out.println("查询植物列表=========" + resultData);
					try {
						JSONObject jsonObject = JSON.parseObject(resultData);
						BotanyDO ts = com.fenriza.xiaosenlin.util.JSON.parseObject(jsonObject.getString("data"), BotanyDO.class);
						if (ts == null) {
							ts = new BotanyDO();
						}
						final BotanyDO finalTs = ts;
						runOnUiThread(new Runnable() {
							public void run() {
								botanyName.setText(finalTs.getBotanyName());
								// Keeps the stored manure content so the manure screen opens with
								// it.
								manureContent = finalTs.getManureContent();
								if (finalTs.getImgUrl().equals("")) {
									botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
								} else {
									// imgurl is updated only for a non-empty path. A later save
									// therefore keeps the current image unless a new upload
									// replaces it.
									imgurl = finalTs.getImgUrl();
									Glide.with(getApplicationContext())
											.load("http://www.plant-server.example" + finalTs.getImgUrl())
											.into(botanyImgurl);
								}
							}

						});
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onHttpError(int id, Exception error) {
					// If the detail fails to load, the save listener is removed, so the form
					// cannot be submitted until initData runs again.
					runOnUiThread(new Runnable() {
						public void run() {
							ToastUtil.showToast(BotanyCreateActivity.this, "服务异常，请稍后再试");
							createBotany.setOnClickListener(null);
						}
					});
				}
			});
			ll_add_status.setVisibility(View.VISIBLE);
			tv_tishi.setVisibility(View.GONE);
		} else {
			setTitle("添加植物");
			ll_add_status.setVisibility(View.GONE);
			tv_tishi.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.botanyFrequencyLinearLayout:
				// Both frequency rows do nothing in add mode. In update mode they launch with the
				// current plant id.
				if ("update".equals(type)){
					intent = new Intent(getApplicationContext(), BotanyWateringSettingActivity.class);
					intent.putExtra("botanyId", id);
				} else {
					return;
				}
				intent.putExtra("botanyname", botanyName.getText().toString());
				intentActivityResultLauncher.launch(intent);
				break;
			case R.id.botanyManureFrequencyLinearLayout:
				if ("update".equals(type)){
					intent = new Intent(getApplicationContext(), BotanyManureManageActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("manureFrequency", manureFrequencyInt);
					intent.putExtra("manureFrequencyType", manureFrequencyType);
					intent.putExtra("manureFrequencyBigdata", manureFrequencyBigdata);
					intent.putExtra("manureContent", manureContent);
				} else {
					return;
				}
				intentActivityResultLauncher.launch(intent);
				break;
			case R.id.createBotany:
				createBotany();
				break;
			case R.id.botanyImgurl:
				// If storage read permission is already granted, the picker opens directly.
				// Otherwise a popup asks first, and the picker opens from
				// onRequestPermissionsResult.
				if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
						== PackageManager.PERMISSION_GRANTED) {
					// 上传图片或者文件
					photoAndAll(botanyImgurl);
				} else {
					getLoginPopupInfo();
				}
				break;
			default:
				break;
		}
	}

	public void createBotany() {
		if (TextUtils.isEmpty(botanyName.getText())) {
			ToastUtil.showToast(this, "植物名称不能为空");
			return;
		}
		// Clearing the listener blocks repeated submissions. initData, after a successful save,
		// or onSaveFailed, after a failed one, sets it again.
		createBotany.setOnClickListener(null);
		// Creator and company fields are copied from the current user held by UserApplication.
		User user = UserApplication.getInstance().getCurrentUser();
		BotanyDO botanyDO = new BotanyDO();
		botanyDO.setBotanyName(botanyName.getText().toString());
		botanyDO.setImgUrl(imgurl);
		botanyDO.setCreateUserId(user.getId());
		botanyDO.setCreateUserName(user.getTouristName());
		botanyDO.setComanyId(user.getCompanyId());
		botanyDO.setComanyName(user.getCompanyName());
		botanyDO.setType(1L);
		// The choice follows the current type field, so after a first save in this session a
		// second tap updates the same id instead of creating another plant.
		if ("update".equals(type)) {
			botanyDO.setId(id);
			updateBotany(botanyDO);
		} else {
			saveBotany(botanyDO);
		}

	}

	/**
	 * Allows one image only. onResult shows the local file right away, but imgurl changes only
	 * when the upload succeeds, so a save before then sends the previous path.
	 */
	private void photoAndAll(ImageView imageView) {
		PictureSelector.create(this)
				.openGallery(SelectMimeType.ofImage())
				.setImageEngine(GlideEngine.createGlideEngine())
				.setMaxSelectNum(1)
				.isPreviewImage(true)
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					@Override
					public void onResult(ArrayList<LocalMedia> result) {
						Log.e("leo", "图片路径" + result.get(0).getPath());
						Log.e("leo", "绝对路径" + result.get(0).getRealPath());
						Glide.with(BotanyCreateActivity.this)
								.load(result.get(0).getPath())
								.into(imageView);
						imageUpLoad(result.get(0).getRealPath());
					}

					@Override
					public void onCancel() {
					}
				});
	}

	public void saveBotany(BotanyDO botanyDO) {
		// On code 200 the returned plant's id is stored and type becomes "update". initData then
		// reloads the detail, adds the delete button, shows the status block and re-enables save.
		// Any other code, a parse error or a network error restores the button through
		// onSaveFailed.
		BotanyManager.saveBotany(botanyDO, 0, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int id, int statusCode, String resultData) {
				try {
					JSONObject jsonObject = JSON.parseObject(resultData);
					// The "code" string is parsed to an Integer, and the == 200 test unboxes it to
					// an int comparison.
					Integer code = Integer.valueOf(jsonObject.getString("code"));
					if (code == 200) {
						final BotanyDO botanyDO1 = com.fenriza.xiaosenlin.util.JSON.parseObject(jsonObject.getString("data"), BotanyDO.class);
						ToastUtil.showToast(BotanyCreateActivity.this, "植物保存成功");
						runOnUiThread(new Runnable() {
							public void run() {
								BotanyCreateActivity.this.id = botanyDO1.getId();
								type = "update";
								initData();
							}

						});
					} else {
						onSaveFailed("服务异常，请稍后再试");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onSaveFailed("服务异常，请稍后再试");
				}
			}

			@Override
			public void onHttpError(int id, Exception error) {
				onSaveFailed("服务异常，请稍后再试");
			}
		});
	}

	public void updateBotany(BotanyDO botanyDO) {
		BotanyManager.updateBotany(botanyDO, 0, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int id, int statusCode, String resultData) {
				try {
					JSONObject jsonObject = JSON.parseObject(resultData);
					Integer code = Integer.valueOf(jsonObject.getString("code"));
					if (code == 200) {
						// This reads the original intent extra, not the type field. A plant opened
						// for editing returns result 2 with index, id, name and imgurl. A plant
						// created earlier in this session, whose field was switched to "update",
						// returns result 4 with no extras.
						String type = getIntent().getStringExtra("type");
						Intent intent = new Intent(getApplicationContext(), BotanyManageActivity.class);
						if ("update".equals(type)) {
							intent.putExtra("index", index);
							intent.putExtra("id", BotanyCreateActivity.this.id);
							intent.putExtra("botanyName", botanyName.getText().toString());
							intent.putExtra("imgurl", imgurl);
							setResult(2, intent);
						} else {
							setResult(4, intent);
						}
						finish();
					} else {
						onSaveFailed("服务异常，请稍后再试");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onSaveFailed("服务异常，请稍后再试");
				}
			}

			@Override
			public void onHttpError(int id, Exception error) {
				onSaveFailed("服务异常，请稍后再试");
			}
		});
	}

	/**
	 * Runs on the UI thread because it is called from network callbacks. Restoring the listener
	 * here pairs with the removal in createBotany.
	 */
	private void onSaveFailed(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				ToastUtil.showToast(BotanyCreateActivity.this, message);
				createBotany.setOnClickListener(BotanyCreateActivity.this);
			}
		});
	}


	/**
	 * 图片和视频上传
	 * @param filePath
	 */
	public void imageUpLoad(String filePath) {

		// On code 200, "data" becomes the new imgurl. Any other code or a network error shows a
		// toast and keeps the old path.
		FileUploadManager.fileUpload(filePath, 0, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int id, int statusCode, String resultData) {
				System.out.println("resultData==========="+resultData);
				JSONObject jsonObject = JSON.parseObject(resultData);
				Integer code = Integer.valueOf(jsonObject.getString("code"));
				if (code == 200) {
					imgurl = jsonObject.getString("data");
				} else {
					ToastUtil.showToast(BotanyCreateActivity.this, "服务异常，请稍后再试");
				}
			}

			@Override
			public void onHttpError(int id, Exception error) {
				ToastUtil.showToast(BotanyCreateActivity.this, "服务异常，请稍后再试");
			}
		});
	}

	/**
	 * 点击右上角，将弹出dialog
	 */
	@Override
	public void onRightClick() {
		// Deletion sends only the id and a deleteStatus of "2" through updateBotany. On code 200
		// it returns result 3 with index and closes. Network errors are ignored.
		final BotanyDO botanyDO = new BotanyDO();
		botanyDO.setId(id);
		botanyDO.setDeleteStatus("2");
		final AlertDialog alert = new AlertDialog.Builder(this,R.style.myDialog1)
				.setTitle("提示")
				.setMessage("确认要删除此植物吗")
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						BotanyManager.updateBotany(botanyDO, 0, new OnHttpResponseUserListener() {
							@Override
							public void onHttpSuccess(int id, int statusCode, String resultData) {
								try {
									JSONObject jsonObject = JSON.parseObject(resultData);
									Integer code = Integer.valueOf(jsonObject.getString("code"));
									if (code == 200) {
										Intent intent = new Intent(getApplicationContext(), BotanyManageActivity.class);
										intent.putExtra("index", index);
										setResult(3, intent);
										finish();
									} else {
										ToastUtil.showToast(BotanyCreateActivity.this, "服务异常，请稍后再试");
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onHttpError(int id, Exception error) {

							}
						});
						// The dialog closes as soon as the request is sent, before any response.
						dialog.cancel();
					}
				}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
		alert.show();
		//设置dialog的宽高
		WindowManager.LayoutParams params = alert.getWindow().getAttributes();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int horizontalMargin = 80; // 单侧边距
		params.width = metrics.widthPixels - horizontalMargin * 2;
		params.height = 550;
		//设置生效
		alert.getWindow().setAttributes(params);
	}

	/**
	 * 返回时按来源设置结果
	 */
	@Override
	public void back() {
		// "botanyList" returns RESULT_OK and "botanymanage" returns 5. Any other value sets no
		// result, so the caller sees RESULT_CANCELED. finish runs in every case.
		String forward = getIntent().getStringExtra("forward");
		if ("botanyList".equals(forward)) {
			setResult(RESULT_OK, new Intent(getApplicationContext(), BotanyListActivity.class));
		} else if ("botanymanage".equals(forward)) {
			setResult(5, new Intent(getApplicationContext(), BotanyManageActivity.class));
		}
		finish();
	}

	/**
	 * 获取选择内容
	 */
	private void analyticalSelectResults(ArrayList<LocalMedia> result) {
		// Only items reporting a zero width or height are changed. Images get 100×100 and their
		// compressed path is uploaded. Videos get their measured size and a toast.
		for (LocalMedia media : result) {
			if (media.getWidth() == 0 || media.getHeight() == 0) {
				if (PictureMimeType.isHasImage(media.getMimeType())) {
					MediaUtils.getImageSize(this, media.getPath());
					int mRandomIntValue = 100;
					media.setWidth(mRandomIntValue);
					media.setHeight(mRandomIntValue);
					media.isCompressed();
					//进行上传
					imageUpLoad(media.getCompressPath());
				} else if (PictureMimeType.isHasVideo(media.getMimeType())) {
					MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
					media.setWidth(videoExtraInfo.getWidth());
					media.setHeight(videoExtraInfo.getHeight());
					ToastUtil.showToast(this, "不支持图片以外的类型");
				}
			}
			Log.i("BotanyCreateActivity", "文件大小: " + media.getSize());
		}
	}

	private void getLoginPopupInfo() {
		PicEmpowerPopupOption picEmpowerPopupOption = new PicEmpowerPopupOption(this, new PicEmpowerPopupOption.onPopupWindowItemClickListener() {
			@Override
			public void onItemClick(boolean status) {
				// Only a positive choice in the popup triggers the system permission request. A
				// negative one just leaves the picker closed.
				if (status){
					ActivityCompat.requestPermissions(BotanyCreateActivity.this,
							new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
							REQUEST_CODE);
				}
			}
		});
		picEmpowerPopupOption.setColors();
		picEmpowerPopupOption.showPopupWindow();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_CODE){
			// 检查权限是否成功获取
			boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

			if (permissionGranted) {
				// 权限已获取，执行相关操作
				photoAndAll(botanyImgurl);
			}
		}
	}
}
