/*
 * Holds one membership recharge order as a Serializable bean. It carries the paying company and
 * user, the amount, card type, grade, payment method and state, the order number, and the dates it
 * covers. Accessors only store and return fields, so unset values read as null.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 充值记录
 */
public class RechargeRecordDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer companyId;//公司id
    private String companyName;//公司名称
    private Integer userId;//用户id
    private String userName;//用户名称
    /**
     * An Integer with no unit fixed by this class; unboxing a null amount into an int throws
     * NullPointerException.
     */
    private Integer money;//金额
    /**
     * type and status are String codes, so compare them with equals against "1" or "2".
     */
    private String type;//类型：1年卡 2季卡
    /**
     * Both gradeId and grade are kept, and nothing here ties the text to the id.
     */
    private Integer gradeId;//会员等级id
    private String grade;//会员等级
    private String payType;//支付方式
    private String status;//状态：1待支付 2已支付
    /**
     * A String, so order numbers are compared as text, and leading zeros or long values are kept
     * as written.
     */
    private String orderNo;//订单号
    private Date createTime;//创建时间
    /**
     * startDate and endDate are Dates, unlike CompanyDO's String startTime and endTime, so copying
     * the period across needs formatting.
     */
    private Date startDate;//开始日期
    private Date endDate;//结束日期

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

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getMoney() {
        return money;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
