/*
 * A String-keyed Entry whose constructor hands key and value straight to Entry.
 */
package com.fenriza.xiaosenlin.model;

public class Parameter extends Entry<String, Object> {

    private static final long serialVersionUID = 1L;

    public Parameter(String key, Object value) {
        super(key, value);
    }

}
