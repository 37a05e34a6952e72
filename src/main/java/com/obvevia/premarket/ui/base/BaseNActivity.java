/*
 * Base activity that wraps its context for locale and shows promotions. Each resume may ask the
 * shared InfoViewModel to load promotion info, and the observer registered in onCreate opens
 * PromotionActivity when a successful result with non-null data arrives. Whether loading runs
 * depends on the stored session time and on the application's network status. The storage field
 * has to be set before the first onResume, or getStorage throws.
 */
package com.obvevia.premarket.ui.base;

import app.di2.NetworkStatusProvider;

import dialogs.LoadingDialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.PromotionInfoModel;
import com.obvevia.premarket.ui.promotion.InfoViewModel;
import com.obvevia.premarket.ui.promotion.PromotionActivity;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import locale.LocaleContextWrapper;

import premarket.repository.LocalStorage;

public abstract class BaseNActivity extends AppCompatActivity {

    public LocalStorage storage;

    private boolean freshStart;

    /**
     * Built on first getValue and kept in this activity's ViewModelStore, so the model and its
     * info LiveData survive activity recreation.
     */
    private final Lazy promotionViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(InfoViewModel.class),
            new ActivityViewModelStore(this),
            new ActivityViewModelStoreOwner(this),
            new ActivityCreationExtras(null, this)
    );

    private final Lazy loadingDialog = LazyKt.lazy(() -> LoadingDialogs.create(this, true));

    public BaseNActivity(final int contentLayoutId) {
        super(contentLayoutId);
    }

    private InfoViewModel getPromotionViewModel() {
        return (InfoViewModel) promotionViewModel.getValue();
    }

    /**
     * Returns Unit because it runs as a Kotlin Function1. Non-success resources and successes with
     * null data are ignored; the info reaches PromotionActivity through its companion setter
     * before the start.
     */
    private static Unit openPromotion(final BaseNActivity activity, final Resource resource) {
        if (resource instanceof Resource.Success success) {
            final PromotionInfoModel info = (PromotionInfoModel) success.getData();
            if (info != null) {
                PromotionActivity.Companion.setPromotionInfo(info);
                activity.startActivity(new Intent(activity, PromotionActivity.class));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocaleContextWrapper.install(this);

        // True only when created without saved state; onPause clears it, so after the first pause
        // or a recreation isFreshStart reports false.
        freshStart = savedInstanceState == null;
        // The observer is bound to this lifecycle, so it receives results only while started and
        // is removed on destroy.
        getPromotionViewModel().getInfo().observe(this, new FunctionObserver(resource -> openPromotion(this, (Resource) resource)));
    }

    @Override
    protected void onPause() {
        freshStart = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so returning to the activity can trigger a fresh load.
        if (isPromotionAllowed()) {
            getPromotionViewModel().loadInfo();
        }
    }

    // With a stored session, promotions are only loaded when the application reports a connection.
    protected boolean isPromotionAllowed() {
        // A session time of 0 counts as no stored session, and then promotions load whatever the
        // network state.
        final boolean authorized = getStorage().getSessionTime() != 0L;
        if (authorized) {
            // An application that does not implement NetworkStatusProvider is treated as having no
            // connection.
            final NetworkStatusProvider applicationContext = getApplicationContext() instanceof NetworkStatusProvider ? (NetworkStatusProvider) getApplicationContext() : null;
            return applicationContext != null && applicationContext.isNetworkAvailable();
        } else {
            return true;
        }
    }

    protected final boolean isFreshStart() {
        return freshStart;
    }

    public final LocalStorage getStorage() {
        LocalStorage localStorage = storage;
        if (localStorage != null) {
            return localStorage;
        }
        // This call throws UninitializedPropertyAccessException, so the return below is not
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("storage");
        return null;
    }

}
