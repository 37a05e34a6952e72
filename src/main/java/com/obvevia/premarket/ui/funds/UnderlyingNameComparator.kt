/*
 * Orders underlyings by name, ignoring case under the default locale.
 */
package com.obvevia.premarket.ui.funds

import a8.Underlying
import java.util.Locale

class UnderlyingNameComparator : Comparator<Underlying> {
    override fun compare(o1: Underlying, o2: Underlying): Int =
        compareValues(o1.name.lowercase(Locale.getDefault()), o2.name.lowercase(Locale.getDefault()))
}
