package com.obvevia.premarket.ui.filter;

import P5.h_2;
import P5.i_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.FilterModel;

import e6.H_2;
import e6.s_2;

import app.bundle.F_2;
import app.bundle.a0_2;

import realtime.FilterCallback;
import app.realtime.MessageViewModel;

import app.util.WindowSecurity;

public final class FilterActivity extends Hilt_FilterActivity implements FilterCallback, FilterFragment.Listener {
    public static final Companion Companion = new Companion(null);
    private final h_2 viewModelLazy;
    private final h_2 navControllerLazy;

    public static final class Companion {

        /**
         * Default-argument bridge. Bit 2 of the mask drops num and bit 4 drops filterModel. For
         * example, mask 6 calls createIntent(context, null, null).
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
            s_2.h(context, "context");
            Intent intent = new Intent(context, FilterActivity.class);
            // Extras are put only when given. onCreate reads a missing PRODUCT_ID as 0 and a
            // missing FILTER as null.
            if (num != null) {
                intent.putExtra("PRODUCT_ID", num.intValue());
            }
            if (filterModel != null) {
                intent.putExtra("FILTER", filterModel);
            }
            return intent;
        }

        public Companion(e6.j_2 marker) {
            this();
        }
    }

    // Forward navigation reports the new destination's label; otherwise the remaining back stack size is reported.
    private static final void onBackStackChanged(FragmentManager fragmentManager, e6.E_2 checkpoint, FilterActivity activity) {
        String str;
        CharSequence label;
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        // The checkpoint holds the count from the previous change, so a larger count means a push.
        // Going from 1 to 2 entries sets the query from the label; going from 2 to 1 sets the
        // filter count to 1.
        if (checkpoint.e < backStackEntryCount) {
            MessageViewModel viewModel = activity.getViewModel();
            a0_2 currentDestination = activity.getNavController().n();
            // A missing destination or label gives an empty query instead of null.
            if (currentDestination == null || (label = currentDestination.t()) == null || (str = label.toString()) == null) {
                str = "";
            }
            MessageViewModel.setQuery$default(viewModel, str, false, false, 4, null);
        } else {
            activity.getViewModel().setFilterCount(backStackEntryCount);
        }
        // Saved after every change so the next call compares against this count.
        checkpoint.e = backStackEntryCount;
    }

    public FilterActivity() {
        super(R.layout.activity_filter);
        ActivityViewModelFactorySupplier factorySupplier = new ActivityViewModelFactorySupplier(this);
        // Scoped to this activity's store, so fragments using activity-based suppliers get this
        // same MessageViewModel.
        this.viewModelLazy = new ViewModelLazy(H_2.b(MessageViewModel.class), new ActivityViewModelStoreSupplier(this), factorySupplier, new ActivityCreationExtrasSupplier(null, this));
        FilterActivity activity = this;
        // Resolved on first use, because the nav host view does not exist while the constructor
        // runs.
        this.navControllerLazy = i_2.b(() -> findNavController(activity));
    }

    private final F_2 getNavController() {
        return (F_2) this.navControllerLazy.getValue();
    }

    private final MessageViewModel getViewModel() {
        return (MessageViewModel) this.viewModelLazy.getValue();
    }

    private static final F_2 findNavController(FilterActivity activity) {
        return m0.a_2.a(activity, R.id.nav_host_container);
    }

    @Override
    public void onApply(FilterModel filter) {
        s_2.h(filter, "filter");
        Intent intent = new Intent();
        intent.putExtra("FILTER", filter);
        P5.E_2 unit = P5.E_2.a;
        // -1 is RESULT_OK. The chosen filter goes back to the caller under the FILTER key.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onQueryChanged(String query) {
        FilterCallback.DefaultImpls.onQueryChanged(this, query);
    }

    @Override
    public void onReset() {
        FilterCallback.DefaultImpls.onReset(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable$default(this, null, null, 3, null);
        WindowSecurity.setSecure$default(WindowSecurity.INSTANCE, this, false, 1, null);
        // Without a primary navigation fragment no back-stack listener is registered, and query
        // and filter count are never updated on navigation.
        Fragment primaryNavigationFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (primaryNavigationFragment != null) {
            FragmentManager childFragmentManager = primaryNavigationFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                e6.E_2 checkpoint = new e6.E_2();
                // Seeded with the current depth so that the first change compares against the real
                // starting count.
                checkpoint.e = childFragmentManager.getBackStackEntryCount();
                FilterActivity activity = this;
                childFragmentManager.addOnBackStackChangedListener(() -> onBackStackChanged(childFragmentManager, checkpoint, activity));
            }
        }
        // Runs only on a fresh start. After recreation the restored navigation state is kept and
        // the graph is not set again.
        if (bundle == null) {
            getNavController().O(R.navigation.nav_graph_filter, FilterFragment.Companion.newInstance(getIntent().getIntExtra("PRODUCT_ID", 0), (FilterModel) getIntent().getParcelableExtra("FILTER")));
            MessageViewModel viewModel = getViewModel();
            a0_2 currentDestination = getNavController().n();
            CharSequence label;
            String charSequence;
            if (currentDestination == null || (label = currentDestination.t()) == null || (charSequence = label.toString()) == null) {
                charSequence = "";
            }
            // The initial query passes true as the second flag, whereas back-stack pushes pass
            // false.
            MessageViewModel.setQuery$default(viewModel, charSequence, true, false, 4, null);
        }
    }
}
