/*
 * Holds per-task-type statistics: a task type with its total count and the daibanNum,
 * zhengchangNum, yuqiNum and yuqiweiNum counts. The class only stores these values; nothing here
 * derives the total from the other counts or checks that they add up.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 任务完成数量统计表
 */
public class TaskTypeStatistics  implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskType;//任务类型
    /**
     * All counts are Integer wrappers, so an unset count reads as null and unboxing it to int
     * throws NullPointerException.
     */
    private Integer taskTypeNum;//任务类型统计数量
    private Integer daibanNum;//待办任务数量
    private Integer zhengchangNum;//正常数量
    private Integer yuqiNum;//逾期数量
    private Integer yuqiweiNum;//逾期未完成数量


    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Integer getTaskTypeNum() {
        return taskTypeNum;
    }

    public void setTaskTypeNum(Integer taskTypeNum) {
        this.taskTypeNum = taskTypeNum;
    }

    public Integer getDaibanNum() {
        return daibanNum;
    }

    public void setDaibanNum(Integer daibanNum) {
        this.daibanNum = daibanNum;
    }

    public Integer getZhengchangNum() {
        return zhengchangNum;
    }

    public void setZhengchangNum(Integer zhengchangNum) {
        this.zhengchangNum = zhengchangNum;
    }

    public Integer getYuqiNum() {
        return yuqiNum;
    }

    public void setYuqiNum(Integer yuqiNum) {
        this.yuqiNum = yuqiNum;
    }

    public Integer getYuqiweiNum() {
        return yuqiweiNum;
    }

    public void setYuqiweiNum(Integer yuqiweiNum) {
        this.yuqiweiNum = yuqiweiNum;
    }
}
