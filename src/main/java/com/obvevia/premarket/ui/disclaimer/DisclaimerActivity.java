/*
 * Shows the terms-of-use HTML page from the app assets in a WebView. Tapping the title view resets
 * acceptance in DisclaimerViewModel, opens PromotionActivity and closes this screen.
 * attachBaseContext wraps the base context with LocaleContextWrapper before onCreate, and onCreate
 * applies the locale again, turns on edge-to-edge layout and applies WindowSecurity before
 * touching the binding. The view model comes lazily from three provider lambdas that give
 * ViewModelLazy the activity's store, default factory and creation extras. The binding is found
 * from the activity's root view by BindingFactory.
 */
package com.obvevia.premarket.ui.disclaimer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

import databinding.ActivityDisclaimerBinding;

import com.obvevia.premarket.ui.promotion.PromotionActivity;

import app.util.WindowSecurity;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;

import locale.LocaleContextWrapper;

/**
 * Shows the terms of use; accepting them opens the promotion screen.
 *
 * @see PromotionActivity
 */
public final class DisclaimerActivity extends Hilt_DisclaimerActivity {

    /**
     * ViewModelLazy fetches or creates the view model on the first getValue, in this activity's
     * ViewModelStore, so the same instance survives configuration changes.
     */
    private final Lazy viewModelDelegate =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(DisclaimerViewModel.class), new ViewModelStoreProvider(this),
                    new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Binds from the root view found by findRootView, so it must first be read after
     * super.onCreate, once the content view exists.
     */
    private final ViewBindingProperty viewBindingDelegate =
            ActivityViewBindings.viewBindingActivityWithCallbacks(this, UtilsKt.emptyVbCallback(), new BindingFactory());

    /**
     * Descriptor for the binding property; getViewBinding2 reads index 0.
     */
    static final KProperty[] delegatedProperties =
            new KProperty[] {Reflection.property1(new PropertyReference1Impl(DisclaimerActivity.class, "viewBinding",
                    "getViewBinding()Lcom/obvevia/premarket/databinding/ActivityDisclaimerBinding;", 0))};

    /**
     * Supplies the activity's own ViewModelStore, which scopes the view model to this activity.
     */
    static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final ComponentActivity activity;

        @Override
        public final ViewModelStore invoke() {
            return this.activity.getViewModelStore();
        }

        ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Supplies the activity's default factory; with Hilt as the superclass, this can be a factory
     * that injects.
     */
    static final class DefaultFactoryProvider extends Lambda implements Function0 {
        final ComponentActivity activity;

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }

        DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Uses extras from the producer when it gives a non-null value, and otherwise the activity
     * defaults. The producer passed in is null, so this always ends on the defaults.
     */
    static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final ComponentActivity activity;

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras)producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }

            return this.activity.getDefaultViewModelCreationExtras();
        }

        CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.activity = activity;
        }
    }

    static final class BindingFactory extends Lambda implements Function1 {
        public final ViewBinding bind(ComponentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // findRootView gives the content root, and bind looks up the child views the binding
            // declares.
            return ActivityDisclaimerBinding.bind(UtilsKt.findRootView(activity));
        }

        @Override
        public Object invoke(Object o) {
            return bind((ComponentActivity) o);
        }

        BindingFactory() {
            super(1);
        }
    }

    public DisclaimerActivity() {
        // Layout resource passed up the constructor chain for this activity's content view.
        super(2131492893);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The base context is set before any resource lookup, so strings read later already go
        // through the locale wrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called after super.onCreate, once the activity and its Hilt setup are ready.
        LocaleContextWrapper.applyTo(this);
        EdgeToEdge.enable(this);
        WindowSecurity.applyToActivity(this);
        ActivityDisclaimerBinding binding = this.getViewBinding2();
        // Loads the page from the APK assets, so it needs no network.
        binding.webView.loadUrl("file:///android_asset/terms_of_use.html");
        binding.appBar.titleText.setText((CharSequence)this.getString(2131951729));
        // Resets first and then starts PromotionActivity. finish() takes this screen off the back
        // stack, so Back from the promotion screen doesn't come back here.
        binding.titleView.setOnClickListener(view -> {
            DisclaimerActivity.this.getViewModel().resetAcceptance();
            DisclaimerActivity.this.startActivity(new Intent(DisclaimerActivity.this, PromotionActivity.class));
            DisclaimerActivity.this.finish();
        });
    }

    private DisclaimerViewModel getViewModel() {
        // The first call creates the view model through the three providers; later calls return
        // the cached instance.
        return (DisclaimerViewModel)this.viewModelDelegate.getValue();
    }

    private ActivityDisclaimerBinding getViewBinding2() {
        return (ActivityDisclaimerBinding)this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }
}
