/*
 * Sends the WeChat sign-in requests. Each static method puts its query parameters in a new map and
 * passes them, with its path appended to URL_BASE, to HttpManager.sendHttpRequestForGet along with
 * the caller's requestId and listener. No state is kept between calls. The code-exchange call
 * starts from only a code. The user-info and validity calls need an access token and an openid,
 * and the refresh call needs a refresh token, so callers must already hold those values.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.LoginActivity;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's OAuth API for the sign-in (https://api.weixin.qq.com/sns/...), with the app id of
 * LoginActivity.APP_ID. The code holds no app secret, so none is sent.
 */
public class WxManager {

	/**
	 * Prefix shared by every request here; each method appends a path such as /userinfo, so
	 * editing it moves all four calls.
	 */
	public static final String URL_BASE = "https://api.weixin.qq.com/sns";

	/*******    用code换取access_token   *******/
	public static void getAccessToken(String code, int requestId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("appid", LoginActivity.APP_ID);
		queryParams.put("code", code);
		queryParams.put("grant_type", "authorization_code");
		// requestId fills both of the first two argument positions, and the listener is handed on
		// unchanged.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/oauth2/access_token", queryParams, listener);
	}

	/*******    获取微信用户信息   *******/
	public static void getWeChatUserInfo(String accessToken, String openid, int requestId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("access_token", accessToken);
		queryParams.put("openid", openid);
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/userinfo", queryParams, listener);
	}

	/*******    检验access_token是否有效   *******/
	public static void isExpireAccessToken(String accessToken, String openid, int requestId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("access_token", accessToken);
		queryParams.put("openid", openid);
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/auth", queryParams, listener);
	}

	/*******    刷新access_token   *******/
	public static void refreshAccessToken(String refreshToken, int requestId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("appid", LoginActivity.APP_ID);
		queryParams.put("grant_type", "refresh_token");
		queryParams.put("refresh_token", refreshToken);
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/oauth2/refresh_token", queryParams, listener);
	}
}
