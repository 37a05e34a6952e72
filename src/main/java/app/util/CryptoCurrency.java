/*
 * Fixed set of four cryptocurrencies, each holding its ticker symbol and three Android resource
 * IDs, for an icon, a name and a description, passed to the constructor in that order.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CryptoCurrency {

    BTC("BTC", 2131165387, 2131951709, 2131951711),
    ETH("ETH", 2131165388, 2131951710, 2131951712),
    LTC("LTC", 2131165389, 2131951715, 2131951713),
    XLM("XLM", 2131165390, 2131951716, 2131951714);

    /**
     * Holds the constants in declaration order and is built once from values() when the enum class
     * initializes.
     */
    private static final EnumEntries<CryptoCurrency> entries = EnumEntriesKt.enumEntries(values());

    private final String symbol;
    private final int iconRes;
    private final int nameRes;
    private final int descriptionRes;

    CryptoCurrency(String symbol,int iconRes,int nameRes,int descriptionRes) {
        this.symbol = symbol;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
    }

    public final int getDescriptionRes() {
        return descriptionRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getSymbol() {
        return symbol;
    }
}
