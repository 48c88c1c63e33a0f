/*
 * Describes how items of type T are cached: their class, their group, an id for each item and a
 * count.
 */
package com.fenriza.xiaosenlin.interfaces;

public interface CacheCallBack<T> {
	
	Class<T> getCacheClass();
	
	String getCacheGroup();
	
	String getCacheId(T t);
	
	int getCacheCount();
	
}
