/*
 * Version-check reply: the latest version code and name, the minimum version name, a download url
 * and a release note.
 */
package com.galvivo.garbage.model;

public class AppVersionRespModel extends BaseResponseModel {
    public int version_code;
    public String version_name;
    public String min_version_name;
    public String url;
    public String release_note;
}
