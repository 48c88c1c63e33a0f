/*
 * Product-grade requests: list and detail GETs, a company-sum GET with no caller parameters, and
 * one update POST of the string from JSON.format. Each method hands its listener to HttpManager
 * and returns without a value.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class ProductManager {
    //产品管理API
    public static final String URL_BASE="http://api.service.example/api/ymkj/productGrade";

    /**
     * 获取产品记录列表
     * @param requestCode
     * @param datas
     * @param listener
     */
    public static void getProductList(int requestCode, Map<String,String> datas, OnHttpResponseUserListener listener){
        String url=URL_BASE+"/list";
        HttpManager.sendHttpRequestForGet(requestCode,requestCode, url, datas,listener);
    }

    /**
     * 获取产品详情
     * @param requestCode
     * @param id
     */
    public static void getProductDetail(int requestCode,int id, OnHttpResponseUserListener listener){
        // The id goes in the path, e.g. id 2 gives URL_BASE + "/edit/2", with an empty map as the
        // parameters.
        String url=URL_BASE+"/edit/"+id;
        Map<String,String> datas=new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode,requestCode, url, datas,listener);
    }

    /**
     * 获取公司汇总
     * @param requestCode
     */
    public static void getCompanySum(int requestCode, OnHttpResponseUserListener listener){
        String url=URL_BASE+"/getCompanySum";
        // Takes no filter from the caller; an empty map is passed, so the caller cannot narrow the
        // sum through this method.
        Map<String,String> datas=new HashMap<>();
        HttpManager.sendHttpRequestForGet(requestCode,requestCode, url, datas,listener);
    }
    /**
     * 修改产品详情
     * @param pgdo
     * @param requestCode
     * @param listener
     */
    public static void updateProduct(ProductGradeDO pgdo,int requestCode, OnHttpResponseUserListener listener){
        // Update is the only write offered here, and the posted string comes from JSON.format at
        // call time.
        String url=URL_BASE+"/update";
        String jsonArray= JSON.format(pgdo);
        HttpManager.sendHttpRequestForEntityPost(requestCode,0, url,jsonArray,listener);
    }
}
