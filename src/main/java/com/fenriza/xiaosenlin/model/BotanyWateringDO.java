/*
 * Holds per-plant quarterly figures as two parallel sets of four quarters: a base set and a set
 * with the Warm suffix, each quarter being an Integer value plus a String unit. The Warm accessors
 * come first in the class and the base ones after, but both use the same pattern of reading or
 * writing one field. Nothing links a quarter's Warm value to its base value. Unlike
 * BotanyWateringLoopCurrencyDO, which has the same base and Warm fields, this class has no Bigdata
 * values.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

public class BotanyWateringDO implements Serializable {

	/**
	 * The fixed id of 1L keeps streams written by earlier field layouts readable, and any field
	 * not present in the stream deserializes as null.
	 */
	private static final long serialVersionUID = 1L;
	/**id**/
	private Integer id;
	/**植物id**/
	private Integer botanyId;
	/**第一季度值**/
	private Integer firstQuarter;
	/**第一季度层**/
	private String firstQuarterUnit;
	/**第二季度值**/
	private Integer twoQuarter;
	/**第二季度层**/
	private String twoQuarterUnit;
	/**第三季度值**/
	private Integer threeQuarter;
	/**第三季度层**/
	private String threeQuarterUnit;
	/**第四季度值**/
	private Integer fourQuarter;
	/**第四季度层**/
	private String fourQuarterUnit;

    /**第一季度值**/
    private Integer firstQuarterWarm;
    /**第一季度层**/
    private String firstQuarterUnitWarm;
    /**第二季度值**/
    private Integer twoQuarterWarm;
    /**第二季度层**/
    private String twoQuarterUnitWarm;
    /**第三季度值**/
    private Integer threeQuarterWarm;
    /**第三季度层**/
    private String threeQuarterUnitWarm;
    /**第四季度值**/
    private Integer fourQuarterWarm;
    /**第四季度层**/
    private String fourQuarterUnitWarm;

    /**
     * Returns null when no Warm value was set, so a caller that unboxes the result to int must
     * handle that case or get a NullPointerException.
     */
    public Integer getFirstQuarterWarm() {
        return firstQuarterWarm;
    }

    public void setFirstQuarterWarm(Integer firstQuarterWarm) {
        this.firstQuarterWarm = firstQuarterWarm;
    }

    public String getFirstQuarterUnitWarm() {
        return firstQuarterUnitWarm;
    }

    /**
     * Units are stored as separate Strings, so setting a Warm value does not set its unit, and a
     * row can hold a value with a null unit.
     */
    public void setFirstQuarterUnitWarm(String firstQuarterUnitWarm) {
        this.firstQuarterUnitWarm = firstQuarterUnitWarm;
    }

    public Integer getTwoQuarterWarm() {
        return twoQuarterWarm;
    }

    public void setTwoQuarterWarm(Integer twoQuarterWarm) {
        this.twoQuarterWarm = twoQuarterWarm;
    }

    public String getTwoQuarterUnitWarm() {
        return twoQuarterUnitWarm;
    }

    public void setTwoQuarterUnitWarm(String twoQuarterUnitWarm) {
        this.twoQuarterUnitWarm = twoQuarterUnitWarm;
    }

    public Integer getThreeQuarterWarm() {
        return threeQuarterWarm;
    }

    public void setThreeQuarterWarm(Integer threeQuarterWarm) {
        this.threeQuarterWarm = threeQuarterWarm;
    }

    public String getThreeQuarterUnitWarm() {
        return threeQuarterUnitWarm;
    }

    public void setThreeQuarterUnitWarm(String threeQuarterUnitWarm) {
        this.threeQuarterUnitWarm = threeQuarterUnitWarm;
    }

    public Integer getFourQuarterWarm() {
        return fourQuarterWarm;
    }

    public void setFourQuarterWarm(Integer fourQuarterWarm) {
        this.fourQuarterWarm = fourQuarterWarm;
    }

    public String getFourQuarterUnitWarm() {
        return fourQuarterUnitWarm;
    }

    public void setFourQuarterUnitWarm(String fourQuarterUnitWarm) {
        this.fourQuarterUnitWarm = fourQuarterUnitWarm;
    }

    /**
     * Changing id leaves botanyId untouched; the two Integer keys are set independently.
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

	/**
	 * fourQuarter closes the base set of four value and unit pairs; no method here merges the
	 * quarters into a list or picks one by quarter number.
	 */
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
