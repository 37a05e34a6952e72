package com.obvevia.premarket.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obvevia.premarket.R
import com.obvevia.premarket.models.serverModels.CandleStickModel

/**
 * One day's candle of a product laid across a percent band: the width runs from [minPct] to
 * [maxPct] (change against the previous close, in percent). The wick spans low to high, the body
 * open to last, green when the day rose and red when it fell.
 */
class CandleStickChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var candle: CandleStickModel? = null
    private var minPct = -2
    private var maxPct = 2
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setData(item: CandleStickModel, minPct: Int, maxPct: Int) {
        candle = item
        this.minPct = minPct
        this.maxPct = maxPct
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val item = candle ?: return
        val last = item.last ?: item.lastTraded ?: return
        // The previous close follows from the last price and the day's change.
        val previousClose = last / (1 + item.priceChangePct)
        if (previousClose == 0.0 || maxPct <= minPct) return
        fun x(price: Double): Float {
            val pct = (price / previousClose - 1) * 100
            val fraction = ((pct - minPct) / (maxPct - minPct)).coerceIn(0.0, 1.0)
            return (paddingLeft + fraction * (width - paddingLeft - paddingRight)).toFloat()
        }
        val rising = item.increasing ?: (last >= (item.open ?: last))
        paint.color = ContextCompat.getColor(context, if (rising) R.color.trend_up else R.color.trend_down)
        val centerY = height / 2f
        paint.strokeWidth = resources.displayMetrics.density
        canvas.drawLine(x(item.low ?: last), centerY, x(item.high ?: last), centerY, paint)
        val open = x(item.open ?: last)
        val close = x(last)
        val half = height / 4f
        canvas.drawRect(minOf(open, close), centerY - half, maxOf(open, close, minOf(open, close) + 2f), centerY + half, paint)
    }
}
