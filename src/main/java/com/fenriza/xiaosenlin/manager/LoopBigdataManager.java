/*
 * Fetches watering and fertilizer loop data lists by GET from two base URLs through
 * HttpManager.sendHttpRequestForGet. Each call passes its id as both request id and result code,
 * so the listener sees the two equal.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;

import java.util.Map;

public class LoopBigdataManager {
    public static final String URL_BASE = "http://www.app.example/api/ymkj/wateringLoopBigdata";
    public static final String SF_URL_BASE = "http://www.app.example/api/ymkj/fertilizerLoopBigdata";

    public static void getWateringBigdataList(int id, Map<String,String> params, OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForGet(id,id,URL_BASE+"/list",params,mListener);
    }

    public static void getFertilizerBigdataList(int id, Map<String,String> params, OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForGet(id,id,SF_URL_BASE+"/list",params,mListener);
    }
}
