package com.fenriza.xiaosenlin.util.SideBar.utils;

import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;

/**
 * Sorts UserBean by user name as UserCountComparator sorts by company name.
 */
public class UserComparator extends NameComparator {

    @Override
    protected String name(Object o) {
        return ((UserBean) o).getUserName();
    }
}
