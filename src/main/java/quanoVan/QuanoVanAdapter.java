package quanoVan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.serverModels.QuanoVanModel;

import e6.s_2;

import r0.U_2;

/**
 * Rows are diffed by id for identity and by full model equality for contents.
 */
public final class QuanoVanAdapter extends U_2 {
    private final QuanoVanClickListener listener;

    public QuanoVanAdapter(QuanoVanClickListener listener) {
        super(new QuanoVanDiffCallback(), null, null, 6, null);
        s_2.h(listener, "listener");
        this.listener = listener;
    }

    public void bindItem(QuanoVanViewHolder holder, int position) {
        s_2.h(holder, "holder");
        // A null item clears the holder so a recycled row shows none of its previous data.
        QuanoVanModel item = (QuanoVanModel) I(position);
        if (item != null) {
            holder.bind(item, listener);
        } else {
            holder.clear();
        }
    }

    @Override
    public QuanoVanViewHolder v(ViewGroup parent, int viewType) {
        s_2.h(parent, "parent");
        Object properties = QuanoVanViewHolder.PROPERTIES;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492977, parent, false);
        s_2.g(inflate, "inflate(...)");
        return new QuanoVanViewHolder(inflate);
    }

    private static final class QuanoVanDiffCallback extends DiffUtil.ItemCallback {
        public QuanoVanDiffCallback() {}

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return sameId((QuanoVanModel) oldItem, (QuanoVanModel) newItem);
        }

        @Override
        public boolean a(Object oldItem, Object newItem) {
            return modelsEqual((QuanoVanModel) oldItem, (QuanoVanModel) newItem);
        }

        public boolean modelsEqual(QuanoVanModel oldItem, QuanoVanModel newItem) {
            s_2.h(oldItem, "oldItem");
            s_2.h(newItem, "newItem");
            // Rows whose models compare equal count as unchanged.
            return s_2.c(oldItem, newItem);
        }

        public boolean sameId(QuanoVanModel oldItem, QuanoVanModel newItem) {
            s_2.h(oldItem, "oldItem");
            s_2.h(newItem, "newItem");
            // The same id means the same row even when its prices changed. modelsEqual then
            // decides whether it needs rebinding.
            return oldItem.getId() == newItem.getId();
        }
    }

    @Override
    public void t(RecyclerView.ViewHolder holder, int position) {
        // Binding goes through bindItem so null items are handled in one place.
        bindItem((QuanoVanViewHolder) holder, position);
    }
}
