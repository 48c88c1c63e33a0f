/*
 * Two static calls for a task's history, both sent through HttpManager under URL_BASE: a GET of
 * /allList filtered by taskId, and a POST to /save carrying the history object formatted as JSON
 * text. requestId and the listener are passed on unchanged.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.BotanyTaskHistoryDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class TaskHistoryManager {

	public static final String URL_BASE = "http://www.service.example/api/ymkj/botanyTaskHistory";

	/*******    获取任务的全部历史   *******/
	public static void getTaskHistoryAllList(int requestId, String taskId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("taskId", taskId);
		// taskId goes into the query map as given; a null taskId is stored as a null value in the
		// map.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/allList", queryParams, listener);
	}

	/*******    保存任务历史   *******/
	public static void saveTaskHistory(BotanyTaskHistoryDO bthdo, int requestId, OnHttpResponseUserListener listener) {

		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/save", JSON.format(bthdo), listener);
	}
}
