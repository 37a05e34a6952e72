package app.color

import androidx.annotation.ColorRes
import com.obvevia.premarket.R

/** The colour of a price change: up green, down red, unchanged grey. */
@ColorRes
fun Double.toColor(): Int = when {
    this > 0 -> R.color.trend_up
    this < 0 -> R.color.trend_down
    else -> R.color.trend_flat
}
