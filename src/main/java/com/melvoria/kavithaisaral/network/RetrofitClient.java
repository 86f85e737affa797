/*
 * Builds Retrofit service proxies against two base URLs taken from AppUrls. The URL fields are
 * static final, so they hold whatever AppUrls contained when this class was first loaded, and
 * later changes to AppUrls are not seen. createTodayService shares one OkHttpClient, while
 * createWebService makes a new client with an interceptor on every call.
 */
package com.melvoria.kavithaisaral.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.melvoria.kavithaisaral.AppUrls;

import retrofit2.Retrofit;

import java.io.IOException;

public class RetrofitClient {

    public static final String imageBaseUrl = AppUrls.imagesUrl;
    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final String webServiceUrl = AppUrls.baseUrl;
    private static final String todayKavithaiUrl = AppUrls.siteUrl;
    /**
     * Retrofit rejects a base URL that does not parse or whose path lacks a trailing slash, which
     * would make class initialization fail.
     */
    private static final Retrofit.Builder webServiceBuilder =
            new Retrofit.Builder().baseUrl(webServiceUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
    private static final Retrofit.Builder todayServiceBuilder =
            new Retrofit.Builder().baseUrl(todayKavithaiUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

    public static <S> S createTodayService(Class<S> serviceClass) {
        Retrofit retrofit = todayServiceBuilder.client(httpClient).build();
        return retrofit.create(serviceClass);
    }

    public static <S> S createWebService(Class<S> serviceClass) {
        // Interceptor that rebuilds each request before passing it on
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The request is copied with its own method and body unchanged before proceeding.
                request = request.newBuilder()
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(request);
            }
        }).build();
        Retrofit retrofit = webServiceBuilder.client(okHttpClient).build();
        return retrofit.create(serviceClass);
    }

}
