package quanoVan;

public abstract class FuturesLogTag {
    /**
     * Public and non-final, so any code can reassign this tag.
     */
    public static String tag = "h5.o";
}
