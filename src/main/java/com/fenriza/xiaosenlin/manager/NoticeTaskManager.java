/*
 * Static request helpers for notice tasks, laid out like the other notice managers. List, count
 * and id-in-path detail are GETs, and save, update, status update and delete are entity POSTs.
 * GETs pass the request code twice; POSTs pass it with 0, and each POST sends the string
 * JSON.format returns for the task object. Nothing is returned; the listener handles the response.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.NoticeTaskDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务
 */
public class NoticeTaskManager {

    //任务管理API
    public static final String URL_BASE = "http://api.service.example/api/ymkj/noticeTask";

    /**
     * 获取任务列表
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeTaskList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/list";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取任务个数
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeTaskCount(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/getCount";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取任务详情
     *
     * @param requestCode
     * @param id
     */
    public static void getNoticeTaskDetail(int requestCode, int id, OnHttpResponseUserListener listener) {
        // id 21 gives URL_BASE + "/edit/21"; an empty map is passed as the parameters because the
        // id is already in the path.
        String url = URL_BASE + "/edit/" + id;
        Map<String, String> datas = new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 新增任务
     *
     * @param ntdo
     * @param requestCode
     * @param listener
     */
    public static void addNoticeTask(NoticeTaskDO ntdo, int requestCode, OnHttpResponseUserListener listener) {
        // Add and update differ only in path, and the task object is formatted once, at the time
        // of the call.
        String url = URL_BASE + "/save";
        String jsonArray = JSON.format(ntdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新任务
     *
     * @param ntdo
     * @param requestCode
     * @param listener
     */
    public static void updateNoticeTask(NoticeTaskDO ntdo, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/update";
        String jsonArray = JSON.format(ntdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新任务状态
     *
     * @param ntdo
     * @param requestCode
     * @param listener
     */
    public static void updateNoticeTaskStatus(NoticeTaskDO ntdo, int requestCode, OnHttpResponseUserListener listener) {
        // Status update posts the full task through JSON.format to /updateStatus, so it has the
        // same shape as update with a different path.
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
    public static void deleteNoticeTaskStatus(NoticeTaskDO ntdo, int requestCode, OnHttpResponseUserListener listener) {
        // Delete also posts the full object, to /deleteNoticetask, rather than an id.
        String url = URL_BASE + "/deleteNoticetask";
        String jsonArray = JSON.format(ntdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }
}
