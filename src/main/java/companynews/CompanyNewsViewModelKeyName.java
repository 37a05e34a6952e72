package companynews;

/**
 * Key of the view model key set; holds the same name as CompanyNewsViewModelBindingKey.
 */
public abstract class CompanyNewsViewModelKeyName {
    public static String className = "news.viewmodel.NewsViewModel";
}
