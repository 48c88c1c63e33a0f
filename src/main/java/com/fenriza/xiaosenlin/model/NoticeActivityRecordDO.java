/*
 * Holds one user's copy of an official notice as a Serializable bean. It carries the notice's
 * name, content and picture, plus the receiving user's id and that user's read state, with plain
 * accessors only.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 官方通知（每个用户一条）
 */
public class NoticeActivityRecordDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * name, content and urlImg repeat the fields of NoticeActivityDO, but this class holds no id
     * of that announcement, so the two are not linked here.
     */
    private String name;//公告名称
    private String content;//公告内容
    private String urlImg;//公告图片
    private Integer participantsId;//接收人id
    /**
     * Per-user flag stored as the text "1" or "2"; compare with equals.
     */
    private String status;//状态：1未读 2已读
    private Date createTime;//创建时间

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

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
