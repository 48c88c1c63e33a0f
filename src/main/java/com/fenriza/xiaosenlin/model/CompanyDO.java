/*
 * Holds one company (organization) as a Serializable bean. It carries identity and logo, a city
 * link, contact details, temperature settings, heating flags, membership grade and period, and
 * creator details. Every accessor just stores or returns a field, so unset fields read as null.
 * The city is carried both as cityId and cityName, and the creator both as userid and by name.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 公司（组织）
 */
public class CompanyDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String companyName;//公司名称
    private String companyImg;//公司logo
    private Integer cityId;//城市id
    private String cityName;//城市名称
    private String mobile;//联系电话
    /**
     * Creator's id; realName and touristName further down hold that creator's names, and each is
     * set separately.
     */
    private Integer userid;//创建人id
    /**
     * temperature, temperatureIndex and currentTemperature are all Strings, so a numeric
     * comparison needs parsing first.
     */
    private String temperature;//室内温度
    private String temperatureIndex;//温度选项
    private String currentTemperature;//当前温度
    /**
     * Integer here while CityBaseDO.warm is a String; unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer warm;//城市供暖：1有暖气
    /**
     * A code kept apart from warm, so the company's own setting and the city's setting can differ.
     */
    private Integer warmCompany;//公司供暖：1有 2无
    /**
     * vipGrade and preVipGrade are Longs, while CustomerHelpDO keeps vipGrade as a String, so
     * passing a grade across needs a conversion.
     */
    private Long vipGrade;//会员等级
    private Long preVipGrade;//上一个会员等级
    /**
     * Membership start and end are Strings, while createTime below is a Date; this class fixes no
     * text format for them.
     */
    private String startTime;//会员开始时间
    private String endTime;//会员结束时间
    private Date createTime;//创建时间
    private String realName;//创建人姓名
    private String touristName;//创建人昵称

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperatureIndex(String temperatureIndex) {
        this.temperatureIndex = temperatureIndex;
    }

    public String getTemperatureIndex() {
        return temperatureIndex;
    }

    public void setCurrentTemperature(String currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public String getCurrentTemperature() {
        return currentTemperature;
    }

    public void setWarm(Integer warm) {
        this.warm = warm;
    }

    public Integer getWarm() {
        return warm;
    }

    public void setWarmCompany(Integer warmCompany) {
        this.warmCompany = warmCompany;
    }

    public Integer getWarmCompany() {
        return warmCompany;
    }

    public void setVipGrade(Long vipGrade) {
        this.vipGrade = vipGrade;
    }

    public Long getVipGrade() {
        return vipGrade;
    }

    public void setPreVipGrade(Long preVipGrade) {
        this.preVipGrade = preVipGrade;
    }

    public Long getPreVipGrade() {
        return preVipGrade;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Stores the Date reference passed in, not a copy, so later changes to that Date show here
     * too.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setTouristName(String touristName) {
        this.touristName = touristName;
    }

    public String getTouristName() {
        return touristName;
    }
}
