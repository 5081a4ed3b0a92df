/*
 * Reads a response body into T with Gson's TypeAdapter. For BaseResponse results, a failed server
 * state becomes an AppException, so callers see it as an error rather than a value. Malformed JSON
 * also becomes an AppException, with code "0". The body is closed on every path.
 */
package com.evberex.karrydriver.base.network;

import android.util.Log;

import com.evberex.karrydriver.base.AppException;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * GSON 自定义解析
 * <p>
 * 1.json 解析问题
 * 2.异常统一处理
 *
 */
public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String TAG = "CustomGsonResponseBodyConverter";

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // Reads the whole body into memory; a ResponseBody can be consumed only once, so parsing
        // works from this copy.
        String response = value.string();
        Log.d(TAG, "response length:" + response.length());

        MediaType mediaType = value.contentType();
        // The charset from Content-Type wins. A missing type, or one without a charset, falls back
        // to UTF-8.
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;

        // value.string() decoded the body with this same charset, so encoding with it gives back
        // the bytes that the reader below decodes.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));

        InputStreamReader reader = new InputStreamReader(inputStream, charset);
        // newJsonReader applies the Gson instance's own reader settings, such as leniency.
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {

            //解析响应，BaseResponse 需检查服务端状态
            T result = adapter.read(jsonReader);
            if (result instanceof BaseResponse) {
                BaseResponse baseResponse=(BaseResponse)result;
                // For example, a reply whose state check fails with status code 500060 becomes
                // AppException("500060", SERVER, message), which BaseObserver treats as an expired
                // session.
                if (!baseResponse.isResponseState()) {
                    throw new AppException(baseResponse.getStatusCode(), AppException.ERROR_TYPE.SERVER, baseResponse.getMessage());
                }
            }

            return result;

        } catch (MalformedJsonException e) {

            // Malformed JSON is reported as code "0", type APP, matching the codes BaseObserver
            // uses for its own parse errors.
            throw new AppException("0", AppException.ERROR_TYPE.APP, "数据解析失败");


        } catch (Exception e) {
            // Everything else, including the AppException thrown for a failed state, propagates
            // unchanged.
            throw e;
        } finally {
            // Closes the body whether parsing succeeded or threw.
            value.close();
        }
    }
}
