/*
 * Shows a fixed menu of six entries in a recycler view and opens a different navigation
 * destination when one is picked. The constructor builds a binding delegate that creates the
 * FragmentMoreBinding on demand through BindingFactory. getBinding reads the binding from that
 * delegate using the single property reference in delegatedProperties. onViewCreated applies
 * window security, sets the header title and installs a MoreAdapter whose click callback passes an
 * integer to navigateTo.
 */
package com.obvevia.premarket.ui.more;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.obvevia.premarket.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import databinding.FragmentMoreBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import menu.MoreAdapter;
import menu.MoreItem;

import app.util.WindowSecurity;

public final class MoreFragment extends Fragment {

    private final ViewBindingProperty bindingDelegate;

    public MoreFragment() {
        // The layout id passed to Fragment is inflated by the framework, and BindingFactory later
        // binds to that inflated view.
        super(2131492942);
        // Empty callback: nothing extra runs when the delegate releases the binding.
        var onViewDestroyed = UtilsKt.emptyVbCallback();
        bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), onViewDestroyed);
    }

    @NonNull
    private FragmentMoreBinding getBinding() {
        // Valid only between view creation and destruction, because BindingFactory calls
        // requireView.
        return (FragmentMoreBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private static Unit navigateTo(MoreFragment this_, int item) {
        // Indices 0 to 5 follow the order of the items listed in onViewCreated; for example, 2
        // opens contactFragment. Any other value navigates nowhere but still returns Unit.
        switch (item) {
            case 0: FragmentKt.findNavController(this_).navigate(R.id.warrantsFragment); break;
            case 1: FragmentKt.findNavController(this_).navigate(R.id.quanoVanFragment); break;
            case 2: FragmentKt.findNavController(this_).navigate(R.id.contactFragment); break;
            case 3: FragmentKt.findNavController(this_).navigate(R.id.settingsFragment); break;
            case 4: FragmentKt.findNavController(this_).navigate(R.id.chisquareInfoFragment); break;
            case 5: FragmentKt.findNavController(this_).navigate(R.id.disclaimerFragment); break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowSecurity.INSTANCE.applyToFragment(this);

        getBinding().headerBinding.title.setText(2131951854);
        getBinding().recyclerView.setHasFixedSize(true);
        // The callback casts the adapter's value to Integer before calling navigateTo, so
        // reordering these items needs the matching change in the switch.
        getBinding().recyclerView.setAdapter(new MoreAdapter(CollectionsKt.listOf(
                new MoreItem(2131952019, 2131165537),
                new MoreItem(2131951840, 2131165473),
                new MoreItem(2131951645, 2131165305),
                new MoreItem(2131951983, 2131165533),
                new MoreItem(2131951708, 2131165357),
                new MoreItem(2131951729, 2131165363)
        ), item -> MoreFragment.navigateTo(MoreFragment.this, (Integer) item)));
    }

    static {
        // Filled in the static initializer so the property reference exists before any instance
        // calls getBinding.
        delegatedProperties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(MoreFragment.class, "moreBinding", "getMoreBinding()Lcom/obvevia/premarket/databinding/FragmentMoreBinding;", 0)),
        };
    }

    static final KProperty[] delegatedProperties;
}
