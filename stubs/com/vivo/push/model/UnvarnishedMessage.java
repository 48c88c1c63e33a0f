// Stand-in for the vivo push SDK (not served by any registry here): only the members this app calls.
package com.vivo.push.model;

import java.io.Serializable;

/**
 * A pass-through message: its text.
 */
public class UnvarnishedMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
