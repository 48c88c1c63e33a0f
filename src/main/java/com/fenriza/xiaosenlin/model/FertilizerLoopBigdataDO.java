/*
 * Holds one fertilizing-loop big-data row as a mutable bean: a plant ID, a climate zone ID, four
 * seasonal counts each paired with a unit string, and a recommended total. Its fields match
 * FertilizerLoopDO plus recommendTotal. The two classes share no type, so moving data between them
 * means copying field by field. There is only the default constructor, so callers fill an instance
 * through the setters. No setter checks or relates values, and every field stays null until set.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 施肥循环大数据表
 */
public class FertilizerLoopBigdataDO  implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps reading instances written before compatible field
     * edits; changing it makes stored serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;//标识
    private Integer botanyId;//植物ID
    /**
     * Each quarter count is kept apart from its unit string, and nothing here converts between
     * units, so a count only makes sense read together with its matching unit field.
     */
    private Integer firstQuarter;//第一季
    private String firstQuarterUnit;//第一季单位
    private Integer twoQuarter;//第二季
    private String twoQuarterUnit;//第二季单位
    private Integer threeQuarter;//第三季
    private String threeQuarterUnit;//第三季单位
    private Integer fourQuarter;//第四季
    private String fourQuarterUnit;//第四季单位
    /**
     * Stored on its own: quarter counts of 2, 3, 4 and 1 are not summed to 10 here, and
     * getRecommendTotal returns whatever setRecommendTotal last received.
     */
    private Integer recommendTotal;//推荐总数
    private Integer cityId;//气候分区ID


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

    public void setRecommendTotal(Integer recommendTotal) {
        this.recommendTotal = recommendTotal;
    }

    public Integer getRecommendTotal() {
        return recommendTotal;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }
}
