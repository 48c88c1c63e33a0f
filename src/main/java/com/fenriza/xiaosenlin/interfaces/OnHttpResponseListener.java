/*
 * Callback that receives a request's code, its response text ebs and any Exception raised.
 */
package com.fenriza.xiaosenlin.interfaces;

public interface OnHttpResponseListener {
	
	void onHttpResponse(int requestCode, String ebs, Exception error);
	
}
