// Stand-in for AMap location SDK's AMapLocationClient (a device service, not served): it reports
// the newest position Android's own LocationManager knows (last known location of the gps,
// network, fused and passive providers) with error code 0, and the city of the nearest place in
// the search stand-in's place table. Without a position it reports an error code. Reports arrive
// on the main thread: once after startLocation, or every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

public class AMapLocationClient {

    /** No position is known. */
    private static final int ERROR_NO_POSITION = 13;
    /** The app may not read the position. */
    private static final int ERROR_NO_PERMISSION = 12;

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.FUSED_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            // The next report is queued first, so a stopLocation() from the listener cancels it.
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        boolean denied = false;
        for (String provider : PROVIDERS) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                denied = true;
                continue;
            } catch (IllegalArgumentException e) {
                // this device has no such provider
                continue;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            return denied
                    ? new AMapLocation(ERROR_NO_PERMISSION, "缺少定位权限", 0, 0, 0, null)
                    : new AMapLocation(ERROR_NO_POSITION, "定位失败，没有可用的位置信息", 0, 0, 0, null);
        }
        PlaceTable.Place place = PlaceTable.nearest(newest.getLatitude(), newest.getLongitude());
        return new AMapLocation(0, "success", newest.getLatitude(), newest.getLongitude(),
                newest.getAccuracy(), place == null ? null : place.city);
    }
}
