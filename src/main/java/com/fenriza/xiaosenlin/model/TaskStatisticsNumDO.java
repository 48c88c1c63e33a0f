/*
 * Holds one task statistics row for a company on a statistics date. It carries createTaskNum,
 * yuqiFinishNum, normalFinishNum and loopNum counts, a yuqiNoFinishNum string, a task type, and
 * the company ID and name. All fields start null and are filled through setters that store values
 * as given.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

public class TaskStatisticsNumDO  implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Date statisticssDate;//统计日期
    private Integer createTaskNum;//创建任务数
    private Integer yuqiFinishNum;//逾期完成数
    private Integer normalFinishNum;//正常完成数
    /**
     * Unlike its sibling counts this one is a String, so adding it to them needs parsing first.
     */
    private String yuqiNoFinishNum;//逾期未完成数
    private Integer loopNum;//循环任务数
    private String taskType;//任务类型
    private Integer companyId;//公司标识
    private String companyName;//公司名称


    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Keeps the caller's Date reference itself, so later changes the caller makes to that Date
     * also change this row.
     */
    public void setStatisticssDate(Date statisticssDate) {
        this.statisticssDate = statisticssDate;
    }

    /**
     * Returns the stored Date reference, so a caller that mutates it also alters this object's
     * statistics date.
     */
    public Date getStatisticssDate() {
        return statisticssDate;
    }

    public void setCreateTaskNum(Integer createTaskNum) {
        this.createTaskNum = createTaskNum;
    }

    public Integer getCreateTaskNum() {
        return createTaskNum;
    }

    public void setYuqiFinishNum(Integer yuqiFinishNum) {
        this.yuqiFinishNum = yuqiFinishNum;
    }

    public Integer getYuqiFinishNum() {
        return yuqiFinishNum;
    }

    public void setNormalFinishNum(Integer normalFinishNum) {
        this.normalFinishNum = normalFinishNum;
    }

    public Integer getNormalFinishNum() {
        return normalFinishNum;
    }

    public void setYuqiNoFinishNum(String yuqiNoFinishNum) {
        this.yuqiNoFinishNum = yuqiNoFinishNum;
    }

    public String getYuqiNoFinishNum() {
        return yuqiNoFinishNum;
    }

    public void setLoopNum(Integer loopNum) {
        this.loopNum = loopNum;
    }

    public Integer getLoopNum() {
        return loopNum;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskType() {
        return taskType;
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
}
