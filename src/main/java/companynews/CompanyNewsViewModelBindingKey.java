package companynews;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class CompanyNewsViewModelBindingKey {
    public static String className = "news.viewmodel.NewsViewModel";
}
