/*
 * Supplies the title text and the labels for the return and forward controls of a view.
 */
package com.fenriza.xiaosenlin.interfaces;

public interface ViewPresenter {
	
	String getTitleName();
	
	String getReturnName();
	
	String getForwardName();

    
}
