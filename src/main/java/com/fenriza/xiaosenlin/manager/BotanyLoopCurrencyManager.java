/*
 * Static wrappers for the watering and fertilizer cycle endpoints. Lookups build a GET, with the
 * id as a path segment or botanyId as a query parameter. Saves and updates serialize the model
 * with JSON.format and POST it as the request body. Each method returns nothing and hands the
 * OnHttpResponseUserListener to HttpManager together with requestId.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.BotanyFertilizerLoopCurrencyDO;
import com.fenriza.xiaosenlin.model.BotanyWateringDO;
import com.fenriza.xiaosenlin.model.BotanyWateringLoopCurrencyDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class BotanyLoopCurrencyManager {
	
	public static final String URL_WATER_BASE = "http://www.service.example/api/ymkj/botanyWateringLoopCurrency";
	
	public static final String URL_WATER_LOOP = "http://www.service.example/api/ymkj/botanyWatering";
	
	public static final String URL_Fertilizer_BASE = "http://www.service.example/api/ymkj/botanyFertilizerLoopCurrency";
	
	public static void findWaterCurrencyLoop(int requestId, int id, OnHttpResponseUserListener listener) {
		// The map stays empty because the lookup key travels in the path, so id 7 requests
		// .../botanyWateringLoopCurrency/findCurrencyLoop/7.
		Map<String, String> queryParams = new HashMap<String, String>();
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_WATER_BASE + "/findCurrencyLoop/" + id, queryParams, listener);
	}
	
	public static void findWaterLoop(int requestId, String botanyId, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// botanyId is sent as a query parameter to the watering list under URL_WATER_LOOP, not to
		// the cycle base URL.
		queryParams.put("botanyId", botanyId);
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_WATER_LOOP + "/list", queryParams, listener);
	}
	
	public static void updateBotanyWatering(BotanyWateringDO bwdo, int requestId, OnHttpResponseUserListener listener) {
		
		// Entity POSTs pass 0 as the second id argument, while the GETs here repeat requestId.
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_WATER_LOOP + "/update", JSON.format(bwdo), listener);
	}
	
	public static void addBotanyWatering(BotanyWateringDO bwdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_WATER_LOOP + "/save", JSON.format(bwdo), listener);
	}
	
	public static void findFertilizerCurrencyLoop(int requestId, int id, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// Mirrors findWaterCurrencyLoop but uses URL_Fertilizer_BASE, for example
		// .../botanyFertilizerLoopCurrency/findCurrencyLoop/7.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_Fertilizer_BASE + "/findCurrencyLoop/" + id, queryParams, listener);
	}
	
	public static void udpateWaterCurrencyLoop(BotanyWateringLoopCurrencyDO bwlcdo, int requestId, OnHttpResponseUserListener listener) {
		
		// The cycle update posts to the cycle base URL, while watering save and update post to
		// URL_WATER_LOOP.
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_WATER_BASE + "/udpateCurrencyLoop", JSON.format(bwlcdo), listener);
	}
	
	
	public static void udpateFertilizerCurrencyLoop(BotanyFertilizerLoopCurrencyDO bflcdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_Fertilizer_BASE + "/udpateCurrencyLoop", JSON.format(bflcdo), listener);
	}
	
}
