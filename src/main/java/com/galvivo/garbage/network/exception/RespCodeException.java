/*
 * ApiException for a business error code, built from an ErrorInfo.
 */
package com.galvivo.garbage.network.exception;

public class RespCodeException extends ApiException {

    public RespCodeException() {
    }

    public RespCodeException(ErrorInfo errorInfo) {
        super(errorInfo);
    }

    /**
     * Returns a new exception instead of throwing it. Only a null errorInfo or a null response
     * throws, as a plain ApiException.
     */
    public final RespCodeException throwException(ErrorInfo errorInfo) throws ApiException {
        if (errorInfo == null || errorInfo.response == null) {
            throw new ApiException("ExceptionObj == null || exceptionObj.response == null");
        }

        return new RespCodeException(errorInfo);
    }
}
