package app.base;

import com.obvevia.premarket.R;

/**
 * Attribute arrays that the custom views read by index.
 */
public final class StyleableIds {
    private StyleableIds() {
    }

    /** DividerView: 0 color, 1 dash gap, 2 dash length, 3 stroke width, 4 divider width, 5 divider
     * count, 6 orientation, 7 selected position, 8 show selected (res/values/attrs_products.xml). */
    public static final int[] DIVIDER_VIEW = R.styleable.DividerView;
}
