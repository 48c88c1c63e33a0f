/*
 * Summarises one organisation for a company list: its id, name, member count, top-up amount and an
 * initial-letter key derived from the name. The three-argument constructor computes word once from
 * companyName through PinYinStringHelper.getAlpha. The no-argument constructor leaves every field
 * null.
 */
package com.fenriza.xiaosenlin.model;

import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;

import java.io.Serializable;

/**
 * 组织人数统计
 */
public class UserCompanyStatistics implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer companyId;//公司id
    private String companyName;//公司名称
    /**
     * userCount is a String and money a Number, so callers format or convert them themselves;
     * nothing here parses them.
     */
    private String userCount;//成员人数
    private Number money;//充值金额
    private String word;//公司名称拼音首字母

    /**
     * Leaves word null as well; a list that groups by word needs setWord called on these
     * instances.
     */
    public UserCompanyStatistics() {
    }

    /**
     * word is taken from the company name, as the side bar groups the list by it.
     */
    public UserCompanyStatistics(String companyName, String userCount, Integer companyId) {
        this.companyName = companyName;
        this.userCount = userCount;
        this.companyId = companyId;
        // word is fixed here. setCompanyName does not recompute it, so a renamed entry keeps its
        // old key unless setWord is called too.
        this.word = PinYinStringHelper.getAlpha(companyName);
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setMoney(Number money) {
        this.money = money;
    }

    public Number getMoney() {
        return money;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
