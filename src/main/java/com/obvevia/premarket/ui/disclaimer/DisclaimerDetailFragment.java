package com.obvevia.premarket.ui.disclaimer;

import app.realtime.MessageViewModel;

import app.sources.KProperty;

import databinding.FragmentDisclaimerDetailBinding;

import P5.Function;
import P5.Lazy;
import P5.LazyKt;
import P5.Unit;

import util.PhoneDialer;

import L0.ViewBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import d0.FragmentViewModelLazyKt;

import d1.f_2;
import d1.j_2;

import d6.Function0;
import d6.Function1;

import e1.a_2;

import e6.DefaultConstructorMarker;
import e6.FunctionAdapter;
import e6.Intrinsics;
import e6.Lambda;
import e6.PropertyReference1Impl;
import e6.Reflection;

import h0.LifecycleOwner;
import h0.Observer;
import h0.ViewModelStore;

import k0.CreationExtras;

/**
 * Shows the terms of use or the market data disclaimer, chosen by the ARG_DISCLAIMER_TYPE argument.
 */
public final class DisclaimerDetailFragment extends Fragment {
    /**
     * Read once, on first use, from the key written by Companion.newInstance. If the key is
     * missing, Bundle.getInt gives 0.
     */
    private final Lazy disclaimerTypeDelegate =
            LazyKt.b((Function0)(new Function0() {
                @Override
                public final Object d() {
                    return DisclaimerDetailFragment.this.B1().getInt("ARG_DISCLAIMER_TYPE");
                }
            }));

    /**
     * The store, extras and factory all come from A1()'s result, not from this fragment, so the
     * view model outlives this fragment's own scope.
     */
    private final Lazy viewModelDelegate =
            FragmentViewModelLazyKt.b(this, Reflection.b(MessageViewModel.class),
                    new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this),
                    new DefaultFactoryProvider(this));

    private final j_2 viewBindingDelegate =
            f_2.e(this, new BindingFactory(), a_2.a());

    static final KProperty[] delegatedProperties =
            new KProperty[] {Reflection.e(new PropertyReference1Impl(DisclaimerDetailFragment.class, "disclaimerDetailsBinding",
                    "getDisclaimerDetailsBinding()Lcom/obvevia/premarket/databinding/FragmentDisclaimerDetailBinding;", 0))};

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Two observers are equal when they wrap an equal function. hashCode follows the function, so
     * it stays consistent with equals.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.h(function, "function");
            this.function = function;
        }

        @Override
        public final Function a() {
            return function;
        }

        @Override
        public final void b(Object p1) {
            function.k(p1);
        }

        @Override
        public final boolean equals(Object p0) {
            boolean result = false;
            // The other object must be both an Observer and a FunctionAdapter to compare equal.
            if (p0 instanceof Observer && p0 instanceof FunctionAdapter)
                result = Intrinsics.c(a(), ((FunctionAdapter) p0).a());
            return result;
        }

        @Override
        public final int hashCode() {
            return a().hashCode();
        }
    }

    static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        @Override
        public final ViewModelStore d() {
            return this.fragment.A1().s();
        }

        ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    static final class DefaultFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;

        @Override
        public final ViewModelProvider.Factory d() {
            return this.fragment.A1().l();
        }

        DefaultFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final Fragment fragment;

        @Override
        public final CreationExtras d() {
            // The producer passed in is null, so this always falls back to A1()'s extras.
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras)producer.d();
                if (extras != null) {
                    return extras;
                }
            }

            return this.fragment.A1().m();
        }

        CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }
    }

    static final class BindingFactory extends Lambda implements Function1 {
        public final ViewBinding bind(Fragment fragment) {
            Intrinsics.h(fragment, "fragment");
            return FragmentDisclaimerDetailBinding.bind(fragment.E1());
        }

        @Override
        public Object k(Object o) {
            return bind((Fragment) o);
        }

        BindingFactory() {
            super(1);
        }
    }

    public static final class Companion {
        /**
         * Returns only the arguments, and the caller must set them on the fragment. Pass 1 for
         * terms of use or 2 for market data.
         */
        public final Bundle newInstance(int disclaimerType) {
            Bundle args = new Bundle();
            args.putInt("ARG_DISCLAIMER_TYPE", disclaimerType);
            return args;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public DisclaimerDetailFragment() {
        super(2131492929);
    }

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        Intrinsics.h(view, "view");
        FragmentDisclaimerDetailBinding binding = this.getViewBinding();

        Toolbar toolbar = binding.toolbarInclude.toolbarLayout.toolbar;
        Intrinsics.g(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);

        // Any other value, including 0 from a missing argument, loads no page and leaves the title
        // unset.
        switch(this.getDisclaimerType()) {
            case 1:
                binding.webView.loadUrl("file:///android_asset/terms_of_use.html");
                binding.toolbarInclude.title.setText(2131952000);
                break;
            case 2:
                binding.webView.loadUrl("file:///android_asset/market_data.html");
                binding.toolbarInclude.title.setText(2131951812);
        }

        // Called after the switch, so the subtitle is observed whatever the disclaimer type.
        this.observeTitle();
    }

    private FragmentDisclaimerDetailBinding getViewBinding() {
        return (FragmentDisclaimerDetailBinding)this.viewBindingDelegate.a(this, delegatedProperties[0]);
    }

    private int getDisclaimerType() {
        return ((Number)this.disclaimerTypeDelegate.getValue()).intValue();
    }

    private MessageViewModel getViewModel() {
        return (MessageViewModel)this.viewModelDelegate.getValue();
    }

    private void observeTitle() {
        LiveData headerText = this.getViewModel().getHeaderText();
        // Observations are tied to this owner, which comes from e0() and not from the fragment
        // itself.
        LifecycleOwner owner = this.e0();
        Function1 titleUpdater = new Function1() {
            @Override
            public final Object k(Object value) {
                String text = (String) value;
                // The binding is fetched on each update instead of being captured once.
                TextView subtitleView = DisclaimerDetailFragment.this.getViewBinding().toolbarInclude.toolbarLayout.subtitle;
                if (text != null) {
                    // An empty text is replaced by the default string.
                    if (text.length() <= 0) {
                        text = DisclaimerDetailFragment.this.Z(2131951664);
                        Intrinsics.g(text, "getString(...)");
                    }
                } else {
                    // A null text stays null, so the subtitle is cleared rather than set to the
                    // default.
                    text = null;
                }

                subtitleView.setText((CharSequence) text);
                return Unit.a;
            }
        };
        // Each value passed to the FunctionObserver runs titleUpdater, which updates the subtitle.
        headerText.i(owner, new FunctionObserver(titleUpdater));
    }
}
