package news;

/**
 * Key of the view model key set; holds the same name as NewsViewModelBindingKey.
 */
public abstract class NewsViewModelKeyName {
    public static String className = "com.obvevia.premarket.ui.news.NewsViewModel";
}
