/*
 * Binds a sub-layout rooted at a ConstraintLayout that holds a PerformanceLineChart, an icon and a
 * TabLayout; DashboardBinding uses it for chartInclude. bind looks up the three views in order and
 * throws a NullPointerException naming the first missing id. Because the dashboard calls it during
 * its own bind, such a failure aborts that binding too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;
import com.obvevia.premarket.helpers.chart.PerformanceLineChart;

public final class IncludedSummaryBinding2 implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    /**
     * Declared as PerformanceLineChart, so the view with id chart must be of that class or a
     * subclass.
     */
    @NonNull public final PerformanceLineChart chart;
    @NonNull public final ImageView iconImage;
    @NonNull public final TabLayout tabs;

    private IncludedSummaryBinding2(@NonNull ConstraintLayout rootLayout, @NonNull PerformanceLineChart chart, @NonNull ImageView iconImage, @NonNull TabLayout tabs) {
        this.rootLayout = rootLayout;
        this.chart = chart;
        this.iconImage = iconImage;
        this.tabs = tabs;
    }

    @NonNull
    public static IncludedSummaryBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chart;
            PerformanceLineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart != null) {
                id = R.id.chartIcon;
                // Filled from id chartIcon.
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.tabs;
                    TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                    if (tabs != null) {
                        // The root must be a ConstraintLayout; DashboardBinding passes the view
                        // found under its chartInclude id, so the include's root has to have this
                        // type.
                        return new IncludedSummaryBinding2((ConstraintLayout) rootView, chart, iconImage, tabs);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
