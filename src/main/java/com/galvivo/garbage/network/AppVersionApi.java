/*
 * Declares the version check call: the request model is posted as JSON and the parsed reply
 * arrives through an Observable.
 */
package com.galvivo.garbage.network;

import com.galvivo.garbage.model.AppVersionReqModel;
import com.galvivo.garbage.model.AppVersionRespModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppVersionApi {


    @POST("api/v1/weather/latestversion")
    Observable<AppVersionRespModel> checkLatestVersion(@Body AppVersionReqModel model);

}
