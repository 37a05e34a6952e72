package com.obvevia.premarket.ui.disclaimer;

import P5.E_2;
import P5.h_2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.obvevia.premarket.R;

import d0.o_2;

import d1.f_2;
import d1.j_2;

import databinding.FragmentDisclaimerBinding;

import e6.H_2;
import e6.s_2;
import e6.z_2;

import extensions.ToolbarExtensions;

import h0.n_2;

import app.realtime.MessageViewModel;

/**
 * Disclaimer screen. Its two buttons open the same detail destination with argument 1 or 2, and
 * the toolbar subtitle follows the text in MessageViewModel.
 */
public final class DisclaimerFragment extends Fragment {
    static final l6.h_2[] delegatedProperties = {H_2.e(new z_2(DisclaimerFragment.class, "disclaimerBinding",
            "getDisclaimerBinding()Lcom/obvevia/premarket/databinding/FragmentDisclaimerBinding;", 0))};
    private final j_2 bindingDelegate;
    private final h_2 viewModelLazy;

    public DisclaimerFragment() {
        super(R.layout.fragment_disclaimer);
        this.bindingDelegate = f_2.e(this, new BindingFactory(), e1.a_2.a());
        // The store, creation extras and factory all come from the host activity, so this fragment
        // shares the activity's MessageViewModel instead of getting its own.
        this.viewModelLazy = o_2.b(this, H_2.b(MessageViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));
    }

    private static final void onSecondDetailClicked(DisclaimerFragment fragment, View view) {
        // Both buttons go to the same destination. Only the value passed to create differs: 2
        // here, 1 for the first button.
        androidx.navigation.fragment.a_2.a(fragment).B(R.id.disclaimerDetailFragment, DisclaimerDetailFragment.Companion.create(2));
    }

    private static final void onFirstDetailClicked(DisclaimerFragment fragment, View view) {
        androidx.navigation.fragment.a_2.a(fragment).B(R.id.disclaimerDetailFragment, DisclaimerDetailFragment.Companion.create(1));
    }

    private final MessageViewModel getViewModel() {
        return (MessageViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Must run from onViewCreated or later, because getViewLifecycleOwner throws while there is no
     * view.
     */
    private final void observeDisclaimerText() {
        LiveData<String> text = getViewModel().getText();
        n_2 viewLifecycleOwner = getViewLifecycleOwner();
        // Tied to the view lifecycle, so updates stop when the view is destroyed and
        // updateSubtitle never reaches a binding for a dropped view.
        text.observe(viewLifecycleOwner, new FunctionObserver(value -> updateSubtitle(this, (String) value)));
    }

    // An empty text falls back to the default subtitle string.
    private static final E_2 updateSubtitle(DisclaimerFragment fragment, String text) {
        TextView subtitle = fragment.getDisclaimerBinding().header.toolbarLayout.subtitle;
        if (text != null) {
            if (text.length() <= 0) {
                text = fragment.getString(2131951664);
                s_2.g(text, "getString(...)");
            }
        } else {
            // A null text is passed through unchanged, so the subtitle is cleared rather than set
            // to the default.
            text = null;
        }
        subtitle.setText(text);
        return E_2.a;
    }

    private final FragmentDisclaimerBinding getDisclaimerBinding() {
        return (FragmentDisclaimerBinding) this.bindingDelegate.a(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        s_2.h(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getDisclaimerBinding().header.toolbarLayout.toolbar;
        s_2.g(toolbar, "toolbar");
        ToolbarExtensions.setUp(this, toolbar);
        getDisclaimerBinding().header.title.setText(R.string.disclaimer_title);
        getDisclaimerBinding().secondDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                onSecondDetailClicked(DisclaimerFragment.this, view2);
            }
        });
        getDisclaimerBinding().firstDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                onFirstDetailClicked(DisclaimerFragment.this, view2);
            }
        });
        observeDisclaimerText();
    }
}
