package com.evberex.karrydriver.base.network.response;

/**
 * The envelope of every answer: responseState false means a failed rule, with statusCode and
 * message saying why; result holds the payload.
 */
public class BaseResponse<T> {
    private boolean responseState;
    private String statusCode;
    private String message;
    private T result;

    public boolean isResponseState() {
        return responseState;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
