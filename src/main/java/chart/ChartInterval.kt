package chart

import androidx.annotation.StringRes
import com.obvevia.premarket.R

/**
 * The time span a price chart covers. period is the key the server's chart call takes
 * (ApiService.getChartData's interval) and the key under which a chart is stored locally
 * (PremarketDao.saveChart/getProductByIdAndName); key, code, id, label, apiName, apiValue() and
 * toQueryParam() are the names the callers give that same key. labelRes is the tab title. step is
 * the distance between two x-axis labels in the chart's x unit (epoch seconds, like the models'
 * priceDateTime), used where the server suggests none.
 */
enum class ChartInterval(val period: String, @StringRes val labelRes: Int, val step: Int) {
    INTRADAY("intraday", R.string.chart_interval_intraday, 60 * 60),
    ONE_MONTH("1m", R.string.chart_interval_one_month, 7 * 24 * 60 * 60),
    THREE_MONTH("3m", R.string.chart_interval_three_month, 14 * 24 * 60 * 60),
    SIX_MONTH("6m", R.string.chart_interval_six_month, 30 * 24 * 60 * 60),
    YEAR("1y", R.string.chart_interval_year, 61 * 24 * 60 * 60);

    val key: String get() = period
    val code: String get() = period
    val id: String get() = period
    val label: String get() = period
    val apiName: String get() = period

    fun apiValue(): String = period

    fun toQueryParam(): String = period
}
