/*
 * Shows the splash screen and moves on once SplashViewModel reports a result. The view model is
 * built lazily from the activity's own store, Hilt factory and default extras. onCreate observes
 * its result LiveData, with this activity as the lifecycle owner. A success opens MainActivity,
 * carrying this activity's intent extras, and closes the splash; a failure is logged and may still
 * open MainActivity before the splash closes.
 */
package com.obvevia.premarket.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.ui.main.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import errors.ErrorUtils;
import locale.LocaleContextWrapper;

import timber.log.Timber;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends Hilt_SplashActivity {

    private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
             new ActivityViewModelFactoryProvider(this),
             new ActivityViewModelStoreProvider(this),
             new ActivityCreationExtrasProvider(null, this)
    );

    public SplashActivity()
    {
        // The int is handed to the superclass as the content layout id.
        super(2131492899);

    }

    private SplashViewModel getViewModel()
    {
        return (SplashViewModel)viewModelLazy.getValue();

    }


    /**
     * A Resource that is neither Success nor Failure is ignored, so the splash stays open until a
     * later value arrives.
     */
    private static final Unit handleResult(final SplashActivity activity, Resource it) {
        if (it instanceof Resource.Success) {
            activity.startActivity(new Intent(activity, MainActivity.class).putExtras(activity.getIntent()));
            activity.finish();
        }
        else {
            if (it instanceof Resource.Failure) {
                Exception eMessage = ((Resource.Failure)it).getException();
                // A failure whose exception is null throws here, before anything is logged.
                Intrinsics.checkNotNull(eMessage);
                Timber.Forest.e(eMessage);

                // finish runs whether or not MainActivity is started, so an error that cannot
                // continue just closes the splash.
                if (ErrorUtils.canContinue(eMessage)) {
                    activity.startActivity(new Intent(activity, MainActivity.class).putExtras(activity.getIntent()));
                }
                activity.finish();

            }

        }

        return Unit.INSTANCE;
    }


    @Override protected void attachBaseContext(Context context)
    {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LocaleContextWrapper.applyTo(this);

        final LiveData results=getViewModel().getResult();
        final Function1 resultHandler= result -> handleResult(this, (Resource) result);

        results.observe(this, new ObserverFunctionWrapper(resultHandler));

    }
}
