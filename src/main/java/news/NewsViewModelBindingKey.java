package news;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class NewsViewModelBindingKey {
    public static String className = "com.obvevia.premarket.ui.news.NewsViewModel";
}
