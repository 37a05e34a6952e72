/*
 * Binds one crypto currency card: a FrameLayout root holding a CardView, title and subtitle texts,
 * two percent rows with their texts, and two divider views. bind looks up nine ids in turn inside
 * a labeled block. The first lookup that returns null breaks out, and the id it tried becomes a
 * resource name for the exception, so the binding is built only when all nine views exist.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

/**
 * View binding of item_currency.xml: one crypto currency with its change bar.
 */
public final class ItemCurrencyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The negative and positive rows are each a LinearLayout, while their percent texts are
     * separate TextView fields found under the same root.
     */
    @NonNull
    public final LinearLayout negativePercentLine;

    /**
     * divider and footerDivider are plain View lookups, so any view type with those ids satisfies
     * bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout positivePercentLine;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final TextView negativePercent;

    @NonNull
    public final TextView positivePercent;

    private ItemCurrencyBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull LinearLayout negativePercentLine, @NonNull View divider, @NonNull LinearLayout positivePercentLine, @NonNull View footerDivider, @NonNull TextView negativePercent, @NonNull TextView positivePercent) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.negativePercentLine = negativePercentLine;
        this.divider = divider;
        this.positivePercentLine = positivePercentLine;
        this.footerDivider = footerDivider;
        this.negativePercent = negativePercent;
        this.positivePercent = positivePercent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrencyBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; the nine checks run in field order, so with
        // cardView and positivePercent both absent, the exception names cardView and the other
        // eight ids are never searched.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.negativePercentLine;
            LinearLayout negativePercentLine = ViewBindings.findChildViewById(rootView, id);
            if (negativePercentLine == null) {
                break missingId;
            }

            // Typed as View, this lookup fails only when no view with the divider id exists, never
            // because of the view's type.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.positivePercentLine;
            LinearLayout positivePercentLine = ViewBindings.findChildViewById(rootView, id);
            if (positivePercentLine == null) {
                break missingId;
            }

            id = R.id.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.negativePercent;
            TextView negativePercent = ViewBindings.findChildViewById(rootView, id);
            if (negativePercent == null) {
                break missingId;
            }

            id = R.id.positivePercent;
            TextView positivePercent = ViewBindings.findChildViewById(rootView, id);
            if (positivePercent == null) {
                break missingId;
            }

            // The root cast to FrameLayout comes after all nine lookups, so a missing child is
            // reported before a root of another type throws ClassCastException.
            return new ItemCurrencyBinding((FrameLayout) rootView, cardView, subtitleText, titleText, negativePercentLine, divider, positivePercentLine, footerDivider, negativePercent, positivePercent);
        }
        // The name comes from the id the failed lookup used, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
