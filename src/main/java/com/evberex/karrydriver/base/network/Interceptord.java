/*
 * Adds a bearer token to outgoing OkHttp requests when one is held, and stores a session id that
 * the server returns. intercept copies the request and attaches an Authorization header built from
 * the application's current access token. It then forwards the request down the chain and, once
 * the response arrives, saves its "ssessionid" header through the application. addParam rebuilds a
 * form-encoded request with device fields appended.
 */
package com.evberex.karrydriver.base.network;

import android.text.TextUtils;
import android.util.Log;

import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.base.utils.PackageManagers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Interceptord implements Interceptor {

    private final String TAG = "respond";

    public Interceptord() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.e("OkHttpClient", "intercept: " + chain.request().url().toString());

        // The token is read again on each call, so a token saved after login or refresh applies to
        // the next request without rebuilding the client.
        TokenInfo tokenInfo = MyApplication.getInstance().getAccessToken();
        Request.Builder builder = chain.request().newBuilder();
        // The header is added only when a token object exists and its string is non-empty;
        // otherwise the request goes out with no Authorization header.
        if (tokenInfo != null && !tokenInfo.token.isEmpty()) {
            builder.addHeader("Authorization", "Bearer " + tokenInfo.token);
        }

        Request request = builder.build();
        Response response = chain.proceed(request);
        // A missing or empty session header leaves the stored session id as it was.
        String sessionId = response.header("ssessionid");
        if (!TextUtils.isEmpty(sessionId)) {
            MyApplication.getInstance().saveSessionId(sessionId);
        }
        return response;
    }

    private Request addParam(Request request){
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();

        RequestBody body = request.body();

        // Only form bodies are rewritten. The existing pairs are copied still encoded, so their
        // escaping is not applied twice, and then os, device and os_version are appended. If
        // reading either device value throws, the exception is printed and that field is left out.
        // A null body or any other body type passes through unchanged.
        if(body instanceof FormBody){
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();

            for (int i = 0; i < formBody.size(); i++) {
                formBuilder.addEncoded(formBody.encodedName(i),
                        formBody.encodedValue(i));
            }
            formBuilder.add("os", "android");

            try {
                formBuilder.add("device", PackageManagers.getModelNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                formBuilder.add("os_version", PackageManagers.getVersionNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }
            body = formBuilder.build();
        }
        // The URL builder is rebuilt without changes, so only the body can differ from the
        // incoming request.
        request = request.newBuilder()
                .method(request.method(), body)
                .url(httpBuilder.build())
                .build();
        return request;
    }


}
