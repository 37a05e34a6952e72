package indices;

import com.obvevia.premarket.ui.markets.indices.MarketsIndicesFragment;

import java.util.concurrent.Executor;

/**
 * Members injector of MarketsIndicesFragment: sets the executor its list adapter runs on.
 */
public abstract class MarketsIndicesFragmentInjector {

    public static void injectExecutor(MarketsIndicesFragment instance, Executor executor) {
        instance.backgroundExecutor = executor;
    }
}
