/*
 * Common reply fields shared by the response models.
 */
package com.galvivo.garbage.model;

public class BaseResponseModel {
    public String error_code;
    public String error_msg;

    public String request_id;

    public transient Object arg;
    public String responseJson;
    public String jsonStr;

    /**
     * Only the exact code "0" counts as success; a null code gives false.
     */
    public boolean isSuccess() {
        return "0".equals(error_code);
    }
}
