/*
 * Recharge-record requests through HttpManager: a list GET, an id-in-path detail GET, and three
 * entity POSTs of the string JSON.format returns for the record. Reads pass the request code
 * twice, writes pass it with 0, and results go to the listener.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.RechargeRecordDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class RechargeRecordManager {
    //充值管理API
    public static final String URL_BASE="http://api.service.example/api/ymkj/rechargeRecord";

    /**
     * 获取充值记录列表
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getRechargeRecordList(int requestCode, Map<String,String> datas, OnHttpResponseUserListener listener){
        String url=URL_BASE+"/list";
        HttpManager.sendHttpRequestForGet(requestCode,requestCode, url, datas,listener);
    }

    /**
     * 获取充值记录详情
     * @param requestCode
     * @param id
     */
    public static void getRechargeRecordDetail(int requestCode,int id, OnHttpResponseUserListener listener){
        // id 30 gives URL_BASE + "/edit/30"; the empty map means the caller adds no query values.
        String url=URL_BASE+"/edit/"+id;
        Map<String,String> datas=new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode,requestCode, url, datas,listener);
    }

    /**
     * 保存充值记录
     * @param rrdo
     * @param requestCode
     * @param listener
     */
    public static void saveRechargeRecord(RechargeRecordDO rrdo,int requestCode, OnHttpResponseUserListener listener){
        String url=URL_BASE+"/save";
        String jsonArray= JSON.format(rrdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode,0, url,jsonArray,listener);
    }
    /**
     * 保存管理员充值记录
     * @param rrdo
     * @param requestCode
     * @param listener
     */
    public static void saveManageRechargeRecord(RechargeRecordDO rrdo,int requestCode, OnHttpResponseUserListener listener){
        // Same body as saveRechargeRecord; only the path /manageSave differs, so the choice of
        // method alone decides which endpoint records the recharge.
        String url=URL_BASE+"/manageSave";
        String jsonArray= JSON.format(rrdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode,0, url,jsonArray,listener);
    }

    /**
     * 更新充值记录详情
     * @param rrdo
     * @param requestCode
     * @param listener
     */
    public static void updateRechargeRecord(RechargeRecordDO rrdo,int requestCode, OnHttpResponseUserListener listener){
        // Update posts the full record to /update. The record is formatted at call time, so later
        // changes to the object are not sent.
        String url=URL_BASE+"/update";
        String jsonArray= JSON.format(rrdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode,0, url,jsonArray,listener);
    }

}
