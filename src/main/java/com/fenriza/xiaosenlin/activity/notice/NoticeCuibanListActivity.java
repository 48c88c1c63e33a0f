package com.fenriza.xiaosenlin.activity.notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.user.UserNoticeActivity;
import com.fenriza.xiaosenlin.adapter.NoticeCuibanAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ShortcutBadger;
import com.fenriza.xiaosenlin.util.ToastUtil;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 催办通知列表
 */
public class NoticeCuibanListActivity extends BaseActivity {

	private final static String TAG = "NoticeCuibanListActivity";

	RecyclerView weidurecyclerView;
	RecyclerView yidurecyclerView;
	NoticeCuibanAdaper mSortAdaper;
	NoticeCuibanAdaper mSortAdaper1;
	/**
	 * Tab label "未读" or "已读". It decides the right-button text and whether the confirm marks
	 * everything read or deletes all read items.
	 */
	String status = "未读";
	private TextView tvStatusWeidu;
	private TextView tvStatusYidu;
	private TextView weiToticeTextView;
	private TextView yiToticeTextView;
	private LinearLayout yiduLinearLayout;
	private LinearLayout weiduLinearLayout;
	private int noticeNum = 0;
	ActivityResultLauncher<Intent> intentActivityResultLauncher;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//创建视图
		setContentView(R.layout.notice_cuiban_list);
		setTitle("催办通知");
		titleRight.setTextColor(getResources().getColorStateList(R.color.chuangjian, null));
		setTitleRight("标记为已读",null);
		//初始化控件
		init();
		//获取数据
		initData();
	}

	/**
	 * 初始化方法
	 */
	private void init() {
		// 界面UI的一些初始化操作
		setBackground(R.color.white);
		weidurecyclerView = (RecyclerView) findViewById(R.id.weidurecyclerView);
		yidurecyclerView = (RecyclerView) findViewById(R.id.yidurecyclerView);
		this.tvStatusWeidu = (TextView) findViewById(R.id.tv_status_weidu);
		tvStatusYidu = (TextView) findViewById(R.id.tv_status_yidu);
		weiToticeTextView = (TextView) findViewById(R.id.weiToticeTextView);
		yiToticeTextView = (TextView) findViewById(R.id.yiToticeTextView);
		yiduLinearLayout = (LinearLayout) findViewById(R.id.yiduLinearLayout);
		weiduLinearLayout = (LinearLayout) findViewById(R.id.weiduLinearLayout);
		// Switching to the unread tab turns the right button into "mark all read" and shows only
		// the unread list and its empty-state text.
		this.tvStatusWeidu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status = "未读";
				titleRight.setTextColor(getResources().getColorStateList(R.color.chuangjian, null));
				setTitleRight("标记为已读",null);
				tvStatusWeidu.setTextColor(getResources().getColorStateList(R.color.black, null));
				tvStatusWeidu.getPaint().setFakeBoldText(true);
				weiduLinearLayout.setVisibility(View.VISIBLE);
				weidurecyclerView.setVisibility(View.VISIBLE);
				tvStatusYidu.setTextColor(getResources().getColorStateList(R.color.grey, null));
				tvStatusYidu.getPaint().setFakeBoldText(false);
				yidurecyclerView.setVisibility(View.GONE);
				yiduLinearLayout.setVisibility(View.GONE);
			}
		});
		// Switching to the read tab turns the right button into "delete all" and shows only the
		// read list and its empty-state text.
		this.tvStatusYidu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status = "已读";
				titleRight.setTextColor(getResources().getColorStateList(R.color.yuqiwei, null));
				setTitleRight("全部删除",null);
				tvStatusYidu.setTextColor(getResources().getColorStateList(R.color.black, null));
				tvStatusYidu.getPaint().setFakeBoldText(true);
				yidurecyclerView.setVisibility(View.VISIBLE);
				yiduLinearLayout.setVisibility(View.VISIBLE);
				tvStatusWeidu.setTextColor(getResources().getColorStateList(R.color.grey, null));
				tvStatusWeidu.getPaint().setFakeBoldText(false);
				weidurecyclerView.setVisibility(View.GONE);
				weiduLinearLayout.setVisibility(View.GONE);
			}
		});

		// Registered in init(), which runs from onCreate, because a result launcher has to be
		// registered before the activity is started.
		intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				System.out.println("result====="+result);
				// Both operands are evaluated because `|` is not short-circuit. The lists reload
				// only when the detail screen returns RESULT_OK with a non-null data intent.
				if (result.getData() == null | result.getResultCode() != Activity.RESULT_OK) {
					return;
				}
				initData();
			}
		});
	}

	/**
	 * 获取未读和已读数据
	 */
	private void initData() {
		getNoticeCuiban("1");
		getNoticeCuiban("2");
	}

	/**
	 * Queries one status for the current user, whose id is sent as participantsId.
	 */
	private void getNoticeCuiban(String status) {
		User user = UserApplication.getInstance().getCurrentUser();
		Map<String, String> map = new HashMap<String, String>();
		map.put("status",status);
		map.put("participantsId",""+user.getId());

		NoticeCuibanManager.getNoticeCuibanList(0, map, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestCode, int statusCode, String responseString) {
				System.out.println("查询催办列表========="+responseString);
				try {
					JSONObject jsonObject = JSON.parseObject(responseString);
					String data = jsonObject.getString("data");
					// A null parse result becomes an empty list, so the tab count shows 0 and the
					// empty-state text appears instead of failing on size().
					List<NoticeCuibanDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, NoticeCuibanDO.class);
					if (ts == null){
						ts = new ArrayList<>();
					}
					List<NoticeCuibanDO> finalTs = ts;
					runOnUiThread(new Runnable() { // 刷新界面需要在主线程执行
						@Override
						public void run() {
							Log.d(TAG, "code: ");
							// This `status` is the method parameter ("1" or "2"), not the field
							// that holds the tab label. "1" fills the unread list and any other
							// value fills the read list.
							if("1".equals(status)) {
								// Each response builds a new adapter over its own list, and the
								// click handler below indexes that same list. A tap therefore
								// opens the item shown at that position in this load.
								mSortAdaper = new NoticeCuibanAdaper(R.layout.notice_cuiban_item, finalTs);
								weidurecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
								weidurecyclerView.setAdapter(mSortAdaper);
								weidurecyclerView.setNestedScrollingEnabled(false);
								tvStatusWeidu.setText("未读(" + finalTs.size() + ")");
								mSortAdaper.addChildClickViewIds(R.id.ll_help_detail_goto);
								mSortAdaper.setOnItemChildClickListener(
										new OnItemChildClickListener() {
											@Override
											public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
													NoticeCuibanDO ncdo = finalTs.get(position);
													Intent intent = new Intent(getApplicationContext(), NoticeCuibanDetailActivity.class);
													intent.putExtra("id", ncdo.getId());
													intentActivityResultLauncher.launch(intent);
											}
										}
								);
								if (finalTs.size()>0){
									weiToticeTextView.setVisibility(View.GONE);
								}else {
									weiToticeTextView.setVisibility(View.VISIBLE);
								}
							}else{
								mSortAdaper1 = new NoticeCuibanAdaper(R.layout.notice_cuiban_item, finalTs);
								yidurecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
								yidurecyclerView.setAdapter(mSortAdaper1);
								yidurecyclerView.setNestedScrollingEnabled(false);
								tvStatusYidu.setText("已读(" + finalTs.size() + ")");
								mSortAdaper1.addChildClickViewIds(R.id.ll_help_detail_goto);
								mSortAdaper1.setOnItemChildClickListener(
										new OnItemChildClickListener() {
											@Override
											public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
												NoticeCuibanDO ncdo = finalTs.get(position);
												Intent intent = new Intent(getApplicationContext(), NoticeCuibanDetailActivity.class);
												intent.putExtra("id", ncdo.getId());
												intentActivityResultLauncher.launch(intent);
											}
										}
								);
								if (finalTs.size()>0){
									yiToticeTextView.setVisibility(View.GONE);
								}else {
									yiToticeTextView.setVisibility(View.VISIBLE);
								}
							}
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onHttpError(int requestCode, Exception error) {
			}
		});
	}

	/**
	 * 跳转到通知中心的时候点击返回
	 */
	@Override
	public void back() {
		Intent mIntent = new Intent(this, UserNoticeActivity.class);
		setResult(Activity.RESULT_OK, mIntent);
		this.finish();
	}

	/**
	 * 点击右侧按钮
	 */
	@Override
	protected void onRightClick() {
		String message = "";
		// The field holds the tab label text set by the two tab handlers. These literals must
		// match it exactly, or every confirm is treated as the read-tab delete.
		if(status.equals("未读")){
			message = "即将把全部未读消息标记为已读";
		}else{
			message = "即将把全部已读消息删除";
		}
		final AlertDialog alertDialog = new AlertDialog.Builder(NoticeCuibanListActivity.this, R.style.myDialog1).setTitle("提示").setMessage(message)
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (status.equals("未读")){
							updateStatus();
						}else{
							deleteStatus();
						}
						dialog.cancel();
					}
				}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
		alertDialog.show();
		// Window size is set after show() in pixels. On a 1080-px-wide screen the dialog is 1080 −
		// 160 = 920 px wide and always 550 px high.
		WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
		p.width = getResources().getDisplayMetrics().widthPixels - 160;
		p.height = (int) (550);
		alertDialog.getWindow().setAttributes(p);
	}

	/** 
	 * @Title: updateStatus
	 * @Description: 更改催办状态为已读
	 */
	private void updateStatus () {
		User user = UserApplication.getInstance().getCurrentUser();
		NoticeCuibanDO ncdo = new NoticeCuibanDO();
		ncdo.setParticipantsId(user.getId());

		NoticeCuibanManager.updateNoticeCuibanStatus(ncdo, 0, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestCode, int statusCode, String responseString) {
				try {
					JSONObject jsonObject = JSON.parseObject(responseString);
					Integer code = Integer.valueOf(jsonObject.getString("code"));
					if (code == 200){
						ToastUtil.showToast(NoticeCuibanListActivity.this,"标记成功");
						//重新获取数据
						getNoticeCuiban("1");
						getNoticeCuiban("2");
						//获取通知总数
						getNoticeCuiban();
					}else{
						ToastUtil.showToast(NoticeCuibanListActivity.this,"服务异常，请稍后再试");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onHttpError(int requestCode, Exception error) { }
		});
	}

	/**
	 * @Title: deleteStatus
	 * @Description: 删除全部已读催办通知
	 */
	private void deleteStatus () {
		User user = UserApplication.getInstance().getCurrentUser();
		NoticeCuibanDO ncdo = new NoticeCuibanDO();
		ncdo.setParticipantsId(user.getId());
		NoticeCuibanManager.deleteNoticeCuibanStatus(ncdo, 0, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestCode, int statusCode, String responseString) {
				try {
					JSONObject jsonObject = JSON.parseObject(responseString);
					Integer code = Integer.valueOf(jsonObject.getString("code"));
					if (code == 200){
						ToastUtil.showToast(NoticeCuibanListActivity.this,"删除成功");
						//重新获取数据
						getNoticeCuiban("1");
						getNoticeCuiban("2");
					}else{
						ToastUtil.showToast(NoticeCuibanListActivity.this,"服务异常，请稍后再试");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onHttpError(int requestCode, Exception error) {
			}
		});
	}

	/**
	 *
	 * @Title: getNoticeCuiban
	 * @Description: 获取通知总数并设置桌面角标
	 */
	private void getNoticeCuiban() {
		// The badge counts status "1" items for the current user, whose id is sent both as
		// participantsId and as userId.
		User user = UserApplication.getInstance().getCurrentUser();
		Map<String, String> map = new HashMap<String, String>();
		map.put("status","1");
		map.put("participantsId",""+user.getId());
		map.put("userId",""+user.getId());

		NoticeCuibanManager.getNoticeTotalCount(0, map, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestCode, int statusCode, String responseString) {
				System.out.println("查询催办总数========="+responseString);
				try {
					JSONObject jsonObject = JSON.parseObject(responseString);
					String data = jsonObject.getString("data");
					System.out.println("data===="+data);
					runOnUiThread ( new Runnable () {//刷新界面需要在主线程执行
								@Override
								public void run () {
									// A null or empty total leaves the badge unchanged. The badge
									// is set only for the four names below, so "rongyao" and any
									// other brand get no badge.
									if (data != null && !data.equals("")){
										noticeNum = Integer.parseInt(data);
										//判断是什么牌子的手机
										String csName = getCSName();
										if (csName.equals("xiaomi")) {//小米
											ShortcutBadger.setXiaomiBadgeNumber(getApplicationContext(), noticeNum);
										} else if (csName.equals("oppo")) {//oppo
											ShortcutBadger.setOPPOBadgeNumber(getApplicationContext(), noticeNum);
										} else if (csName.equals("vivo")) {//vivo
											ShortcutBadger.setVivoBadgeNumber(getApplicationContext(), noticeNum);
										} else if (csName.equals("huawei")) {//华为
											ShortcutBadger.setBadgeNumberHuawei(getApplicationContext(), noticeNum);
										}
									}
								}});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onHttpError(int requestCode, Exception error) {
			}
		});
	}

	/**
	 * 获取手机的cs名字
	 * @return
	 */
	private String getCSName(){
		// Maps the device brand to the name of the badge channel to use. OPPO/OnePlus/realme and
		// vivo fall back to "xiaomi" when their own push service is not supported.
		String repName;
		if (SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")) {
			// honor
			if (isHonorNewDevice()){
				repName = "rongyao";
			}else{
				repName = "huawei";
			}

		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")) {
			// huawei
			repName = "huawei";
		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO")
				|| SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")
				|| SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) {
			if (HeytapPushManager.isSupportPush(getApplicationContext())) {//如果支持oppo推送，走oppo通道
				// oppo、oneplus、realme
				repName = "oppo";
			}else{//如果不支持oppo推送，走小米通道
				repName = "xiaomi";
			}
		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")) {
			// vivo
			if (PushClient.getInstance(getApplicationContext()).isSupport()) {
				repName = "vivo";
			}else{
				repName = "xiaomi";
			}
		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")
				|| SystemUtil.getDeviceBrand().equalsIgnoreCase("Redmi")) {
			// xiaomi
			repName = "xiaomi";
		}else {
			// Other brands are returned as reported, and the case-sensitive match in the badge
			// code will not find them.
			repName = SystemUtil.getDeviceBrand();
		}
		return repName;
	}

	private boolean isHonorNewDevice() {
		// Requires the HONOR manufacturer and an EMUI property without MagicUI/MagicOS, which
		// includes an empty or unreadable one.
		return isHonorDevice() && !isHonorOldDevice();
	}

	private boolean isHonorDevice() {
		return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
	}

	/**
	 * True only when the EMUI version property is non-empty and mentions MagicUI or MagicOS.
	 */
	public static boolean isHonorOldDevice() {
		String emuiVersion = getBuildVersion("ro.build.version.emui");
		return !TextUtils.isEmpty(emuiVersion) && (emuiVersion.contains("MagicUI") || emuiVersion.contains("MagicOS"));
	}

	/**
	 * 通过反射读取系统属性
	 */
	public static String getBuildVersion(String version) {
		String versionValue = "";
		try {
			@SuppressLint("PrivateApi") Class<?> cls = Class.forName("android.os.SystemProperties");
			Method method = cls.getDeclaredMethod("get", String.class);
			versionValue = (String) method.invoke(cls, version);
		} catch (ClassNotFoundException e) {
			Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
		} catch (NoSuchMethodException e) {
			Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
		} catch (InvocationTargetException e) {
			Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
		} catch (Exception e) {
			Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
		}

		Log.i("HONOR", "getBuildVersion: " + versionValue);
		return versionValue;
	}
}
