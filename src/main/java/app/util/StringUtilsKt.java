/*
 * Builds a search key from text: NFD splits accented letters into a base letter plus a combining
 * mark, the regex strips every non-ASCII character, and the rest is lowercased in the default
 * locale, so "Zürich" becomes "zurich". Characters without an ASCII base letter are removed
 * entirely.
 */
package app.util;

import androidx.annotation.NonNull;

import java.text.Normalizer;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class StringUtilsKt {

    public static final String normalizeForSearch(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        String temp = Normalizer.normalize((CharSequence) text, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(temp, "normalize(...)");
        String removedDiacritics = (new Regex("[^\\p{ASCII}]")).replace((CharSequence) temp, "");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCased = removedDiacritics.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCased, "toLowerCase(...)");
        return lowerCased;
    }
}
