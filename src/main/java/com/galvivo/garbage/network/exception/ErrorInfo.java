/*
 * Wraps a failed response and copies its error code and message, using a fixed fallback text when
 * the message is missing.
 */
package com.galvivo.garbage.network.exception;

import android.text.TextUtils;

import com.galvivo.garbage.model.BaseResponseModel;

public class ErrorInfo<T extends BaseResponseModel> {

    /**
     * 错误描述
     */
    public String message;

    /**
     * 业务错误状态码
     */
    public String code;

    public T response;

    public ErrorInfo(T response) {
        this.response = response;
        // response must be non-null, because it is dereferenced here.
        this.code = response.error_code;
        setMessage(response.error_msg);
    }

    public void setMessage(String message) {
        this.message = message;
        // A null message and an empty one both get the fallback.
        if (TextUtils.isEmpty(this.message)) {
            this.message = "发生错误，请稍后再试。";
        }
    }
}
