/*
 * Maps a reply whose data array lists banners, each with a background image URL and an integer
 * type.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class BannerListResponse extends BaseResponse {
    /**
     * Read from the data key; null, not empty, when the reply omits the array.
     */
    @JSONField(name = "data")
    private List<BannerListInfo> list;

    public BannerListResponse() {
    }

    public List<BannerListInfo> getList() {
        return list;
    }

    public void setList(List<BannerListInfo> list) {
        this.list = list;
    }

    public static class BannerListInfo {
        private String bgUrl;
        /**
         * Left at 0 when the item has no type key.
         */
        private int type;

        public BannerListInfo() {
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
