/*
 * Feeds watchlist search results to a RecyclerView, with a fixed placeholder row at position 0
 * followed by HighlightedSearchProduct rows. List updates are diffed on the supplied executor
 * through SearchResultDiffCallback, which matches rows by id and rebinds them only when their
 * values differ. Each result holder creates its TextViewBinding lazily on first use. On click, the
 * holder looks up its current row and reports that row's id and type to the listener given at
 * construction.
 */
package app.watchlist;

import app.ui.binding.TextViewBinding;
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import app.util.OffsetListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.obvevia.premarket.models.ProductType;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.concurrent.Executor;

public final class SearchResultsAdapter extends OffsetListAdapter {
    /**
     * Receives the product id and type of a clicked result row; it is invoked from the view's
     * click handler on the main thread.
     */
    private final Function2<? super Integer, ? super ProductType, Unit> listener;

    @NotNull
    public static final SearchResultsAdapter.Companion companion = new SearchResultsAdapter.Companion();

    private static AsyncDifferConfig createConfig(Executor executor) {
        // Diff calculation runs on the given executor instead of the library's default background
        // pool.
        AsyncDifferConfig config = (new AsyncDifferConfig.Builder(new SearchResultsAdapter.SearchResultDiffCallback())).setBackgroundThreadExecutor(executor).build();
        return config;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids: the placeholder always gets 0 and every result uses its product id, so
        // getItem is never called for position 0 here.
        return position == 0 ? 0L : (long)((HighlightedSearchProduct)this.getItem(position)).getId();
    }

    // Position 0 is the placeholder row, every other position is a search result
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind, so only result holders are filled in.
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
            // A view type other than 0 or 1 means getItemViewType and this switch disagree, so
            // creation fails immediately.
            default:
                String message = "Unknown view type " + viewType;
                throw new IllegalArgumentException(message);
        }
    }

    public SearchResultsAdapter(@NotNull Executor executor, @NotNull Function2<? super Integer, ? super ProductType, Unit> listener) {
        super(createConfig(executor), 1);
        this.listener = listener;
        // Stable ids let RecyclerView keep holders and animations tied to product ids rather than
        // positions across list updates.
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
        private final ViewBindingProperty binding = new LazyViewBindingProperty(new BindingFactory());

        @NotNull
        static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SearchResultViewHolder.class, "itemBinding", "getItemBinding()Lcom/obvevia/premarket/databinding/ItemWatchlistSearchResultItemBinding;", 0))};

        public final void bind(@NotNull HighlightedSearchProduct searchResult) {
            this.getBinding().textView.setText(searchResult.getTitle());
        }

        private final TextViewBinding getBinding() {
            return (TextViewBinding)this.binding.getValue(this, delegatedProperties[0]);
        }

        private static void dispatchItemClick(SearchResultViewHolder holder, SearchResultsAdapter adapter, View view) {
            // getAdapterPosition is negative (NO_POSITION) while the holder is detached or its row
            // is being removed, so a click at that moment is dropped instead of reading a bad
            // index.
            if (holder.getAdapterPosition() >= 0) {
                HighlightedSearchProduct product = (HighlightedSearchProduct)adapter.getItem(holder.getAdapterPosition());
                adapter.listener.invoke(product.getId(), product.getType());
            }
        }




        public SearchResultViewHolder(@NotNull View itemView) {
            super(itemView);
            SearchResultsAdapter outer = SearchResultsAdapter.this;
            SearchResultViewHolder holder = this;

            // One listener is set when the holder is created, and the row is looked up at click
            // time, so rebinding the holder to another item needs no new listener.
            itemView.setOnClickListener(view -> {
                dispatchItemClick(holder, outer, view
                );
            });

        }



        /**
         * Adapts binding creation to the one-argument Function1 that LazyViewBindingProperty
         * takes; invoke only casts its argument to a ViewHolder and delegates.
         */
        public final class BindingFactory extends Lambda implements Function1 {
            public BindingFactory() {
                super(1);
            }

            @NotNull
            public final ViewBinding createBinding(@NotNull RecyclerView.ViewHolder viewHolder) {
                return TextViewBinding.bind(viewHolder.itemView);
            }

            @Override
            public Object invoke(Object viewHolder) {
                return createBinding((RecyclerView.ViewHolder)viewHolder);
            }
        }
    }

    private static final class SearchResultDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((HighlightedSearchProduct)oldItem, (HighlightedSearchProduct)newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((HighlightedSearchProduct)oldItem, (HighlightedSearchProduct)newItem);
        }

        /**
         * Identity is the product id alone, so a changed title or type under the same id is
         * treated as an update, not a removal plus insertion.
         */
        public boolean areItemsTheSame(@NotNull HighlightedSearchProduct oldItem, @NotNull HighlightedSearchProduct newItem) {
            return oldItem.getId() == newItem.getId();
        }

        public boolean areContentsTheSame(@NotNull HighlightedSearchProduct oldItem, @NotNull HighlightedSearchProduct newItem) {
            // Full value equality over id, title and type decides whether a matched row needs
            // rebinding.
            return Intrinsics.areEqual(oldItem, newItem);
        }

    }
}
