/*
 * Static wrappers for the plant endpoints. The list, count and recommend calls read the current
 * user from UserApplication and write type, plus an owner filter when type is "2", into the
 * caller's map before sending. Detail puts the id in the path. Save and update POST the JSON form
 * of a BotanyDO.
 */
package com.fenriza.xiaosenlin.manager;

import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.JSON;

import java.util.HashMap;
import java.util.Map;

public class BotanyManager {
	
	public static final String URL_BASE = "http://www.service.example/api/ymkj/botany";
	public static final String URL_BASE_WECHAT = "http://www.service.example/wechat/ymkj/botany";
	
	/*******    获取植物列表   *******/	
	public static void getBotanyList(int requestId, String type, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		// A current user must exist, because its fields choose the owner filter below.
		User user = UserApplication.getInstance().getCurrentUser();
		
		// Writes into the caller's map, so a map reused across calls keeps these keys.
		queryParams.put("type", type);
		
		// Only type "2" is scoped: a user with an empty company name is filtered by createUserId,
		// and any other user by comanyId. For example, user 12 with no company sends type=2 and
		// createUserId=12. Both type and the company name must be non-null for these equals calls.
		if (type.equals("2")) {
			
			if (user.getCompanyName().equals("")) {
				
				queryParams.put("createUserId", String.valueOf(user.getId()));
			} else {
				
				queryParams.put("comanyId", String.valueOf(user.getCompanyId()));
			}
		}
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/list", queryParams, listener);
	}
	
	/*******    植物列表数量   *******/	
	public static void getBotanyListSize(int requestId, String type, Map<String, String> queryParams, OnHttpResponseUserListener listener) {
		
		User user = UserApplication.getInstance().getCurrentUser();
		
		queryParams.put("type", type);
		
		// Same owner filter as getBotanyList, but sent to /getCount to get the size.
		if (type.equals("2")) {
			
			if (user.getCompanyName().equals("")) {
				
				queryParams.put("createUserId", String.valueOf(user.getId()));
			} else {
				
				queryParams.put("comanyId", String.valueOf(user.getCompanyId()));
			}
		}
		
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/getCount", queryParams, listener);
	}
	
	/*******    获取植物详情数据   *******/
	public static void getBotanyDetail(int requestId, int id, OnHttpResponseUserListener listener) {
		Map<String, String> queryParams = new HashMap<String, String>();
		// The id is a path segment, so id 5 requests .../botany/edit/5 with no query parameters.
		HttpManager.sendHttpRequestForGet(requestId, requestId, URL_BASE + "/edit/" + id, queryParams, listener);
	}

	/*******    保存植物   *******/
	public static void saveBotany(BotanyDO bdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/save", JSON.format(bdo), listener);
	}
	
	/*******    更新植物   *******/
	public static void updateBotany(BotanyDO bdo, int requestId, OnHttpResponseUserListener listener) {
		
		HttpManager.sendHttpRequestForEntityPost(requestId, 0, URL_BASE + "/update", JSON.format(bdo), listener);
	}

    /*******    获取推荐列表   *******/
    public static void getRecommendList(int requestId, String type, Map<String, String> queryParams, OnHttpResponseUserListener listener) {

        User user = UserApplication.getInstance().getCurrentUser();
        // companyId is always set here, in addition to the owner filter that type "2" adds below.
        queryParams.put("companyId", String.valueOf(user.getCompanyId()));
        queryParams.put("type", type);

        if (type.equals("2")) {

            if (user.getCompanyName().equals("")) {

                queryParams.put("createUserId", String.valueOf(user.getId()));
            } else {

                queryParams.put("comanyId", String.valueOf(user.getCompanyId()));
            }
        }
        // Unlike the other plant lists, this one goes to the wechat base URL as a JSON POST, with
        // requestId in both id slots.
        HttpManager.sendHttpRequestForPostJson(requestId, requestId, URL_BASE_WECHAT + "/recommendList", queryParams, listener);
    }
}
