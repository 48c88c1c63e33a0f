/*
 * Holds one customer feedback ticket as a Serializable bean. It carries who raised it, for which
 * company, the problem text and picture, and separate read flags for the management side and the
 * user side. It also holds the list of follow-up messages. Accessors only store and return fields.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 客服反馈
 */
public class CustomerHelpDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer userId;//用户id
    private String userName;//用户名称
    private String mobile;//联系电话
    private Integer companyId;//公司id
    private String companyName;//公司名称
    private String describe;//问题描述
    private String imgUrl;//图片
    /**
     * manageStatus and status are independent, so marking the ticket read on one side leaves the
     * other side's flag unchanged.
     */
    private String manageStatus;//管理端状态：1未读 2已读
    private String status;//用户端状态：1未读 2已读
    /**
     * A String here, while CompanyDO.vipGrade is a Long.
     */
    private String vipGrade;//会员等级
    private Date createTime;//创建时间
    /**
     * Null until set; each CustomerHelpItemDO in it has a helpId naming its ticket.
     */
    private List<CustomerHelpItemDO> customerHelpItemList;//沟通记录

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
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

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }

    public String getManageStatus() {
        return manageStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's list itself, not a copy, so adding to that list later also changes this
     * ticket. Serializing the ticket also serializes the list, which needs a Serializable
     * implementation such as ArrayList.
     */
    public void setCustomerHelpItemList(List<CustomerHelpItemDO> customerHelpItemList) {
        this.customerHelpItemList = customerHelpItemList;
    }

    public List<CustomerHelpItemDO> getCustomerHelpItemList() {
        return customerHelpItemList;
    }
}
