/*
 * Holds a single string, kcmlType, with a plain getter and setter.
 */
package com.jalvivan.word.bean;

public class KcmlTypeBean {
    private String kcmlType;

    public KcmlTypeBean() {
    }

    public String getKcmlType() {
        return kcmlType;
    }

    public void setKcmlType(String kcmlType) {
        this.kcmlType = kcmlType;
    }
}
