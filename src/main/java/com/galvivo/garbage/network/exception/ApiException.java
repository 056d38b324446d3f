/*
 * Unchecked API error that carries a message and, when built from an ErrorInfo, the business error
 * code.
 */
package com.galvivo.garbage.network.exception;

public class ApiException extends RuntimeException {

    private String detailMsg;

    public ApiException() {
    }

    public ApiException(ErrorInfo errorInfo) {
        super(errorInfo.message);

        detailMsg = errorInfo.message;
        // Only this constructor sets responseCode; the others leave it null.
        responseCode = errorInfo.code;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
        this.detailMsg = detailMessage;
    }

    /**
     * 业务错误状态码
     */
    public String responseCode;

    public void setDetailMsg(String detailMsg) {
        this.detailMsg = detailMsg;
    }
}
