/*
 * Orders candle sticks by name, ignoring case under the default locale.
 */
package com.obvevia.premarket.ui.funds

import a8.CandleStick
import java.util.Locale

class StockNameComparator : Comparator<CandleStick> {
    override fun compare(o1: CandleStick, o2: CandleStick): Int =
        compareValues(o1.name.lowercase(Locale.getDefault()), o2.name.lowercase(Locale.getDefault()))
}
