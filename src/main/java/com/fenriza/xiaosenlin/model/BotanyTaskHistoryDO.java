/*
 * Holds one entry of a task's history (who did what to which task, and when) as a Serializable
 * bean with plain accessors and no checks.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 任务历史
 */
public class BotanyTaskHistoryDO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both the id and the name of the task are carried, and nothing here keeps them in step if
     * only one is updated.
     */
    private Integer taskId;//任务id
    private String taskName;//任务名称
    private String content;//操作内容
    private Integer createUserId;//操作人id
    private String createUserName;//操作人
    private Date createTime;//操作时间

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * Keeps the Date object passed in; since Date is mutable, changing it afterwards also changes
     * this record.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
