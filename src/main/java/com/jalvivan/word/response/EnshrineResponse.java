/*
 * Carries only the fields inherited from BaseResponse; the reply body adds nothing else.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;

public class EnshrineResponse extends BaseResponse {
    public EnshrineResponse() {
    }
}
