package companynews;

import com.obvevia.premarket.ui.company.news.CompanyNewsFragment;

import java.util.concurrent.Executor;

/**
 * Members injector of CompanyNewsFragment: sets the executor its list adapter runs on.
 */
public abstract class CompanyNewsFragmentInjector {

    public static void injectExecutor(CompanyNewsFragment instance, Executor executor) {
        instance.backgroundExecutor = executor;
    }
}
