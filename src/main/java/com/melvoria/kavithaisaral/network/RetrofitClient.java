package com.melvoria.kavithaisaral.network;

import c.aa;
import c.ac;
import c.u;
import c.x;

import com.melvoria.kavithaisaral.AppUrls;

import e.m;

import java.io.IOException;

public class RetrofitClient {

    public static final String imageBaseUrl = AppUrls.imagesUrl;
    private static final x httpClient = new x();
    private static final String webServiceUrl = AppUrls.baseUrl;
    private static final String todayKavithaiUrl = AppUrls.siteUrl;
    private static final m.a_2 webServiceBuilder =
            new m.a_2().a(webServiceUrl).a(e.a.a.a_2.a());
    private static final m.a_2 todayServiceBuilder =
            new m.a_2().a(todayKavithaiUrl).a(e.a.a.a_2.a());

    public static <S> S createTodayService(Class<S> serviceClass) {
        m retrofit = todayServiceBuilder.a(httpClient).a();
        return retrofit.a(serviceClass);
    }

    public static <S> S createWebService(Class<S> serviceClass) {
        // Interceptor that rebuilds each request before passing it on
        x okHttpClient = new x.a_2().a(new u() {
            @Override
            public ac a(u.a_2 chain) throws IOException {
                aa request = chain.a();
                request = request.e()
                        .a(request.b(), request.d())
                        .a();
                return chain.a(request);
            }
        }).a();
        m retrofit = webServiceBuilder.a(okHttpClient).a();
        return retrofit.a(serviceClass);
    }

}
