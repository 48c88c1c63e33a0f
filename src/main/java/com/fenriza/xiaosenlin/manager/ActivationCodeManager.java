/*
 * Wraps the channel endpoints of the remote API: one call fetches the channel list by GET, the
 * other posts an activation-code exchange, and both pass their results to the caller's listener
 * through HttpManager.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.ChennelRequestParam;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;

public class ActivationCodeManager {

	/**  ****  渠道  ****  **/
	public static final String URL_BASE_WECHAT = "https://www.api-host.example/api/ymkj/chennel";

	// 渠道激活码
	public static final String URL_CHENNELACTIVATION = "https://www.api-host.example/api/ymkj/chennelActivation";

	// 获取渠道列表
	public static void getChennelList(int requestTag,
											  OnHttpResponseUserListener listener) {
		// The list request sends an empty parameter map and passes requestTag in both leading tag
		// positions.
		HttpManager.sendHttpRequestForGet(requestTag, requestTag,
				URL_BASE_WECHAT +"/list",
				new HashMap<String, String>(), listener);
	}

	// 激活码兑换
	public static void exchangeVip(ChennelRequestParam chennelRequestParam,int requestTag,
										OnHttpResponseUserListener listener) {
		HttpManager.sendHttpRequestForEntityPost(requestTag, 0, URL_CHENNELACTIVATION +"/exchangeVip",
				JSON.format(chennelRequestParam), listener);
	}

}
