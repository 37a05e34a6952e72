/*
 * Orders candle sticks by price, highest first, truncated to four decimals.
 */
package com.obvevia.premarket.ui.funds

import a8.CandleStick

class StockPriceComparator : Comparator<CandleStick> {
    override fun compare(o1: CandleStick, o2: CandleStick): Int =
        compareValues((o2.price * 10000).toInt(), (o1.price * 10000).toInt())
}
