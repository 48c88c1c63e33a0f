package com.fenriza.xiaosenlin.interfaces;

/**
 * 刷新完毕后需要执行的逻辑
 */
public interface OnStopLoadListener {
	
	
	/**
	 * 停止刷新时需要执行的逻辑
	 */
	public void onStopRefresh();
	
	
	/**
	 * 停止加载更多数据时需要执行的逻辑
	 * 
	 * @param isLoadMore
	 *            是否能继续加载更多数据
	 */
	public void onStopLoadMore(boolean isLoadMore);
}
