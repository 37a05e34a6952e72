package com.obvevia.premarket.helpers.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Formats the price axis with [precision] decimals and thousands separators. PerformanceLineChart
 * changes [precision] when the product's precision becomes known.
 */
class DecimalAxisValueFormatter(var precision: Int) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val decimals = if (precision > 0) "." + "0".repeat(precision) else ""
        return DecimalFormat("#,##0$decimals").format(value)
    }
}
