/*
 * Carries one task record tied to a plant, with ids and names for the plant, creator, finisher,
 * company and project type. It also holds start, end, finish and create times, reminder and repeat
 * settings, status flags, and two UserBean lists for the people in charge and the participants.
 * Times and status flags are plain Strings with no parsing, so their format is whatever the code
 * filling them chose. Each accessor reads or writes one field directly, and no method derives one
 * field from another.
 */
package com.fenriza.xiaosenlin.model;

import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;

import java.io.Serializable;
import java.util.List;

public class BotanyTaskDO implements Serializable {

	/**
	 * Serializing an instance also serializes both UserBean lists, so it succeeds only if those
	 * lists and their elements are Serializable; the fixed id of 1L keeps older streams readable
	 * after fields change.
	 */
	private static final long serialVersionUID = 1L;
	/**id**/
	private Integer id;
	/**任务名称**/
	private String taskName;
	/**植物id**/
	private Integer botanyId;
	/**植物名称**/
	private String botanyName;
	/**任务类型**/
	private String taskType;
    /**开始时间**/
    private String startData;
	/**结束时间**/
	private String endData;
    /**完成时间*/
    private String finishData;
	/** 完成人id*/
	private Integer finishUserId;
	/** 完成人*/
	private String finishUserName;
    /** 发布人id **/
    private Integer createUserId;
	/** 发布人 **/
	private String createUserName;
    /** 任务开关 **/
    private String taskSwitch;
    /** 创建时间 **/
    private String createData;
	/** 提醒类型*/
	private String remindType;
	/** 重复类型*/
	private String loopType;
	/** 重复数量*/
	private Integer loopNum;
	/**备注*/
	private String remake;
	/**公司id**/
	private Integer companyId;
	/**公司名称**/
	private String companyName;
	/**负责人*/
	List<UserBean> leadingList;
	/**任务模式*/
	private String taskMode;
	/**参与人*/
	List<UserBean> participantsList;
	/** 逾期状态 **/
	private String overdueStatus;
	/**
	 * 任务id
	 */
	private String taskId;
	/** 删除状态 **/
	private String deleteStatus;
	/**
	 * 植物图片
	 */
	private String botanyImgUrl;
	/** 人员类型 **/
	private String personType;
	/**推荐施肥量*/
	private String recommendFertilization;
	/**AI建议*/
	private String aiRecommend;
	/**习惯*/
	private String habit;

	/**
	 * 项目ID
	 */
	private Integer projectTypeId;

	/**
	 * 项目名称
	 */
	private String projectTypeName;

	/**
	 * 用户名
	 */
	private String userName;

	/** 放肥内容*/
	private String manureContent;


	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setBotanyId(Integer botanyId) {
		this.botanyId = botanyId;
	}

	public Integer getBotanyId() {
		return botanyId;
	}

	public void setBotanyName(String botanyName) {
		this.botanyName = botanyName;
	}

	public String getBotanyName() {
		return botanyName;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getTaskType() {
		return taskType;
	}

	/**
	 * The start, end, finish and create times are Strings, so no order between them is enforced;
	 * an end time earlier than the start is stored just as given.
	 */
	public void setStartData(String startData) {
		this.startData = startData;
	}

	public String getStartData() {
		return startData;
	}

	public void setEndData(String endData) {
		this.endData = endData;
	}

	public String getEndData() {
		return endData;
	}

	public void setRemindType(String remindType) {
		this.remindType = remindType;
	}

	public String getRemindType() {
		return remindType;
	}

	public void setLoopType(String loopType) {
		this.loopType = loopType;
	}

	public String getLoopType() {
		return loopType;
	}

	/**
	 * The repeat count is a boxed Integer, so null stays distinct from 0, and nothing ties the
	 * count to loopType.
	 */
	public void setLoopNum(Integer loopNum) {
		this.loopNum = loopNum;
	}

	public Integer getLoopNum() {
		return loopNum;
	}

	/**
	 * The accessors keep the spelling remake, so the bean property these methods expose is named
	 * remake.
	 */
	public void setRemake(String remake) {
		this.remake = remake;
	}

	public String getRemake() {
		return remake;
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

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

    /**
     * The creator id and creator name are separate fields; setting one never updates the other, so
     * a record can hold an id with a mismatched or null name.
     */
    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

	/**
	 * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
	 * changes this task; null is returned if no list was set.
	 */
	public List<UserBean> getLeadingList() {
		return leadingList;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through here. The
	 * field is package-private, so classes in this package can also reach it without these
	 * accessors.
	 */
	public void setLeadingList(List<UserBean> leadingList) {
		this.leadingList = leadingList;
	}

	public List<UserBean> getParticipantsList() {
		return participantsList;
	}

	public void setParticipantsList(List<UserBean> participantsList) {
		this.participantsList = participantsList;
	}

	public String getTaskMode() {
		return taskMode;
	}

	public void setTaskMode(String taskMode) {
		this.taskMode = taskMode;
	}

	public String getOverdueStatus() {
		return overdueStatus;
	}

	public void setOverdueStatus(String overdueStatus) {
		this.overdueStatus = overdueStatus;
	}

	public String getFinishData() {
		return finishData;
	}

	public void setFinishData(String finishData) {
		this.finishData = finishData;
	}

	/**
	 * taskId is a String while id is an Integer; the two are independent fields, and neither
	 * accessor fills the other.
	 */
	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getDeleteStatus() {
		return deleteStatus;
	}

	public void setDeleteStatus(String deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public String getBotanyImgUrl() {
		return botanyImgUrl;
	}

	public void setBotanyImgUrl(String botanyImgUrl) {
		this.botanyImgUrl = botanyImgUrl;
	}

	public String getCreateData() {
		return createData;
	}

	public void setCreateData(String createData) {
		this.createData = createData;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	/**
	 * The finisher id and name follow the same rule as the creator pair: each is set on its own,
	 * and either may be null while the other is filled.
	 */
	public Integer getFinishUserId() {
		return finishUserId;
	}

	public void setFinishUserId(Integer finishUserId) {
		this.finishUserId = finishUserId;
	}

	public String getFinishUserName() {
		return finishUserName;
	}

	public void setFinishUserName(String finishUserName) {
		this.finishUserName = finishUserName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getManureContent() {
		return manureContent;
	}

	public void setManureContent(String manureContent) {
		this.manureContent = manureContent;
	}

	public Integer getProjectTypeId() {
		return projectTypeId;
	}

	public void setProjectTypeId(Integer projectTypeId) {
		this.projectTypeId = projectTypeId;
	}

	public String getProjectTypeName() {
		return projectTypeName;
	}

	public void setProjectTypeName(String projectTypeName) {
		this.projectTypeName = projectTypeName;
	}

	/**
	 * taskSwitch, like overdueStatus and deleteStatus, is free text; no allowed values are checked
	 * here, so any String or null is stored.
	 */
	public String getTaskSwitch() {
		return taskSwitch;
	}

	public void setTaskSwitch(String taskSwitch) {
		this.taskSwitch = taskSwitch;
	}

	public String getAiRecommend() {
		return aiRecommend;
	}

	public void setAiRecommend(String aiRecommend) {
		this.aiRecommend = aiRecommend;
	}

	public String getRecommendFertilization() {
		return recommendFertilization;
	}

	public void setRecommendFertilization(String recommendFertilization) {
		this.recommendFertilization = recommendFertilization;
	}

	public String getHabit() {
		return habit;
	}

	public void setHabit(String habit) {
		this.habit = habit;
	}
}
