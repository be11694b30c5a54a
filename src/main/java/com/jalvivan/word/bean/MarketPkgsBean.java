/*
 * One entry for GwhpPopupwindowAdapter's grid: a package name plus the label and Drawable icon
 * each cell shows. pkgName itself is never displayed there.
 */
package com.jalvivan.word.bean;

import android.graphics.drawable.Drawable;

public class MarketPkgsBean {
    private String pkgName;
    private String name;
    private Drawable icon;

    public MarketPkgsBean() {
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
