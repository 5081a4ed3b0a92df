// Stand-in for AMap search SDK's AMapException (AMap's web service is not reachable here):
// thrown by the synchronous search calls when the stand-in cannot answer.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
