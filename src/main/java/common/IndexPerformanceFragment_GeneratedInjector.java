package common;

import com.obvevia.premarket.ui.indexDetail.actualIndex.IndexPerformanceFragment;

/**
 * Hilt_IndexPerformanceFragment casts its generated component to this type to inject the IndexPerformance fragment;
 * DaggerAppComponent implements it.
 */
public interface IndexPerformanceFragment_GeneratedInjector {
    void injectIndexPerformanceFragment(IndexPerformanceFragment indexPerformanceFragment);
}
