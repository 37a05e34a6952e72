/*
 * Orders underlyings by price, highest first, truncated to four decimals.
 */
package com.obvevia.premarket.ui.funds

import a8.Underlying

class UnderlyingPriceComparator : Comparator<Underlying> {
    override fun compare(o1: Underlying, o2: Underlying): Int =
        compareValues((o2.price * 10000).toInt(), (o1.price * 10000).toInt())
}
