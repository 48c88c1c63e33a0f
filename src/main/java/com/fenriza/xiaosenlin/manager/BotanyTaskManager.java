/*
 * Static wrappers for the plant task endpoints: home-page lists and counts, fertilizer lists,
 * per-user plant lists, statistics, detail, save, update, finish and batch removal. Most reads
 * forward the caller's query map unchanged to a GET, but getMyBotanyList builds its own map from
 * the current user's id. Writes serialize a BotanyTaskDO with JSON.format for an entity POST, and
 * batchRemove posts an Object-valued map. Three base URLs are used: the task API, the single-task
 * statistics API and the wechat task API.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class BotanyTaskManager {
	
	public static final String URL_BASE = "http://www.service.example/api/ymkj/botanyTask";
	public static final String URL_BASE_SINGLE = "http://www.service.example/api/ymkj/taskStatisticsSingle";
	public static final String URL_BASE_WECHAT = "http://www.service.example/wechat/ymkj/botanyTask";

	/*******    获取任务列表   *******/	
	public static void getBotanyTaskList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		// The caller supplies every filter, and nothing is added here.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/homepagelist", queryParams, listener);
	}
	
	/*******    获取任务数量   *******/	
	public static void getBotanyTaskCount(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/homepageCount", queryParams, listener);
	}

	/*******    获取施肥任务列表   *******/	
	public static void getBotanyTaskFZList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/fzlist", queryParams, listener);
	}
	
	/*******    获取我的植物   *******/	
	public static void getMyBotanyList(int requestId, OnHttpResponseUserListener listener) {
		
		Map<String, String> queryParams = new HashMap<String, String>();
		// String concatenation turns the id into text, so 42 becomes "42". A current user must
		// exist.
		queryParams.put("userId", "" + UserApplication.getInstance().getCurrentUser().getId());
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/myBotanyList", queryParams, listener);
	}
	
	/*******    获取任务列表   ************/	
	public static void getTaskList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", queryParams, listener);
	}
	
	/*******    获取我的植物统计列表   ************/	
	public static void myBotanyStatisticsList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/myBotanyStatisticsList", queryParams, listener);
	}
	
	/*******    获取任务详情数据   *******/
	public static void getBotanyTaskDetail(int requestId, int id, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// The map stays empty because the task id is a path segment, so id 5 requests
		// .../botanyTask/edit/5.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/edit/" + id, queryParams, listener);
	}

	/*******    保存任务   *******/
	public static void saveBotanyTask(BotanyTaskDO btdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/save", JSON.format(btdo), listener);
	}
	
	/*******    更新任务   *******/
	public static void updateBotanyTask(BotanyTaskDO btdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/update", JSON.format(btdo), listener);
	}
	
	/*******    完成任务   *******/
	public static void finishTask(BotanyTaskDO btdo, int requestId, OnHttpResponseUserListener listener) {
		
		// Finishing goes through the wechat base URL, while save and update use URL_BASE.
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE_WECHAT + "/finishTask", JSON.format(btdo), listener);
	}
	
     /*******    获取任务类型列表   *******/
    public static void getTaskTypeList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
        HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/taskTypeList", queryParams, listener);
    }

    /*******    批量删除任务   *******/
    public static void batchRemove(int requestId, Map<String, Object> queryParams, OnHttpResponseUserListener listener) {
        // Takes Map<String, Object> rather than String values and uses the form POST method,
        // passing requestId in both id slots, unlike the entity POSTs, which pass 0.
        HttpManager.sendHttpRequestForPost(requestId, requestId, URL_BASE + "/batchRemove", queryParams,listener);
    }

        /*******    获取任务类型统计信息   *******/	
	public static void taskTypeStatistics(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/taskTypeStatistics", queryParams, listener);
	}
	
	/*******    获取单项任务统计列表   *******/	
	public static void getTaskStatisticsSingle(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		// The only call to URL_BASE_SINGLE, so its /list is separate from the task list under
		// URL_BASE.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE_SINGLE + "/list", queryParams, listener);
	}
}
