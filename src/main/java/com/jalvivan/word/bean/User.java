/*
 * Wraps a UserInfo in param, which stays null until setParam is called.
 */
package com.jalvivan.word.bean;

public class User {
    private UserInfo param;

    public User() {
    }

    public UserInfo getParam() {
        return param;
    }

    public void setParam(UserInfo param) {
        this.param = param;
    }
}
