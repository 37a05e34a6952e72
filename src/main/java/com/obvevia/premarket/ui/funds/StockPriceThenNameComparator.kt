/*
 * Breaks ties of the wrapped comparator by case-insensitive name; under the price comparator,
 * 1.00001 and 1.00009 tie and fall back to name.
 */
package com.obvevia.premarket.ui.funds

import a8.CandleStick
import java.util.Locale

class StockPriceThenNameComparator(private val comparator: Comparator<CandleStick>) :
    Comparator<CandleStick> {
    override fun compare(o1: CandleStick, o2: CandleStick): Int =
        comparator.compare(o1, o2).let {
            if (it == 0) compareValues(
                o1.name.lowercase(Locale.getDefault()),
                o2.name.lowercase(Locale.getDefault())
            ) else it
        }
}
