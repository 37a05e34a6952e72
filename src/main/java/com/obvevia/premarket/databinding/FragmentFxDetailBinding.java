/*
 * Binds the FX detail screen: five text views plus three included sections (a toolbar, a legend
 * and a chart) under a LinearLayout root. bind walks the ids in a fixed order inside the labelled
 * block missingId. A null result breaks out of the block with id naming the failed lookup, and the
 * tail of the method converts that id to a resource name and throws. It matches the crypto detail
 * binding field for field, but uses separate legend and chart binding types.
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
 * View binding of fragment_fx_detail.xml: the FX or precious metal detail screen.
 */
public final class FragmentFxDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included toolbar under id footerInclude, the same binding type the crypto
     * detail screen uses for its toolbar.
     */
    @NonNull
    public final MarketsToolbarLayoutBinding footerInclude;

    @NonNull
    public final TextView pairHumanName;

    @NonNull
    public final TextView noteTwo;

    /**
     * Legend and chart each have their own binding type, so their inner views are only reachable
     * through these fields.
     */
    @NonNull
    public final FxDetailLegendBinding legendInclude;

    @NonNull
    public final FxDetailChartBinding chartInclude;

    @NonNull
    public final TextView statFive;

    @NonNull
    public final TextView statOne;

    @NonNull
    public final TextView statThree;

    @NonNull
    public final TextView noteFour;

    private FragmentFxDetailBinding(@NonNull LinearLayout rootView, @NonNull MarketsToolbarLayoutBinding footerInclude, @NonNull TextView pairHumanName, @NonNull TextView noteTwo, @NonNull FxDetailLegendBinding legendInclude, @NonNull FxDetailChartBinding chartInclude, @NonNull TextView statFive, @NonNull TextView statOne, @NonNull TextView statThree, @NonNull TextView noteFour) {
        this.rootView = rootView;
        this.footerInclude = footerInclude;
        this.pairHumanName = pairHumanName;
        this.noteTwo = noteTwo;
        this.legendInclude = legendInclude;
        this.chartInclude = chartInclude;
        this.statFive = statFive;
        this.statOne = statOne;
        this.statThree = statThree;
        this.noteFour = noteFour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFxDetailBinding bind(@NonNull View rootView) {
        // Left uninitialised here; definite assignment still holds because every path to the code
        // after the block passes through at least one id assignment.
        int id;
        missingId: {
            id = R.id.footerInclude;
            View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (footerIncludeView == null) {
                break missingId;
            }
            // Bound straight after the null check, before pairHumanName is looked up.
            MarketsToolbarLayoutBinding footerInclude = MarketsToolbarLayoutBinding.bind(footerIncludeView);

            id = R.id.pairHumanName;
            TextView pairHumanName = ViewBindings.findChildViewById(rootView, id);
            if (pairHumanName == null) {
                break missingId;
            }

            id = R.id.noteTwo;
            TextView noteTwo = ViewBindings.findChildViewById(rootView, id);
            if (noteTwo == null) {
                break missingId;
            }

            id = R.id.legendInclude;
            View legendIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (legendIncludeView == null) {
                break missingId;
            }
            FxDetailLegendBinding legendInclude = FxDetailLegendBinding.bind(legendIncludeView);

            id = R.id.chartInclude;
            View chartIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (chartIncludeView == null) {
                break missingId;
            }
            FxDetailChartBinding chartInclude = FxDetailChartBinding.bind(chartIncludeView);

            id = R.id.statFive;
            TextView statFive = ViewBindings.findChildViewById(rootView, id);
            if (statFive == null) {
                break missingId;
            }

            id = R.id.statOne;
            TextView statOne = ViewBindings.findChildViewById(rootView, id);
            if (statOne == null) {
                break missingId;
            }

            id = R.id.statThree;
            TextView statThree = ViewBindings.findChildViewById(rootView, id);
            if (statThree == null) {
                break missingId;
            }

            id = R.id.noteFour;
            TextView noteFour = ViewBindings.findChildViewById(rootView, id);
            if (noteFour == null) {
                break missingId;
            }

            // All nine lookups succeeded; the LinearLayout cast is the last step that can still
            // throw.
            return new FragmentFxDetailBinding((LinearLayout) rootView, footerInclude, pairHumanName, noteTwo, legendInclude, chartInclude, statFive, statOne, statThree, noteFour);
        }
        // Example: if chartInclude was missing, id still holds R.id.chartInclude and the message
        // ends with its entry name, id/chartInclude, in getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
