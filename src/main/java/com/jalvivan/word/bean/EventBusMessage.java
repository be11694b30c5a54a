/*
 * Carries user display fields (name, icon, level and due time), all kept as strings with no
 * parsing or checks.
 */
package com.jalvivan.word.bean;

public class EventBusMessage {
    private String userName;
    private String userIcon;
    private String level;
    /**
     * A raw string; any date format is left to whatever code fills and reads it.
     */
    private String dueTime;

    public EventBusMessage() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }
}
