package appstate;

import androidx.lifecycle.LifecycleObserver;

/**
 * The application's record of whether it is in the foreground. It observes the process lifecycle,
 * whose start and stop events set these flags.
 */
public interface AppStateHolder extends LifecycleObserver {

    boolean isBackgrounded();

    boolean isStopRequested();

    boolean isForegroundRequested();

    void setForegroundRequested(boolean value);

    void setStopRequested(boolean value);
}
