// Part of the stand-in for AMap's search SDK (AMap's web service is not reachable here):
// the place table (stubs/resources/amap/places.json) that every search answer and the location
// stand-in's city are computed from, plus the great-circle distance.
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {

    /** One row of amap/places.json. */
    public static class Place {
        public String id;
        public String name;
        public String address;
        public String city;
        public double lat;
        public double lon;
        public List<String> keywords;
        public String type;

        public LatLonPoint point() {
            return new LatLonPoint(lat, lon);
        }

        public PoiItem toPoiItem() {
            return new PoiItem(id, point(), name, address);
        }

        /** The name or the type contains the text, or the text and a keyword contain one another. */
        public boolean matches(String text) {
            if (name.contains(text) || type.contains(text)) {
                return true;
            }
            for (String keyword : keywords) {
                if (keyword.contains(text) || text.contains(keyword)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static List<Place> places;

    private PlaceTable() {
    }

    /** The whole table, read once from the class path; empty if it cannot be read. */
    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> loaded = null;
            try (InputStream in = PlaceTable.class.getClassLoader().getResourceAsStream("amap/places.json")) {
                if (in != null) {
                    loaded = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<List<Place>>() {
                            }.getType());
                }
            } catch (Exception e) {
                loaded = null;
            }
            places = loaded == null ? Collections.<Place>emptyList() : loaded;
        }
        return places;
    }

    /** The place nearest to the point, or null if the table is empty. */
    public static Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = distance(lat, lon, place.lat, place.lon);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
