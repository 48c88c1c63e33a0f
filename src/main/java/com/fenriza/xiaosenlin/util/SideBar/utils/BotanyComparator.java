package com.fenriza.xiaosenlin.util.SideBar.utils;

import com.fenriza.xiaosenlin.model.BotanyDO;

/**
 * Sorts BotanyDO by plant name as UserCountComparator sorts by company name.
 */
public class BotanyComparator extends NameComparator {

    @Override
    protected String name(Object o) {
        return ((BotanyDO) o).getBotanyName();
    }
}
