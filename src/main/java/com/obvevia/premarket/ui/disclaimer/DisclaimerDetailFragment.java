/*
 * Shows one of two asset HTML pages in a WebView with a matching toolbar title, chosen by the int
 * argument that Companion.create writes. The disclaimer type is read lazily from the arguments.
 * The view binding comes from requireView. The toolbar subtitle follows MessageViewModel's header
 * text. That view model is taken from the hosting activity's store, so this fragment shares its
 * instance with anything else that uses MessageViewModel in the same activity. onViewCreated sets
 * up the toolbar and page, then starts observing the subtitle against the view lifecycle.
 */
package com.obvevia.premarket.ui.disclaimer;

import app.realtime.MessageViewModel;

import kotlin.reflect.KProperty;

import databinding.FragmentDisclaimerDetailBinding;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import extensions.PhoneDialer;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Shows the terms of use or the market data disclaimer, chosen by the ARG_DISCLAIMER_TYPE argument.
 */
public final class DisclaimerDetailFragment extends Fragment {
    /**
     * Read once, on first use, from the key written by Companion.create. If the key is
     * missing, Bundle.getInt gives 0.
     */
    private final Lazy disclaimerTypeDelegate =
            LazyKt.lazy((Function0)(new Function0() {
                @Override
                public final Object invoke() {
                    return DisclaimerDetailFragment.this.requireArguments().getInt("ARG_DISCLAIMER_TYPE");
                }
            }));

    /**
     * All three providers call requireActivity, so the view model is activity-scoped, and the
     * first read must happen while the fragment is attached or it throws IllegalStateException.
     */
    private final Lazy viewModelDelegate =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessageViewModel.class),
                    new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this),
                    new DefaultFactoryProvider(this));

    /**
     * Binds from requireView on first read; onViewCreated is the earliest safe point.
     */
    private final ViewBindingProperty viewBindingDelegate =
            FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());

    /**
     * Single property descriptor; getViewBinding reads index 0.
     */
    static final KProperty[] delegatedProperties =
            new KProperty[] {Reflection.property1(new PropertyReference1Impl(DisclaimerDetailFragment.class, "disclaimerDetailsBinding",
                    "getDisclaimerDetailsBinding()Lcom/obvevia/premarket/databinding/FragmentDisclaimerDetailBinding;", 0))};

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Wraps a Kotlin function as a LiveData Observer and forwards each change to it. Equality and
     * hashCode use the wrapped function, so two wrappers of the same function count as equal when
     * LiveData compares observers.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object p1) {
            function.invoke(p1);
        }

        @Override
        public final boolean equals(Object p0) {
            boolean result = false;
            // Anything that is not both an Observer and a FunctionAdapter is unequal, including
            // null.
            if (p0 instanceof Observer && p0 instanceof FunctionAdapter)
                result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) p0).getFunctionDelegate());
            return result;
        }

        @Override
        public final int hashCode() {
            // Consistent with equals: equal wrappers hold the same function and so give the same
            // hash.
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Returns the activity's store, not the fragment's, and that is what scopes the shared view
     * model.
     */
    static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        @Override
        public final ViewModelStore invoke() {
            return this.fragment.requireActivity().getViewModelStore();
        }

        ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    static final class DefaultFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        DefaultFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * A non-null result from the producer wins; otherwise the activity's default extras are used.
     * Here the producer is null, so the defaults always apply.
     */
    static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final Fragment fragment;

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras)producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }

            // Activity extras go together with the activity store and factory from the other
            // providers.
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }
    }

    static final class BindingFactory extends Lambda implements Function1 {
        public final ViewBinding bind(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireView throws if there is no view, so this runs only from onViewCreated onward.
            return FragmentDisclaimerDetailBinding.bind(fragment.requireView());
        }

        @Override
        public Object invoke(Object o) {
            return bind((Fragment) o);
        }

        BindingFactory() {
            super(1);
        }
    }

    public static final class Companion {
        /**
         * Returns only the Bundle; the caller must set it as this fragment's arguments. For
         * example, create(2) leads onViewCreated to show the market data page.
         */
        public final Bundle create(int disclaimerType) {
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
        // Layout resource that Fragment inflates in onCreateView.
        super(2131492929);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentDisclaimerDetailBinding binding = this.getViewBinding();

        Toolbar toolbar = binding.toolbarInclude.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // PhoneDialer wires the toolbar before the title is set below.
        PhoneDialer.setupToolbar(this, toolbar);

        // The type comes from the arguments: 1 shows terms of use, and 2 shows market data. Any
        // other value, including 0 when the key is missing, leaves the WebView empty and the title
        // unchanged.
        switch(this.getDisclaimerType()) {
            case 1:
                binding.webView.loadUrl("file:///android_asset/terms_of_use.html");
                binding.toolbarInclude.title.setText(2131952000);
                break;
            case 2:
                binding.webView.loadUrl("file:///android_asset/market_data.html");
                binding.toolbarInclude.title.setText(2131951812);
        }

        // Runs after the title is set, so the subtitle update works on an already configured
        // toolbar.
        this.observeTitle();
    }

    private FragmentDisclaimerDetailBinding getViewBinding() {
        return (FragmentDisclaimerDetailBinding)this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private int getDisclaimerType() {
        // The lazy holds a boxed Integer, which is unboxed through Number.
        return ((Number)this.disclaimerTypeDelegate.getValue()).intValue();
    }

    private MessageViewModel getViewModel() {
        return (MessageViewModel)this.viewModelDelegate.getValue();
    }

    private void observeTitle() {
        // Reads the view model, so the first call creates it in the activity's store.
        LiveData headerText = this.getViewModel().getHeaderText();
        // Uses the view lifecycle so the observer goes away in onDestroyView and never writes to a
        // binding that no longer exists; a recreated view registers again.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Function1 titleUpdater = new Function1() {
            @Override
            public final Object invoke(Object value) {
                String text = (String) value;
                TextView subtitleView = DisclaimerDetailFragment.this.getViewBinding().toolbarInclude.toolbarLayout.subtitle;
                // Example: "" becomes the default string, null clears the subtitle, and "ABC" is
                // shown as is.
                if (text != null) {
                    // An empty text is replaced by the default string.
                    if (text.length() <= 0) {
                        text = DisclaimerDetailFragment.this.getString(2131951664);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    }
                } else {
                    text = null;
                }

                subtitleView.setText((CharSequence) text);
                return Unit.INSTANCE;
            }
        };
        // If the LiveData already holds a value, the observer gets it once the view lifecycle is
        // at least started, so the subtitle fills in without waiting for a change.
        headerText.observe(owner, new FunctionObserver(titleUpdater));
    }
}
