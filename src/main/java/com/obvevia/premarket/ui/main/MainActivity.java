/*
 * Hosts the main navigation screen: a bottom navigation view drives a NavController, and a
 * MessageViewModel holds the toolbar title and the back stack count. onCreate wires the tab
 * listener, a back stack listener on the nav host's child FragmentManager and an inset listener.
 * On a fresh launch it also sets the first title, routes push-notification extras to a product
 * detail destination and sends the user to login when auth is required. onNewIntent sends later
 * notification extras through the same routing. Tab switches and back stack changes both mark the
 * application's NetworkStatusProvider as navigating before the title is updated.
 */
package com.obvevia.premarket.ui.main;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.di2.NetworkStatusProvider;
import app.realtime.MessageViewModel;
import app.realtime.NavigationHost;
import app.ui.binding.ActivityMainBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import com.google.android.material.snackbar.Snackbar;
import com.obvevia.premarket.R;
import com.obvevia.premarket.models.ProductType;
import com.obvevia.premarket.models.serverModels.FxType;
import com.obvevia.premarket.ui.company.CompanyFragment;
import com.obvevia.premarket.ui.company.FundsCompanyFragment;
import com.obvevia.premarket.ui.detailNews.NewsDetailFragment;
import com.obvevia.premarket.ui.detailWarrant.WarrantDetailFragment;
import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment;
import com.obvevia.premarket.ui.markets.fx.FxDetailFragment;
import com.obvevia.premarket.ui.quanoVan.details.MiniFutureDetailsFragment;

import androidx.core.content.ContextCompat;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import logging.ErrorLogger;

import app.util.WindowSecurity;

import analytics.SourceType;

