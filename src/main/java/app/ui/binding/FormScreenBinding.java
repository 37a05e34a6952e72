/*
 * Binds a form screen under a CoordinatorLayout root: an app bar, an included toolbar, a
 * NestedScrollView, cards, a custom autocomplete input, three RangeSeekBar sliders, three switches
 * and a set of labels and texts. bind resolves thirty-five required views one after another under
 * the root, and wraps the toolbar include in IncludedContentHeaderBinding. It calls the private
 * constructor only when none of them is missing. The first lookup that returns null ends the
 * search with a NullPointerException naming that id. Most field names differ from the layout ids,
 * so the id each field is read from is noted below.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;
import com.obvevia.premarket.ui.customViews.AutoCompleteTextViewCustom;
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar;

/**
 * Instances do not change after bind: every field is final and set once from the lookups, and all
 * the views they point to live under getRoot.
 */
public final class FormScreenBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which is what the ViewBinding contract requires.
     */
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull public final AppBarLayout appBar;
    /**
     * Declared as AutoCompleteTextViewCustom, so the view with id autoCompleteAuto must be of that
     * class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull public final AutoCompleteTextViewCustom searchInput;
    /**
     * Filled from the view with id autocompletetext, which only has to be some TextView.
     */
    @NonNull public final TextView titleText;
    @NonNull public final Button actionButton;
    /**
     * Filled from the view with id checkboxinfo.
     */
    @NonNull public final TextView captionText;
    /**
     * cardTop and cardBottom are read from ids cardview and cardview2.
     */
    @NonNull public final CardView cardTop;
    @NonNull public final CardView cardBottom;
    /**
     * Filled from id contentFrame as a ConstraintLayout, whereas DashboardBinding and
     * PagerScreenBinding read that same id as a FrameLayout, so each layout must declare the type
     * its own binding expects.
     */
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * The three sliders are read from customRangeSeekbarTwoThumbs, customRangeSeekbarTwoThumbs1
     * and customRangeSeekbarThreeThumbs, in field order.
     */
    @NonNull public final RangeSeekBar rangeSliderOne;
    /**
     * Holds the binding of the included toolbar, not the include's root view; the toolbar's
     * children are reached through its fields.
     */
    @NonNull public final IncludedContentHeaderBinding toolbarInclude;
    @NonNull public final ImageView imageLeft;
    @NonNull public final ImageView imageRight;
    /**
     * Filled from id cardview1, which is checked after the two images rather than next to cardview
     * and cardview2.
     */
    @NonNull public final CardView cardChart;
    @NonNull public final RangeSeekBar rangeSliderTwo;
    /**
     * Filled from id scroll_view; the lookups search the whole subtree under rootView, so views
     * nested inside it are found by the same calls as views outside it.
     */
    @NonNull public final NestedScrollView scrollContent;
    /**
     * Filled from id cardview4.
     */
    @NonNull public final CardView cardSummary;
    @NonNull public final RangeSeekBar rangeSliderThree;
    /**
     * The switches are read from switch_compat, switch_compat2 and switch_compat3.
     */
    @NonNull public final SwitchCompat switchOne;
    @NonNull public final SwitchCompat switchTwo;
    @NonNull public final SwitchCompat switchThree;
    /**
     * labelOne through labelFive are read from ids tv and tv1 to tv4, and summaryLabel from tv5.
     */
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;
    @NonNull public final TextView labelFour;
    @NonNull public final TextView labelFive;
    @NonNull public final TextView summaryLabel;
    /**
     * cardDetails is read from cardview5, and detailOne to detailThree from tvinfo1 to tvinfo3.
     */
    @NonNull public final CardView cardDetails;
    @NonNull public final TextView detailOne;
    @NonNull public final TextView detailTwo;
    @NonNull public final TextView detailThree;
    /**
     * cardFooter is read from cardview6, and footerOne and footerTwo from tvinfo4 and tvinfo5.
     */
    @NonNull public final CardView cardFooter;
    @NonNull public final TextView footerOne;
    @NonNull public final TextView footerTwo;
    /**
     * Filled from id checkboxLayout as a LinearLayout.
     */
    @NonNull public final LinearLayout optionsList;
    /**
     * Filled from id cardview3, the last lookup bind makes, so it is reported only when every
     * other view is present.
     */
    @NonNull public final CardView cardOptions;

    /**
     * Private, with thirty-six positional arguments, thirteen of them TextViews and seven
     * CardViews; reordering arguments of one type still compiles but puts views in the wrong
     * fields, so the order in bind's call must match this list exactly.
     */
    private FormScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull AutoCompleteTextViewCustom searchInput, @NonNull TextView titleText, @NonNull Button actionButton, @NonNull TextView captionText, @NonNull CardView cardTop, @NonNull CardView cardBottom, @NonNull ConstraintLayout contentLayout, @NonNull RangeSeekBar rangeSliderOne, @NonNull IncludedContentHeaderBinding toolbarInclude, @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull CardView cardChart, @NonNull RangeSeekBar rangeSliderTwo, @NonNull NestedScrollView scrollContent, @NonNull CardView cardSummary, @NonNull RangeSeekBar rangeSliderThree, @NonNull SwitchCompat switchOne, @NonNull SwitchCompat switchTwo, @NonNull SwitchCompat switchThree, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView summaryLabel, @NonNull CardView cardDetails, @NonNull TextView detailOne, @NonNull TextView detailTwo, @NonNull TextView detailThree, @NonNull CardView cardFooter, @NonNull TextView footerOne, @NonNull TextView footerTwo, @NonNull LinearLayout optionsList, @NonNull CardView cardOptions) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.contentLayout = contentLayout;
        this.rangeSliderOne = rangeSliderOne;
        this.toolbarInclude = toolbarInclude;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.cardChart = cardChart;
        this.rangeSliderTwo = rangeSliderTwo;
        this.scrollContent = scrollContent;
        this.cardSummary = cardSummary;
        this.rangeSliderThree = rangeSliderThree;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.summaryLabel = summaryLabel;
        this.cardDetails = cardDetails;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.cardFooter = cardFooter;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        this.optionsList = optionsList;
        this.cardOptions = cardOptions;
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw at the end can name the view that was not found.
        int id;
        // The block is left either through the return at the bottom of the nesting or by falling
        // through to the throw after any failed check.
        missingId: {
            id = R.id.appBar;
            // Every lookup below follows this pattern: a null result means no view with that id
            // exists under rootView, and a view of the wrong class fails the assignment's cast
            // with ClassCastException instead.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.autoCompleteAuto;
                AutoCompleteTextViewCustom searchInput = ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = R.id.autocompletetext;
                    // Any TextView subclass passes this cast, so the layout may declare
                    // autocompletetext as, for example, an EditText.
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.button;
                        // Must be a Button or a subclass such as MaterialButton; a plain TextView
                        // with this id fails the cast.
                        Button actionButton = ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = R.id.checkboxinfo;
                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                            if (captionText != null) {
                                id = R.id.cardview;
                                // The cards are looked up directly by id like any other view and
                                // bind none of their children, so every text inside a card is also
                                // found from rootView.
                                CardView cardTop = ViewBindings.findChildViewById(rootView, id);
                                if (cardTop != null) {
                                    id = R.id.cardview2;
                                    CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
                                    if (cardBottom != null) {
                                        id = R.id.contentFrame;
                                        // Example of the type check: if the layout declares
                                        // contentFrame as a FrameLayout, the lookup finds it and
                                        // the cast to ConstraintLayout throws ClassCastException,
                                        // not the missing-view exception.
                                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = R.id.customRangeSeekbarTwoThumbs;
                                            RangeSeekBar rangeSliderOne = ViewBindings.findChildViewById(rootView, id);
                                            if (rangeSliderOne != null) {
                                                // The id is set inside the argument so a missing
                                                // include is reported as toolbarInclude.
                                                View toolbarInclude = ViewBindings.findChildViewById(rootView, id = R.id.toolbarInclude);
                                                if (toolbarInclude != null) {
                                                    // A view missing inside the included toolbar makes
                                                    // this call throw with the inner id, before the
                                                    // remaining twenty-five lookups run.
                                                    IncludedContentHeaderBinding toolbarIncludeBinding = IncludedContentHeaderBinding.bind(toolbarInclude);
                                                    id = R.id.imageonleft;
                                                    ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageLeft != null) {
                                                        id = R.id.imageonright;
                                                        ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
                                                        if (imageRight != null) {
                                                            id = R.id.cardview1;
                                                            CardView cardChart = ViewBindings.findChildViewById(rootView, id);
                                                            if (cardChart != null) {
                                                                id = R.id.customRangeSeekbarTwoThumbs1;
                                                                RangeSeekBar rangeSliderTwo = ViewBindings.findChildViewById(rootView, id);
                                                                if (rangeSliderTwo != null) {
                                                                    id = R.id.scroll_view;
                                                                    NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
                                                                    if (scrollContent != null) {
                                                                        id = R.id.cardview4;
                                                                        CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cardSummary != null) {
                                                                            id = R.id.customRangeSeekbarThreeThumbs;
                                                                            RangeSeekBar rangeSliderThree = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rangeSliderThree != null) {
                                                                                id = R.id.switch_compat;
                                                                                // Requires SwitchCompat specifically; a platform
                                                                                // Switch with this id does not extend SwitchCompat
                                                                                // and would fail the cast.
                                                                                SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
                                                                                if (switchOne != null) {
                                                                                    id = R.id.switch_compat2;
                                                                                    SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (switchTwo != null) {
                                                                                        id = R.id.switch_compat3;
                                                                                        SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (switchThree != null) {
                                                                                            // Example of which id is reported: with tv and tv3
                                                                                            // both missing, this check fails first, so the
                                                                                            // message names tv and tv3 is never looked up.
                                                                                            id = R.id.tv;
                                                                                            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (labelOne != null) {
                                                                                                id = R.id.tv1;
                                                                                                TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (labelTwo != null) {
                                                                                                    id = R.id.tv2;
                                                                                                    TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (labelThree != null) {
                                                                                                        id = R.id.tv3;
                                                                                                        TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (labelFour != null) {
                                                                                                            id = R.id.tv4;
                                                                                                            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (labelFive != null) {
                                                                                                                id = R.id.tv5;
                                                                                                                TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (summaryLabel != null) {
                                                                                                                    id = R.id.cardview5;
                                                                                                                    CardView cardDetails = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (cardDetails != null) {
                                                                                                                        id = R.id.tvinfo1;
                                                                                                                        TextView detailOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (detailOne != null) {
                                                                                                                            id = R.id.tvinfo2;
                                                                                                                            TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (detailTwo != null) {
                                                                                                                                id = R.id.tvinfo3;
                                                                                                                                TextView detailThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (detailThree != null) {
                                                                                                                                    id = R.id.cardview6;
                                                                                                                                    CardView cardFooter = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (cardFooter != null) {
                                                                                                                                        id = R.id.tvinfo4;
                                                                                                                                        TextView footerOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (footerOne != null) {
                                                                                                                                            id = R.id.tvinfo5;
                                                                                                                                            TextView footerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (footerTwo != null) {
                                                                                                                                                // The LinearLayout with id checkboxLayout is looked
                                                                                                                                                // up before cardview3.
                                                                                                                                                id = R.id.checkboxLayout;
                                                                                                                                                LinearLayout optionsList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (optionsList != null) {
                                                                                                                                                    // The final lookup; if it succeeds, all thirty-five
                                                                                                                                                    // views are present.
                                                                                                                                                    id = R.id.cardview3;
                                                                                                                                                    CardView cardOptions = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (cardOptions != null) {
                                                                                                                                                        // The root is cast last, so a root that is not a
                                                                                                                                                        // CoordinatorLayout is detected only after every
                                                                                                                                                        // child was found.
                                                                                                                                                        return new FormScreenBinding((CoordinatorLayout) rootView, appBar, searchInput, titleText, actionButton, captionText, cardTop, cardBottom, contentLayout, rangeSliderOne, toolbarIncludeBinding, imageLeft, imageRight, cardChart, rangeSliderTwo, scrollContent, cardSummary, rangeSliderThree, switchOne, switchTwo, switchThree, labelOne, labelTwo, labelThree, labelFour, labelFive, summaryLabel, cardDetails, detailOne, detailTwo, detailThree, cardFooter, footerOne, footerTwo, optionsList, cardOptions);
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
        // Builds the message from id; for example, a missing tvinfo2 gives the fixed prefix
        // followed by a name ending in id/tvinfo2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the root view bind received, the ancestor of every view held in the fields.
        return rootLayout;
    }
}
