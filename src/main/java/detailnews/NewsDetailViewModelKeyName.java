package detailnews;

/**
 * Key of the view model key set; holds the same name as NewsDetailViewModelBindingKey.
 */
public abstract class NewsDetailViewModelKeyName {
    public static String className = "com.obvevia.premarket.ui.detailNews.NewsDetailViewModel";
}
