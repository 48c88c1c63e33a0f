/*
 * Wraps the notice-activity endpoints. List, send-list, count and detail are GETs that pass the
 * request code twice, while add and update post the string from JSON.format with the request code
 * and 0. No method returns a value; the listener given to each call receives the outcome, matched
 * by the request code the caller picks.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.NoticeActivityDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动
 */
public class NoticeActivityManager {

    //记录管理API
    public static final String URL_BASE = "http://api.service.example/api/ymkj/noticeActivity";

    /**
     * 获取活动记录列表
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeActivityList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/list";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * Same GET shape as the list call but against /sendNoticeList; the caller's map is forwarded
     * untouched.
     */
    public static void sendNoticeList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/sendNoticeList";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取活动记录个数
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeActivityCount(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/getCount";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取活动记录详情
     *
     * @param requestCode
     * @param id
     */
    public static void getNoticeActivityDetail(int requestCode, int id, OnHttpResponseUserListener listener) {
        // The id travels in the path, not the map: id 15 yields URL_BASE + "/edit/15", and an
        // empty map, not null, is handed on as the parameters.
        String url = URL_BASE + "/edit/" + id;
        Map<String, String> datas = new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 新增活动记录
     *
     * @param nado
     * @param requestCode
     * @param listener
     */
    public static void addNoticeActivity(NoticeActivityDO nado, int requestCode, OnHttpResponseUserListener listener) {
        // Add posts to /save. The object goes through JSON.format inside this call, so fields set
        // on it afterwards are not part of the sent string.
        String url = URL_BASE + "/save";
        String jsonArray = JSON.format(nado);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新活动记录
     *
     * @param nado
     * @param requestCode
     * @param listener
     */
    public static void updateNoticeActivity(NoticeActivityDO nado, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/update";
        String jsonArray = JSON.format(nado);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }
}
