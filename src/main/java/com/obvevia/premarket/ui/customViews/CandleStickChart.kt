package com.obvevia.premarket.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obvevia.premarket.R
import com.obvevia.premarket.models.serverModels.CandleStickModel
import kotlin.math.max
import kotlin.math.min

/**
 * One day's candle of a product, drawn across the change band of the list: the band runs from
 * minPct to maxPct percent of change against the previous close (the five marks above the list).
 * The wick spans low to high, the body open to last; green for an increasing day, red otherwise.
 */
class CandleStickChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var candle: CandleStickModel? = null
    private var minPct = -2
    private var maxPct = 2
    private val density = context.resources.displayMetrics.density
    private val wickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /** minPct and maxPct are whole percent of change, minPct below maxPct (e.g. -4 and 6). */
    fun setData(item: CandleStickModel, minPct: Int, maxPct: Int) {
        candle = item
        this.minPct = minPct
        this.maxPct = maxPct
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = candle ?: return
        val last = item.last ?: item.lastTraded ?: return
        // priceChangePct is the day's change as a fraction of the previous close.
        val previousClose = last / (1 + item.priceChangePct)
        if (previousClose <= 0.0 || maxPct <= minPct || width == 0) return
        val open = item.open ?: previousClose
        val low = item.low ?: min(open, last)
        val high = item.high ?: max(open, last)
        val increasing = item.increasing ?: (last >= open)
        val color = ContextCompat.getColor(context, if (increasing) R.color.change_positive else R.color.change_negative)
        wickPaint.color = color
        bodyPaint.color = color
        val centerY = height / 2f
        canvas.drawLine(x(low, previousClose), centerY, x(high, previousClose), centerY, wickPaint)
        val left = min(x(open, previousClose), x(last, previousClose))
        val right = max(max(x(open, previousClose), x(last, previousClose)), left + 2 * density)
        canvas.drawRect(left, centerY - height / 6f, right, centerY + height / 6f, bodyPaint)
    }

    /** Place of a price on the band, kept inside the view. */
    private fun x(price: Double, previousClose: Double): Float {
        val pct = (price / previousClose - 1) * 100
        val fraction = (pct - minPct) / (maxPct - minPct)
        return (fraction.coerceIn(0.0, 1.0) * width).toFloat()
    }
}
