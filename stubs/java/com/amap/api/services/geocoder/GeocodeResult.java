// Stand-in for AMap search SDK's GeocodeResult (AMap's web service is not reachable here):
// the app names it only in its OnGeocodeSearchListener callbacks.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
