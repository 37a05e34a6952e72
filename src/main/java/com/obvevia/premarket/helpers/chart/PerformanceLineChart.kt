/*
 * Draws one filled line series with a grey left value axis and a bottom time axis whose label
 * positions come from a custom renderer. setEntries records the period, interval and first x,
 * computes evenly spaced label values, then reuses or creates the single data set; with no entries
 * it clears the chart and shows a no-data message. appendEntry relies on that stored state, so it
 * only has an effect after setEntries has built data, and only for INTRADAY.
 */
package com.obvevia.premarket.helpers.chart

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import chart.ChartInterval

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.obvevia.premarket.R
import com.obvevia.premarket.models.Data


class PerformanceLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LineChart(context, attrs, defStyle) {

    /**
     * Set by setEntries and read by appendEntry, which recomputes labels from this first x to each
     * new timestamp.
     */
    private var startX: Long? = null
    private var interval: Int? = null
    private var period: ChartInterval? = null

    /**
     * Besides storing the value, the setter pushes it into the formatter installed on the left
     * axis in init; if that formatter has been replaced, only the field changes.
     */
    var precision: Int = 2
        set(value) {
            field = value
            (axisLeft.valueFormatter as? DecimalAxisValueFormatter)?.precision = value
        }

    init {
        setNoDataText("")

        setScaleEnabled(false)
        description.isEnabled = false
        legend.isEnabled = false
        axisRight.isEnabled = false

        axisLeft.apply {
            setTextColor(ContextCompat.getColor(context, R.color.grey))
            setTextSize(9f)
            setTypeface(ResourcesCompat.getFont(context, R.font.sans_book))
            setValueFormatter(DecimalAxisValueFormatter(precision))
        }

        // applyXAxisLabels casts rendererXAxis to this type, so replacing the renderer with
        // another class would make that cast throw.
        setXAxisRenderer(XAxisRendererLastLabelFix(viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT)))
    }

    init {
        xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setTextColor(ContextCompat.getColor(context, R.color.grey))
            setTextSize(9f)
            setTypeface(ResourcesCompat.getFont(context, R.font.sans_book))
            setDrawGridLines(false)
            setAvoidFirstLastClipping(true)
            setValueFormatter(DefaultAxisValueFormatter(0))
        }
    }

    private fun applyXAxisLabels(
        visibleRange: Pair<Long, Long>?,
        chartInterval: ChartInterval,
        interval: Int?
    ) {
        // A caller's interval is used only when positive; null or zero or negative falls back to
        // the period's own step.
        val step: Int = if (interval != null && interval > 0) interval else chartInterval.step

        val values = mutableListOf<Long>()

        // The first value is always added, even when first >= second; for example first 0, second
        // 100, step 30 gives 0, 30, 60, 90, then 120 >= 100 stops, so the last x is not itself a
        // label.
        visibleRange?.let { range ->
            val until = range.second
            var start = range.first
            while (true) {
                values += start
                start += step
                if (start >= until) break
            }
        }

        // Forcing the count to the computed size keeps the axis from choosing its own number of
        // labels.
        xAxis.setLabelCount(values.size, true)

        (rendererXAxis as XAxisRendererLastLabelFix).apply {
            datePattern = if (chartInterval == ChartInterval.INTRADAY) "H:mm" else "MMM,dd"
            labelValues = values
        }
    }

    fun setEntries(entries: List<Data>, period: ChartInterval, interval: Int?) {
        this.period = period
        this.interval = interval

        if (entries.isNotEmpty()) {
            val chartEntries = entries.map { Entry(it.x.toFloat(), it.y) }

            // entries is known to be non-empty here, so the range always exists and startX is
            // always refreshed.
            val visibleRange = entries.firstOrNull()?.let { v ->
                this.startX = v.x
                Pair(v.x, entries.last().x)
            }

            when (period) {
                ChartInterval.INTRADAY -> applyXAxisLabels(visibleRange, period, interval)
                else -> applyXAxisLabels(visibleRange, period, null)
            }

            // Reusing the existing data set keeps its styling and only swaps the points; the
            // styled set is built only on the first non-empty call or after a clear.
            if (data != null && (data as LineData).dataSetCount > 0) {
                val dataSet = (data as LineData).getDataSetByIndex(0) as LineDataSet
                dataSet.setValues(chartEntries)
                (data as LineData).notifyDataChanged()
                notifyDataSetChanged()
            } else {
                val dataSet =
                    LineDataSet(chartEntries, "Performance").apply {
                        setDrawCircles(false)
                        setAxisDependency(YAxis.AxisDependency.LEFT)
                        setCircleColor(ContextCompat.getColor(context, R.color.red))
                        setColor(ContextCompat.getColor(context, R.color.red))
                        setFillColor(ContextCompat.getColor(context, R.color.lightGray))
                        setDrawFilled(true)
                        setValueTextColor(0)
                    }

                data = LineData(dataSet)
            }

        } else {
            // The points of an earlier call go, so the no-data message shows.
            clear()
            Paint(Paint.ANTI_ALIAS_FLAG)
                .apply {
                    color = ContextCompat.getColor(context, R.color.noDataText)
                    textAlign = Paint.Align.CENTER
                    textSize = Utils.convertDpToPixel(14f)
                    typeface = ResourcesCompat.getFont(context, R.font.sans_book)
                }
                .let { setPaint(it, 7) }

            setNoDataText(resources.getString(R.string.high_contrast_common_generic_no_data))
        }

        invalidate()
    }

    fun appendEntry(value: Double, timestamp: Long) {

        // Nothing is appended before setEntries has created data or after an empty call has
        // cleared it.
        data ?: return

        // period cannot be null inside this branch, since it equals INTRADAY, so the later
        // period!! holds.
        if (period == ChartInterval.INTRADAY && (data as LineData).dataSetCount > 0) {
            val dataSet = (data as LineData).getDataSetByIndex(0) as LineDataSet
            val entries = dataSet.values

            val newEntries = entries + Entry(timestamp.toFloat(), value.toFloat())
            // The label range is stretched from the stored first x to the new timestamp, using the
            // interval given to setEntries.
            startX?.let {
                applyXAxisLabels(
                    Pair(
                        it,
                        timestamp
                    ), period!!, interval
                )
            }

            dataSet.setValues(newEntries)
            (data as LineData).notifyDataChanged()

            notifyDataSetChanged()
        }
    }
}
