/*
 * Serializable holder for a channel record: a numeric id plus a channel name and code, exposed
 * through plain getters and setters.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

public class ChennelDO implements Serializable {
    /**
     * Kept fixed so serialized copies stay compatible; change it only when a field change must
     * reject older copies.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    // 渠道名称
    private String chennelName;
    // 渠道编号
    private String chennelCode;

    public void setId(Integer value) {
        this.id = value;
    }
    public Integer getId() {
        return this.id;
    }
    public void setChennelName(String value) {
        this.chennelName = value;
    }
    public String getChennelName() {
        return this.chennelName;
    }
    public void setChennelCode(String value) {
        this.chennelCode = value;
    }
    public String getChennelCode() {
        return this.chennelCode;
    }

}
