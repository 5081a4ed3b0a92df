/*
 * Retrofit asks this factory for a converter per declared type: answers get a Gson adapter for
 * that exact type wrapped in CustomGsonResponseBodyConverter, and every request body, whatever its
 * annotations, is serialised with the same Gson instance.
 */
package com.evberex.karrydriver.base.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Sends request bodies as JSON and reads answers through CustomGsonResponseBodyConverter, which
 * turns a failed BaseResponse into an AppException.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    /**
     * Private, so instances come only from create(), each with a default Gson.
     */
    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // RequestBody.create takes the UTF-8 charset from MEDIA_TYPE when encoding the JSON text.
        return value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value));
    }
}
