/*
 * Binds the crypto detail screen: five text views and three included sections (toolbar, legend,
 * chart) under a LinearLayout root. bind looks them up one by one inside a labelled block. The
 * first null lookup breaks out with id still holding the id that failed, and the code after the
 * block turns that id into its resource name for the exception message. Each included section is
 * wrapped in its own binding as soon as its view is found, before the next id is tried.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

/**
 * View binding of fragment_crypto_detail.xml: the crypto currency detail screen.
 */
public final class FragmentCryptoDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included toolbar found under id second; its inner views are reached through
     * this field.
     */
    @NonNull
    public final MarketsToolbarLayoutBinding second;

    @NonNull
    public final TextView pairHumanName;

    @NonNull
    public final TextView value2;

    @NonNull
    public final CryptoDetailLegendBinding first;

    @NonNull
    public final CryptoDetailChartBinding third;

    @NonNull
    public final TextView stat5;

    @NonNull
    public final TextView stat1;

    @NonNull
    public final TextView stat3;

    @NonNull
    public final TextView value4;

    private FragmentCryptoDetailBinding(@NonNull LinearLayout rootView, @NonNull MarketsToolbarLayoutBinding second, @NonNull TextView pairHumanName, @NonNull TextView value2, @NonNull CryptoDetailLegendBinding first, @NonNull CryptoDetailChartBinding third, @NonNull TextView stat5, @NonNull TextView stat1, @NonNull TextView stat3, @NonNull TextView value4) {
        this.rootView = rootView;
        this.second = second;
        this.pairHumanName = pairHumanName;
        this.value2 = value2;
        this.first = first;
        this.third = third;
        this.stat5 = stat5;
        this.stat1 = stat1;
        this.stat3 = stat3;
        this.value4 = value4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCryptoDetailBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view whose lookup returned
        // null.
        int id;
        // Normal completion returns from inside the block; only a break reaches the code after it,
        // so no flag is needed to tell success from failure.
        missingId: {
            id = R.id.second;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            // The included view is bound right away, so this bind call runs before the later ids
            // are checked.
            MarketsToolbarLayoutBinding second = MarketsToolbarLayoutBinding.bind(secondView);

            id = R.id.pairHumanName;
            TextView pairHumanName = ViewBindings.findChildViewById(rootView, id);
            if (pairHumanName == null) {
                break missingId;
            }

            id = R.id.value2;
            TextView value2 = ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = R.id.first;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            CryptoDetailLegendBinding first = CryptoDetailLegendBinding.bind(firstView);

            id = R.id.third;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            CryptoDetailChartBinding third = CryptoDetailChartBinding.bind(thirdView);

            id = R.id.stat5;
            TextView stat5 = ViewBindings.findChildViewById(rootView, id);
            if (stat5 == null) {
                break missingId;
            }

            id = R.id.stat1;
            TextView stat1 = ViewBindings.findChildViewById(rootView, id);
            if (stat1 == null) {
                break missingId;
            }

            id = R.id.stat3;
            TextView stat3 = ViewBindings.findChildViewById(rootView, id);
            if (stat3 == null) {
                break missingId;
            }

            id = R.id.value4;
            TextView value4 = ViewBindings.findChildViewById(rootView, id);
            if (value4 == null) {
                break missingId;
            }

            // Every view passed here was checked non-null above; the LinearLayout cast is the only
            // remaining step that can fail.
            return new FragmentCryptoDetailBinding((LinearLayout) rootView, second, pairHumanName, value2, first, third, stat5, stat1, stat3, value4);
        }
        // getResourceName gives the full name in package:type/entry form; for example, if stat1
        // was the first lookup to return null, the message ends with id/stat1. The local variable
        // reuses the label's name, which Java allows because labels and variables live in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
