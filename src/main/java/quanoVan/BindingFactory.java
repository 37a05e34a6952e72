package quanoVan;

import app.ui.binding.ItemMiniFutureBinding;

import L0.a_2;

import androidx.recyclerview.widget.RecyclerView;

import e6.s_2;
import e6.t_2;

/**
 * Creates the item binding from a view holder's root view. k is the untyped entry point and casts
 * its argument.
 */
public final class BindingFactory extends t_2 implements d6.l_2 {
    public BindingFactory() {
        super(1);
    }

    public final a_2 bindingOf(RecyclerView.ViewHolder viewHolder) {
        s_2.h(viewHolder, "viewHolder");
        return ItemMiniFutureBinding.bind(viewHolder.a);
    }

    @Override
    public Object k(Object obj) {
        return bindingOf((RecyclerView.ViewHolder) obj);
    }
}
