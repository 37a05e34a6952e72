package settings;

/**
 * Key of the view model key set; holds the same name as SettingsViewModelBindingKey.
 */
public abstract class SettingsViewModelKeyName {
    public static String className = "com.obvevia.premarket.ui.settings.UserSettingsViewModel";
}
