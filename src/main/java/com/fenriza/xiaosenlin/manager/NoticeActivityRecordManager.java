/*
 * Sends requests for notice-activity record entries. Reads (list, count, detail) go out as GETs
 * with the request code passed twice, and detail puts the id in the path. Writes post the string
 * from JSON.format to /update, /updateStatus or /deleteNoticetask, with the request code and 0.
 * Each call returns at once, and the listener gets the result tied to the given request code.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.NoticeActivityRecordDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动
 */
public class NoticeActivityRecordManager {

    //记录管理API
    public static final String URL_BASE = "http://api.service.example/api/ymkj/noticeActivityRecord";

    /**
     * 获取活动记录详情列表
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getActivityRecordList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/list";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取活动记录详情个数
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getActivityRecordCount(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/getCount";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取活动记录详情
     *
     * @param requestCode
     * @param id
     */
    public static void getNActivityRecordDetail(int requestCode, int id, OnHttpResponseUserListener listener) {
        // Detail puts the id into the path, e.g. id 3 gives URL_BASE + "/edit/3", with an empty
        // map as the parameters.
        String url = URL_BASE + "/edit/" + id;
        Map<String, String> datas = new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 更新活动记录详情
     *
     * @param nado
     * @param requestCode
     * @param listener
     */
    public static void updateActivityRecord(NoticeActivityRecordDO nado, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/update";
        String jsonArray = JSON.format(nado);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新活动记录状态
     *
     * @param nado
     * @param requestCode
     * @param listener
     */
    public static void updateNoticeTaskStatus(NoticeActivityRecordDO nado, int requestCode, OnHttpResponseUserListener listener) {
        // A status change sends the whole record through JSON.format; only the path /updateStatus
        // separates it from a full update.
        String url = URL_BASE + "/updateStatus";
        String jsonArray = JSON.format(nado);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 删除活动记录
     *
     * @param nado
     * @param requestCode
     * @param listener
     */
    public static void deleteNoticeTaskStatus(NoticeActivityRecordDO nado, int requestCode, OnHttpResponseUserListener listener) {
        // Deletion is also a POST of the full object rather than an id in the path, unlike the
        // detail lookup.
        String url = URL_BASE + "/deleteNoticetask";
        String jsonArray = JSON.format(nado);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }
}
