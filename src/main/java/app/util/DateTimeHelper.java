/*
 * Stateless helpers behind a singleton: whole-unit gaps between timestamps, UTF-8 Base64
 * conversion, a trading-hours check in Zurich local time using the zone from ZurichTimeConfig, and
 * rounding away from zero. Some methods take milliseconds and others take seconds.
 */
package app.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class DateTimeHelper {

    public static final DateTimeHelper INSTANCE = new DateTimeHelper();

    private DateTimeHelper() {}

    /**
     * Arguments are epoch milliseconds. A day counts as 86,400 seconds and partial days are
     * dropped, so 0 to 86,399,999 gives 0, and a reversed pair gives a negative count.
     */
    public final long daysBetween(long startMs, long endMs) {
        Instant start = Instant.ofEpochMilli(startMs);
        Instant end = Instant.ofEpochMilli(endMs);
        return ChronoUnit.DAYS.between(start, end);
    }

    public final String base64Decode(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        byte[] decoded = Base64.decode(input, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return new String(decoded, Charsets.UTF_8);
    }

    public final String base64Encode(String input) {
        byte[] bytes;
        // Null encodes zero bytes; the DEFAULT flags wrap the output into lines and append a
        // newline.
        if (input != null) {
            bytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        } else {
            bytes = new byte[0];
        }

        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    // Listed indices are always allowed; otherwise a timestamp is needed that falls outside 00:00-07:59 Zurich time
    public final boolean isTradingAllowed(@Nullable String symbol, @Nullable Long openAt) {
        if (symbol != null) {
            String[] alwaysAllowed = new String[]{"SPX", "NKY"};
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String upperSymbol = symbol.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperSymbol, "toUpperCase(...)");
            if (ArraysKt.contains(alwaysAllowed, upperSymbol)) {
                return true;
            }
        }

        boolean allowed = false;
        // openAt is in epoch seconds; null or 0 skips the check and leaves the result false.
        if (openAt != null && openAt.longValue() != 0L) {
            // The zone applies Zurich daylight-saving rules, so a moment at 06:30 Zurich time
            // yields hour 6 and false, while 08:00 yields 8 and true.
            int hour = LocalTime.from(Instant.ofEpochSecond(openAt.longValue()).atZone(ZurichTimeConfig.INSTANCE.getZurichZone())).getHour();
            boolean beforeEight = false;
            if (0 <= hour && hour < 8) {
                beforeEight = true;
            }

            allowed = !beforeEight;
        }

        return allowed;
    }

    public final long monthsBetween(long earlierEpochSeconds, long laterEpochSeconds) {
        // Both arguments are epoch seconds in UTC and only complete months count, so the 31st of
        // one month to the 28th of the next gives 0.
        ZonedDateTime earlier = Instant.ofEpochSecond(earlierEpochSeconds).atZone(ZoneOffset.UTC);
        ZonedDateTime later = Instant.ofEpochSecond(laterEpochSeconds).atZone(ZoneOffset.UTC);
        return ChronoUnit.MONTHS.between(earlier, later);
    }

    public final int roundAwayFromZero(double value) {
        double rounded;
        // 2.1 gives 3 and -2.1 gives -3; zero and NaN fall through unchanged, and the int cast
        // turns NaN into 0 and clamps values beyond int range.
        if (value > (double) 0.0F) {
            rounded = Math.ceil(value);
        } else {
            rounded = value < (double) 0.0F ? Math.floor(value) : value;
        }

        return (int) rounded;
    }
}
