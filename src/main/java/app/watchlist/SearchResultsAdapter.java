package app.watchlist;

import app.ui.binding.TextViewBinding;
import app.ui.binding.ViewBindingDelegate;
import app.ui.binding.ViewBindingDelegate2;
import app.util.OffsetListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import L0.a_2;
import d6.l_2;
import d6.p_2;
import e6.H_2;
import e6.s_2;
import e6.t_2;
import e6.z_2;
import app.sources.h_2;

import java.util.concurrent.Executor;

/**
 * Position 0 is a placeholder row and is never read as a product. Ids, view types and binding all
 * special-case it.
 */
public final class SearchResultsAdapter extends OffsetListAdapter {
    private final p_2 listener;

    @NotNull
    public static final SearchResultsAdapter.Companion companion = new SearchResultsAdapter.Companion();

    private static AsyncDifferConfig createConfig(Executor executor) {
        AsyncDifferConfig config = (new AsyncDifferConfig.Builder(new SearchResultsAdapter.SearchResultDiffCallback())).b(executor).build();
        return config;
    }

    @Override
    public long getItemId(int position) {
        // The placeholder gets id 0 and results use their product id. With stable ids on, a
        // product whose id is 0 would share an id with the placeholder.
        return position == 0 ? 0L : (long)((HighlightedSearchProduct)this.getItem(position)).getId();
    }

    // Position 0 is the placeholder row, every other position is a search result
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only result holders are bound, so getItem is never called for the placeholder position.
        if (holder instanceof SearchResultsAdapter.SearchResultViewHolder) {
            HighlightedSearchProduct searchResult = (HighlightedSearchProduct)this.getItem(position);
            ((SearchResultsAdapter.SearchResultViewHolder)holder).bind(searchResult);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch(viewType) {
            case 0:
                // placeholder row layout
                View placeholderView = inflater.inflate(2131492986, parent, false);
                return new SearchResultsAdapter.PlaceholderViewHolder(placeholderView);
            case 1:
                // search result row layout
                View resultView = inflater.inflate(2131492987, parent, false);
                return new SearchResultsAdapter.SearchResultViewHolder(resultView);
            // getItemViewType only returns 0 or 1, so any other value is rejected.
            default:
                String message = "Unknown view type " + viewType;
                throw new IllegalArgumentException(message);
        }
    }

    public SearchResultsAdapter(@NotNull Executor executor, @NotNull p_2 listener) {
        super(createConfig(executor), 1);
        this.listener = listener;
        // Needed for getItemId to take effect. Ids must stay unique and unchanged for each row.
        this.setHasStableIds(true);
    }

    public static final class Companion {
        private Companion() {
        }

    }

    static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        PlaceholderViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ViewBindingDelegate2 binding = new ViewBindingDelegate(new BindingFactory());

        @NotNull
        static final h_2[] delegatedProperties = new h_2[]{H_2.e(new z_2(SearchResultViewHolder.class, "itemBinding", "getItemBinding()Lcom/obvevia/premarket/databinding/ItemWatchlistSearchResultItemBinding;", 0))};

        public final void bind(@NotNull HighlightedSearchProduct searchResult) {
            this.getBinding().title.setText(searchResult.getTitle());
        }

        private final TextViewBinding getBinding() {
            return (TextViewBinding)this.binding.getValue(this, delegatedProperties[0]);
        }

        private static void dispatchItemClick(SearchResultViewHolder holder, SearchResultsAdapter adapter, View view) {
            // Clicks are forwarded only while holder.k() is non-negative. The same value then
            // indexes the item.
            if (holder.k() >= 0) {
                HighlightedSearchProduct product = (HighlightedSearchProduct)adapter.getItem(holder.k());
                // The listener receives only the id and type, not the title.
                adapter.listener.s(product.getId(), product.getType());
            }
        }




        public SearchResultViewHolder(@NotNull View itemView) {
            super(itemView);
            SearchResultsAdapter outer = SearchResultsAdapter.this;
            SearchResultViewHolder holder = this;

            itemView.setOnClickListener(view -> {
                dispatchItemClick(holder, outer, view
                );
            });

        }



        public final class BindingFactory extends t_2 implements l_2 {
            public BindingFactory() {
                super(1);
            }

            @NotNull
            public final a_2 createBinding(@NotNull RecyclerView.ViewHolder viewHolder) {
                return TextViewBinding.bind(viewHolder.itemView);
            }

            @Override
            public Object k(Object viewHolder) {
                return createBinding((RecyclerView.ViewHolder)viewHolder);
            }
        }
    }

    private static final class SearchResultDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            // a routes to the content check and b to the identity check.
            return areContentsTheSame((HighlightedSearchProduct)oldItem, (HighlightedSearchProduct)newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return areItemsTheSame((HighlightedSearchProduct)oldItem, (HighlightedSearchProduct)newItem);
        }

        public boolean areItemsTheSame(@NotNull HighlightedSearchProduct oldItem, @NotNull HighlightedSearchProduct newItem) {
            // Rows are matched by id alone. areContentsTheSame then decides whether a matched row
            // must be rebound.
            return oldItem.getId() == newItem.getId();
        }

        public boolean areContentsTheSame(@NotNull HighlightedSearchProduct oldItem, @NotNull HighlightedSearchProduct newItem) {
            return s_2.c(oldItem, newItem);
        }

    }
}
