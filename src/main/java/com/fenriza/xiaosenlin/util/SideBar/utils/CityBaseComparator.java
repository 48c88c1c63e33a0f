package com.fenriza.xiaosenlin.util.SideBar.utils;

import com.fenriza.xiaosenlin.model.CityBaseDO;

/**
 * Sorts CityBaseDO by city name as UserCountComparator sorts by company name.
 */
public class CityBaseComparator extends NameComparator {

    @Override
    protected String name(Object o) {
        return ((CityBaseDO) o).getCity();
    }
}
