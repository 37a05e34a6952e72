package quanoVan;

public abstract class FuturesLogTagAlt {
    /**
     * Starts with the same value as FuturesLogTag.tag but can change separately.
     */
    public static String tag = "h5.o";
}
