/*
 * Builds, on first use, the single RetrofitService shared by the app: an OkHttp client with
 * 15-second connect and read timeouts, a header interceptor, Gson parsing and synchronous RxJava 3
 * call adapters. getInstance is synchronized, so concurrent first calls still create only one
 * instance.
 */
package com.zalmetro.exj.network.base;

import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.utils.AbAppUtil;
import com.zalmetro.exj.utils.AbSharedUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroFactory {
    private static RetrofitService retrofitService;

    private RetroFactory() {
    }

    public static synchronized RetrofitService getInstance() {
        if (retrofitService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    //登录令牌和客户端版本随每个请求发送
                    .addInterceptor(chain -> {
                        // The token and the version code are read on every request, not when the
                        // client is built, so a token saved after login is sent without rebuilding
                        // anything; with no stored token the header is an empty string.
                        Request request = chain.request().newBuilder()
                                .header("token", AbSharedUtil.getString("token", ""))
                                .header("versionCode", String.valueOf(AbAppUtil.getVersionCode(ExjApplication.getContext())))
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            // Retrofit requires a base URL that ends in a slash, hence the appended "/".
            // Synchronous adapters run each call on the subscribing thread, so the thread is
            // chosen by subscribeOn in RxSchedulers.
            retrofitService = new Retrofit.Builder()
                    .baseUrl(NetConfig.baseUrl + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build()
                    .create(RetrofitService.class);
        }
        return retrofitService;
    }
}
