package formatting

import android.content.res.Resources
import android.widget.TextView
import app.util.ZurichTimeConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Text for prices, changes and dates as the screens show them. Numbers are grouped by thousands and
 * shown with a fixed number of decimals (precision, 2 when none is given), with the separators of
 * the locale of the given resources, or else of the default locale (which LocaleContextWrapper
 * sets for the app). Changes given as fractions (priceChangePct 0.0125) are shown as percentages
 * ("+1.25%"). Times are epoch seconds, like the models' priceDateTime, shown in Zurich time.
 */
object PriceFormatter {
    private const val DEFAULT_PRECISION = 2
    private const val PERCENT_PRECISION = 2

    @JvmStatic
    @JvmOverloads
    fun format(value: Double, precision: Int? = DEFAULT_PRECISION, showSign: Boolean = false): String =
        number(value, precision, showSign, Locale.getDefault())

    @JvmStatic
    @JvmOverloads
    fun formatNumber(value: Double, precision: Int? = DEFAULT_PRECISION, showSign: Boolean = false): String =
        format(value, precision, showSign)

    /**
     * A price. With showUnit, values of a thousand and more are shortened with a unit (k, M, B):
     * 12'345.6 with precision 2 gives "12.35k".
     */
    @JvmStatic
    @JvmOverloads
    fun formatPrice(value: Double, precision: Int? = DEFAULT_PRECISION, showUnit: Boolean = true): String {
        if (showUnit) {
            for ((size, unit) in UNITS) {
                if (abs(value) >= size) {
                    return number(value / size, precision, false, Locale.getDefault()) + unit
                }
            }
        }
        return format(value, precision)
    }

    /** A price followed by its currency: "12.35 CHF". */
    @JvmStatic
    @JvmOverloads
    fun formatPrice(value: Double, precision: Int, currency: String?, showSign: Boolean = false): String =
        withCurrency(format(value, precision, showSign), currency)

    @JvmStatic
    @JvmOverloads
    fun formatCurrency(value: Double, precision: Int?, currency: String?, showSign: Boolean = false): String =
        withCurrency(format(value, precision, showSign), currency)

    /** An absolute change followed by its currency: "+0.123 CHF". */
    @JvmStatic
    fun formatChange(value: Double, precision: Int, currency: String?, showSign: Boolean): String =
        withCurrency(format(value, precision, showSign), currency)

    /** A change given as a fraction, as a percentage: 0.0125 gives "+1.25%" (without the + if not showSign). */
    @JvmStatic
    @JvmOverloads
    fun formatChange(priceChange: Double, resources: Resources, showSign: Boolean = true): String =
        number(priceChange * 100, PERCENT_PRECISION, showSign, resources.configuration.locales[0]) + "%"

    @JvmStatic
    @JvmOverloads
    fun formatPercent(value: Double, resources: Resources, showSign: Boolean = true): String =
        formatChange(value, resources, showSign)

    /** A distance (for example to the stop-loss level) given as a fraction, as a percentage. */
    @JvmStatic
    fun formatDistance(value: Double, resources: Resources, showSign: Boolean): String =
        formatChange(value, resources, showSign)

    /** A volatility given as a fraction, as a percentage. */
    @JvmStatic
    fun formatVolatility(value: Double, resources: Resources, showSign: Boolean): String =
        formatChange(value, resources, showSign)

    /** The value rounded to precision decimals, half up unless another mode is given: 1.005 → 1.01. */
    @JvmStatic
    @JvmOverloads
    fun round(value: Double, precision: Int = DEFAULT_PRECISION, mode: RoundingMode = RoundingMode.HALF_UP): Double =
        if (value.isNaN() || value.isInfinite()) value
        else BigDecimal.valueOf(value).setScale(precision, mode).toDouble()

    @JvmStatic
    @JvmOverloads
    fun roundTo(value: Double, precision: Int = DEFAULT_PRECISION, mode: RoundingMode = RoundingMode.HALF_UP): Double =
        round(value, precision, mode)

    @JvmStatic
    fun roundValue(value: Double, precision: Int): Double = round(value, precision)

    /** The time (epoch seconds) in Zurich time with the pattern, e.g. "dd/MM/yyyy, HH:mm". */
    @JvmStatic
    fun formatDate(date: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(ZurichTimeConfig.INSTANCE.zurichZone)
        }.format(Date(date * 1000))

    /** The same, after a label: ("Last updated at:", " dd/MM/yyyy") gives "Last updated at: 16/12/2026". */
    @JvmStatic
    fun formatDate(date: Long, pattern: String, prefix: String?): String = (prefix ?: "") + formatDate(date, pattern)

    /** Shows a traded volume as a whole number grouped by thousands, or nothing when there is none. */
    @JvmStatic
    fun setVolume(view: TextView, volume: Number?) {
        view.text = volume?.let { number(it.toDouble(), 0, false, Locale.getDefault()) } ?: ""
    }

    @JvmStatic
    fun setVolumeText(view: TextView, volume: Long?) = setVolume(view, volume)

    private val UNITS = listOf(1e9 to "B", 1e6 to "M", 1e3 to "k")

    private fun number(value: Double, precision: Int?, showSign: Boolean, locale: Locale): String {
        val decimals = precision ?: DEFAULT_PRECISION
        val pattern = if (decimals > 0) "#,##0." + "0".repeat(decimals) else "#,##0"
        val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale)).apply {
            roundingMode = RoundingMode.HALF_UP
        }
        val text = format.format(value)
        return if (showSign && round(value, decimals) > 0) "+$text" else text
    }

    private fun withCurrency(amount: String, currency: String?): String =
        if (currency.isNullOrBlank()) amount else "$amount $currency"
}
