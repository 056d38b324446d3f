/*
 * Maps each BaseResponseModel in a stream to either itself or an error. It is used by
 * ResponseTransformer's flatMap, and a response that reports failure becomes a RespCodeException
 * built from its error details. When the owning transformer carries a preset exception, that
 * exception is used instead of a new one.
 */
package com.galvivo.garbage.rx;

import com.galvivo.garbage.model.BaseResponseModel;
import com.galvivo.garbage.network.exception.ErrorInfo;
import com.galvivo.garbage.network.exception.RespCodeException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ResponseMapper implements Function {

    /**
     * Read on every failed response, so whatever exception the owner holds at that moment is used.
     */
    final ResponseTransformer owner;

    ResponseMapper(ResponseTransformer owner) {
        super();
        this.owner = owner;
    }

    // Successful responses pass through; failed ones are turned into the response-code exception
    public ObservableSource apply(BaseResponseModel responseModel) throws Exception {
        if (responseModel.isSuccess()) {
            return Observable.just(responseModel);
        } else {
            // The failed response is wrapped so that throwException can build the error from it.
            ErrorInfo errorInfo = new ErrorInfo<>(responseModel);
            RespCodeException respCodeException;
            if (owner.exception != null) {
                respCodeException = owner.exception;
            } else {
                respCodeException = new RespCodeException();
            }
            // The error is emitted into the stream rather than thrown, so downstream onError
            // receives it.
            return Observable.error(respCodeException.throwException(errorInfo));
        }
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Raw Function bridge. Every upstream value must be a BaseResponseModel, or the cast
        // throws ClassCastException.
        return apply((BaseResponseModel) value);
    }
}
