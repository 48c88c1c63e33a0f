/*
 * Holds app settings as plain strings, filled and read through paired setters and getters with no
 * checks.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * App设置
 */
public class AppSettingDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mobile;//客服电话
    private String version;//版本号
    /**
     * Stored as a String, so a test for the update prompt compares against the text "1", not a
     * number.
     */
    private String status;//1提示更新

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
