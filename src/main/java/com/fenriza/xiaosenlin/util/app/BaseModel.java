package com.fenriza.xiaosenlin.util.app;

import java.io.Serializable;

/**
 * Parent of the models cached as JSON, such as AppVersionModel.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

}
