package com.evberex.karrydriver.base.network;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OKHttp3的管理类
 */
public class OkHttp3Utils {

    private static OkHttpClient mOkHttpClient;

    public static OkHttpClient getOkHttpClient() {
        // Built once on the first call and then shared, so the settings here apply to every caller
        // that takes this client.
        if (null == mOkHttpClient) {
            //设置http的数据日志
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.e("RetrofitLog", "retrofitBack = " + message);
                }
            });

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Interceptord is added before the logger, so the request carries the Authorization
            // header. BASIC level logs only the method, URL, status and size, never the headers
            // or bodies that hold tokens and passwords. Connect times out after 30 s, and reads
            // and writes after 60 s.
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptord())
                    .addInterceptor(loggingInterceptor)

                    .connectTimeout(30, TimeUnit.SECONDS)//设置超时时间
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }


    /**
     * 使用系统默认的主机名确认
     */
    private static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The result is always that of the platform default hostname verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
