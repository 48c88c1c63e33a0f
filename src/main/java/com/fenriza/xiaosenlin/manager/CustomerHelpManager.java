/*
 * Wraps the customer-help endpoints under one base URL. List and count queries go out as GET with
 * the caller's parameters, and a single record is fetched with its id in the path. Writes post a
 * record serialized by JSON.format through HttpManager.sendHttpRequestForEntityPost. Every call
 * returns at once, and the answer reaches the listener later on an OkHttp worker thread. GET calls
 * pass id as both request id and result code, while posts pass 0 as result code, so onHttpSuccess
 * sees 0 for them.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.model.NoticeActivityRecordDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class CustomerHelpManager {

    public static final String URL_BASE = "http://www.app.example/api/ymkj/customerHelp";

    public static void getCustomerHelpList(int id, Map<String,String> params, OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForGet(id,id,URL_BASE+"/list",params,mListener);
    }

    public static void getCustomerHelpCount(int id,Map<String,String>params,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForGet(id,id,URL_BASE+"/getCount",params,mListener);
    }

    /**
     * noticeId goes into the path, not the query, and the map stays empty, so the URL that is sent
     * ends in a bare '?'.
     */
    public static void getCustomerHelpDetail(int id, int noticeId,OnHttpResponseUserListener mListener){
        Map<String,String> params = new HashMap<>();
        HttpManager.sendHttpRequestForGet(id,id,URL_BASE+"/edit/"+noticeId,params,mListener);
    }

    /**
     * The record is serialized with JSON.format and posted as the JSON body; the reply comes to
     * the listener with 0 as result code.
     */
    public static void addCustomerHelp(CustomerHelpDO chdo, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForEntityPost(id,0,URL_BASE+"/save", JSON.format(chdo),mListener);
    }

    public static void updateCustomerHelp(CustomerHelpDO chdo, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForEntityPost(id,0,URL_BASE+"/update",JSON.format(chdo),mListener);
    }

    public static void updateNoticeTaskStatus(CustomerHelpDO chdo, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForEntityPost(id,0,URL_BASE+"/updateStatus",JSON.format(chdo),mListener);
    }

    public static void deleteNoticeTaskStatus(CustomerHelpDO chdo, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForEntityPost(id,0,URL_BASE+"/deleteNoticetask",JSON.format(chdo),mListener);
    }

    /**
     * Takes a NoticeActivityRecordDO instead of a CustomerHelpDO, but posts to the same base URL
     * in the same way.
     */
    public static void updateManageNoticeTaskStatus(NoticeActivityRecordDO nardo, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForEntityPost(id,0,URL_BASE+"/updateManageStatus",JSON.format(nardo),mListener);
    }

    public static void deleteManageNoticeTaskStatus(NoticeActivityRecordDO nardo, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestForEntityPost(id,0,URL_BASE+"/deleteManageNotice",JSON.format(nardo),mListener);
    }
}
