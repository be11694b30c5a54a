/*
 * Pairs an int icon value with a name string; the empty constructor leaves icon at 0 and name
 * null.
 */
package com.jalvivan.word.bean;

public class HyqxItemBean {
    private int icon;
    private String name;

    public HyqxItemBean() {
    }

    public HyqxItemBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
