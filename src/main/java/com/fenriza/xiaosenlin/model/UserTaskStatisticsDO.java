/*
 * Holds one member's task totals for a statistics screen: a name, the task total, the finished
 * total, and its split into on-time, late and overdue-unfinished counts. It is a Serializable bean
 * with plain accessors.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 成员任务统计
 */
public class UserTaskStatisticsDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;//成员名称
    private Integer taskTotal;//任务总数
    /**
     * Nothing ties finishTotal to normalFinishNum plus yuqiFinishNum, or either of them to
     * taskTotal; each value is stored as given. Unset counts stay null and throw if unboxed.
     */
    private Integer finishTotal;//完成总数
    private Integer normalFinishNum;//正常完成数
    private Integer yuqiFinishNum;//逾期完成数
    private Integer yuqiNoFinishNum;//逾期未完成数

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setTaskTotal(Integer taskTotal) {
        this.taskTotal = taskTotal;
    }

    public Integer getTaskTotal() {
        return taskTotal;
    }

    public void setFinishTotal(Integer finishTotal) {
        this.finishTotal = finishTotal;
    }

    public Integer getFinishTotal() {
        return finishTotal;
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
