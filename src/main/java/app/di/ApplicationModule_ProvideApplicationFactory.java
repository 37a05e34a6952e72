/*
 * Returns the Application held by an ApplicationModule, passed through e_2.d; it stays in package
 * app.di because provideApplication is package-private.
 */
package app.di;

import D5.e_2;
import D5.f_2;

import android.app.Application;

public abstract class ApplicationModule_ProvideApplicationFactory implements f_2 {
    public static Application provideApplication(ApplicationModule instance) {
        return e_2.d(instance.provideApplication());
    }
}
