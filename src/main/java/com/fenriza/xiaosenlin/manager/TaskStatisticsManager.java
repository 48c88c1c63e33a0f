/*
 * Four GET calls for the statistics screen. Each appends its endpoint name to URL_BASE and hands
 * the caller's query map, requestId and listener to HttpManager unchanged. No parameters are added
 * or checked here.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;

import java.util.Map;

/**
 * 任务统计 (the Statistics tab). Each call takes companyId, startData and endData.
 */
public class TaskStatisticsManager {

	public static final String URL_BASE = "http://www.service.example/api/ymkj/taskStatistics";

	/*******    任务概览   *******/
	public static void getTaskStatisticsNum(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		// A map lacking companyId, startData or endData is still sent as given, since nothing here
		// checks its keys.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getTaskStatisticsNum", queryParams, listener);
	}

	/*******    成员任务统计   *******/
	public static void getMemberStatisticsList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getMemberStatisticsList", queryParams, listener);
	}

	/*******    成员排行   *******/
	public static void getMemberPaihangList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		// Same map and call shape as the other three; only the endpoint name differs, so adding a
		// statistic means adding one more method like this.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getMemberPaihangList", queryParams, listener);
	}

	/*******    每日任务趋势   *******/
	public static void getTaskStatisticslineNum(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		// The endpoint is written exactly as getTaskStatisticslineNum, with a lower-case l in
		// line; it must match the server path character for character.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getTaskStatisticslineNum", queryParams, listener);
	}
}
