package com.galvivo.garbage.network;

import io.reactivex.m;

import okhttp3.P;

import retrofit2.a.t;
import retrofit2.a.u;

/**
 * The file location is given as an argument on each call.
 */
public interface DownloadApi {

    @retrofit2.a.e
    @t
    m<P> downloadFile(@u String url);
}
