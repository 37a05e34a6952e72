package settings;

/**
 * Marks the key as present in the key set.
 */
public abstract class SettingsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
