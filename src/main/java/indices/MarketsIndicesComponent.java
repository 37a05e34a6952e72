package indices;

import com.obvevia.premarket.ui.markets.indices.MarketsIndicesFragment;

/**
 * Hilt_MarketsIndicesFragment casts its generated component to this type to inject the MarketsIndices fragment;
 * DaggerAppComponent implements it.
 */
public interface MarketsIndicesComponent {
    void inject(MarketsIndicesFragment marketsIndicesFragment);
}
