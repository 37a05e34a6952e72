package injection;

import com.obvevia.premarket.ui.company.performance.PerformanceFragment;

/**
 * Member injection of PerformanceFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectPerformanceFragment once, on attach.
 */
public interface PerformanceFragment_GeneratedInjector {
    void injectPerformanceFragment(PerformanceFragment fragment);
}
