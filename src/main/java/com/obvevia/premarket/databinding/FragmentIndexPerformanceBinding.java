/*
 * Binds the index performance tab: an included header, two text views and an included chart
 * section inside a NestedScrollView root. bind checks four ids in order and, at the first null,
 * drops out of the labelled block to throw a NullPointerException naming that id. Included views
 * are wrapped in their own bindings as soon as they are found.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

/**
 * View binding of fragment_index_performance.xml: the index performance tab.
 */
public final class FragmentIndexPerformanceBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so getRoot hands callers the scrolling container directly.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final IndexPerformanceHeaderBinding headerInclude;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Despite the name summaryInclude, this is an IndexPerformanceChartBinding built from the view
     * under that id.
     */
    @NonNull
    public final IndexPerformanceChartBinding summaryInclude;

    private FragmentIndexPerformanceBinding(@NonNull NestedScrollView rootView, @NonNull IndexPerformanceHeaderBinding headerInclude, @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull IndexPerformanceChartBinding summaryInclude) {
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.summaryInclude = summaryInclude;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIndexPerformanceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headerInclude;
            View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (headerIncludeView == null) {
                break missingId;
            }
            // Wrapped before subtitleText is looked up, so this bind runs even if a later id turns
            // out to be missing.
            IndexPerformanceHeaderBinding headerInclude = IndexPerformanceHeaderBinding.bind(headerIncludeView);

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.summaryInclude;
            View summaryIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (summaryIncludeView == null) {
                break missingId;
            }
            IndexPerformanceChartBinding summaryInclude = IndexPerformanceChartBinding.bind(summaryIncludeView);

            // A root that is not a NestedScrollView fails this cast with ClassCastException, after
            // every lookup has passed.
            return new FragmentIndexPerformanceBinding((NestedScrollView) rootView, headerInclude, subtitleText, footerText, summaryInclude);
        }
        // Example: if summaryInclude is the only missing id, the three earlier checks pass, id
        // holds R.id.summaryInclude and the message ends with id/summaryInclude.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
