/*
 * Static wrappers that send watering-loop and fertilizer-loop requests through HttpManager; each
 * method appends a fixed path to one of two base URLs and hands on the listener, so results come
 * back through OnHttpResponseUserListener rather than as a return value. Lookups go out as GETs
 * with the caller's parameter map, passing the request code twice. Save and update post the string
 * from JSON.format, passing the request code and 0.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.FertilizerLoopDO;
import com.fenriza.xiaosenlin.model.WateringLoopDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.Map;

public class LoopManager {

    /**
     * Both base URLs use the same path scheme, so the watering and fertilizer methods differ only
     * in which base they append to.
     */
    public static final String URL_BASE = "http://api.service.example/api/ymkj/wateringLoop";
    public static final String SF_URL_BASE = "http://api.service.example/api/ymkj/fertilizerLoop";

    //开关灌溉周期接口
    public static void getWateringLoopList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/getTuijian";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    //施肥灌溉周期接口
    public static void getFertilizerLoopList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = SF_URL_BASE + "/getTuijian";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    //保存灌溉周期
    public static void saveWateringLoop(WateringLoopDO wldo, int requestCode, OnHttpResponseUserListener listener) {
        // Save and update post the whole object, and only the path, /save or /update, tells the
        // two calls apart.
        String url = URL_BASE + "/save";
        String jsonArray = JSON.format(wldo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    //更新灌溉周期
    public static void updateWateringLoop(WateringLoopDO wldo, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/update";
        String jsonArray = JSON.format(wldo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    //保存施肥灌溉周期
    public static void saveFertilizerLoop(FertilizerLoopDO fldo, int requestCode, OnHttpResponseUserListener listener) {
        String url = SF_URL_BASE + "/save";
        String jsonArray = JSON.format(fldo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    //更新施肥灌溉周期
    public static void updateFertilizerLoop(FertilizerLoopDO fldo, int requestCode, OnHttpResponseUserListener listener) {
        String url = SF_URL_BASE + "/update";
        String jsonArray = JSON.format(fldo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

}
