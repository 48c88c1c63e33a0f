/*
 * Static wrappers for help items: the list is a GET that forwards the caller's filters, and new
 * items are POSTed as a JSON-formatted CustomerHelpItemDO.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.CustomerHelpItemDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.Map;

public class CustomerHelpItemManager {
	
	public static final String URL_BASE = "http://www.service.example/api/ymkj/customerHelpItem";
	
	public static void getCustomerHelpItemList(int requestId, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", queryParams, listener);
	}
	
	/*******    保存帮助   *******/
	public static void addCustomerHelpItem(CustomerHelpItemDO chido, int requestId, OnHttpResponseUserListener listener) {
		
		// 0 fills the second id slot, as in the other entity POSTs.
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/save", JSON.format(chido), listener);
	}
	
	
}
