/*
 * Holds three fixed integer resource identifiers as compile-time constants.
 */
package resource.ids;

public abstract class ResourceIds {
    public static final int firstId = 2131034166;
    public static final int secondId = 2131034171;
    public static final int thirdId = 2131034176;
}
