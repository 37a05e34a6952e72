/*
 * Binds a layout whose root is a NestedScrollView to typed references to its children. bind looks
 * up six descendants by id in a fixed order: two are wrapped in their own binding classes
 * (PerformanceChartBinding, SummaryBinding) and four are TextViews. It returns a binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first id that
 * was not found.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class DetailsScreenBinding2 implements androidx.viewbinding.ViewBinding {
    private final NestedScrollView rootView;
    public final PerformanceChartBinding summaryInclude;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final SummaryBinding headerInclude;

    /**
     * Parameter order differs from field declaration order; bind passes its arguments in this
     * constructor order.
     */
    private DetailsScreenBinding2(NestedScrollView rootView, PerformanceChartBinding summaryInclude,
            SummaryBinding headerInclude, TextView titleText, TextView valueText, TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.summaryInclude = summaryInclude;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static DetailsScreenBinding2 bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = 2131296653;
        // findChildViewById returns null when no matching descendant exists, and each null
        // short-circuits straight to the failure path.
        View summaryView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296653);
        if (summaryView != null) {
            // The nested bind runs before any later lookup here, so a missing child inside the
            // chart include fails there first.
            PerformanceChartBinding summaryInclude = PerformanceChartBinding.bind(summaryView);
            // id is reassigned just before each lookup, so that on failure it holds exactly the
            // lookup that returned null.
            id = 2131296678;
            View headerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296678);
            if (headerView != null) {
                SummaryBinding headerInclude = SummaryBinding.bind(headerView);
                id = 2131297098;
                TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297098);
                if (titleText != null) {
                    id = 2131297117;
                    TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297117);
                    if (valueText != null) {
                        id = 2131297118;
                        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297118);
                        if (subtitleText != null) {
                            id = 2131297134;
                            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297134);
                            if (footerText != null) {
                                // The root cast runs only after all six lookups succeed, so a
                                // non-NestedScrollView root fails here with ClassCastException.
                                return new DetailsScreenBinding2((NestedScrollView) view, summaryInclude,
                                        headerInclude, titleText, valueText, subtitleText, footerText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached whenever any lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
