/*
 * Binds a filter form built on a CoordinatorLayout to typed references. Bind finds twenty-five
 * required children by resource id, in ascending id order, and wraps one included header in its
 * own binding. It then gives every result to the private constructor. If any child is missing, the
 * lookup chain stops and a NullPointerException names that child's resource, so no partial binding
 * is ever returned. Among the references are several CardViews, text views, the custom
 * AutoCompleteTextViewCustom and three RangeSeekBar views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.ui.customViews.AutoCompleteTextViewCustom;
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar;

/**
 * The constructor is private, so bind is the only way to get an instance. All fields are final and
 * are set once from bind's results.
 */
public final class FilterFormBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;

    /**
     * This field is typed as the custom AutoCompleteTextViewCustom class. The view found under
     * 2131296365 must be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final AutoCompleteTextViewCustom autoCompleteTextView;

    public final Button button;

    /**
     * Six CardView fields are found under six different ids. Because they share a type, a swap in
     * the constructor call would still compile.
     */
    public final CardView cardView1;

    /**
     * Found under 2131296446, which other bindings here cast to FrameLayout or ConstraintLayout
     * depending on their layout. In this layout it must be a ConstraintLayout.
     */
    public final ConstraintLayout containerPrimary;

    /**
     * This is one of three RangeSeekBar fields, found under 2131296467, 2131296727 and 2131296972.
     * Each is required.
     */
    public final RangeSeekBar customSeekBar1;

    public final CardView cardView;

    public final TextView headerMobileText;

    public final TextView headerPriceText;

    public final LinearLayout linear;

    public final TextView linkText;

    public final CardView card;

    /**
     * Holds the IncludedContentHeaderBinding built from the view under 2131296604. The included
     * view is not stored on its own.
     */
    public final IncludedContentHeaderBinding header;

    public final TextView headerRiskText;

    public final CardView cardView6;

    public final RangeSeekBar customSeekBar3;

    /**
     * A required scroll container. Bind fails if the layout has nothing under 2131296904.
     */
    public final NestedScrollView nestedScrollView;

    public final RangeSeekBar customSeekBar4;

    public final TextView linkText2;

    public final CardView cardView5;

    public final TextView regulationNameText;

    public final TextView riskLevelText;

    public final TextView underlyingText;

    public final CardView cardView4;

    public final TextView vendorText;

    /**
     * The root is declared last and stored privately. It is exposed only by getRoot.
     */
    private final CoordinatorLayout rootView;

    /**
     * Parameters are positional, and many share a type: eleven TextViews, six CardViews and three
     * RangeSeekBars. The call at the end of bind must keep this exact order, because a mix-up
     * would compile and misassign fields.
     */
    private FilterFormBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                           AutoCompleteTextViewCustom autoCompleteTextView,
                           Button button, CardView cardView1,
                           ConstraintLayout containerPrimary,
                           RangeSeekBar customSeekBar1, CardView cardView,
                           TextView headerMobileText, TextView headerPriceText,
                           LinearLayout linear, TextView linkText,
                           CardView card, IncludedContentHeaderBinding header,
                           TextView headerRiskText,
                           CardView cardView6,
                           RangeSeekBar customSeekBar3,
                           NestedScrollView nestedScrollView,
                           RangeSeekBar customSeekBar4, TextView linkText2, CardView cardView5, TextView regulationNameText,
                           TextView riskLevelText, TextView underlyingText, CardView cardView4, TextView vendorText) {
        // Assignment order here has no effect beyond setting each final field once. What matters
        // is that each parameter reaches the field of the same name.
        this.rootView = rootView;
        this.appBar = appBar;
        this.autoCompleteTextView = autoCompleteTextView;
        this.button = button;
        this.cardView1 = cardView1;
        this.containerPrimary = containerPrimary;
        this.customSeekBar1 = customSeekBar1;
        this.cardView = cardView;
        this.headerMobileText = headerMobileText;
        this.headerPriceText = headerPriceText;
        this.linear = linear;
        this.linkText = linkText;
        this.card = card;
        this.header = header;
        this.headerRiskText = headerRiskText;
        this.cardView6 = cardView6;
        this.customSeekBar3 = customSeekBar3;
        this.nestedScrollView = nestedScrollView;
        this.customSeekBar4 = customSeekBar4;
        this.linkText2 = linkText2;
        this.cardView5 = cardView5;
        this.regulationNameText = regulationNameText;
        this.riskLevelText = riskLevelText;
        this.underlyingText = underlyingText;
        this.cardView4 = cardView4;
        this.vendorText = vendorText;
    }

    /**
     * Performs twenty-five lookups, each nested inside the success of the one before. The first
     * null ends the chain. The local id is reassigned just before each search, so it always
     * matches the lookup that just ran. For example, if the first twelve children are found but
     * the header view under 2131296604 is missing, id is 2131296604 at the throw. If two children
     * are missing, the one with the lower id is reported, because lookups run in ascending id
     * order.
     */
    public static FilterFormBinding bind(android.view.View rootView) {
        // Starting id at the app bar's id covers the case where the very first lookup fails.
        int id = 2131296351;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296351);
        if (appBar != null) {
            id = 2131296365;
            // The cast ties this id to the custom text class. A different view class found here
            // fails with ClassCastException rather than the missing-view message.
            AutoCompleteTextViewCustom autoCompleteTextView = (AutoCompleteTextViewCustom) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296365);
            if (autoCompleteTextView != null) {
                id = 2131296389;
                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296389);
                if (button != null) {
                    id = 2131296403;
                    CardView cardView1 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296403);
                    if (cardView1 != null) {
                        id = 2131296446;
                        // The same id is cast to FrameLayout in other bindings. Only the layout
                        // bound here decides which type is correct.
                        ConstraintLayout containerPrimary = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296446);
                        if (containerPrimary != null) {
                            id = 2131296467;
                            RangeSeekBar customSeekBar1 = (RangeSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296467);
                            if (customSeekBar1 != null) {
                                id = 2131296536;
                                CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296536);
                                if (cardView != null) {
                                    id = 2131296537;
                                    TextView headerMobileText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296537);
                                    if (headerMobileText != null) {
                                        id = 2131296538;
                                        TextView headerPriceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296538);
                                        if (headerPriceText != null) {
                                            id = 2131296539;
                                            LinearLayout linear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296539);
                                            if (linear != null) {
                                                id = 2131296560;
                                                TextView linkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296560);
                                                if (linkText != null) {
                                                    id = 2131296561;
                                                    CardView card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296561);
                                                    if (card != null) {
                                                        id = 2131296604;
                                                        // The included header is fetched as a plain View, so
                                                        // no cast can fail at this step.
                                                        View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296604);
                                                        if (headerView != null) {
                                                            // The nested binding is built immediately. It is
                                                            // thrown away if any of the twelve later lookups
                                                            // fails.
                                                            IncludedContentHeaderBinding header = IncludedContentHeaderBinding.bind(headerView);
                                                            id = 2131296725;
                                                            TextView headerRiskText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296725);
                                                            if (headerRiskText != null) {
                                                                id = 2131296726;
                                                                CardView cardView6 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296726);
                                                                if (cardView6 != null) {
                                                                    id = 2131296727;
                                                                    // This is the second RangeSeekBar lookup. Like the
                                                                    // others, it must find a RangeSeekBar or a subclass.
                                                                    RangeSeekBar customSeekBar3 = (RangeSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296727);
                                                                    if (customSeekBar3 != null) {
                                                                        id = 2131296904;
                                                                        NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296904);
                                                                        if (nestedScrollView != null) {
                                                                            id = 2131296972;
                                                                            RangeSeekBar customSeekBar4 = (RangeSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296972);
                                                                            if (customSeekBar4 != null) {
                                                                                id = 2131296974;
                                                                                TextView linkText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296974);
                                                                                if (linkText2 != null) {
                                                                                    id = 2131296975;
                                                                                    CardView cardView5 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296975);
                                                                                    if (cardView5 != null) {
                                                                                        id = 2131296976;
                                                                                        TextView regulationNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296976);
                                                                                        if (regulationNameText != null) {
                                                                                            id = 2131296977;
                                                                                            TextView riskLevelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296977);
                                                                                            if (riskLevelText != null) {
                                                                                                id = 2131297056;
                                                                                                TextView underlyingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297056);
                                                                                                if (underlyingText != null) {
                                                                                                    id = 2131297057;
                                                                                                    CardView cardView4 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297057);
                                                                                                    if (cardView4 != null) {
                                                                                                        id = 2131297095;
                                                                                                        // This is the last of the twenty-five lookups.
                                                                                                        // Passing it means every child was found and cast.
                                                                                                        TextView vendorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297095);
                                                                                                        if (vendorText != null) {
                                                                                                            // The root cast happens only here, after all
                                                                                                            // children are found, so a non-CoordinatorLayout
                                                                                                            // root throws ClassCastException at this point. The
                                                                                                            // argument list mirrors the constructor parameters
                                                                                                            // one for one.
                                                                                                            return new FilterFormBinding((CoordinatorLayout) rootView,
                                                                                                                    appBar,
                                                                                                                    autoCompleteTextView,
                                                                                                                    button,
                                                                                                                    cardView1,
                                                                                                                    containerPrimary,
                                                                                                                    customSeekBar1,
                                                                                                                    cardView,
                                                                                                                    headerMobileText, headerPriceText,
                                                                                                                    linear,
                                                                                                                    linkText,
                                                                                                                    card,
                                                                                                                    header,
                                                                                                                    headerRiskText,
                                                                                                                    cardView6,
                                                                                                                    customSeekBar3,
                                                                                                                    nestedScrollView,
                                                                                                                    customSeekBar4,
                                                                                                                    linkText2,
                                                                                                                    cardView5,
                                                                                                                    regulationNameText,
                                                                                                                    riskLevelText,
                                                                                                                    underlyingText,
                                                                                                                    cardView4,
                                                                                                                    vendorText);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName resolves the id kept from the failed lookup into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * The covariant CoordinatorLayout return lets callers attach this root without casting from
     * View.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
