package com.evberex.karrydriver.order.bean;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

public class AmpTipInfo {
    public Tip tip;
    public PoiItem poiItem;
    public int type;

    /**
     * Dereferences poiItem, so poiItem must be set before this is called; tip and type are not
     * used here.
     */
    @Override
    public String toString() {
        return poiItem.getTitle() + "\n" + poiItem.getSnippet();
    }
}
