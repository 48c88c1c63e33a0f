/*
 * Groups an index, a name, a task count and a pers string, set once through the four-argument
 * constructor.
 */
package com.fenriza.xiaosenlin.model;

public class PaihangBean {

    private Integer index;

    private String name;

    private Integer taskNum;

    private String pers;


    public PaihangBean(Integer index, String name, Integer taskNum, String pers) {
        this.index = index;
        this.name = name;
        this.taskNum = taskNum;
        this.pers = pers;
    }

}
