package com.fenriza.xiaosenlin.interfaces;

/**
 * Common parent of ActivityPresenter and FragmentPresenter.
 */
public interface Presenter {

}
