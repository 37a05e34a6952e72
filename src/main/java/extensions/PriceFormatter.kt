@file:JvmName("PriceFormatter")

package extensions

import android.content.res.Resources
import java.math.RoundingMode

// The forms Java callers use where extensions with default arguments would compile to $default
// methods (bit 2 of mask set: the second argument was left out), each handed to
// formatting.PriceFormatter, which does the work.

@JvmName("format\$default")
fun formatWithMask(value: Double, precision: Int?, showSign: Boolean, mask: Int, marker: Any?): String =
    formatting.PriceFormatter.format(value, precision, if (mask and 2 != 0) false else showSign)

@JvmName("formatChange\$default")
fun formatChangeWithMask(value: Double, resources: Resources, showSign: Boolean, mask: Int, marker: Any?): String =
    formatting.PriceFormatter.formatChange(value, resources, if (mask and 2 != 0) true else showSign)

@JvmName("round\$default")
fun roundWithMask(value: Double, precision: Int, mode: RoundingMode?, mask: Int, marker: Any?): Double =
    formatting.PriceFormatter.round(value, precision, if (mask and 2 != 0 || mode == null) RoundingMode.HALF_UP else mode)

fun formatDate(date: Long, pattern: String): String = formatting.PriceFormatter.formatDate(date, pattern)
