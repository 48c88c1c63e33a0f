/*
 * Uploads a local file, given by path, to one of two upload endpoints as a multipart form through
 * HttpManager.sendHttpRequestFile, passing 0 as result code to the listener.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;

public class FileUploadManager {

    public static final String URL_BASE = "http://www.app.example/api/ymkj/file";

    public static void fileUpload(String path, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestFile(id,0,path,URL_BASE+"/upload",mListener);
    }

    public static void fileUploadFankui(String path, int id,OnHttpResponseUserListener mListener){
        HttpManager.sendHttpRequestFile(id,0,path,URL_BASE+"/fankuiUpload",mListener);
    }
}
