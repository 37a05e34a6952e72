package com.obvevia.premarket.helpers.chart

import android.graphics.Canvas
import app.util.ZurichTimeConfig
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * Draws the time axis labels at [labelValues] (epoch seconds, the unit of the chart's x and of
 * priceDateTime), as dates in [datePattern] (Zurich time, like the rest of the market screens), and
 * keeps the last label inside the chart instead of letting it run past the right edge.
 */
class XAxisRendererLastLabelFix(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    var datePattern: String = "H:mm"

    var labelValues: List<Long> = emptyList()

    override fun computeAxisValues(min: Float, max: Float) {
        if (labelValues.isEmpty()) {
            super.computeAxisValues(min, max)
            return
        }
        mXAxis.mEntryCount = labelValues.size
        mXAxis.mEntries = FloatArray(labelValues.size) { labelValues[it].toFloat() }
    }

    override fun drawLabels(c: Canvas, pos: Float, anchor: MPPointF) {
        val formatter = DateTimeFormatter.ofPattern(datePattern).withZone(ZurichTimeConfig.INSTANCE.zurichZone)
        val positions = FloatArray(mXAxis.mEntryCount * 2) { if (it % 2 == 0) mXAxis.mEntries[it / 2] else 0f }
        mTrans.pointValuesToPixel(positions)
        for (i in 0 until mXAxis.mEntryCount) {
            val label = formatter.format(Instant.ofEpochSecond(mXAxis.mEntries[i].toLong()))
            val halfWidth = mAxisLabelPaint.measureText(label) / 2f
            var x = positions[i * 2]
            if (i == mXAxis.mEntryCount - 1) {
                x = minOf(x, mViewPortHandler.contentRight() - halfWidth)
            }
            if (i == 0) {
                x = maxOf(x, mViewPortHandler.contentLeft() + halfWidth)
            }
            drawLabel(c, label, x, pos, anchor, 0f)
        }
    }
}
