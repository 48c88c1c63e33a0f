/*
 * Static entry point for the app-setting endpoint that fetches the product list by forwarding the
 * caller's query parameters to an HTTP GET.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;

import java.util.Map;

public class AppSettingManager {
	
	public static final String URL_BASE = "http://www.service.example/api/ymkj/appSetting";
	
	/*******    获取商品列表   *******/	
	public static void getProductList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		// requestId fills both id arguments, and results reach the listener.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", queryParams, listener);
	}
	
}
