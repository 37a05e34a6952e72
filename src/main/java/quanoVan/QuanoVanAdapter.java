/*
 * Paged RecyclerView adapter that shows QuanoVanModel items as mini-future rows.
 * onCreateViewHolder inflates a row layout into a QuanoVanViewHolder. onBindViewHolder goes
 * through bindItem, which fills the holder from the item and the one shared click listener, or
 * clears it when no item is loaded yet. The nested diff callback treats two models as the same row
 * when their ids match, and as unchanged when they are equal.
 */
package quanoVan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.serverModels.QuanoVanModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingDataAdapter;

public final class QuanoVanAdapter extends PagingDataAdapter<QuanoVanModel, QuanoVanViewHolder> {
    private final QuanoVanClickListener listener;

    public QuanoVanAdapter(QuanoVanClickListener listener) {
        // The diff callback lets the paging adapter work out which rows moved or changed between
        // page loads.
        super(new QuanoVanDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public void bindItem(QuanoVanViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QuanoVanModel item = (QuanoVanModel) getItem(position);
        // getItem yields null for placeholder positions whose page is not loaded. Clearing keeps a
        // recycled holder from showing an older item's values.
        if (item != null) {
            holder.bind(item, listener);
        } else {
            holder.clear();
        }
    }

    @Override
    public QuanoVanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object properties = QuanoVanViewHolder.PROPERTIES;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492977, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new QuanoVanViewHolder(inflate);
    }

    private static final class QuanoVanDiffCallback extends DiffUtil.ItemCallback {
        public QuanoVanDiffCallback() {}

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameId((QuanoVanModel) oldItem, (QuanoVanModel) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return modelsEqual((QuanoVanModel) oldItem, (QuanoVanModel) newItem);
        }

        public boolean modelsEqual(QuanoVanModel oldItem, QuanoVanModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual handles nulls and otherwise calls the model's equals, so content equality
            // follows QuanoVanModel.equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean sameId(QuanoVanModel oldItem, QuanoVanModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows with the same id count as the same item even if other fields changed;
            // areContentsTheSame then decides whether the row is rebound.
            return oldItem.getId() == newItem.getId();
        }
    }

    @Override
    public void onBindViewHolder(QuanoVanViewHolder holder, int position) {
        bindItem((QuanoVanViewHolder) holder, position);
    }
}
