/*
 * Maps an account-information reply whose data object carries an id, a level and a dueTime, all
 * kept as strings exactly as received.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;

public class AccountInformationResponse extends BaseResponse {
    /**
     * Bound to the JSON key data, not result; stays null when the reply has no data object.
     */
    @JSONField(name = "data")
    private AccountInformationInfo result;

    public AccountInformationResponse() {
    }

    public AccountInformationInfo getResult() {
        return result;
    }

    public void setResult(AccountInformationInfo result) {
        this.result = result;
    }

    /**
     * Any of the three fields is null when its key is absent.
     */
    public static class AccountInformationInfo {
        private String id;
        private String level;
        private String dueTime;

        public AccountInformationInfo() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
}
