/*
 * Turns a RecyclerView holder into an alert-row view binding by binding the holder's existing item
 * view, with no inflation. AlertsAdapter's holder hands an instance of it to its lazy binding
 * property.
 */
package com.obvevia.premarket.ui.alerts;

import com.obvevia.premarket.databinding.ItemAlertBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertViewHolderBinder extends Lambda<ViewBinding> implements Function1<RecyclerView.ViewHolder, ViewBinding> {
    public AlertViewHolderBinder() {
        super(1);
    }

    @Override
    public final ViewBinding invoke(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return ItemAlertBinding.bind(viewHolder.itemView);
    }
}
