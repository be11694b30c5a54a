/*
 * Shared reply fields: isSuccess holds only when code equals the string "0", so a null code counts
 * as failure.
 */
package com.jalvivan.word.base;

public class BaseResponse {
    private String code;
    private String msg;

    public BaseResponse() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
