/*
 * Reads only the BaseResponse fields; any other keys in the reply are not kept.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;

public class LearningTimeResponse extends BaseResponse {
    public LearningTimeResponse() {
    }
}
