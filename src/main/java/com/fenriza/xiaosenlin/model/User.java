/*
 * Carries one user's profile, WeChat identity, organisation membership and device data as a
 * Serializable bean. Every setter stores its argument as given and every getter returns it, with
 * no validation or defaults, so any field that is not filled in stays null. Coded values such as
 * role, onJob, status and memberFlag are kept as strings, so callers compare them as strings
 * against "1", "2" or "3", not as numbers.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 用户 (the signed-in WeChat user and the members of an organisation).
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String touristName;//微信昵称
    private String realName;//真实姓名
    private String headUrl;//头像
    /**
     * WeChat's per-app user identifier. unionid below is WeChat's identifier shared across one
     * developer's apps; like every field here, either may be null.
     */
    private String openid;
    private String unionid;
    private String sex;
    private String city;
    private String province;
    private String country;
    /**
     * companyId and companyName name the organisation the user is in. applyCompanyName is a
     * separate field, so recording an application leaves the current membership fields unchanged.
     */
    private Integer companyId;//公司id
    private String companyName;//公司名称
    private String applyCompanyName;//申请加入的公司名称
    private String mobile;//手机号
    /**
     * Only the codes in these comments are documented, but the setters accept any string, so an
     * unknown code is stored unchanged.
     */
    private String role;//角色：1管理员 2成员
    private String onJob;//在职状态：1在职 2冻结 3离职
    private String status;//状态：2已注销
    /**
     * vipGrade is a Long while id and companyId are Integers, so comparisons need the matching
     * boxed type, and unboxing a null grade throws.
     */
    private Long vipGrade;//会员等级
    private String memberFlag;//1超级管理员
    private String deviceBrand;//手机品牌
    private String alias;//推送别名

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setTouristName(String touristName) {
        this.touristName = touristName;
    }

    public String getTouristName() {
        return touristName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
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

    public void setApplyCompanyName(String applyCompanyName) {
        this.applyCompanyName = applyCompanyName;
    }

    public String getApplyCompanyName() {
        return applyCompanyName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setOnJob(String onJob) {
        this.onJob = onJob;
    }

    public String getOnJob() {
        return onJob;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setVipGrade(Long vipGrade) {
        this.vipGrade = vipGrade;
    }

    public Long getVipGrade() {
        return vipGrade;
    }

    public void setMemberFlag(String memberFlag) {
        this.memberFlag = memberFlag;
    }

    public String getMemberFlag() {
        return memberFlag;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
