/*
 * Generic callback that builds an adapter of type A and later refreshes it.
 */
package com.fenriza.xiaosenlin.interfaces;

public interface AdapterCallBack<A> {
	
	A createAdapter();
	
	void refreshAdapter();
	
}
