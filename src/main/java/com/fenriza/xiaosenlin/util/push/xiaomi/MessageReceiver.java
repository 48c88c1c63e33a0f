/*
 * Handles MiPush callbacks. Pass-through and arrived notifications record the message's topic or
 * alias. Command and register results record the returned regId, alias, account, topic or
 * accept-time window when the result code is 0. A notification click reads status, taskId and
 * noticeId from the extras and opens the matching detail or login activity; for cuiban and task
 * notices it also sends a server update that sets the notice status to 2. The message, click and
 * register callbacks then post an empty Message to the application handler.
 */
package com.fenriza.xiaosenlin.util.push.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.fenriza.xiaosenlin.LoginActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordDetailActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCustomerHelpDetailActivity;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.application.BaseApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.manager.NoticeTaskManager;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.model.NoticeTaskDO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MessageReceiver extends PushMessageReceiver {


	/**
	 * Last values seen by this receiver instance, written only from command arguments and from the
	 * message topic or alias.
	 */
	private String mRegId;
	private String mStartTime;
	private String mEndTime;
	private String mAlias;
	private String mAccount;
	private String mTopic;

	/**
	 * 这里只能收到透传消息，不能收到通知。
	 */
	@Override
	public void onReceivePassThroughMessage(Context context,
			MiPushMessage message) {
		Log.v("com.xiaomi.mipushdemo", "onReceivePassThroughMessage is called. " +
				message.toString());

		// Topic wins over alias: when both are present only mTopic changes, and when neither is
		// present no field changes.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		Message msg = Message.obtain();
		// The pooled Message has what 0 and no payload, so the handler only learns that something
		// arrived.
		BaseApplication.getHandler().sendMessage(msg);
	}

	/**
	 * 通知消息到达时记录topic或alias。
	 */
	@Override
	public void onNotificationMessageArrived(Context context,
			MiPushMessage message) {
		Log.v("com.xiaomi.mipushdemo", "onNotificationMessageArrived is called. " +
				message.toString());
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}

		Message msg = Message.obtain();
		BaseApplication.getHandler().sendMessage(msg);
	}

	/**
	 * 通知被点击时，按status跳转到对应页面。
	 */
	@Override
	public void onNotificationMessageClicked(Context context,
			MiPushMessage message) {
		Log.v("com.xiaomi.mipushdemo", "onNotificationMessageClicked is called. " +
				message.toString());
		// All routing data comes from the extras map; if getExtra returns null, map.get throws
		// before any activity starts.
		Map<String, String> map=message.getExtra();
		//处理点击事件逻辑
		String taskId=map.get("taskId");
		String status=map.get("status");
		String noticeId=map.get("noticeId");
		// An unknown or missing status opens nothing but still posts the handler message below.
		if("cuiban".equals(status)){
			// Integer.parseInt throws NumberFormatException for a null or non-numeric id, ending
			// the callback; here the update is sent before navigation.
			updateCuibanNoticeStatus(Integer.parseInt(noticeId));
			//跳转页面
			Intent intent = new Intent(context, BotanyTaskDetailActivity.class);
			intent.putExtra("id", Integer.parseInt(taskId));
			// A receiver context is not an activity, so starting one from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if("task".equals(status)){
			// An empty or missing taskId is treated as the user not being logged in, so the login
			// screen opens instead.
			if(taskId!=null&&!taskId.equals("")){
				Intent intent = new Intent(context, BotanyTaskDetailActivity.class);
				intent.putExtra("id", Integer.parseInt(taskId));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				// Here the status update follows navigation, so a bad noticeId throws only after
				// the detail screen was started.
				updateNoticeStatus(Integer.parseInt(noticeId));
			}else{
				//当前用户未登陆
				Intent intent = new Intent(context, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}else if("guanfang".equals(status)){
			Intent intent = new Intent(context, NoticeActivityRecordDetailActivity.class);
			intent.putExtra("id", Integer.parseInt(noticeId));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if("fankui".equals(status)){
			Intent intent = new Intent(context, NoticeCustomerHelpDetailActivity.class);
			intent.putExtra("id", Integer.parseInt(noticeId));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		Message msg = Message.obtain();

		message.isNotified();
		BaseApplication.getHandler().sendMessage(msg);

	}

	/**
	 * 记录各命令执行成功后返回的参数。
	 */
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Log.v("com.xiaomi.mipushdemo", "onCommandResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Missing or short argument lists yield null for the absent positions rather than
		// throwing.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			// Only a result code of 0 updates a field; other codes leave the previous value in
			// place.
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				// Unset commands also store their argument, so the field holds whatever the last
				// set or unset command named.
				mAlias = cmdArg1;
			}
		} else if ("set-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAccount = cmdArg1;
			}
		} else if ("unset-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAccount = cmdArg1;
			}
		} else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			// accept-time carries two arguments, the start and end of the accepted window, stored
			// together.
			if (message.getResultCode() == 0L) {
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
			}
		} else {
			message.getReason();
		}
		Message.obtain();
	}

	/**
	 * 注册成功时记录regId。
	 */
	@Override
	public void onReceiveRegisterResult(Context context,
			MiPushCommandMessage message) {
		Log.v("com.xiaomi.mipushdemo", "onReceiveRegisterResult is called. " +
				message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				// Same rule as the register branch of onCommandResult: only a 0 result code stores
				// the returned id.
				mRegId = cmdArg1;
			}
		} else {
			message.getReason();
		}
		Message msg = Message.obtain();
		BaseApplication.getHandler().sendMessage(msg);
	}

	private static String getSimpleDate() {
		// hh is the 12-hour field with no AM/PM marker, so 14:05:09 prints as 02:05:09.
		return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
	}

	/**
	 * Sends the id with status 2 and request code 0. The reply's code field is parsed, a
	 * JSONException is printed, and onHttpError does nothing.
	 */
	private void updateCuibanNoticeStatus(int id){
		NoticeCuibanDO ncdo=new NoticeCuibanDO();
		ncdo.setId(id);
		ncdo.setStatus("2");
		NoticeCuibanManager.updateNoticeCuiban(ncdo, 0, new
				OnHttpResponseUserListener() {
					@Override
					public void onHttpSuccess(int requestCode, int resultCode, String result) {
						try {
							// The catch covers only JSONException; a missing code makes
							// Integer.valueOf throw NumberFormatException instead.
							Integer.valueOf(JSON.parseObject(result).getString("code"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onHttpError(int requestCode, Exception e) {
					}
				});
	}
	/**
	 * Same request shape as updateCuibanNoticeStatus, sent through NoticeTaskManager for task
	 * notices.
	 */
	private void updateNoticeStatus(int id){
		NoticeTaskDO ntdo=new NoticeTaskDO();
		ntdo.setId(id);
		ntdo.setStatus("2");
		NoticeTaskManager.updateNoticeTask(ntdo, 0, new
				OnHttpResponseUserListener() {
					@Override
					public void onHttpSuccess(int requestCode, int resultCode, String result) {
						try {
							Integer.valueOf(JSON.parseObject(result).getString("code"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onHttpError(int requestCode, Exception e) {
					}
				});
	}

}
