// Stand-in for the vivo push SDK (not served by any registry here): only the members this app calls.
package com.vivo.push.model;

import java.io.Serializable;

/**
 * A notification the user tapped: its title and content.
 */
public class UPSNotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
