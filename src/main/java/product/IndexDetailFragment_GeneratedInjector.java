package product;

import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment;

/**
 * Hilt_IndexDetailFragment casts its generated component to this type to inject the IndexDetail fragment;
 * DaggerAppComponent implements it.
 */
public interface IndexDetailFragment_GeneratedInjector {
    void injectFragment(IndexDetailFragment indexDetailFragment);
}
