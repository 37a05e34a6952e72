/*
 * Hosts the filter flow: it is started by an intent carrying an optional product id and filter,
 * sets the filter navigation graph with those as start arguments, and returns a chosen filter as
 * its result. The MessageViewModel and the NavController are both lazy and first touched in
 * onCreate, after Hilt_FilterActivity's onCreate has run. A back-stack listener on the navigation
 * host's child fragment manager keeps a checkpoint count and reports each forward step or pop to
 * the view model, while the first destination's label is sent only on a fresh start.
 */
package com.obvevia.premarket.ui.filter;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.FilterModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import realtime.FilterCallback;
import app.realtime.MessageViewModel;

import app.util.WindowSecurity;

public final class FilterActivity extends Hilt_FilterActivity implements FilterCallback, FilterFragment.Listener {
    public static final Companion Companion = new Companion(null);
    private final Lazy viewModelLazy;
    private final Lazy navControllerLazy;

    /** The static form in which Kotlin callers (CompanyWarrantsFragment) ask for the intent. */
    public static Intent createIntent(Context context, Integer num) {
        return Companion.createIntent(context, num, null);
    }

    public static Intent createIntent(Context context, Integer num, FilterModel filterModel) {
        return Companion.createIntent(context, num, filterModel);
    }

    public static final class Companion {

        /**
         * Default-argument form: bit 2 of the mask drops num and bit 4 drops filterModel, so a
         * mask of 6 builds an intent with neither extra.
         */
        public static Intent createIntent$default(Companion companion, Context context, Integer num, FilterModel filterModel, int i, Object obj) {
            if ((i & 2) != 0) {
                num = null;
            }
            if ((i & 4) != 0) {
                filterModel = null;
            }
            return companion.createIntent(context, num, filterModel);
        }

        private Companion() {
        }

        public final Intent createIntent(Context context, Integer num, FilterModel filterModel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, FilterActivity.class);
            // Extras are added only when given; onCreate reads a missing PRODUCT_ID as 0 and a
            // missing FILTER as null.
            if (num != null) {
                intent.putExtra("PRODUCT_ID", num.intValue());
            }
            if (filterModel != null) {
                intent.putExtra("FILTER", filterModel);
            }
            return intent;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    // Forward navigation reports the new destination's label; otherwise the remaining back stack size is reported.
    private static final void onBackStackChanged(FragmentManager fragmentManager, kotlin.jvm.internal.Ref.IntRef checkpoint, FilterActivity activity) {
        String str;
        CharSequence label;
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        // Worked case: checkpoint 1 and count 2 sends the label with false; a pop back to 1, or an
        // unchanged count, goes to setFilterCount with that count.
        if (checkpoint.element < backStackEntryCount) {
            MessageViewModel viewModel = activity.getViewModel();
            NavDestination currentDestination = activity.getNavController().getCurrentDestination();
            if (currentDestination == null || (label = currentDestination.getLabel()) == null || (str = label.toString()) == null) {
                str = "";
            }
            viewModel.setQuery(str, false);
        } else {
            activity.getViewModel().setFilterCount(backStackEntryCount);
        }
        // Stored after every change so the next call compares against this count.
        checkpoint.element = backStackEntryCount;
    }

    public FilterActivity() {
        super(R.layout.activity_filter);
        ActivityViewModelFactorySupplier factorySupplier = new ActivityViewModelFactorySupplier(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MessageViewModel.class), new ActivityViewModelStoreSupplier(this), factorySupplier, new ActivityCreationExtrasSupplier(null, this));
        FilterActivity activity = this;
        // Deferred because the nav host view exists only once the layout is set during onCreate.
        this.navControllerLazy = LazyKt.lazy(() -> findNavController(activity));
    }

    private final NavController getNavController() {
        return (NavController) this.navControllerLazy.getValue();
    }

    private final MessageViewModel getViewModel() {
        return (MessageViewModel) this.viewModelLazy.getValue();
    }

    private static final NavController findNavController(FilterActivity activity) {
        return androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_container);
    }

    @Override
    public void onApply(FilterModel filter) {
        Intent intent = new Intent();
        intent.putExtra("FILTER", filter);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // -1 is Activity.RESULT_OK; the filter goes back under the same FILTER key the starting
        // intent used.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onQueryChanged(String query) {
        // Query changes and resets use FilterCallback's default behaviour.
        FilterCallback.DefaultImpls.onQueryChanged(this, query);
    }

    @Override
    public void onReset() {
        FilterCallback.DefaultImpls.onReset(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        WindowSecurity.applyToActivity(this);
        // The listener is attached only if the layout already holds a primary navigation fragment;
        // otherwise back-stack changes go unreported.
        Fragment primaryNavigationFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (primaryNavigationFragment != null) {
            FragmentManager childFragmentManager = primaryNavigationFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                kotlin.jvm.internal.Ref.IntRef checkpoint = new kotlin.jvm.internal.Ref.IntRef();
                // Starts at the current count so the first change compares against the state
                // before it.
                checkpoint.element = childFragmentManager.getBackStackEntryCount();
                FilterActivity activity = this;
                childFragmentManager.addOnBackStackChangedListener(() -> onBackStackChanged(childFragmentManager, checkpoint, activity));
            }
        }
        // Only on a fresh start; after recreation with saved state the graph is not set again and
        // no initial query is sent.
        if (bundle == null) {
            getNavController().setGraph(R.navigation.nav_graph_filter, FilterFragment.Companion.newInstance(getIntent().getIntExtra("PRODUCT_ID", 0), (FilterModel) getIntent().getParcelableExtra("FILTER")));
            MessageViewModel viewModel = getViewModel();
            NavDestination currentDestination = getNavController().getCurrentDestination();
            CharSequence label;
            String charSequence;
            if (currentDestination == null || (label = currentDestination.getLabel()) == null || (charSequence = label.toString()) == null) {
                charSequence = "";
            }
            // Empty string when there is no destination or it has no label.
            viewModel.setQuery(charSequence, true);
        }
    }
}
