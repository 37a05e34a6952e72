/*
 * Fixed set of four precious metals, each carrying its ticker symbol, an icon resource ID and a
 * name resource ID, passed to the constructor in that order.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreciousMetal {

    XAU("XAU", 2131165410, 2131951768),
    XAG("XAG", 2131165409, 2131951990),
    XPT("XPT", 2131165412, 2131951958),
    XPD("XPD", 2131165411, 2131951948);

    /**
     * Constants in declaration order, built once at class initialization.
     */
    private static final EnumEntries<PreciousMetal> entries = EnumEntriesKt.enumEntries(PreciousMetal.values());

    private final String symbol;
    private final int iconRes;
    private final int nameRes;

    PreciousMetal(String symbol,int iconRes,int nameRes) {
        this.symbol = symbol;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return nameRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getSymbol() {
        return symbol;
    }
}
