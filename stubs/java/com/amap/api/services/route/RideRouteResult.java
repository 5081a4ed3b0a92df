// Stand-in for AMap search SDK's RideRouteResult (AMap's web service is not reachable here):
// the app names it only in its OnRouteSearchListener; the stand-in computes driving routes only.
package com.amap.api.services.route;

public class RideRouteResult {
}
