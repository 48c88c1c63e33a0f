/*
 * Pairs a member grade with a company count, both kept as strings, as one row of grade statistics;
 * accessors store and return values unchanged.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 产品等级统计DO
 */
public class ProductGradeStatistics  implements Serializable {
    private static final long serialVersionUID = 1L;

    private String vipGrade;//会员等级
    private String companyNum;//公司数量

    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }
}
