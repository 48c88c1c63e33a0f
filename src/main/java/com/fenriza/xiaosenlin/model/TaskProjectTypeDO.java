/*
 * Holds one task project type row: ID, project name, delete status, company ID, project task count
 * and a checked flag, with setters that store values unchanged and validate nothing.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 任务项目分类表
 */
public class TaskProjectTypeDO  implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;//id
    private String projectName;//项目名称
    /**
     * deleteStatus is a Long while id and companyId are Integers; null here means the status was
     * never set.
     */
    private Long deleteStatus;//删除状态
    private Integer companyId;//公司标识
    private Integer projectTaskNum;//项目任务数
    /**
     * A primitive boolean initialised to false, so a fresh object reads as unchecked and the flag
     * can never be null.
     */
    private boolean checked = false;//是否选中

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setDeleteStatus(Long deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Long getDeleteStatus() {
        return deleteStatus;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getProjectTaskNum() {
        return projectTaskNum;
    }

    public void setProjectTaskNum(Integer projectTaskNum) {
        this.projectTaskNum = projectTaskNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
