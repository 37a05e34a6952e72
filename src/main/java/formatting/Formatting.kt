@file:JvmName("Formatting")

package formatting

import android.content.res.Resources
import java.math.RoundingMode

// The PriceFormatter operations in the forms Kotlin callers write them: as extensions of the value
// and as plain functions.

fun Double.format(precision: Int? = 2): String = PriceFormatter.format(this, precision)

fun Double.formatPrice(precision: Int? = 2): String = PriceFormatter.format(this, precision)

fun Double.formatChange(resources: Resources): String = PriceFormatter.formatChange(this, resources)

/** The number with the given decimals, without grouping: 1.25 with 1 gives "1.3". */
fun Double.formatDecimal(digits: Int): String = PriceFormatter.round(this, digits).toBigDecimal().setScale(digits).toPlainString()

fun Double.roundPercent(precision: Int): Double = PriceFormatter.round(this, precision)

fun roundTo(value: Double, precision: Int, mode: RoundingMode = RoundingMode.HALF_UP): Double =
    PriceFormatter.round(value, precision, mode)

fun formatDate(date: Long, pattern: String): String = PriceFormatter.formatDate(date, pattern)

@JvmName("formatReceiverDate")
fun Long.formatDate(pattern: String): String = PriceFormatter.formatDate(this, pattern)
