/*
 * Wraps the noticeCuiban endpoints behind static methods that build a URL from URL_BASE plus a
 * fixed path and call HttpManager. Three GETs forward the caller's map unchanged to /list,
 * /getCount and /getTotalCount, and the detail GET puts the id in the path. Four writes post the
 * string from JSON.format, with the request code and 0, to /save, /update, /updateStatus and
 * /deleteCuibantask. Results reach the passed listener, not the caller.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 沟通
 */
public class NoticeCuibanManager {

    //沟通管理API
    public static final String URL_BASE = "http://api.service.example/api/ymkj/noticeCuiban";

    /**
     * 获取沟通记录列表
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeCuibanList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/list";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取沟通记录个数
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeCuibanCount(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/getCount";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取沟通记录总个数
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeTotalCount(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        // Differs from getNoticeCuibanCount only in the path; both pass the map as given, so any
        // filter in it goes to either count.
        String url = URL_BASE + "/getTotalCount";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取沟通记录详情
     *
     * @param requestCode
     * @param id
     */
    public static void getNoticeCuibanDetail(int requestCode, int id, OnHttpResponseUserListener listener) {
        // For id 9 the URL becomes URL_BASE + "/edit/9"; the map is empty, so the lookup key is
        // carried only in the path.
        String url = URL_BASE + "/edit/" + id;
        Map<String, String> datas = new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 新增沟通记录
     *
     * @param ncdo
     * @param requestCode
     * @param listener
     */
    public static void addNoticeCuiban(NoticeCuibanDO ncdo, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/save";
        String jsonArray = JSON.format(ncdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新沟通记录
     *
     * @param ncdo
     * @param requestCode
     * @param listener
     */
    public static void updateNoticeCuiban(NoticeCuibanDO ncdo, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/update";
        String jsonArray = JSON.format(ncdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新任务状态
     *
     * @param ntdo
     * @param requestCode
     * @param listener
     */
    public static void updateNoticeCuibanStatus(NoticeCuibanDO ntdo, int requestCode, OnHttpResponseUserListener listener) {
        // Status update and delete take the same object type as add and update, and only the path
        // picks the action. No id argument is taken, so the record is identified by what the
        // object carries.
        String url = URL_BASE + "/updateStatus";
        String jsonArray = JSON.format(ntdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 删除任务
     *
     * @param ntdo
     * @param requestCode
     * @param listener
     */
    public static void deleteNoticeCuibanStatus(NoticeCuibanDO ntdo, int requestCode, OnHttpResponseUserListener listener) {
        // The path here is /deleteCuibantask, distinct from the /deleteNoticetask path used by the
        // task and record managers. A method copied between managers needs its path changed.
        String url = URL_BASE + "/deleteCuibantask";
        String jsonArray = JSON.format(ntdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }
}
