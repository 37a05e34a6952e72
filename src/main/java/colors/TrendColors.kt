package colors

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.color.toColor

/**
 * Colours of a price change for the underlyings lists: green up, red down, grey unchanged (the
 * same colours as app.color.toColor).
 */
object TrendColors {

    /** The text colour of a change (percent or fraction: only the sign counts). */
    @ColorInt
    fun trendTextColor(context: Context, change: Double): Int = ContextCompat.getColor(context, change.toColor())

    /** The accent colour of a card that shows a change. */
    @ColorInt
    fun trendColor(context: Context, change: Double): Int = trendTextColor(context, change)

    /** A rounded card background, a light tint of the change's colour. */
    fun trendBackground(context: Context, change: Double): Drawable = GradientDrawable().apply {
        cornerRadius = 8 * context.resources.displayMetrics.density
        setColor(ColorUtils.setAlphaComponent(trendColor(context, change), 0x26))
    }
}
