package base;

/**
 * Key of the view model key set; holds the same name as SavedStateViewModelBindingKey.
 */
public abstract class SavedStateViewModelKeyName {
    public static String className = "app.realtime.MessageViewModel";
}
