package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Whether decimal inputs take the locale's decimal separator (LocaleDecimalKeyListener) instead of
 * '.' only (DecimalInputFilter). The price alert screen reads its input with toDouble(), which
 * takes '.' only, so the locale's separator is not offered.
 */
fun FeatureFlags.useLocaleDecimal(): Boolean = false

/**
 * Digits and the default locale's decimal separator, with at most maxDecimalPlaces digits after
 * the separator.
 */
class LocaleDecimalKeyListener : DigitsKeyListener(Locale.getDefault(), false, true) {
    private var maxDecimalPlaces = Int.MAX_VALUE
    private val separator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator

    fun setMaxDecimalPlaces(maxDecimalPlaces: Int) {
        this.maxDecimalPlaces = maxDecimalPlaces
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val accepted = super.filter(source, start, end, dest, dstart, dend) ?: source.subSequence(start, end)
        val result = StringBuilder(dest).replace(dstart, dend, accepted.toString())
        val point = result.indexOf(separator)
        // The edit is refused when it leaves more decimals than allowed.
        return if (point >= 0 && result.length - point - 1 > maxDecimalPlaces) "" else SpannableStringBuilder(accepted)
    }
}
