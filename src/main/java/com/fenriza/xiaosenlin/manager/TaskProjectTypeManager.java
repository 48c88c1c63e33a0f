/*
 * Static wrappers that turn project-type operations into HttpManager calls under URL_BASE. Reads
 * are GETs of /companyList, /list, /taskList and /edit/{id}. Writes are entity POSTs of the
 * JSON-formatted object to /save or /update, and a POST of an id map to /remove. The methods keep
 * no state: callers build the query maps, and each call passes its requestId and listener straight
 * through.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class TaskProjectTypeManager {

	public static final String URL_BASE = "http://www.service.example/api/ymkj/taskProjectType";

	/*******    获取公司的项目分类列表   *******/
	public static void getCompanyProjectTypeList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		// queryParams is forwarded as given, so the caller alone decides which filters the request
		// carries.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/companyList", queryParams, listener);
	}

	/*******    获取项目分类列表（含我的任务数）   *******/
	public static void getTaskProjectTypeList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", queryParams, listener);
	}

	/*******    获取项目分类详情数据   *******/
	public static void getTaskProjectTypeDetail(int requestId, int id, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// The id goes into the path rather than the query, e.g. id 7 gives
		// .../taskProjectType/edit/7, sent with an empty query map.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/edit/" + id, queryParams, listener);
	}

	/*******    获取项目分类下的任务列表   *******/
	public static void productTypeList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/taskList", queryParams, listener);
	}

	/*******    保存项目分类   *******/
	public static void saveTaskProjectType(TaskProjectTypeDO tptdo, int requestId, OnHttpResponseUserListener listener) {

		// Both entity POSTs pass 0 as the second HttpManager argument, whereas the GETs and
		// /remove pass requestId twice.
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/save", JSON.format(tptdo), listener);
	}

	/*******    更新项目分类   *******/
	public static void updateTaskProjectType(TaskProjectTypeDO tptdo, int requestId, OnHttpResponseUserListener listener) {

		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/update", JSON.format(tptdo), listener);
	}

	/*******    删除项目分类   *******/
	public static void removeTaskProjectType(int requestId, int id, OnHttpResponseUserListener listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The int id is autoboxed into an Object-valued map, unlike the String maps used for the
		// GETs.
		params.put("id", id);
		HttpManager.sendHttpRequestForPost(requestId, requestId, URL_BASE + "/remove", params, listener);
	}
}
