// Stand-in for jsc.kit.wheel's WheelItem (not served): one entry of a wheel column, holding the
// text it shows.
package jsc.kit.wheel.base;

public class WheelItem {
    private final String showText;

    public WheelItem(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }
}
