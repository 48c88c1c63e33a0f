/*
 * Creates a view of type V for a view type, then binds the data at a position into it.
 */
package com.fenriza.xiaosenlin.interfaces;

import android.view.ViewGroup;

public interface AdapterViewPresenter<V> {
	
	V createView(int viewType, ViewGroup parent);
	
	void bindView(final int position, V view);
	
}
