/*
 * Static wrappers for the city base data: the full city list, the province list, the watering and
 * fertilizer city lists, and big-data variants of these. Every method sends a GET under one base
 * URL, with requestId in both id slots. getCityBaseList sends a new empty map, and the others
 * forward the caller's map unchanged.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;

import java.util.HashMap;
import java.util.Map;

public class CityBaseManager {
	
	public static final String URL_BASE = "http://www.service.example/api/ymkj/cityBase";
	
	public static void getCityBaseList(int requestId, OnHttpResponseUserListener listener) {
		
		// A new empty map means the full list is requested with no filters.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", new HashMap<String, String>(), listener);
	}
	
	/*******    获取省份列表   *******/	
	public static void getProvinceList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getProvinceList", queryParams, listener);
	}
	
	/*******    获取浇水城市列表   *******/	
	public static void getBotanyWateringCityBaseList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getBotanyWateringCityBaseList", queryParams, listener);
	}
	
	/*******    获取施肥城市列表   *******/	
	public static void getBotanyManureCityBaseList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		// Differs from the watering variant only in its path segment.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getBotanyManureCityBaseList", queryParams, listener);
	}
	
	/*******    获取大数据城市列表   *******/	
	public static void getBigdataCityBaseList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/bigdataCityBaseList", queryParams, listener);
	}
    /*******    获取大数据施肥城市列表   *******/
    public static void getBigdataCityManureBaseList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
        // Fertilizer counterpart of getBigdataCityBaseList under the same base URL.
        HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/bigdataCityManureBaseList", queryParams, listener);
    }
}
