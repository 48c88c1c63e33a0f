/*
 * Sends plant-apply record requests via HttpManager; nothing is returned, and the listener reports
 * the outcome. The list call builds its own filter from the current user's company. Save and
 * update post the object string from JSON.format, while pass and remove post a map holding only
 * the record id through sendHttpRequestForPost.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.BotanyUserApplyDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class MemberApplyManager {

    //记录管理API
    public static final String URL_BASE = "http://api.service.example/api/ymkj/botanyUserApply";

    /**
     * 获取植物申请记录列表
     *
     * @param requestCode
     */
    public static void getMemberApplyList(int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/list";
        Map<String, String> params = new HashMap<>();
        // The company id is read from UserApplication's current user at the moment of the call and
        // turned into text with String.valueOf. The caller supplies no filter, so the list follows
        // whichever user is current when the request is made.
        params.put("companyId", String.valueOf(UserApplication.getInstance().getCurrentUser().getCompanyId()));
        HttpManager.sendHttpRequestForGet(requestCode, requestCode, url, params, listener);
    }

    /**
     * 保存用户申请记录
     *
     * @param buado
     * @param requestCode
     * @param listener
     */
    public static void saveUserApply(BotanyUserApplyDO buado, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/save";
        String jsonArray = JSON.format(buado);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 更新用户申请记录
     *
     * @param buado
     * @param requestCode
     * @param listener
     */
    public static void updateBotany(BotanyUserApplyDO buado, int requestCode, OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/update";
        String jsonArray = JSON.format(buado);
        HttpManager.sendHttpRequestForEntityPost(requestCode, 0, url, jsonArray, listener);
    }

    /**
     * 通过申请
     *
     * @param requestCode
     * @param listener
     */
    public static void passApplyRecord(int requestCode,int id,OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/pass";
        // The map is typed Object, so the int id goes in unconverted, unlike the String maps of
        // the GET calls; for id 7 the map holds id=7.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpManager.sendHttpRequestForPost(requestCode, requestCode, url, params, listener);
    }

    /**
     * 删除申请
     *
     * @param requestCode
     * @param listener
     */
    public static void deleteApplyRecord(int requestCode,int id,OnHttpResponseUserListener listener) {
        String url = URL_BASE + "/remove";
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpManager.sendHttpRequestForPost(requestCode, requestCode, url, params, listener);
    }

}
