/*
 * Shows one official notice record and, once it is read, refreshes the launcher badge count.
 * initData reads the "resource" and "id" extras, and getNoticeRecordDetail fetches the record from
 * one of two managers, then fills the views on the UI thread. If the fetched status is "1",
 * updateNoticeStatus posts status "2" for that id. A 200 reply makes getNoticeListWd fetch a
 * count, add it to noticeNum and hand it to the brand-specific ShortcutBadger call that getCSName
 * selects.
 */
package com.fenriza.xiaosenlin.activity.notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeActivityManager;
import com.fenriza.xiaosenlin.manager.NoticeActivityRecordManager;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.model.NoticeActivityRecordDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ShortcutBadger;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NoticeActivityRecordDetailActivity extends BaseActivity {

	private static final String TAG = "NoticeCuibanDetailActivity";
	private TextView createTimeTextView, tvContent;
	private ImageView ivUrlImg;
	private NoticeActivityRecordDO ts;
	/**
	 * Starts as "" so the equals calls in getNoticeRecordDetail and back never see null; initData
	 * replaces it only with a non-null extra.
	 */
	private String resource = "";//来源

	/**
	 * Never reset here, so each successful count response adds to the total shown on the badge.
	 */
	private int noticeNum = 0;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_activity_record_detail);
        setTitle("官方通知详情");
        // init must run first because the response callback writes into the views it looks up.
        init();
        initData();
    }

	private void init() {
		setBackground(R.color.white);
		createTimeTextView = (TextView) findViewById(R.id.createTimeTextView);
		tvContent = (TextView) findViewById(R.id.tvContent);
		ivUrlImg = (ImageView) findViewById(R.id.ivUrlImg);
	}

	private void initData() {
		String resp = getIntent().getStringExtra("resource");
		if (resp != null) {
			resource = resp;
		}

        getNoticeRecordDetail();
	}
	
	/**
	 * 官方通知记录详情查询
	 */
	private void getNoticeRecordDetail() {
		// A missing extra falls back to id 0, which is still sent to the server.
		int id = getIntent().getIntExtra("id",0);
		OnHttpResponseUserListener listener = new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int statusCode, String content) {
				System.out.println("查询任务通知详情========="+content);
				try {
					// The envelope is parsed with fastjson, while its "data" field is mapped to
					// the model by the app's own JSON helper.
					String data = JSON.parseObject(content).getString("data");
					ts = com.fenriza.xiaosenlin.util.JSON.parseObject(data, NoticeActivityRecordDO.class);
					// A null mapping becomes an empty record so the UI code below can still call
					// its getters.
					if(ts==null){
						ts = new NoticeActivityRecordDO();
					}
					// The runnable needs a final reference, and the field ts could be reassigned
					// before it runs.
					final NoticeActivityRecordDO finalTs = ts;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Log.d(TAG, "code: ");
							tvContent.setText(finalTs.getContent());
							String createTime = DateTimeUtil.transformDateToString(finalTs.getCreateTime(), "yyyy/MM/dd HH:mm");
							createTimeTextView.setText(createTime);
							Glide.with(getApplicationContext()).load("http://www.app.example" + finalTs.getUrlImg()).into(ivUrlImg);

							// The constant is on the left so a null status simply skips the
							// update.
							if("1".equals(finalTs.getStatus())){
								//修改状态为已读
								updateNoticeStatus(finalTs.getId());
							}
						}
					});
				} catch (JSONException e) {
					// On a parse failure only the stack trace is printed and the views keep their
					// layout contents.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onHttpError(int requestId, Exception e) {
			}
		};
		// From the Home popup ("ad") the id is the notice's own: its detail is loaded, and no record is marked read.
		if (resource.equals("ad")) {
			NoticeActivityManager.getNoticeActivityDetail(0, id, listener);
		} else {
			NoticeActivityRecordManager.getNActivityRecordDetail(0, id, listener);
		}
	}

	/**
	 * 官方通知记录更新
	 */
	private void updateNoticeStatus(int nmsgId) {
		// Only id and status are set on a fresh object, so the update carries just those two
		// values.
		NoticeActivityRecordDO nardo = new NoticeActivityRecordDO();
		nardo.setId(nmsgId);
		nardo.setStatus("2");

		NoticeActivityRecordManager.updateActivityRecord(nardo, 0, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int statusCode, String content) {
				try {
					String code = JSON.parseObject(content).getString("code");
					// Only a code of 200 triggers the badge refresh; any other code does nothing
					// further.
					if (Integer.valueOf(code) == 200) {
						//重新获取红点数
						getNoticeListWd();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onHttpError(int requestId, Exception e) {

			}
		});
	}

	@Override
	public void back() {
		// Only when no "resource" extra was given does the caller get RESULT_OK; otherwise the
		// activity finishes without setting a result.
		if(resource.equals("")){
			setResult(RESULT_OK,new Intent(this, NoticeActivityRecordListActivity.class));
		}
		finish();
	}


	/**
	 * 催办总数信息查询
	 */
	private void getNoticeListWd() {
		// The current user's id fills both participantsId and userId, with status "1" as the
		// filter.
		User user = UserApplication.getInstance().getCurrentUser();
		Map<String, String> params = new HashMap<String, String>();
		params.put("status", "1");
		params.put("participantsId", user.getId() + "");
		params.put("userId", user.getId() + "");
		NoticeCuibanManager.getNoticeTotalCount(0, params, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int statusCode, String content) {
				System.out.println("查询催办总数========="+content);
				try {
					String data = JSON.parseObject(content).getString("data");
					System.out.println("data===="+data);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A null or empty data field leaves both noticeNum and the badge
							// unchanged.
							if(data != null && !data.equals("")) {
								noticeNum += Integer.parseInt(data);
								//显示角标
								String cs = getCSName();
								// Strings other than these four, such as "rongyao", set no badge
								// at all.
								if (cs.equals("xiaomi")) {
									ShortcutBadger.setXiaomiBadgeNumber(getApplicationContext(), noticeNum);
								} else if (cs.equals("oppo")) {
									ShortcutBadger.setOPPOBadgeNumber(getApplicationContext(), noticeNum);
								} else if (cs.equals("vivo")) {
									ShortcutBadger.setVivoBadgeNumber(getApplicationContext(), noticeNum);

								} else if (cs.equals("huawei")) {
									ShortcutBadger.setBadgeNumberHuawei(getApplicationContext(), noticeNum);
								}
							}
						}
					});

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onHttpError(int requestId, Exception e) {
			}
		});
	}

	/**
	 * Maps the device brand to a badge channel. For example, a vivo device without vivo push
	 * support gets "xiaomi", and an unlisted brand is returned as is.
	 */
	private String getCSName() {
		String cs = "";

		// The brand is compared case-insensitively and is read again for each branch.
		if (SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")) {
			if (isHonorNewDevice()) {//荣耀新设备
				cs = "rongyao";
			} else {//荣耀老设备
				cs = "huawei";
			}
		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")) {//华为
			cs = "huawei";
		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO")
				|| SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")
				|| SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) {//oppo
			// OPPO, OnePlus and realme use the OPPO badge only when Heytap push is supported,
			// otherwise the xiaomi one.
			if (HeytapPushManager.isSupportPush(getApplicationContext())) {
				cs = "oppo";
			} else {
				cs = "xiaomi";
			}
		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")) {//vivo
			if (PushClient.getInstance(getApplicationContext()).isSupport()) {
				cs = "vivo";
			} else {
				cs = "xiaomi";
			}
		} else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")) {//小米
			cs = "xiaomi";
		} else {
			cs = SystemUtil.getDeviceBrand();
		}
		return cs;
	}

	private boolean isHonorDevice() {
		// Checks Build.MANUFACTURER, while getCSName gates on SystemUtil's brand, so both must
		// report HONOR to reach "rongyao".
		return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
	}

	/**
	 * 判断是否是荣耀厂商的新设备（非老设备）
	 *
	 * @return true：荣耀厂商新设备，false：非荣耀厂商新设备
	 */
	private boolean isHonorNewDevice() {
		return isHonorDevice() && !isHonorOldDevice();
	}

	public static boolean isHonorOldDevice() {
		String emuiVersion = getBuildVersion("ro.build.version.emui");
		// An empty property means not old; a value containing "MagicUI" or "MagicOS" means old, so
		// such an HONOR device is mapped to "huawei".
		return TextUtils.isEmpty(emuiVersion) ? false : (emuiVersion.contains("MagicUI") || emuiVersion.contains("MagicOS")) ? true : false;
	}

	/**
	 * 通过反射读取系统属性，失败时返回空字符串
	 */
	public static String getBuildVersion(String key) {
		String version = "";
		try {
			// SystemProperties is reached by reflection; its get method is static, so invoke
			// ignores the receiver argument.
			@SuppressLint("PrivateApi") Class<?> ropBuildProClass = Class.forName("android.os.SystemProperties");
			Method method = ropBuildProClass.getDeclaredMethod("get", String.class);
			version = (String) method.invoke(ropBuildProClass, key);
		} catch (ClassNotFoundException e) {
			Log.e("HONOR", "getBuildVersion ClassNotFoundException"+ e.getMessage());
		} catch (NoSuchMethodException e) {
			Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
		} catch (InvocationTargetException e) {
			Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
		} catch (Exception e) {
			Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
		}
		Log.i("HONOR", "getBuildVersion: " + version);
		return version;
	}
}
