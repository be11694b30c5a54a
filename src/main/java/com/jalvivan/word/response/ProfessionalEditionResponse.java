/*
 * Maps the data array into items that each pair a content string with a background image URL.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class ProfessionalEditionResponse extends BaseResponse {
    @JSONField(name = "data")
    private List<ProfessionalResponse> list;

    public ProfessionalEditionResponse() {
    }

    public List<ProfessionalResponse> getList() {
        return list;
    }

    public void setList(List<ProfessionalResponse> list) {
        this.list = list;
    }

    /**
     * Although it is named ProfessionalResponse, this is a plain item type, not a BaseResponse
     * subclass, and it has no code or message fields.
     */
    public static class ProfessionalResponse {
        private String content;
        private String bgUrl;

        public ProfessionalResponse() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }
    }
}
