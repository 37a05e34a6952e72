package news;

import com.obvevia.premarket.ui.news.NewsFragment;

import java.util.concurrent.Executor;

/**
 * Members injector of NewsFragment: sets the executor its list adapter runs on.
 */
public abstract class NewsFragmentInjector {

    public static void injectExecutor(NewsFragment instance, Executor executor) {
        instance.backgroundExecutor = executor;
    }
}
