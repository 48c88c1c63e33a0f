/*
 * Holds one product grade row as a mutable bean. Grade, plant type count, member and task limits,
 * quarterly and yearly prices and grade type are all kept as strings. Beside them sit
 * currentGrade, month and buju. Setters store values without parsing or checks, so whoever reads a
 * numeric limit or price must parse it.
 */
package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 产品等级DO
 */
public class ProductGradeDO  implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;//等级表id
    private String grade;//等级
    /**
     * Because limits and prices are Strings, ordering them as numbers needs parsing first; a plain
     * string compare puts "10" before "9".
     */
    private String botanyNum;//植物种类数量
    private String memberLimit;//会员个数限制
    private String taskLimit;//任务个数限制
    private String quarterPrice;//季度价格
    private String yearPrice;//年度价格
    private String type;//等级类型
    private Long currentGrade;
    /**
     * month and buju are primitive ints, so unset they read as 0, not null, while currentGrade is
     * a Long and reads as null until set.
     */
    private int month;
    private int buju;


    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setMemberLimit(String memberLimit) {
        this.memberLimit = memberLimit;
    }

    public String getMemberLimit() {
        return memberLimit;
    }

    public void setTaskLimit(String taskLimit) {
        this.taskLimit = taskLimit;
    }

    public String getTaskLimit() {
        return taskLimit;
    }

    public void setQuarterPrice(String quarterPrice) {
        this.quarterPrice = quarterPrice;
    }

    public String getQuarterPrice() {
        return quarterPrice;
    }

    public void setYearPrice(String yearPrice) {
        this.yearPrice = yearPrice;
    }

    public String getYearPrice() {
        return yearPrice;
    }

    public String getBotanyNum() {
        return botanyNum;
    }

    public void setBotanyNum(String botanyNum) {
        this.botanyNum = botanyNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getCurrentGrade() {
        return currentGrade;
    }

    public void setCurrentGrade(Long currentGrade) {
        this.currentGrade = currentGrade;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getBuju() {
        return buju;
    }

    public void setBuju(int buju) {
        this.buju = buju;
    }
}