import kotlin.Lazy;
import kotlin.LazyKt;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class MainActivity extends Hilt_MainActivity implements NavigationHost {

    /**
     * The single property reference passed to the binding delegate's getValue in getViewBinding.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MainActivity.class, "viewBinding",
            "getViewBinding()Lcom/obvevia/premarket/databinding/ActivityMainBinding;", 0))};
    /**
     * The binding is created on first access by binding the activity's root view, so it is only
     * usable once the content layout has been inflated.
     */
    private final ViewBindingProperty viewBinding$delegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UtilsKt.emptyVbCallback(), activity -> {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return ActivityMainBinding.bind(UtilsKt.findRootView((ComponentActivity) activity));
    });
    private final ActivityResultLauncher requestPermissionLauncher;

    /**
     * The permission launcher is registered in the constructor because result launchers must be
     * registered before the activity starts; a denied result leads to the blocked-notification
     * snackbar.
     */
    public MainActivity() {
        super(R.layout.activity_main);
        ActivityResultLauncher launcher = registerForActivityResult(new RequestPermission(),
                result -> onNotificationPermissionResult(this, ((Boolean) result).booleanValue()));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.requestPermissionLauncher = launcher;
    }

    private final void requestNotificationPermission() {
        // Runtime notification permission exists only from API 33, so older devices skip the
        // request, and it is not asked again once granted.
        if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    /**
     * Each notification open consumes one stored count and refreshes the launcher badge; a stored
     * count of 3 becomes 2 with badge 2, while 0 stays 0 and the badge is clamped from -1 to 0.
     */
    private final void handleIntentExtras(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        int notificationCount = getStorage().getNotificationCount();
        if (notificationCount > 0) {
            getStorage().setNotificationCount(notificationCount - 1);
        }
        ShortcutBadger.applyCount(this, Math.max(notificationCount - 1, 0));
        // ProductId and ProductTypeId arrive as strings; a missing one ends quietly, but a
        // non-numeric one makes Integer.parseInt throw NumberFormatException.
        String prodIdStr = bundle.getString("ProductId");
        if (prodIdStr == null) {
            return;
        }

        int prodId = Integer.parseInt(prodIdStr);
        String prodTypeIdStr = bundle.getString("ProductTypeId");
        if (prodTypeIdStr == null) {
            return;
        }

        int prodTypeId = Integer.parseInt(prodTypeIdStr);
        ProductType productType = null;
        // Linear search matching the numeric id against each ProductType's getV(); the first match
        // wins.
        for (ProductType type : ProductType.values()) {
            if (type.getV() == prodTypeId) {
                productType = type;
                break;
            }
        }

        SourceType source = SourceType.PUSH_FROM_MOBILE;
        // An unknown type id leaves productType null, so this throws and the message ends in
        // "null".
        if (productType == null) {
            throw new IllegalStateException(("unsupported product type: " + productType).toString());
        }
        // Each product type maps to its own action id and argument builder; CURRENCY and METAL
        // share the fx destination and differ only in the FxType passed.
        switch (productType) {
            case NEWS:
                getNavController().navigate(R.id.nav_search_to_news_detail, NewsDetailFragment.Companion.newArgs(prodId, source));
                break;
            case INDEX:
                getNavController().navigate(R.id.nav_sectors_to_index_detail, IndexDetailFragment.Factory.newArgs(prodId, source, null));
                break;
            case UNDERLYING:
                getNavController().navigate(R.id.nav_sp_500_to_und_company, CompanyFragment.Companion.createArguments(prodId, source));
                break;
            case WARRANT:
                getNavController().navigate(R.id.nav_watch_list_detail_warrant_dest, WarrantDetailFragment.Companion.createArgs(prodId, source, null));
                break;
            case MINI_FUTURES:
                getNavController().navigate(R.id.nav_markets_to_mini_futures_detail_dest, MiniFutureDetailsFragment.Companion.newInstance(prodId, source, null));
                break;
            case CURRENCY:
                getNavController().navigate(R.id.nav_ft_to_fx_unix_to_fx_detail_dest, FxDetailFragment.Companion.newInstance(prodId, FxType.CURRENCY, source, null));
                break;
            case METAL:
                getNavController().navigate(R.id.nav_ft_to_fx_unix_to_fx_detail_dest, FxDetailFragment.Companion.newInstance(prodId, FxType.METAL, source, null));
                break;
            case ETF:
                // ETF and MUTUAL_FUNDS share the funds destination. productType is passed so the
                // funds screen can tell them apart.
                getNavController().navigate(R.id.action_global_fundsCompanyFragment, FundsCompanyFragment.Companion.createArgs(productType, prodId, source));
                break;
            case MUTUAL_FUNDS:
                getNavController().navigate(R.id.action_global_fundsCompanyFragment, FundsCompanyFragment.Companion.createArgs(productType, prodId, source));
                break;
            default:
                throw new IllegalStateException(("unsupported product type: " + productType).toString());
        }
        // Logged only after a navigate call returns, so failed routes never reach the log.
        ErrorLogger.INSTANCE.log("Notification productType = " + productType + "; productId = " + prodId + " ");
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The extra true flag is the only difference from showTitle.
        getMainViewModel().updateTitle(title, false, true);
    }

    @Override
    public void showTitle(String title) {
        getMainViewModel().updateTitle(title, false);
    }

    @Override
    public void restoreTitle() {
        // Passes the nav host's current back stack depth so the view model can choose the title to
        // show again.
        getMainViewModel().onBackStackPopped(backStackCount());
    }

    /**
     * Counts entries in the primary navigation fragment's child manager, and returns 0 when no nav
     * host is primary yet.
     */
    private int backStackCount() {
        Fragment navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
        return navHost == null ? 0 : navHost.getChildFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void syncBackStackCount() {
        Fragment navHost = null;
        int count = 0;
        navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (navHost != null) {
            FragmentManager childFragmentMgr = navHost.getChildFragmentManager();
            if (childFragmentMgr != null) {
                count = childFragmentMgr.getBackStackEntryCount();
            }
        }
        // With no nav host or child manager the count pushed is 0.
        getMainViewModel().setBackStackCount(count);
    }

    private static final NavController createNavController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.navHostFragment);
    }

    /**
     * Returns true on every path, so the tapped item is shown as selected even when the watch list
     * redirects to login.
     */
    private static final boolean onNavItemSelected(MainActivity activity, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        switch (menuItem.getItemId()) {
            case R.id.navHomeFragment:
                activity.navigateToTab(R.id.navHomeFragment);
                break;
            case R.id.navMarketsFragment:
                activity.navigateToTab(R.id.navMarketsFragment);
                break;
            case R.id.navSearch:
                activity.navigateToTab(R.id.navSearch);
                break;
            case R.id.navUnderlyingsFragment:
                // this menu item opens a destination with a different id
                activity.navigateToTab(2131297158);
                break;
            case R.id.navWatchList:
                // The watch list tab needs a logged-in user; otherwise the login screen opens on
                // top of the current destination.
                if (!activity.getStorage().isLoggedIn()) {
                    activity.getNavController().navigate(R.id.logInFragment);
                } else {
                    activity.navigateToTab(R.id.navWatchList);
                }
                break;
        }
        return true;
    }
    private final NavController getNavController() {
        return (NavController)this.navController$delegate.getValue();
    }

    /**
     * previousCount is shared between calls through the listener closure, so each call compares
     * against the depth seen last time.
     */
    private static final void onBackStackChanged(MainActivity activity, FragmentManager activityChildFragmentMgr, IntRef previousCount) {

        Context context = activity.getApplicationContext();
        NetworkStatusProvider statusProvider = context instanceof NetworkStatusProvider ? (NetworkStatusProvider) context : null;
        if (statusProvider != null) {
            statusProvider.setNavigating(true);
        }

        int currentCount = activityChildFragmentMgr.getBackStackEntryCount();
        // Growth means a push, so the new destination's label becomes the title; a drop or equal
        // count goes to onBackStackPopped. For example, 1 to 2 sets the title, and 2 to 1 calls
        // onBackStackPopped(1).
        if (previousCount.element < currentCount) {

            MessageViewModel messageVM = activity.getMainViewModel();
            NavDestination currentDestination = activity.getNavController().getCurrentDestination();
            CharSequence pageTitle = null;
            String title = (currentDestination == null) ? "" : ((pageTitle = currentDestination.getLabel()) == null) ? "" : pageTitle.toString();
            messageVM.updateTitle(title, false);
        } else {
            activity.getMainViewModel().onBackStackPopped(currentCount);
        }
        // Stored after the branch so the next change compares against this depth.
        previousCount.element = currentCount;
    }
    private static final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");

        // A non-zero bottom IME inset means the keyboard is showing, so the navigation view is
        // hidden until it closes; the insets are returned unchanged for other consumers.
        boolean isBottomPaddingNull = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom == 0;
        v.setVisibility(isBottomPaddingNull ? View.VISIBLE : View.GONE);
        return insets;
    }

    private void navigateToTab(int tabId) {
        NavDestination oldId = this.getNavController().getCurrentDestination();
        // Tapping the tab that is already shown does nothing, which avoids stacking a duplicate
        // destination.
        if (oldId != null && oldId.getId() == tabId) {
            return;
        }
        Context context = getApplicationContext();
        NetworkStatusProvider statusProvider;
        if (context instanceof NetworkStatusProvider) {
            statusProvider = (NetworkStatusProvider)context;
        } else {
            statusProvider = null;
        }
        if (statusProvider != null) {
            statusProvider.setNavigating(true);
        }

        MessageViewModel messageVM = this.getMainViewModel();

        // The title comes from the target node in the graph, not the current destination, because
        // navigation has not happened yet; a missing node or label gives an empty title.
        NavDestination navDestination = this.getNavController().getGraph().findNode(tabId);
        String pageTitle = "";
        CharSequence label;
        if (!(navDestination == null || (label = navDestination.getLabel()) == null)) {
            pageTitle = label.toString();
        }
        messageVM.updateTitle(pageTitle, true);

        // Before navigating, the back stack is popped to a fixed destination, kept and with no
        // state saved, so switching tabs does not pile one tab on another.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(2131296776, false, false).build();
        this.getNavController().navigate(tabId, null, navOptions);
    }

    private final ActivityMainBinding getViewBinding() {
        return (ActivityMainBinding)this.viewBinding$delegate.getValue(this, delegatedProperties[0]);
    }

    private final MessageViewModel getMainViewModel() {
        return (MessageViewModel)this.mainViewModel$delegate.getValue();
    }


    private static final void onNotificationPermissionResult(MainActivity activity, boolean isGranted) {
        if (!isGranted) {
            activity.showNotificationBlockedSnackbar();
        }
    }

    private final void showNotificationBlockedSnackbar() {
        // The Settings action lets a user who denied the permission enable it by hand.
        Snackbar snackBar = Snackbar.make(getViewBinding().getRoot(),"Notification blocked", 0);
            snackBar.setAction( "Settings", (view) -> {
                MainActivity.openAppSettings(MainActivity.this, view);
            }
        );
        snackBar.show();
    }

    private static final void openAppSettings(MainActivity activity, View view) {
        // Opens the system app-details settings for this package, addressed with a package: URI
        // built from getPackageName().
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(268435456);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(...)");
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because the base class finishes injection there and the
        // content view is set before the binding is read.
        super.onCreate(savedInstanceState);
        requestNotificationPermission();
        MainActivity activity = this;
        // A null tint list keeps the menu icons' own colors instead of a tint.
        getViewBinding().navigationView.setItemIconTintList(null);
        getViewBinding().navigationView.setOnNavigationItemSelectedListener(
                item -> onNavItemSelected(activity, item)
        );

        Fragment navHost = null;
        navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (navHost != null) {
            FragmentManager childFragmentMgr = navHost.getChildFragmentManager();
            if (childFragmentMgr != null) {
                final IntRef previousCount = new IntRef();
                // Seeded with the current depth so the first change is measured against real state
                // rather than 0.
                previousCount.element = childFragmentMgr.getBackStackEntryCount();
                childFragmentMgr.addOnBackStackChangedListener(() -> onBackStackChanged(activity, childFragmentMgr, previousCount));
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(getViewBinding().navigationView, (v, insets) -> applyWindowInsets(v, insets));

        // A non-null saved state means recreation, where the title and the navigation from the
        // launch intent were already handled, so they are not repeated.
        if (savedInstanceState == null){
            // Seed the initial tab title.
            MessageViewModel viewModel = getMainViewModel();
            NavDestination navDest = getNavController().getCurrentDestination();
            String title = "";
            CharSequence label;
            if (!(navDest == null || (label = navDest.getLabel()) == null)) {
                title = label.toString();
            }
            viewModel.updateTitle(title, true);

            Intent intent = getIntent();
            Bundle intentExtras = intent != null ? intent.getExtras() : null;
            this.handleIntentExtras(intentExtras);
            // Checked after the notification routing so the auth screen ends up on top of any
            // detail destination pushed.
            if (getStorage().isAuthRequired()){
                getNavController().navigate(R.id.loginAuthFragment);
            }


        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras from a new intent are routed like launch extras, including the badge decrement,
        // but without the auth check.
        Bundle intentExtras = intent != null ? intent.getExtras() : null;
        this.handleIntentExtras(intentExtras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so edge-to-edge display and the window security settings hold
        // after returning from other screens.
        EdgeToEdge.enable(this);
        WindowSecurity.applyToActivity(this);
    }

    @Override
    protected boolean isPromotionAllowed() {
        // On a fresh start, promotions are allowed only when authentication is not required; other
        // cases defer to the base class.
        if (this.isFreshStart()) {
            return !getStorage().isAuthRequired();
        } else {
            return super.isPromotionAllowed();
        }
    }

    /**
     * Lazy because the nav host can only be found after the layout exists; field initializers run
     * during construction, before onCreate.
     */
    private final Lazy navController$delegate = LazyKt.lazy(() -> createNavController(this)); // NavController
    /**
     * Resolves MessageViewModel from this activity's store with its default factory and extras, so
     * the injected factory from the base class takes part.
     */
    private final Lazy mainViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MessageViewModel.class), () -> this.getViewModelStore(), () -> this.getDefaultViewModelProviderFactory(), () -> this.getDefaultViewModelCreationExtras());
}
