// Stand-in for AMap search SDK's Inputtips (AMap's web service is not reachable here):
// suggests the places of the place table whose name contains the typed text, delivered on the
// main thread with code 1000. The app searches every city.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword().trim();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (place.name.contains(keyword)) {
                tips.add(new Tip(place.name, place.address, place.point()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, 1000));
    }
}
