/*
 * Fragment presenter contract that shares the Activity result codes and the argument key names
 * used to pass ids into a fragment.
 */
package com.fenriza.xiaosenlin.interfaces;

import android.app.Activity;

public interface FragmentPresenter extends Presenter{
	
	int RESULT_OK = Activity.RESULT_OK;
	
	int RESULT_CANCELED = Activity.RESULT_CANCELED;
	
	
	String ARGUMENT_ID = "ARGUMENT_ID";
	
	String ARGUMENT_USER_ID = "ARGUMENT_USER_ID";
	
}
