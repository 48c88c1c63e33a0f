/*
 * Holds one plant for the list screens: its id, name, picture and flag, three keys derived from
 * the name, and a fertilising interval. Because it is Serializable, a bean can be passed as an
 * Intent or Bundle extra.
 */
package com.fenriza.xiaosenlin.util.SideBar.bean;

import com.fenriza.xiaosenlin.util.SideBar.utils.PinYinStringHelper;

import java.io.Serializable;

/**
 * A plant in the lists (my plants, the plant pickers).
 */
public class BotanyBean implements Serializable {
    /**
     * Keep this value while the serialized fields stay compatible; changing it makes beans
     * serialized earlier fail to read.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String botanyName;//植物名称
    private String imgUrl;//植物图片
    private String flag;//标记
    private String word;//拼音首字母
    private String pinyin;//拼音
    private String jianpin;//简拼
    /**
     * Its unit is held in manureFrequencyType. Both stay null unless they are set, because no
     * constructor fills them.
     */
    private Integer manureFrequency;//施肥频率
    private String manureFrequencyType;//施肥频率单位

    /**
     * Leaves word, pinyin and jianpin null. setBotanyName does not recompute them, so a caller
     * that sets the name this way must set those three as well.
     */
    public BotanyBean() {
    }

    /**
     * word, pinyin and jianpin are taken from the name, as the side bar and the search need them.
     */
    public BotanyBean(String botanyName, String imgUrl, Integer id, String flag) {
        this.botanyName = botanyName;
        this.imgUrl = imgUrl;
        this.id = id;
        this.flag = flag;
        // Example: "绿萝" gives word "L", pinyin "luluo" and jianpin "ll". A null name gives word
        // "#" and empty pinyin and jianpin rather than throwing.
        this.word = PinYinStringHelper.getAlpha(botanyName);
        this.pinyin = PinYinStringHelper.getPingYin(botanyName);
        this.jianpin = PinYinStringHelper.getPinYinHeadChar(botanyName);
    }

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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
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
}
