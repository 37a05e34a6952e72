package app.mostactive.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintCardBinding;

import d6.l_2;

import e6.s_2;
import e6.t_2;

/**
 * Builds a ConstraintCardBinding from a view holder's itemView.
 */
public final class ItemBindingFactory extends t_2 implements l_2 {
    public ItemBindingFactory() {
        super(1);
    }

    public final L0.a_2 create(RecyclerView.G_2 viewHolder) {
        s_2.h(viewHolder, "viewHolder");
        return ConstraintCardBinding.bind(viewHolder.a);
    }

    /**
     * The untyped entry casts to RecyclerView.G_2, so other argument types throw
     * ClassCastException.
     */
    @Override
    public Object k(Object viewHolder) {
        return create((RecyclerView.G_2) viewHolder);
    }
}
