/*
 * Holds one task's completion counts for a statistics screen: its name, its loop count, and how
 * many runs finished on time, finished late, or are overdue and unfinished. It is a Serializable
 * bean with plain accessors and no checks, so every value comes back exactly as it was set.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 单项任务统计
 */
public class TaskStatisticsSingleDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskName;//任务名称
    /**
     * All counts are boxed Integers that start as null, so unboxing an unset count into an int
     * throws NullPointerException.
     */
    private Integer loopNum;//循环次数
    private Integer normalFinishNum;//正常完成数
    private Integer yuqiFinishNum;//逾期完成数
    private Integer yuqiNoFinishNum;//逾期未完成数

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setLoopNum(Integer loopNum) {
        this.loopNum = loopNum;
    }

    public Integer getLoopNum() {
        return loopNum;
    }

    public void setNormalFinishNum(Integer normalFinishNum) {
        this.normalFinishNum = normalFinishNum;
    }

    public Integer getNormalFinishNum() {
        return normalFinishNum;
    }

    public void setYuqiFinishNum(Integer yuqiFinishNum) {
        this.yuqiFinishNum = yuqiFinishNum;
    }

    public Integer getYuqiFinishNum() {
        return yuqiFinishNum;
    }

    public void setYuqiNoFinishNum(Integer yuqiNoFinishNum) {
        this.yuqiNoFinishNum = yuqiNoFinishNum;
    }

    public Integer getYuqiNoFinishNum() {
        return yuqiNoFinishNum;
    }
}
