/*
 * Holds three int arrays with companion index constants; each constant is a zero-based position in
 * the array sharing its prefix, so styleableAttrsFifth = 4 picks the last of the five entries.
 */
package app.bundle;

public abstract class AttributeIds {
    public static final int[] colorAttrs = {2130904052};
    public static final int colorAttrsFirst = 0;
    public static final int[] shapeAttrs = {2130903646};
    public static final int shapeAttrsFirst = 0;
    public static final int[] styleableAttrs = {16842755, 2130903042, 2130903450, 2130903451, 2130904325};
    public static final int styleableAttrsFirst = 0;
    public static final int styleableAttrsSecond = 1;
    public static final int styleableAttrsThird = 2;
    public static final int styleableAttrsFourth = 3;
    public static final int styleableAttrsFifth = 4;
}
