package com.evberex.karrydriver.order.bean;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

public class AmpTipInfo {
    public Tip tip;
    public PoiItem poiItem;
    public int type;

    /**
     * Shows poiItem's title and snippet when it is set, otherwise tip's name and address; type is
     * not used here.
     */
    @Override
    public String toString() {
        if (poiItem == null) return tip.getName() + "\n" + tip.getAddress();
        return poiItem.getTitle() + "\n" + poiItem.getSnippet();
    }
}
