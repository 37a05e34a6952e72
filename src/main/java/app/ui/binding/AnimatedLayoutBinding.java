/*
 * Binds a CoordinatorLayout-rooted view tree to typed fields. The static bind method finds seven
 * required children by resource id, hands four of them to their own binding classes, and passes
 * the results to the private constructor. The lookups stop at the first child that is not found.
 * Bind then throws, so a caller either gets a binding with every field set or gets no binding at
 * all. The root is kept privately and is returned only through getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind creates instances, because the constructor is private. Every field is final and is
 * assigned once, so a binding stays tied to the views found when bind ran.
 */
public final class AnimatedLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;

    /**
     * Holds the binding that IncludedContentHeaderBinding.bind built from the view found under its
     * id. This class keeps no separate reference to that included view.
     */
    public final IncludedContentHeaderBinding headerLayout;

    public final LottieAnimationView lottieAnimationView;

    private final CoordinatorLayout rootView;

    public final ConstraintLayout nestedScrollViewContent;

    public final IncludedMainContentBinding mainSlots;

    public final IncludedActionColumnBinding actionColumn;

    /**
     * This is a nested binding for an included layout, found under a different id from appBar. The
     * two fields never refer to the same object, despite the similar names.
     */
    public final IncludedAppBarBinding appBarLayout;

    private AnimatedLayoutBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                              ConstraintLayout nestedScrollViewContent,
                              IncludedContentHeaderBinding headerLayout,
                              IncludedMainContentBinding mainSlots,
                              IncludedActionColumnBinding actionColumn,
                              IncludedAppBarBinding appBarLayout,
                              LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.nestedScrollViewContent = nestedScrollViewContent;
        this.headerLayout = headerLayout;
        this.mainSlots = mainSlots;
        this.actionColumn = actionColumn;
        this.appBarLayout = appBarLayout;
        this.lottieAnimationView = lottieAnimationView;
    }

    /**
     * Looks up each required child beneath rootView in a fixed order, which is ascending id order
     * here. The local id always holds the id of the lookup in progress, so the fall-through below
     * can name whichever child was missing. For example, if the app bar is found but nothing
     * matches 2131296446, id still holds 2131296446 when the throw runs. If several children are
     * absent, the one checked first is the one reported.
     */
    public static AnimatedLayoutBinding bind(android.view.View rootView) {
        int id = 2131296351;
        // A view with this id but of another class throws ClassCastException here, not the
        // missing-view exception at the end.
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296351);
        if (appBar != null) {
            id = 2131296446;
            ConstraintLayout nestedScrollViewContent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296446);
            if (nestedScrollViewContent != null) {
                id = 2131296604;
                View headerLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296604);
                if (headerLayoutView != null) {
                    // The nested binding is built as soon as its view is found. If a later lookup
                    // fails, it is dropped along with the other locals.
                    IncludedContentHeaderBinding headerLayout = IncludedContentHeaderBinding.bind(headerLayoutView);
                    id = 2131296645;
                    View mainSlotsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296645);
                    if (mainSlotsView != null) {
                        IncludedMainContentBinding mainSlots = IncludedMainContentBinding.bind(mainSlotsView);
                        id = 2131296646;
                        View actionColumnView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296646);
                        if (actionColumnView != null) {
                            IncludedActionColumnBinding actionColumn = IncludedActionColumnBinding.bind(actionColumnView);
                            id = 2131296651;
                            View appBarLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296651);
                            if (appBarLayoutView != null) {
                                IncludedAppBarBinding appBarLayout = IncludedAppBarBinding.bind(appBarLayoutView);
                                id = 2131296950;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296950);
                                if (lottieAnimationView != null) {
                                    // The root is cast only after all seven children are found. A
                                    // root that is not a CoordinatorLayout therefore gets past
                                    // every lookup and then throws ClassCastException.
                                    return new AnimatedLayoutBinding((CoordinatorLayout) rootView, appBar,
                                            nestedScrollViewContent, headerLayout, mainSlots, actionColumn, appBarLayout, lottieAnimationView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its resource name for the message. The
        // exception type is NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * The narrower CoordinatorLayout return type still satisfies ViewBinding's getRoot contract.
     * Callers holding this class can use it without a cast.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
