/*
 * Holds one task notice for one receiver as a Serializable bean. It carries the task id and name,
 * the notice text, the receiver's id and a read flag, with plain accessors and no checks.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 任务通知
 */
public class NoticeTaskDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer taskId;//任务id
    private String taskName;//任务名称
    private String content;//通知内容
    /**
     * One notice object names one receiver, so several receivers of one task each need their own
     * object.
     */
    private Integer participantsId;//接收人id
    private String status;//状态：1未读 2已读
    private Date createTime;//创建时间

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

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

    public void setParticipantsId(Integer participantsId) {
        this.participantsId = participantsId;
    }

    public Integer getParticipantsId() {
        return participantsId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Keeps the Date passed in, not a copy; since Date is mutable, changing it later changes this
     * notice.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
