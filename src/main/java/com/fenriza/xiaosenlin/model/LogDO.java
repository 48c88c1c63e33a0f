package com.fenriza.xiaosenlin.model;

import java.io.Serializable;

/**
 * 错误日志 (the body of CompanyManager.saveLog; nothing in the app fills it yet).
 */
public class LogDO implements Serializable {
    private static final long serialVersionUID = 1L;

}
