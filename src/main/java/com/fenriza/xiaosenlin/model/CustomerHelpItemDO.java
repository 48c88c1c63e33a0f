/*
 * Holds one message in a feedback ticket's exchange as a Serializable bean, with plain accessors
 * and no checks.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 客服反馈沟通记录
 */
public class CustomerHelpItemDO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Matches the id of the CustomerHelpDO it belongs to; nothing here enforces that link.
     */
    private Integer helpId;//反馈id
    private Integer userId;//用户id
    private String describe;//内容
    private String imgUrl;//图片
    /**
     * The String code "1" or "2" tells whether the entry is text or an image; compare it with
     * equals against those texts.
     */
    private String status;//类型：1文字 2图片
    private Date createTime;//创建时间

    public void setHelpId(Integer helpId) {
        this.helpId = helpId;
    }

    public Integer getHelpId() {
        return helpId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Keeps the Date passed in, not a copy.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
