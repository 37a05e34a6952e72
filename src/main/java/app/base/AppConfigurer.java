/*
 * One callback that receives the application instance to set it up.
 */
package app.base;

import com.obvevia.premarket.AppApplication;

public interface AppConfigurer {

    void configure(AppApplication app);
}
