/*
 * Maps the reply that loads one note for editing: the data object gives the note id, the owning
 * resId and the note content.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;

public class NoteToEditResponse extends BaseResponse {
    /**
     * A single object rather than a list, read from the data key and null when that key is
     * missing.
     */
    @JSONField(name = "data")
    private NoteToEditInfo result;

    public NoteToEditResponse() {
    }

    public NoteToEditInfo getResult() {
        return result;
    }

    public void setResult(NoteToEditInfo result) {
        this.result = result;
    }

    /**
     * Has the same fields as NoteListInfo, minus createTime.
     */
    public static class NoteToEditInfo {
        private String id;
        private String resId;
        private String content;

        public NoteToEditInfo() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
