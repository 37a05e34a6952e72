/*
 * Runs the settings screen: it restores the stored chart range, chart period and phone number into
 * the view, wires the controls to UserSettingsViewModel, and mirrors the view model's save and
 * user-info results in the UI. The radio groups and alerts switch stay disabled from view creation
 * until a user-info success reaches showUserInfo, which fills the switch and phone number and
 * enables them. The view model is created lazily through providers that all resolve to this
 * fragment as owner, and the binding comes from a delegate fed by BindingFactory. onResume
 * re-reads the system notification permission so the alerts rows match it.
 */
package com.obvevia.premarket.ui.settings;

import app.realtime.OfflineHost;
import com.obvevia.premarket.databinding.FragmentSettingsBinding;
import app.util.FeatureFlags;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import extensions.LocaleContextWrapper;
import extensions.PhoneDialer;

import chart.ChartInterval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.UserInfoModel;
import com.obvevia.premarket.ui.base.BaseNFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import logging.ErrorLogger;

public final class SettingsFragment extends Hilt_SettingsFragment implements OfflineHost {
    /**
     * Property metadata for the binding delegate; getBinding passes its single entry to the
     * delegate's getValue.
     */
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(SettingsFragment.class, "settingsBinding", "getSettingsBinding()Lcom/obvevia/premarket/databinding/FragmentSettingsBinding;", 0))};
    private final ViewBindingProperty binding;
    /**
     * Created on the first getViewModel call, not in the constructor.
     */
    private final Lazy viewModel;

    public SettingsFragment() {
        super(2131492950);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner lazy resolves to this fragment. NONE mode does no locking, so it must be read
        // from one thread. The same lazy feeds the store, extras and factory providers, so all
        // three see one owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSettingsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
        Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
        // BindingFactory binds the fragment's existing view, so getBinding works only while a view
        // exists.
        this.binding = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), onViewDestroyed);
    }

    /**
     * Reacts to the save result. Success and Failure both dismiss the progress dialog, Loading
     * shows it, and any other Resource subtype throws NoWhenBranchMatchedException.
     */
    private static final Unit handlePhoneResult(SettingsFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            fragment.getProgressDialog().dismiss();
            // Only a PHONE save shows the confirmation message; other save targets just close the
            // dialog.
            if (((Resource.Success) resource).getData() == UserSettingsViewModel.SaveTarget.PHONE) {
                Context context = fragment.requireContext();

                LocaleContextWrapper.showMessage(context, 2131951999);
            }
        } else if (resource instanceof Resource.Failure) {
            fragment.getProgressDialog().dismiss();
            // Skipping failures already marked handled keeps one error from being logged again
            // when the LiveData redelivers it to a new observer.
            if (!(((Resource.Failure) resource).getHasBeenHandled())) {
                ErrorLogger.Logger instance = ErrorLogger.instance;
                Exception e = ((Resource.Failure) resource).getException();
                // A Failure carrying a null exception throws NullPointerException here instead of
                // being logged.
                Intrinsics.checkNotNull(e);

                instance.logError((Throwable) e);
            }
        } else {
            if (!(resource instanceof Resource.Loading)) {
                throw new NoWhenBranchMatchedException();
            }

            fragment.getProgressDialog().show();
        }

        return Unit.INSTANCE;
    }

    /**
     * Uses the same state handling as handlePhoneResult, but a success fills the screen through
     * showUserInfo. An unhandled failure is shown to the user through the base fragment's
     * showError rather than logged.
     */
    private static final Unit handleUserInfoResult(SettingsFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            fragment.getProgressDialog().dismiss();
            fragment.showUserInfo((UserInfoModel) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Failure) {
            fragment.getProgressDialog().dismiss();
            if (!(((Resource.Failure) resource).getHasBeenHandled())) {
                Exception e2 = ((Resource.Failure) resource).getException();
                Intrinsics.checkNotNull(e2);

                BaseNFragment.showError$default(fragment, e2, false, 2, (Object) null);
            }
        } else {
            if (!(resource instanceof Resource.Loading)) {
                throw new NoWhenBranchMatchedException();
            }

            fragment.getProgressDialog().show();
        }

        return Unit.INSTANCE;
    }

    /**
     * Observes with the view lifecycle owner, so it must run after the view exists, and the
     * observers stop when the view is destroyed; onViewCreated calls it last.
     */
    private final void observeViewModel() {
        LiveData saveResult = this.getViewModel().getSaveResult();
        saveResult.observe(this.getViewLifecycleOwner(), new FunctionObserver(resource -> handlePhoneResult(this, (Resource) resource)));
        LiveData userInfo = this.getViewModel().getUserInfo();
        userInfo.observe(this.getViewLifecycleOwner(), new FunctionObserver(resource -> handleUserInfoResult(this, (Resource) resource)));
    }

    private final void updateNotificationViews() {
        FragmentSettingsBinding settingsBinding = this.getBinding();
        // Visibility 0 is VISIBLE and 8 is GONE, so exactly one row shows: the alerts row when app
        // notifications are allowed, the disabled notice otherwise.
        boolean alertsEnabled = NotificationManagerCompat.from(this.requireContext()).areNotificationsEnabled();
        View alertsNotificationsLayout = settingsBinding.alertsNotificationsLayout;

        alertsNotificationsLayout.setVisibility(alertsEnabled ? 0 : 8);
        View notificationsDisabled = settingsBinding.notificationsDisabled;

        notificationsDisabled.setVisibility(!alertsEnabled ? 0 : 8);
    }

    private final FragmentSettingsBinding getBinding() {
        return (FragmentSettingsBinding) this.binding.getValue((Fragment) this, bindingProperties[0]);
    }

    private final UserSettingsViewModel getViewModel() {
        return (UserSettingsViewModel) this.viewModel.getValue();
    }

    /**
     * Opens the system notification settings page for this app; startActivity throws
     * ActivityNotFoundException if no activity handles the action.
     */
    private static final void openNotificationSettings(SettingsFragment fragment, View view) {
        Intent intent;
        // On Oreo and above, the package name goes in the platform's package extra key.
        if (FeatureFlags.instance.isAtLeastOreo()) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
        } else {
            // Older platforms read the package and uid from plain extras
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", fragment.requireContext().getPackageName());
            intent.putExtra("app_uid", fragment.requireContext().getApplicationInfo().uid);
        }
        fragment.startActivity(intent);
    }

    /**
     * Maps the id checked in themeGroup to a chart range; an id outside the four cases is ignored.
     * For example, checking 2131296989 calls setChartRange(SIX_MONTH).
     */
    private static final void onChartRangeChanged(SettingsFragment fragment, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case 2131296983:
                fragment.getViewModel().setChartRange(ChartInterval.INTRADAY);
                break;
            case 2131296987:
                fragment.getViewModel().setChartRange(ChartInterval.YEAR);
                break;
            case 2131296989:
                fragment.getViewModel().setChartRange(ChartInterval.SIX_MONTH);
                break;
            case 2131296992:
                fragment.getViewModel().setChartRange(ChartInterval.THREE_MONTH);
        }

    }

    /**
     * Maps the id checked in languageGroup to a chart period. These ids differ from the range
     * group's, and this group offers ONE_MONTH where the range group offers YEAR.
     */
    private static final void onPeriodChanged(SettingsFragment fragment, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case 2131296984:
                fragment.getViewModel().setChartPeriod(ChartInterval.INTRADAY);
                break;
            case 2131296986:
                fragment.getViewModel().setChartPeriod(ChartInterval.ONE_MONTH);
                break;
            case 2131296990:
                fragment.getViewModel().setChartPeriod(ChartInterval.SIX_MONTH);
                break;
            case 2131296991:
                fragment.getViewModel().setChartPeriod(ChartInterval.THREE_MONTH);
        }

    }

    /**
     * Saves the typed number only on Done. Returning false leaves the action unconsumed, so the
     * default editor handling still runs.
     */
    private static final boolean onPhoneEditorAction(SettingsFragment fragment, TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            fragment.getViewModel().savePhoneNumber(fragment.getBinding().phoneNumber.getText().toString());
        }

        return false;
    }

    /**
     * Hides the keyboard only when the phone field loses focus; gaining focus does nothing.
     */
    private static final void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (hasFocus != false) {
        } else {
            FeatureFlags featureFlags = FeatureFlags.instance;
            Intrinsics.checkNotNull(view);

            featureFlags.hideKeyboard(view);
        }
    }

    /**
     * Sends the current text to savePhoneNumber, then hides the keyboard from the phone field. The
     * outcome returns through getSaveResult to handlePhoneResult.
     */
    private static final void onPhoneSaveClick(SettingsFragment fragment, View view) {
        fragment.getViewModel().savePhoneNumber(fragment.getBinding().phoneNumber.getText().toString());
        FeatureFlags featureFlags = FeatureFlags.instance;
        EditText phoneNumber = fragment.getBinding().phoneNumber;

        featureFlags.hideKeyboard(phoneNumber);
    }

    /**
     * Tapping the description row flips the switch. Once showUserInfo has attached its listener,
     * that flip also saves the ALERTS setting through onAlertsSwitchChanged.
     */
    private static final void onNotificationsRowClick(SettingsFragment fragment, View view) {
        boolean checked = !fragment.getBinding().enableSwitch.isChecked();

        fragment.getBinding().enableSwitch.setChecked(checked);
    }

    private final void showUserInfo(UserInfoModel userInfo) {
        FragmentSettingsBinding settingsBinding = this.getBinding();
        // Detaching the listener before setChecked keeps the restored value from being sent to
        // updateSetting as if the user had changed it.
        settingsBinding.enableSwitch.setOnCheckedChangeListener(null);
        boolean boolValue;
        // A null flag counts as off, so a user with no stored preference sees the switch unchecked
        // and the description not activated.
        Boolean value = userInfo.isNotificationForAlertsEnable();

        if (value != null) {
            boolValue = value;
        } else {
            boolValue = false;
        }

        settingsBinding.enableSwitch.setChecked(boolValue);
        settingsBinding.descriptionText.setActivated(boolValue);
        // Reattached after the restore so only later user changes reach the view model.
        settingsBinding.enableSwitch.setOnCheckedChangeListener((button, isChecked) -> onAlertsSwitchChanged(settingsBinding, this, button, isChecked));
        settingsBinding.phoneNumber.setText(userInfo.getTraderPhoneNumber());
        // The controls disabled in onViewCreated become usable only here, after user info has
        // loaded.
        this.setControlsEnabled(true);
    }

    /**
     * Keeps the description row's activated state in step with the switch and saves the ALERTS
     * setting.
     */
    private static final void onAlertsSwitchChanged(FragmentSettingsBinding settingsBinding, SettingsFragment fragment, CompoundButton button, boolean isChecked) {
        settingsBinding.descriptionText.setActivated(isChecked);
        fragment.getViewModel().updateSetting(UserSettingsViewModel.SettingType.ALERTS, isChecked);
    }

    /**
     * Touches only the two radio groups and the switch; the phone field and save button are left
     * as they are.
     */
    private final void setControlsEnabled(boolean enabled) {
        this.getBinding().themeGroup.setEnabled(enabled);
        this.getBinding().languageGroup.setEnabled(enabled);
        this.getBinding().enableSwitch.setEnabled(enabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume because the notification permission can change while the app
        // is away, for example on the page openNotificationSettings opens.
        this.updateNotificationViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final Toolbar toolbar = getBinding().cardHeader.toolbarLayout.toolbar;

        PhoneDialer.setupToolbar(this, toolbar);
        this.getBinding().cardHeader.titleText.setText(2131951983);
        this.getBinding().notificationsDisabled.setOnClickListener(v -> openNotificationSettings(this, v));
        // Preselects the stored range before the group's listener is attached, so restoring it
        // does not call setChartRange. A stored value with no case here leaves the group
        // unchecked.
        switch (this.getStorage().getChartRange()) {
            case INTRADAY:
                this.getBinding().themeGroup.check(2131296983);
                break;
            case THREE_MONTH:
                this.getBinding().themeGroup.check(2131296992);
                break;
            case SIX_MONTH:
                this.getBinding().themeGroup.check(2131296989);
                break;
            case YEAR:
                this.getBinding().themeGroup.check(2131296987);
        }

        // Same order for the period: the check happens before the listener exists, so
        // setChartPeriod is not called while restoring.
        switch (this.getStorage().getChartPeriod()) {
            case INTRADAY:
                this.getBinding().languageGroup.check(2131296984);
                break;
            case THREE_MONTH:
                this.getBinding().languageGroup.check(2131296991);
                break;
            case SIX_MONTH:
                this.getBinding().languageGroup.check(2131296990);
                break;
            case ONE_MONTH:
                this.getBinding().languageGroup.check(2131296986);
        }

        this.getBinding().themeGroup.setOnCheckedChangeListener((group, checkedId) -> onChartRangeChanged(this, group, checkedId));
        this.getBinding().languageGroup.setOnCheckedChangeListener((group, checkedId) -> onPeriodChanged(this, group, checkedId));
        // Shows the stored number first; a later user-info success replaces it with the value from
        // getTraderPhoneNumber.
        this.getBinding().phoneNumber.setText((CharSequence) this.getStorage().getPhoneNumber());
        this.getBinding().phoneNumber.setOnEditorActionListener((v, actionId, event) -> onPhoneEditorAction(this, v, actionId, event));
        this.getBinding().phoneNumber.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        this.getBinding().resetButton.setOnClickListener(v -> onPhoneSaveClick(this, v));
        this.getBinding().descriptionText.setOnClickListener(v -> onNotificationsRowClick(this, v));
        // The controls stay locked until a user-info success calls showUserInfo; a failure leaves
        // them disabled.
        this.setControlsEnabled(false);
        this.observeViewModel();
    }
}
