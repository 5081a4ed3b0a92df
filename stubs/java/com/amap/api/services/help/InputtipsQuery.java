// Stand-in for AMap search SDK's InputtipsQuery (AMap's web service is not reachable here).
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;

    /** The app passes an empty city: every city. */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
