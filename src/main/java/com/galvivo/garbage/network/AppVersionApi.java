package com.galvivo.garbage.network;

import com.galvivo.garbage.model.AppVersionReqModel;
import com.galvivo.garbage.model.AppVersionRespModel;

import io.reactivex.m;

import retrofit2.a.l;

public interface AppVersionApi {


    /**
     * Relative path, resolved against the base URL set in NetworkClient.
     */
    @l("api/v1/weather/latestversion")
    m<AppVersionRespModel> checkLatestVersion(@retrofit2.a.a_2 AppVersionReqModel model);

}
