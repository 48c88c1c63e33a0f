/*
 * Holds one upgrade announcement as a Serializable bean. It carries a name, the upgrade text, and
 * the start and end of its time window, with plain accessors only.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 升级公告
 */
public class NoticeUpgradeDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;//名称
    private String describe;//升级内容
    /**
     * Both times are stored as given; nothing here checks their order or that either is set.
     */
    private Date startTime;//开始时间
    private Date endTime;//结束时间

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Stores the reference to the caller's Date, not a copy.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}
