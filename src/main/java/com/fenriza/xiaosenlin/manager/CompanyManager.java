/*
 * Static wrappers for the company endpoints, plus error log upload. List and detail are GETs, and
 * detail puts the id in the path. Save and update POST the JSON form of a CompanyDO. saveLog posts
 * a LogDO to a separate error-log base URL.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.LogDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class CompanyManager {
	
	public static final String URL_BASE = "http://www.service.example/api/ymkj/botanyCompany";
	
	public static final String URL_BASE_ERRORLOG = "http://www.service.example/api/ymkj/errorlog";
	
	/*******    获取公司列表   *******/	
	public static void getCompanyList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		UserApplication.getInstance().getCurrentUser();
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", queryParams, listener);
	}
	
	/*******    获取公司详情数据   *******/
	public static void getCompanyDetail(int requestId, int id, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// The id is a path segment, so id 3 requests .../botanyCompany/edit/3 with no query
		// parameters.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/edit/" + id, queryParams, listener);
	}
	
	/*******    保存公司   *******/
	public static void saveCompany(CompanyDO cdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/save", JSON.format(cdo), listener);
	}
	
	/*******    更新公司   *******/
	public static void updateCompany(CompanyDO cdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/update", JSON.format(cdo), listener);
	}
	
	public static void saveLog(LogDO ldo, int requestId, OnHttpResponseUserListener listener) {
		
		// Error logs go to URL_BASE_ERRORLOG, not the company URL, in the same entity POST shape
		// with 0 as the second id.
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE_ERRORLOG + "/save", JSON.format(ldo), listener);
	}
}
