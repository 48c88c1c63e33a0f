/*
 * Holds one official announcement as a Serializable bean. It carries the title, body, picture,
 * display type and the time window it covers, with plain accessors and no checks.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 官方公告
 */
public class NoticeActivityDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;//公告名称
    private String content;//公告内容
    private String urlImg;//公告图片
    /**
     * A String code, so tests compare text such as "2"; nothing here limits it to the three listed
     * values.
     */
    private String type;//类型：1弹窗+官方通知 2弹窗 3官方通知
    /**
     * startTime and endTime are stored as given; nothing here checks that the start comes before
     * the end.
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

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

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
