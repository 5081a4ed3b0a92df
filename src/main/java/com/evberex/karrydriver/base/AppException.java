package com.evberex.karrydriver.base;

import java.io.IOException;

/**
 * A failure with the server's status code, or "0" where the app itself failed.
 */
public class AppException extends IOException {

    public enum ERROR_TYPE {
        SERVER, NETWORK, APP
    }

    public final String errorCode;
    public final ERROR_TYPE type;

    public AppException(String errorCode, ERROR_TYPE type, String message) {
        super(message);
        this.errorCode = errorCode;
        this.type = type;
    }
}
