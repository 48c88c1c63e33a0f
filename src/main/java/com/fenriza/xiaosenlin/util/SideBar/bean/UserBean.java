/*
 * Holds one person for the pickers: id, name, avatar and a selection status, plus three pinyin
 * keys that the constructor derives from the name.
 */
package com.fenriza.xiaosenlin.util.SideBar.bean;

import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;

import java.io.Serializable;

/**
 * A person in the side-bar pickers (leaders and participants of a task).
 */
public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer userId;//用户id
    private String userName;//用户名称
    private String imgUrl;//头像
    /**
     * This is a string, not a boolean, and this class puts no rule on its values.
     */
    private String status;//是否选中
    private String word;//拼音首字母
    private String pinyin;//拼音
    private String jianpin;//简拼

    /**
     * Leaves word, pinyin and jianpin null. setUserName does not recompute them, so set them
     * alongside the name.
     */
    public UserBean() {
    }

    /**
     * word, pinyin and jianpin are taken from the name, as the side bar and the search need them.
     */
    public UserBean(Integer userId, String userName, String imgUrl, String status) {
        this.userId = userId;
        this.userName = userName;
        this.imgUrl = imgUrl;
        this.status = status;
        // Characters that are not hanzi are kept as they are. For example, "A绿" gives word "A" and
        // jianpin "Al", and a null name gives "#" and empty strings.
        this.word = PinYinStringHelper.getAlpha(userName);
        this.pinyin = PinYinStringHelper.getPingYin(userName);
        this.jianpin = PinYinStringHelper.getPinYinHeadChar(userName);
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getJianpin() {
        return jianpin;
    }
}
