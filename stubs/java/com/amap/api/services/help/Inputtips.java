// Stand-in for AMap search SDK's Inputtips (AMap's web service is not reachable here):
// suggests the places of the place table whose name contains the typed text (within the query's
// city, if it names one), delivered on the main thread with code 1000.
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
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (place.name.contains(keyword) && place.inCity(query.getCity())) {
                tips.add(new Tip(place.name, place.address, place.point()));
            }
        }
        final InputtipsListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onGetInputtips(tips, 1000);
            }
        });
    }
}
