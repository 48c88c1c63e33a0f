// Stand-in for the Xiaomi push SDK (not served by any registry here): only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message: the topic or alias it was sent to, its extra key/values, and whether it was
 * shown as a notification.
 */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String topic;
    private String alias;
    private boolean notified;
    private HashMap<String, String> extra = new HashMap<>();

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = new HashMap<>(extra);
    }

    @Override
    public String toString() {
        return "MiPushMessage{topic=" + topic + ", alias=" + alias + ", notified=" + notified + ", extra=" + extra + "}";
    }
}
