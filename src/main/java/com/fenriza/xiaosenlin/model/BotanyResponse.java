/*
 * Carries display data for one botany entry: an Integer id plus the name, image address,
 * recommended value and unit, remark and recommended fertilization, all as Strings. Each accessor
 * only reads or writes a single field.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

public class BotanyResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	/**id*/
	private Integer id;
	/**植物*/
	private String botanyName;
	/**图片地址*/
	private String imgUrl;
	/**推荐值*/
	private String recommendValue;
    /**推荐单位*/
    private String recommendUnit;
	/**备注*/
	private String remark;
	/**推荐施肥量*/
	private String recommendFertilization;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getBotanyName() {
		return botanyName;
	}

	public void setBotanyName(String botanyName) {
		this.botanyName = botanyName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getRecommendValue() {
		return recommendValue;
	}

	/**
	 * The recommended value is a String, so it is neither parsed nor range-checked here and may
	 * hold any text or null; its unit sits in a separate field that this setter leaves alone.
	 */
	public void setRecommendValue(String recommendValue) {
		this.recommendValue = recommendValue;
	}

	public String getRecommendUnit() {
		return recommendUnit;
	}

	public void setRecommendUnit(String recommendUnit) {
		this.recommendUnit = recommendUnit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRecommendFertilization() {
		return recommendFertilization;
	}

	public void setRecommendFertilization(String recommendFertilization) {
		this.recommendFertilization = recommendFertilization;
	}
}
