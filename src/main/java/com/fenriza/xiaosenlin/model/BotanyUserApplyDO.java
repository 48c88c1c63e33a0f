/*
 * Holds one application from a user to a company: the user and company ids and company name, the
 * tourist name and head image address, the reason given, and when it was made. Each accessor reads
 * and writes a single field without checks.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

public class BotanyUserApplyDO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**申请id**/
	private Integer id;
	/**用户id**/
	private Integer userId;
	/**公司id**/
	private Integer companyId;
	/**公司名称**/
	private String companyName;
	/**游客姓名**/
	private String touristName;
	/**头像地址**/
	private String headUrl;
	/**申请理由**/
	private String applyContent;
	/**申请时间**/
	private Date applyTime;

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setTouristName(String touristName) {
		this.touristName = touristName;
	}

	public String getTouristName() {
		return touristName;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setApplyContent(String applyContent) {
		this.applyContent = applyContent;
	}

	public String getApplyContent() {
		return applyContent;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	/**
	 * Stores the caller's Date object itself, and getApplyTime returns that same object, so
	 * changing it through either reference alters this record.
	 */
	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}

	public Date getApplyTime() {
		return applyTime;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
