/*
 * Share request: the common request fields plus the fixed package name.
 */
package com.galvivo.garbage.model;

/**
 * 分享app请求
 */
public class ShareReqModel extends BaseRequestModel{
    public final String pkg_name = "com.galvivo.garbage";
}
