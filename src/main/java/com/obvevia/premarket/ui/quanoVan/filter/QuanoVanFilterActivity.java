/*
 * Hosts a navigation graph for editing a product filter and returns the chosen filter to the
 * caller as an activity result. Callers build the launch intent with createIntent, optionally
 * carrying a product id and a starting filter. On a fresh start, onCreate sets the graph with
 * arguments built from those extras and sends the start destination's label to MessageViewModel as
 * the title. A back-stack listener keeps that title in step as destinations are pushed and popped.
 * When onFilterApplied is called, the filter goes back in the result intent with RESULT_OK and the
 * activity finishes.
 */
package com.obvevia.premarket.ui.quanoVan.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.QuanoVanFilterModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.realtime.MessageViewModel;
import toolbar.ToolbarHost;

import app.util.WindowSecurity;

public final class QuanoVanFilterActivity extends Hilt_QuanoVanFilterActivity implements ToolbarHost, QuanoVanFilterFragment.FilterListener {
    public static final Companion Companion = new Companion(null);
    private static boolean initialLaunch = true;

    /**
     * Resolved on first use. The nav host exists only once super.onCreate has set the content
     * view, so it must not be read earlier.
     */
    @NonNull
    private final Lazy navController = LazyKt.lazy(() -> Navigation.findNavController(QuanoVanFilterActivity.this, R.id.nav_host_fragment));

    /**
     * Resolved in the activity's own ViewModelStore with its default factory and extras, so
     * repeated reads during the activity's lifetime return the same MessageViewModel.
     */
    @NonNull
    private final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(MessageViewModel.class),
            new ViewModelStoreProvider(QuanoVanFilterActivity.this),
            new ViewModelFactoryProvider(QuanoVanFilterActivity.this),
            new CreationExtrasProvider(null, QuanoVanFilterActivity.this)
    );

    public QuanoVanFilterActivity() {
        super(2131492897);
    }

    public static final void setInitialLaunch(boolean initialLaunch) {
        QuanoVanFilterActivity.initialLaunch = initialLaunch;
    }

    @NonNull
    private NavController getNavController() {
        return (NavController) navController.getValue();
    }

    @NonNull
    private MessageViewModel getViewModel() {
        return (MessageViewModel) viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a primary navigation fragment, no listener is installed and the title changes
        // only through the initial update below.
        var fragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (fragment != null) {
            var backStackListenerLifecycleOwner = fragment.getChildFragmentManager();
            if (backStackListenerLifecycleOwner != null) {

                // The one-element array lets the lambda keep the previous count between callbacks.
                // Going from 1 to 2 entries takes the push branch, and from 2 to 1 the pop branch;
                // an unchanged count also takes the pop branch.
                int[] lastCount = new int[]{backStackListenerLifecycleOwner.getBackStackEntryCount()};
                backStackListenerLifecycleOwner.addOnBackStackChangedListener(() -> {
                    int count = backStackListenerLifecycleOwner.getBackStackEntryCount();
                    if (lastCount[0] < count) { //push
                        var destination = getNavController().getCurrentDestination();
                        var label = destination != null ? destination.getLabel() : null;
                        // A destination without a label sets an empty title. This passes false,
                        // where the initial update below passes true.
                        getViewModel().updateTitle(label != null ? label.toString() : "", false);
                    } else { //pop
                        getViewModel().restoreTitle(count);
                    }
                    lastCount[0] = count;
                });
            }
        }

        // Only on a fresh start: after recreation, NavController restores its graph and back stack
        // from saved state, and setting the graph again would reset them.
        if (savedInstanceState == null) {
            // A missing PRODUCT_ID extra gives 0 and a missing FILTER extra gives null, and both
            // are passed to createArguments.
            getNavController().setGraph(2131755010, QuanoVanFilterFragment.Companion.createArguments(getIntent().getIntExtra("PRODUCT_ID", 0), getIntent().<QuanoVanFilterModel>getParcelableExtra("FILTER")));
            var destination = getNavController().getCurrentDestination();
            var label = destination != null ? destination.getLabel() : null;
            getViewModel().updateTitle(label != null ? label.toString() : "", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applied on every resume, not only at creation.
        EdgeToEdge.enable(this);
        WindowSecurity.applyToActivity(this);
    }

    @Override
    public void setTitle(String str) {
        // Both ToolbarHost methods defer to the interface's default implementations.
        ToolbarHost.DefaultImpls.setTitle(this, str);
    }

    @Override
    public void onCloseRequested() {
        ToolbarHost.DefaultImpls.onCloseRequested(this);
    }

    @Override
    public void onFilterApplied(@NonNull QuanoVanFilterModel filter) {
        var intent = new Intent();
        intent.putExtra("FILTER", filter);
        // The caller reads the result from the same FILTER key that carries the incoming filter.
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The static form in which Kotlin callers (CompanyQuanoVanFragment) ask for the intent. */
    @NonNull
    public static Intent createIntent(@NonNull Context context, @Nullable Integer num) {
        return Companion.createIntent(context, num, null);
    }

    @NonNull
    public static Intent createIntent(@NonNull Context context, @Nullable Integer num, @Nullable QuanoVanFilterModel filter) {
        return Companion.createIntent(context, num, filter);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it only distinguishes this constructor from the private
         * one it delegates to.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Applies Kotlin default arguments: bit 2 clears the product id, bit 4 clears the filter.
        @NonNull
        public static Intent createIntentWithDefaults(@NonNull Companion companion, @NonNull Context context, @Nullable Integer num, @Nullable QuanoVanFilterModel filter, int mask, Object marker) {
            // For example, mask 6 sets both bits and produces an intent with neither extra.
            return companion.createIntent(context, (mask & 2) != 0 ? null : num, (mask & 4) != 0 ? null : filter);
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, @Nullable Integer num, @Nullable QuanoVanFilterModel filter) {
            // Sets the shared static flag to true each time an intent is built.
            QuanoVanFilterActivity.setInitialLaunch(true);
            var intent = new Intent(context, QuanoVanFilterActivity.class);
            // A null id or filter leaves that extra out, so onCreate falls back to 0 or null.
            if (num != null) {
                intent.putExtra("PRODUCT_ID", num.intValue());
            }
            if (filter != null) {
                intent.putExtra("FILTER", filter);
            }
            return intent;
        }

        private Companion() {
        }
    }
}
