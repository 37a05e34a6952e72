/*
 * Gives typed access to a screen whose root is a CoordinatorLayout holding an app bar, a content
 * frame, six stat texts, four note texts and three included sub-layouts. The static bind method
 * takes an already inflated root and looks up every required view under it. It wraps each included
 * sub-layout in its own binding class, and only then builds an instance through the private
 * constructor. A missing view stops binding with a NullPointerException that names the id that
 * failed, so a caller gets either a complete instance or none.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;

/**
 * Holds one final reference per required view, so after bind returns every field is non-null and
 * points into the same tree as getRoot.
 */
public final class DashboardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding contract requires; it is
     * the view bind received, cast to CoordinatorLayout.
     */
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final TextView statOne;
    @NonNull public final TextView statTwo;
    @NonNull public final TextView statThree;
    @NonNull public final TextView statFour;
    @NonNull public final TextView statFive;
    @NonNull public final TextView statSix;
    /**
     * Holds a nested binding rather than a view: the include's root is found by id, then
     * IncludedHeaderBinding.bind resolves its own children.
     */
    @NonNull public final IncludedHeaderBinding legendInclude;
    @NonNull public final FooterBinding footerInclude;
    @NonNull public final IncludedSummaryBinding2 chartInclude;
    @NonNull public final TextView noteOne;
    @NonNull public final TextView noteTwo;
    @NonNull public final TextView noteThree;
    @NonNull public final TextView noteFour;

    /**
     * Private, so bind is the only way to build an instance; arguments are positional and ten of
     * them are TextViews, so swapping two still compiles but wires the wrong view to a field.
     */
    private DashboardBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull FrameLayout contentFrame,
                             @NonNull TextView statOne, @NonNull TextView statTwo, @NonNull TextView statThree, @NonNull TextView statFour,
                             @NonNull TextView statFive, @NonNull TextView statSix, @NonNull IncludedHeaderBinding legendInclude,
                             @NonNull FooterBinding footerInclude, @NonNull IncludedSummaryBinding2 chartInclude, @NonNull TextView noteOne,
                             @NonNull TextView noteTwo, @NonNull TextView noteThree, @NonNull TextView noteFour) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.statOne = statOne;
        this.statTwo = statTwo;
        this.statThree = statThree;
        this.statFour = statFour;
        this.statFive = statFive;
        this.statSix = statSix;
        this.legendInclude = legendInclude;
        this.footerInclude = footerInclude;
        this.chartInclude = chartInclude;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.noteThree = noteThree;
        this.noteFour = noteFour;
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a check fails it still holds the id being searched
        // for and the throw at the end can name it.
        int id;
        // Every failed null check falls out of the nested ifs to the end of this block and reaches
        // the throw; success leaves only through the return inside.
        missingId: {
            id = R.id.appBar;
            // findChildViewById returns null when no view with that id exists under rootView; a
            // view with the id but of another class fails the assignment's cast with
            // ClassCastException instead.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.contentFrame;
                FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                if (contentFrame != null) {
                    id = R.id.statOne;
                    TextView statOne = ViewBindings.findChildViewById(rootView, id);
                    if (statOne != null) {
                        id = R.id.statTwo;
                        TextView statTwo = ViewBindings.findChildViewById(rootView, id);
                        if (statTwo != null) {
                            id = R.id.statThree;
                            TextView statThree = ViewBindings.findChildViewById(rootView, id);
                            if (statThree != null) {
                                id = R.id.statFour;
                                TextView statFour = ViewBindings.findChildViewById(rootView, id);
                                if (statFour != null) {
                                    id = R.id.statFive;
                                    TextView statFive = ViewBindings.findChildViewById(rootView, id);
                                    if (statFive != null) {
                                        id = R.id.statSix;
                                        TextView statSix = ViewBindings.findChildViewById(rootView, id);
                                        if (statSix != null) {
                                            // The id is assigned inside the call argument so that
                                            // a missing include is still reported as
                                            // legendInclude.
                                            View legendInclude = ViewBindings.findChildViewById(rootView, id = R.id.legendInclude);
                                            if (legendInclude != null) {
                                                // If the included layout lacks one of its own views,
                                                // this call throws with that inner id, so the
                                                // message names the child view, not legendInclude.
                                                IncludedHeaderBinding legendIncludeBinding = IncludedHeaderBinding.bind(legendInclude);
                                                View footerInclude = ViewBindings.findChildViewById(rootView, id = R.id.footerInclude);
                                                if (footerInclude != null) {
                                                    FooterBinding footerIncludeBinding = FooterBinding.bind(footerInclude);
                                                    View chartInclude = ViewBindings.findChildViewById(rootView, id = R.id.chartInclude);
                                                    if (chartInclude != null) {
                                                        IncludedSummaryBinding2 chartIncludeBinding = IncludedSummaryBinding2.bind(chartInclude);
                                                        id = R.id.noteOne;
                                                        TextView noteOne = ViewBindings.findChildViewById(rootView, id);
                                                        if (noteOne != null) {
                                                            id = R.id.noteTwo;
                                                            TextView noteTwo = ViewBindings.findChildViewById(rootView, id);
                                                            if (noteTwo != null) {
                                                                id = R.id.noteThree;
                                                                TextView noteThree = ViewBindings.findChildViewById(rootView, id);
                                                                if (noteThree != null) {
                                                                    id = R.id.noteFour;
                                                                    TextView noteFour = ViewBindings.findChildViewById(rootView, id);
                                                                    if (noteFour != null) {
                                                                        // The cast is reached only after every lookup
                                                                        // passed; a root that is not a CoordinatorLayout
                                                                        // fails here with ClassCastException rather than the
                                                                        // missing-view message.
                                                                        return new DashboardBinding((CoordinatorLayout) rootView, appBar, contentFrame,
                                                                                statOne, statTwo, statThree, statFour, statFive, statSix,
                                                                                legendIncludeBinding, footerIncludeBinding, chartIncludeBinding,
                                                                                noteOne, noteTwo, noteThree, noteFour);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a name of the form package:id/entry; for example,
        // when statThree, the fifth lookup, returns null, the message ends with id/statThree.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
