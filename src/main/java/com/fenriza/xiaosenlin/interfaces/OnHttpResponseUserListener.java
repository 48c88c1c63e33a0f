/*
 * Split HTTP callback: success gives the request code, result code and message, and error gives
 * the request code and the exception.
 */
package com.fenriza.xiaosenlin.interfaces;

public interface OnHttpResponseUserListener {
	
	void onHttpSuccess(int requestCode, int resultCode, String msg);
	
	void onHttpError(int requestCode, Exception e);
	
}
