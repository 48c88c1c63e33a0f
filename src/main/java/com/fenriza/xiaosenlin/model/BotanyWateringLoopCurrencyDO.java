/*
 * Holds per-plant quarterly figures in three groups across four quarters. Each quarter has a base
 * Integer with a String unit, a second Integer with the Bigdata suffix, and a Warm Integer with
 * its own Warm unit. The Bigdata figures have no unit field. Every accessor reads or writes
 * exactly one field, so keeping a quarter's figures and units consistent is left to the caller.
 * The fields combine those of BotanyWateringDO with the Bigdata fields of
 * BotanyFertilizerLoopCurrencyDO.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

public class BotanyWateringLoopCurrencyDO implements Serializable {

	/**
	 * The fixed id of 1L lets serialized instances from earlier field layouts still load, and
	 * fields absent from the stream come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**id**/
	private Integer id;
	/**植物id**/
	private Integer botanyId;
	/**第一季度值**/
	private Integer firstQuarter;
	/**第一季度值（大数据）**/
	private Integer firstQuarterBigdata;
	/**第一季度层**/
	private String firstQuarterUnit;
	/**第二季度值**/
	private Integer twoQuarter;
	/**第二季度值（大数据）**/
	private Integer twoQuarterBigdata;
	/**第二季度层**/
	private String twoQuarterUnit;
	/**第三季度值**/
	private Integer threeQuarter;
	/**第三季度值（大数据）**/
	private Integer threeQuarterBigdata;
	/**第三季度层**/
	private String threeQuarterUnit;
	/**第四季度值**/
	private Integer fourQuarter;
	/**第四季度值（大数据）**/
	private Integer fourQuarterBigdata;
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

	/**
	 * A null argument is stored as null, and no default of 0 is applied, so the quarter stays
	 * unset until it is given a value.
	 */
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
	 * Setting a base quarter value leaves its Bigdata and Warm counterparts as they were.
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

	/**
	 * A Bigdata value has no unit of its own, and this class does not record which unit applies to
	 * it.
	 */
	public Integer getFirstQuarterBigdata() {
		return firstQuarterBigdata;
	}

	public void setFirstQuarterBigdata(Integer firstQuarterBigdata) {
		this.firstQuarterBigdata = firstQuarterBigdata;
	}

	public Integer getTwoQuarterBigdata() {
		return twoQuarterBigdata;
	}

	public void setTwoQuarterBigdata(Integer twoQuarterBigdata) {
		this.twoQuarterBigdata = twoQuarterBigdata;
	}

	public Integer getThreeQuarterBigdata() {
		return threeQuarterBigdata;
	}

	public void setThreeQuarterBigdata(Integer threeQuarterBigdata) {
		this.threeQuarterBigdata = threeQuarterBigdata;
	}

	public Integer getFourQuarterBigdata() {
		return fourQuarterBigdata;
	}

	public void setFourQuarterBigdata(Integer fourQuarterBigdata) {
		this.fourQuarterBigdata = fourQuarterBigdata;
	}

	/**
	 * The Warm group has its own unit fields, so one quarter can carry different units for its
	 * base and Warm values.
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

	/**
	 * With this setter, each of the twelve Integer quarter figures and eight unit Strings has
	 * exactly one getter and one setter.
	 */
	public void setFourQuarterUnitWarm(String fourQuarterUnitWarm) {
		this.fourQuarterUnitWarm = fourQuarterUnitWarm;
	}
}
