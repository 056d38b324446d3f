/*
 * Declares a GET of an absolute or relative URL whose body is streamed rather than buffered, for
 * file downloads.
 */
package com.galvivo.garbage.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
