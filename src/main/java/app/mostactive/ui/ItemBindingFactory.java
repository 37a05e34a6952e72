/*
 * One-argument function that binds a ConstraintCardBinding to a view holder's item view. invoke
 * casts its argument to RecyclerView.ViewHolder and calls create. WarrantListAdapter's view
 * holders pass it to their lazy binding property.
 */
package app.mostactive.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintCardBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemBindingFactory extends Lambda implements Function1 {
    public ItemBindingFactory() {
        super(1);
    }

    public final androidx.viewbinding.ViewBinding create(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return ConstraintCardBinding.bind(viewHolder.itemView);
    }

    @Override
    public Object invoke(Object viewHolder) {
        return create((RecyclerView.ViewHolder) viewHolder);
    }
}
