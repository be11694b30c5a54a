/*
 * Holds one Retrofit instance for the whole process and turns service interfaces into callable
 * proxies through create. Its OkHttp client stamps a token header onto every request, fastjson
 * converts the bodies, and the RxJava2 adapter lets service methods return observables.
 */
package com.jalvivan.word.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jalvivan.word.R;
import com.jalvivan.word.WordApplication;
import com.jalvivan.word.utils.MySharedPreferences;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtils {
    private static RetrofitUtils instance;
    private final Retrofit retrofit;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on every request rather than once, so a token stored after
                    // login takes effect on the next call; when none is stored, the header is sent
                    // with an empty value.
                    String token = (String) new MySharedPreferences(WordApplication.getContext(), "Shared").getValue("token", "");
                    return chain.proceed(chain.request().newBuilder().header("token", token).build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(WordApplication.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
