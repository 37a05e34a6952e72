/*
 * Assigns the given Executor directly to a MostActiveFragment's executor field, replacing any
 * earlier value.
 */
package app.mostactive.ui;

import com.obvevia.premarket.ui.mostActive.MostActiveFragment;

import java.util.concurrent.Executor;

public abstract class FragmentExecutorInjector {

    public static void injectExecutor(MostActiveFragment fragment, Executor executor) {
        fragment.executor = executor;
    }
}
