package base;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class SavedStateViewModelBindingKey {
    public static String className = "app.realtime.MessageViewModel";
}
