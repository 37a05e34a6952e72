/*
 * Singleton holding two shared immutable values built once at class load: the Europe/Zurich zone,
 * whose rules include daylight saving, and a regex matching runs of one or more whitespace
 * characters.
 */
package app.util;

import java.time.ZoneId;

import kotlin.text.Regex;

public final class ZurichTimeConfig {

    public static final ZurichTimeConfig INSTANCE = new ZurichTimeConfig();

    private ZurichTimeConfig() {}

    private static final ZoneId zurichZone = ZoneId.of("Europe/Zurich");

    private static final Regex whitespaceRegex = new Regex("\\s+");

    public final ZoneId getZurichZone() {
        return zurichZone;
    }

    public final Regex getWhitespaceRegex() {
        return whitespaceRegex;
    }
}
