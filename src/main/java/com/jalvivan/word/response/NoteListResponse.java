/*
 * Maps the data array of notes: each note has its own id, the resId of the resource it belongs to,
 * its text content and a createTime string, all kept as received without parsing.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class NoteListResponse extends BaseResponse {
    /**
     * Null when the reply carries no data array, so check it before iterating.
     */
    @JSONField(name = "data")
    private List<NoteListInfo> list;

    public NoteListResponse() {
    }

    public List<NoteListInfo> getList() {
        return list;
    }

    public void setList(List<NoteListInfo> list) {
        this.list = list;
    }

    public static class NoteListInfo {
        private String id;
        /**
         * Links the note to a resource by id rather than holding the resource itself.
         */
        private String resId;
        private String content;
        /**
         * Stored as a raw string; nothing here parses it into a date.
         */
        private String createTime;

        public NoteListInfo() {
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
