/*
 * Application object that runs every injected AppInitializer at startup and then tracks whether
 * the whole process is in the foreground. It exposes that state, and a connectivity check, through
 * the interfaces it implements. Hilt injection runs inside the parent's onCreate, which this
 * class's onCreate calls first, so initializers is set before it is read. A process ON_STOP sets
 * stop-requested, stopped and backgrounded together. ON_START clears stopped at once but clears
 * backgrounded only in a later main-thread message, and WorkManager reads its configuration from
 * the injected workerConfiguration field.
 */
package com.obvevia.premarket;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.work.Configuration;

import appstate.AppStateHolder;

import kotlin.jvm.internal.Intrinsics;

import initializer.AppInitializer;

import java.util.Iterator;
import java.util.Set;

import app.di2.NetworkStatusProvider;

import premarket.repository.LocalStorage;

/**
 * App global application level class
 * <p>
 * Keep track of application status (foreground/background)
 */
public class AppApplication extends Hilt_AppApplication implements NetworkStatusProvider, AppStateHolder, Configuration.Provider {

    public LocalStorage workerFactory;

    /**
     * Injected WorkManager configuration, read through getWorkerConfiguration, which throws if
     * injection never set it.
     */
    public Configuration workerConfiguration;

    /**
     * Injected startup hooks; onCreate runs each once, in whatever order the set iterates.
     */
    public Set<AppInitializer> initializers;

    //region Application status fields
    private boolean backgrounded;
    /**
     * Set true on every ON_STOP; in this class only setStopRequested(false) clears it again.
     */
    private boolean stopRequested;
    /**
     * Changed only through setForegroundRequested; nothing in this class reads it besides the
     * getter.
     */
    private boolean foregroundRequested;
    /**
     * Starts true, so the app counts as stopped until the first ON_START arrives.
     */
    private boolean stopped = true;
    private boolean navigating;
    //endregion

    //region Properties
    @Override
    public boolean isBackgrounded() {
        return backgrounded;
    }

    @Override
    public boolean isStopRequested() {
        return stopRequested;
    }

    @Override
    public boolean isForegroundRequested() {
        return foregroundRequested;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return getWorkerConfiguration();
    }

    @Override
    public void setForegroundRequested(boolean value) {
        foregroundRequested = value;
    }

    @Override
    public void setStopRequested(boolean value) {
        stopRequested = value;
    }

    /**
     * True while the system's default network can reach the internet.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Each step tolerates null: a missing service, no active network or no capabilities all
        // give false instead of throwing.
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Screens report here that the user has moved to another screen.
     */
    @Override
    public void setNavigating(boolean value) {
        navigating = value;
    }

    /**
     * Returns the injected set, or throws Kotlin's uninitialized-property exception if injection
     * has not run yet; the return null after that call is never reached, because the call always
     * throws.
     */
    public final Set getInitializers() {
        Set initializers = this.initializers;
        if (initializers != null) {
            return initializers;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("initializers");
            return null;
        }
    }

    /**
     * Same guard as getInitializers: an unset configuration throws instead of returning null to
     * WorkManager.
     */
    public final Configuration getWorkerConfiguration() {
        Configuration configuration = this.workerConfiguration;
        if (configuration != null) {
            return configuration;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workerConfiguration");
            return null;
        }
    }

    /**
     * Called only from the lifecycle handlers below; subclasses may also call it.
     */
    protected void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    protected void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
    }


    //region Lifecycle events
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
        // All three flags change together and at once, unlike onAppForegrounded, which defers
        // clearing backgrounded.
        setStopRequested(true);
        setStopped(true);
        setBackgrounded(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {
        setStopped(false);

        // Clearing backgrounded is posted to the main looper instead of done inline, so code that
        // runs during the rest of this ON_START dispatch still sees the app as backgrounded while
        // stopped already reads false.
        Handler handler = new Handler(Looper.getMainLooper());
        AppApplication self = this;
        handler.post(() -> clearBackgrounded(self));
    }

    /**
     * Static target of the posted lambda; it receives the application captured as self.
     */
    private static final void clearBackgrounded(AppApplication item) {
        item.setBackgrounded(false);
    }


    @Override
    public void onCreate() {
        // super.onCreate runs Hilt injection, which fills initializers; reading them before this
        // call would throw.
        super.onCreate();
        Iterator iterator = this.getInitializers().iterator();

        while (iterator.hasNext()) {
            AppInitializer initializer = (AppInitializer) iterator.next();
            initializer.initialize(this);
        }

        // Registered after every initializer has run, so lifecycle callbacks cannot reach this
        // object before startup work is done.
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
    }

    //endregion
}
