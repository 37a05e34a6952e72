/*
 * Decimal key listener: DigitsKeyListener, set for no sign and a decimal point, first drops
 * illegal characters, and then any edit that would leave more than maxDecimalPlaces digits after
 * the point is rejected; the limit starts at 2.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter extends DigitsKeyListener {
    private int maxDecimalPlaces;

    public final void setMaxDecimalPlaces(int maxDecimalPlaces) {
        this.maxDecimalPlaces = maxDecimalPlaces;
    }

    // Rejects input that would leave more than maxDecimalPlaces digits after the decimal point
    @Nullable
    @Override
    public CharSequence filter(@NonNull CharSequence source, int start, int end, @NonNull Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "_source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        // A non-null parent result replaces the incoming text, so the checks below see only the
        // filtered characters.
        CharSequence s = super.filter(source, start, end, dest, dstart, dend);
        if (s != null) {
            source = s;
            start = 0;
            end = s.length();
        }

        int sourceLen = end - start;
        // Deletions insert nothing and pass.
        if (sourceLen == 0) {
            return source;
        } else {
            int destLen = dest.length();

            for (int destIndex = 0; destIndex < dstart; ++destIndex) {
                if (dest.charAt(destIndex) == '.') {
                    int decimalsStart = destIndex + 1;
                    // Point before the cursor: this counts the digits after it once the edit is
                    // applied. With "12.3" and limit 2, typing "4" at the end gives 4-3-0+1=2 and
                    // passes; typing "5" into "12.34" gives 3 and returns "", dropping it.
                    if (destLen - decimalsStart - (dend - dstart) + sourceLen > this.maxDecimalPlaces) {
                        return "";
                    } else {
                        return new SpannableStringBuilder(source, start, end);
                    }
                }
            }

            // Point in the new text: counts its trailing characters plus all of dest after the
            // replaced range. Inserting "." after "1" in "1234" gives 0+3=3, which is rejected at
            // limit 2.
            for (int sourceIndex = start; sourceIndex < end; ++sourceIndex) {
                if (source.charAt(sourceIndex) == '.') {
                    int decimalsStart = sourceIndex + 1;
                    sourceLen = end - decimalsStart;
                    int destTail = destLen - dend;
                    if (sourceLen + destTail > this.maxDecimalPlaces) {
                        s = (CharSequence) "";
                    } else {
                        s = (CharSequence) (new SpannableStringBuilder(source, start, end));
                    }

                    return s;
                }
            }

            return new SpannableStringBuilder(source, start, end);
        }
    }

    public DecimalInputFilter() {
        super(false, true);
        this.maxDecimalPlaces = 2;
    }
}
