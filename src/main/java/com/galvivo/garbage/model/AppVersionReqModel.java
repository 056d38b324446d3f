/*
 * Version-check request: the common request fields plus this build's fixed version name, version
 * code and package name.
 */
package com.galvivo.garbage.model;

public class AppVersionReqModel extends BaseRequestModel {
    public final String app_version_name = "0.1.1";
    public final int app_version_code = 201907071;
    public final String pkg_name = "com.galvivo.garbage";
}
