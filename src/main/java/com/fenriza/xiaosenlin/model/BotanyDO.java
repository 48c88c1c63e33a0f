/*
 * Carries one plant record as a Serializable bean. Each field has its own accessor pair, with no
 * validation or defaults, so any field not yet set reads as null. The watering cycle is held as a
 * nested object rather than an id, so it is written out along with the plant when serialized.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 植物
 */
public class BotanyDO implements Serializable {
    /**
     * Fixed at 1L so the serialized form keeps the same version id when fields are added or
     * removed; incompatible field changes, such as a changed type, still break reading older data.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String botanyName;//植物名称
    private String imgUrl;//植物图片
    /**
     * A Long, while most other codes in these models are Strings; compare with 1L or 2L, and
     * unboxing a null type into a long throws NullPointerException.
     */
    private Long type;//类型：1植物库 2我的植物
    private String word;//拼音首字母
    private String pinyin;//拼音
    private String jianpin;//简拼
    private String manureContent;//施肥内容
    /**
     * Only a count; its unit is kept separately in manureFrequencyType, so reading one without the
     * other gives no full frequency.
     */
    private Integer manureFrequency;//施肥频率
    private String manureFrequencyType;//施肥频率单位
    private Integer createUserId;//创建人id
    private String createUserName;//创建人
    /**
     * A String code: a deleted record holds the text "2", so compare with equals rather than as a
     * number.
     */
    private String deleteStatus;//删除状态：2已删除
    private Integer comanyId;//公司id
    private String comanyName;//公司名称
    private BotanyWateringLoopCurrencyDO botanyWateringLoopCurrency;//通用浇水周期

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setBotanyName(String botanyName) {
        this.botanyName = botanyName;
    }

    public String getBotanyName() {
        return botanyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getType() {
        return type;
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

    public void setManureContent(String manureContent) {
        this.manureContent = manureContent;
    }

    public String getManureContent() {
        return manureContent;
    }

    public void setManureFrequency(Integer manureFrequency) {
        this.manureFrequency = manureFrequency;
    }

    public Integer getManureFrequency() {
        return manureFrequency;
    }

    public void setManureFrequencyType(String manureFrequencyType) {
        this.manureFrequencyType = manureFrequencyType;
    }

    public String getManureFrequencyType() {
        return manureFrequencyType;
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

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setComanyId(Integer comanyId) {
        this.comanyId = comanyId;
    }

    public Integer getComanyId() {
        return comanyId;
    }

    public void setComanyName(String comanyName) {
        this.comanyName = comanyName;
    }

    public String getComanyName() {
        return comanyName;
    }

    /**
     * Stores the reference as given, not a copy. Serializing this plant also serializes this
     * object, which then must be Serializable when not null.
     */
    public void setBotanyWateringLoopCurrency(BotanyWateringLoopCurrencyDO botanyWateringLoopCurrency) {
        this.botanyWateringLoopCurrency = botanyWateringLoopCurrency;
    }

    public BotanyWateringLoopCurrencyDO getBotanyWateringLoopCurrency() {
        return botanyWateringLoopCurrency;
    }
}
