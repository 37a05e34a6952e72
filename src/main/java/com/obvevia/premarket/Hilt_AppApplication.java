package com.obvevia.premarket;

import A5.d_2;
import A5.e_2;

import C5.b_2;

import app.base.AppConfigurer;

import android.app.Application;

public abstract class Hilt_AppApplication extends Application implements b_2 {
    private boolean injected = false;
    private final d_2 componentManager = new d_2(new e_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationModule(new B5.a_2(Hilt_AppApplication.this))
                    .build();
        }
    });

    public final d_2 getComponentManager() {
        return componentManager;
    };

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    /**
     * The flag makes injection run at most once, however often inject() is called.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppConfigurer) (e()))
                    .configure((AppApplication) C5.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before Application.onCreate, so AppApplication's onCreate body already
        // sees its fields set.
        inject();
        super.onCreate();
    }
}
