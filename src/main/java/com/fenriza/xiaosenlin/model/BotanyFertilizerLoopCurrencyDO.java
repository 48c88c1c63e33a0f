/*
 * Holds one row of per-quarter figures tied to a botany id: for each of four quarters there is an
 * Integer value, a second Integer with the Bigdata suffix, and a String unit. That makes eight
 * Integer figures and four unit Strings in all, and the Bigdata figures have no unit of their own.
 * Each accessor reads or writes exactly one field with no check or conversion. Pairing a quarter's
 * value with its unit is therefore up to the caller. Every field is boxed or a String, so an unset
 * field is null rather than zero.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

public class BotanyFertilizerLoopCurrencyDO implements Serializable {

	/**
	 * The fixed id of 1L lets Java serialization read streams written before fields were added or
	 * removed, and any field missing from the stream comes back null.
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
	 * The value is stored as given, so a null or negative Integer is kept unchanged, and the unit
	 * String for this quarter is not touched.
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
	 * The Bigdata accessors sit after the other quarter accessors but follow the same pattern;
	 * firstQuarterBigdata is independent of firstQuarter, and nothing here keeps the two in step.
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
}
