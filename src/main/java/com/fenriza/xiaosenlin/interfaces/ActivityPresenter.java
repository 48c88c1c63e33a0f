/*
 * Activity presenter contract that exposes its Activity and receives clicks on the return and
 * forward buttons.
 */
package com.fenriza.xiaosenlin.interfaces;

import android.app.Activity;
import android.view.View;

public interface ActivityPresenter extends Presenter{
	
	Activity getActivity();
	
	void onReturnClick(View v);
	
	void onForwardClick(View v);
	
}
