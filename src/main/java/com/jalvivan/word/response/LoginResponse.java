/*
 * Maps a login reply whose data value is a single string, exposed through getResult and null when
 * data is missing.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;

public class LoginResponse extends BaseResponse {
    @JSONField(name = "data")
    private String result;

    public LoginResponse() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
