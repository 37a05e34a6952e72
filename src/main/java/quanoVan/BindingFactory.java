/*
 * Kotlin one-argument function that turns a RecyclerView view holder into an ItemMiniFutureBinding
 * over the holder's item view. QuanoVanViewHolder passes it to its lazy binding property.
 */
package quanoVan;

import app.ui.binding.ItemMiniFutureBinding;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements kotlin.jvm.functions.Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding bindingOf(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return ItemMiniFutureBinding.bind(viewHolder.itemView);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast, so any non-ViewHolder input throws ClassCastException.
        return bindingOf((RecyclerView.ViewHolder) obj);
    }
}
