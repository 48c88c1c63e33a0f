/*
 * Request body for the activation-code exchange: it carries the channel code, the activation code
 * and the user unionid, and exchangeVip formats it with JSON.format before posting.
 */
package com.fenriza.xiaosenlin.model;

/**
 * Setters store values as given with no checks, and nothing here requires any field to be set.
 */
public class ChennelRequestParam {

    // 渠道编号
    private String chennelCode;
    // 激活码
    private String activationCode;
    //用户unionid
    private String userUnionid;

    public String getUserUnionid() {
        return userUnionid;
    }

    public void setUserUnionid(String userUnionid) {
        this.userUnionid = userUnionid;
    }

    public String getChennelCode() {
        return chennelCode;
    }

    public void setChennelCode(String chennelCode) {
        this.chennelCode = chennelCode;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }
}
