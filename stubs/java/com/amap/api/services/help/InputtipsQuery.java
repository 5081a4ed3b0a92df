// Stand-in for AMap search SDK's InputtipsQuery (AMap's web service is not reachable here).
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;

    /** city may be empty for every city. */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
