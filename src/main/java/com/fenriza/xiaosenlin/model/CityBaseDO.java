/*
 * Holds one city's base data as a Serializable bean. It carries location names, a heating flag,
 * the day's high temperature as text, a cycle id, pinyin search keys, and a value-plus-unit pair
 * for each of four quarters. Accessors only store and return fields, with no checks or defaults.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 城市
 */
public class CityBaseDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String city;//城市
    private String province;//省份
    /**
     * A String code here, while CompanyDO keeps its warm as an Integer, so copying between them
     * needs a conversion.
     */
    private String warm;//供暖：1有暖气
    /**
     * Kept as text, so any numeric use must parse it and handle null or non-numeric values.
     */
    private String weatherValue;//当天最高温度
    /**
     * Only the id of the cycle is kept, not the cycle itself.
     */
    private Integer loopId;//周期id
    /**
     * word, pinyin and jianpin are three separate spellings of the city name kept side by side.
     * Nothing here derives one from another, so each must be set on its own.
     */
    private String word;//拼音首字母
    private String pinyin;//拼音
    private String jianpin;//简拼
    /**
     * Each quarter is a number in an Integer field followed by its unit in the String field ending
     * in Unit, e.g. firstQuarter with firstQuarterUnit; read them as a pair.
     */
    private Integer firstQuarter;//第一季度
    private String firstQuarterUnit;
    private Integer twoQuarter;//第二季度
    private String twoQuarterUnit;
    private Integer threeQuarter;//第三季度
    private String threeQuarterUnit;
    private Integer fourQuarter;//第四季度
    private String fourQuarterUnit;

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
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

    public void setWarm(String warm) {
        this.warm = warm;
    }

    public String getWarm() {
        return warm;
    }

    public void setWeatherValue(String weatherValue) {
        this.weatherValue = weatherValue;
    }

    public String getWeatherValue() {
        return weatherValue;
    }

    public void setLoopId(Integer loopId) {
        this.loopId = loopId;
    }

    public Integer getLoopId() {
        return loopId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setFirstQuarter(Integer firstQuarter) {
        this.firstQuarter = firstQuarter;
    }

    public Integer getFirstQuarter() {
        return firstQuarter;
    }

    /**
     * Unit for firstQuarter; the same pattern repeats for twoQuarterUnit, threeQuarterUnit and
     * fourQuarterUnit.
     */
    public void setFirstQuarterUnit(String firstQuarterUnit) {
        this.firstQuarterUnit = firstQuarterUnit;
    }

    public String getFirstQuarterUnit() {
        return firstQuarterUnit;
    }

    public void setTwoQuarter(Integer twoQuarter) {
        this.twoQuarter = twoQuarter;
    }

    public Integer getTwoQuarter() {
        return twoQuarter;
    }

    public void setTwoQuarterUnit(String twoQuarterUnit) {
        this.twoQuarterUnit = twoQuarterUnit;
    }

    public String getTwoQuarterUnit() {
        return twoQuarterUnit;
    }

    public void setThreeQuarter(Integer threeQuarter) {
        this.threeQuarter = threeQuarter;
    }

    public Integer getThreeQuarter() {
        return threeQuarter;
    }

    public void setThreeQuarterUnit(String threeQuarterUnit) {
        this.threeQuarterUnit = threeQuarterUnit;
    }

    public String getThreeQuarterUnit() {
        return threeQuarterUnit;
    }

    public void setFourQuarter(Integer fourQuarter) {
        this.fourQuarter = fourQuarter;
    }

    public Integer getFourQuarter() {
        return fourQuarter;
    }

    public void setFourQuarterUnit(String fourQuarterUnit) {
        this.fourQuarterUnit = fourQuarterUnit;
    }

    public String getFourQuarterUnit() {
        return fourQuarterUnit;
    }
}
