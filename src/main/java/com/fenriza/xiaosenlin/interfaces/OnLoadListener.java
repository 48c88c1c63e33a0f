package com.fenriza.xiaosenlin.interfaces;

/**
 * 上拉加载更多
 */
public interface OnLoadListener {
	
	
	/**
	 * 刷新页面时需要执行的操作，用于异步请求数据
	 */
	public void onRefresh();
	
	
	/**
	 * 加载更多数据时需要执行的操作，用于异步请求数据
	 */
	public void onLoadMore();
	
}
