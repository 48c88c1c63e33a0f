/*
 * Static HTTP calls for user records under URL_BASE. login and update POST the User formatted as
 * JSON, while list, detail, status and count are GETs. exitCompany posts an id map, and
 * taskParticipantsDO posts the caller's String map through the JSON-body variant. No call checks
 * its arguments or keeps state.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class UserManager {

	public static final String URL_BASE = "http://www.service.example/api/ymkj/botanyUser";

	/*******    登录   *******/
	public static void login(User user, int requestId, OnHttpResponseUserListener listener) {

		// The whole User object is formatted by JSON.format and sent as the body, with 0 as the
		// second HttpManager argument.
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/login", JSON.format(user), listener);
	}

	/*******    更新用户   *******/
	public static void updateUserRole(User user, int requestId, OnHttpResponseUserListener listener) {

		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/update", JSON.format(user), listener);
	}

	/*******    获取用户列表   *******/
	public static void getUserList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

		// The caller's map is forwarded unchanged as the list query.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", queryParams, listener);
	}

	/*******    获取用户详情数据   *******/
	public static void getUserDetail(int requestId, String id, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// id is concatenated into the path, so "12" gives .../botanyUser/edit/12, and a null id
		// becomes the text "null".
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/edit/" + id, queryParams, listener);
	}

	/*******    获取用户状态（所在组织、申请中的组织）   *******/
	public static void getUserStatus(int requestId, String userId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("userId", userId);
		// userId travels as a query parameter, unlike getUserDetail, which puts its id in the
		// path.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getUserStatus", queryParams, listener);
	}

	/*******    获取各组织人数   *******/
	public static void getUserCount(int requestId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// Sends an empty map, so the request carries no query parameters.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getUserCount", queryParams, listener);
	}

	/*******    退出组织   *******/
	public static void exitCompany(int requestId, String id, OnHttpResponseUserListener listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		// id is put into an Object-valued map for the form-style POST variant.
		HttpManager.sendHttpRequestForPost(requestId, requestId, URL_BASE + "/exitCompany", params, listener);
	}

	/*******    添加/修改任务人员   *******/
	public static void taskParticipantsDO(int requestId, Map<String, String> params, OnHttpResponseUserListener listener) {

		// params is String-valued and goes to the JSON POST variant, while exitCompany uses the
		// plain POST with an Object map.
		HttpManager.sendHttpRequestForPostJson(requestId, requestId, URL_BASE + "/taskParticipants", params, listener);
	}
}
