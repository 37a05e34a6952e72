/*
 * Builds the chart row binding for a ViewHolder by binding its itemView. CandleAdapter's row
 * holders create it lazily on first use through the Function1 invoke.
 */
package com.obvevia.premarket.ui.underluings;

import app.ui.binding.ChartBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CandleBindingFactory extends Lambda implements Function1 {
    public final ViewBinding bindingOf(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Binds the holder's existing row view rather than inflating a new one.
        return ChartBinding.bind(viewHolder.itemView);
    }

    @Override
    public Object invoke(Object p1) {
        return bindingOf((RecyclerView.ViewHolder) p1);
    }

    public CandleBindingFactory() {
        super(1);
    }
}
