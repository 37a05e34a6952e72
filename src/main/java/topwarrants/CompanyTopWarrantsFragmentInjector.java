package topwarrants;

import com.obvevia.premarket.ui.company.topWarrants.CompanyTopWarrantsFragment;

import java.util.concurrent.Executor;

/**
 * Members injector of CompanyTopWarrantsFragment: sets the executor its list adapter runs on.
 */
public abstract class CompanyTopWarrantsFragmentInjector {

    public static void injectExecutor(CompanyTopWarrantsFragment instance, Executor executor) {
        instance.backgroundExecutor = executor;
    }
}
