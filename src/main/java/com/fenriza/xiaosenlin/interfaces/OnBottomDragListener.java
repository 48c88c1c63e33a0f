package com.fenriza.xiaosenlin.interfaces;

/**
 * 滑动到底部监听
 */
public interface OnBottomDragListener {
	
	
	/**
	 * 滑动到底部监听
	 * 
	 * @param isLoadMore 
	 *            返回true或false
	 */
	public void onDragBottom(boolean isLoadMore);
}
