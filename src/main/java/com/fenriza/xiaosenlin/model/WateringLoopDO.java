/*
 * Holds one watering-loop configuration row as a mutable bean: a plant ID, a climate zone ID and,
 * for each of four seasons, a count with its unit string. It mirrors WateringLoopBigdataDO without
 * recommendTotal, but the two share no type, so values move between them field by field. Setters
 * store arguments as given, without checks, and unset fields stay null.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 浇水循环配置表
 */
public class WateringLoopDO  implements Serializable {
    /**
     * Kept at 1 so serialized instances stay readable after compatible field changes; altering the
     * value makes existing serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;//标识
    private Integer botanyId;//植物ID
    /**
     * A null count means the season was never set, not zero; code that unboxes it to int throws
     * NullPointerException.
     */
    private Integer firstQuarter;//第一季
    private String firstQuarterUnit;//第一季单位
    private Integer twoQuarter;//第二季
    private String twoQuarterUnit;//第二季单位
    private Integer threeQuarter;//第三季
    private String threeQuarterUnit;//第三季单位
    private Integer fourQuarter;//第四季
    private String fourQuarterUnit;//第四季单位
    private Integer cityId;//气候分区ID


    /**
     * Like every setter in this class, stores the reference as given, so passing null clears a
     * value set earlier.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setBotanyId(Integer botanyId) {
        this.botanyId = botanyId;
    }

    public Integer getBotanyId() {
        return botanyId;
    }

    public void setFirstQuarter(Integer firstQuarter) {
        this.firstQuarter = firstQuarter;
    }

    public Integer getFirstQuarter() {
        return firstQuarter;
    }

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

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }
}
