/*
 * Request helpers for upgrade notices: two list GETs, a count GET and an id-in-path detail GET,
 * plus save and update POSTs carrying the string from JSON.format. Each method builds its URL from
 * URL_BASE and a fixed path, hands the listener to HttpManager and returns nothing. Reads pass the
 * request code twice, and writes pass it with 0.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.NoticeUpgradeDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知
 */
public class NoticeUpgradeManager {

    //通知管理API
    public static final String URL_BASE = "http://api.service.example/api/ymkj/noticeUpgrade";

    /**
     * 获取通知列表
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeUpgradeList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/list";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取通知列表
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getUpgradeList(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        // Shares its doc text with getNoticeUpgradeList but calls /getUpgradeList instead of
        // /list. Both forward the caller's map unchanged, so the method is picked by the endpoint
        // wanted.
        String url = URL_BASE + "/getUpgradeList";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取通知个数
     *
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getNoticeUpgradeCount(int requestCode, Map<String, String> datas, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/getCount";
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 获取通知详情
     *
     * @param requestCode
     * @param id
     */
    public static void getNoticeUpgradeDetail(int requestCode, int id, OnHttpResponseUserListener listener) {
        // For id 4 the URL is URL_BASE + "/edit/4", and an empty map is sent as the parameters.
        String url = URL_BASE + "/edit/" + id;
        Map<String, String> datas = new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, datas, listener);
    }

    /**
     * 新增通知
     *
     * @param nudo
     * @param requestCode
     * @param listener
     */
    public static void addNoticeUpgrade(NoticeUpgradeDO nudo, int requestCode, OnHttpResponseUserListener listener) {
        // Writes use the request code and 0 where reads use the request code twice; new calls
        // should keep that pairing.
        String url = URL_BASE + "/save";
        String jsonArray = JSON.format(nudo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新通知
     *
     * @param nudo
     * @param requestCode
     * @param listener
     */
    public static void updateNoticeUpgrade(NoticeUpgradeDO nudo, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/update";
        String jsonArray = JSON.format(nudo);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }
}
