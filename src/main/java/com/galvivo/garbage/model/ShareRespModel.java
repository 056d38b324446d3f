/*
 * Share reply carrying the text and the link to share.
 */
package com.galvivo.garbage.model;

public class ShareRespModel extends BaseResponseModel {
    public String share_text;
    public String share_url;
}
