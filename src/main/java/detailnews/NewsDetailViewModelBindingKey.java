package detailnews;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class NewsDetailViewModelBindingKey {
    public static String className = "com.obvevia.premarket.ui.detailNews.NewsDetailViewModel";
}
