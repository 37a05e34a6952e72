/*
 * Binds a details screen's CoordinatorLayout tree to typed fields. Bind resolves twenty-eight
 * required children by resource id in one fixed sequence and turns two included layouts into their
 * own bindings. It then passes all of them, with the root, to the private constructor. The lookups
 * stop at the first absent child, and the shared fall-through reports that child's resource name.
 * A returned binding therefore always has every field set, and getRoot hands back the root that
 * bind was given.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances exist only through bind, because the constructor is private. All fields are final, so
 * a binding never changes which views it points at after creation.
 */
public final class DetailsScreenBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;

    public final TextView collapsingTitle;

    /**
     * This field and collapsingTitle are separate views under consecutive ids 2131296370 and
     * 2131296371. Both must be present for bind to get past its third lookup.
     */
    public final TextView collapsingSubtitle;

    private final CoordinatorLayout rootView;

    /**
     * This field and valueText are two TextViews under adjacent ids 2131296433 and 2131296434.
     * Because both share a type, swapping them in the constructor call would compile and silently
     * cross the references.
     */
    public final TextView infoText;

    public final TextView valueText;

    /**
     * Found under 2131296446, the same id that other bindings in this package cast to
     * ConstraintLayout. The cast follows the layout this binding is used with, so this layout must
     * place a FrameLayout there.
     */
    public final FrameLayout chartContainer;

    public final TextView subtitleText;

    public final TextView aboutText;

    public final TextView businessText;

    public final TextView companyText;

    /**
     * Typed as plain View and never cast. Any view class with this id is accepted, as long as one
     * is found.
     */
    public final View cardsDivider;

    public final TextView detailsText;

    public final TextView industryText;

    public final TextView locationText;

    public final TextView tagsText;

    /**
     * Holds the binding returned by IncludedChartBinding.bind for the view under 2131296652. The
     * included view itself is not kept as a field.
     */
    public final IncludedChartBinding chartSection;

    public final ConstraintLayout contentContainer;

    /**
     * This field and headerRegistrationText are looked up under their own ids, separate from
     * membersText and registrationText. All four must exist for bind to succeed.
     */
    public final TextView headerMembersText;

    public final TextView headerRegistrationText;

    public final TextView membersText;

    public final TextView registrationText;

    /**
     * This NestedScrollView is one of the required children. It is looked up like any other and
     * carries no special ordering.
     */
    public final NestedScrollView scrollContent;

    public final TextView subsidiariesText;

    public final TextView summaryText;

    public final TextView titleText;

    public final TextView twitterText;

    public final TextView websiteText;

    /**
     * Declared last, but it is the fifth constructor parameter and the fourth child looked up. The
     * field order and the argument order are unrelated.
     */
    public final IncludedCardsBinding cardSection;

    /**
     * Arguments are positional, and twenty-two of them are TextViews. The call in bind must list
     * views in exactly this order, or fields will point at the wrong views without any compile
     * error.
     */
    private DetailsScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                              TextView collapsingTitle,
                              TextView collapsingSubtitle, IncludedCardsBinding cardSection,
                              TextView infoText, TextView valueText, FrameLayout chartContainer,
                              TextView subtitleText, TextView aboutText, TextView businessText,
                              TextView companyText, View cardsDivider,
                              TextView detailsText, TextView industryText,
                              TextView locationText, TextView tagsText,
                              IncludedChartBinding chartSection,
                              ConstraintLayout contentContainer,
                              TextView headerMembersText, TextView headerRegistrationText,
                              TextView membersText, TextView registrationText, NestedScrollView scrollContent,
                              TextView subsidiariesText, TextView summaryText, TextView titleText,
                              TextView twitterText, TextView websiteText) {
        // The root is stored privately and is exposed only through getRoot, unlike the public
        // child fields.
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingTitle = collapsingTitle;
        this.collapsingSubtitle = collapsingSubtitle;
        this.cardSection = cardSection;
        this.infoText = infoText;
        this.valueText = valueText;
        this.chartContainer = chartContainer;
        this.subtitleText = subtitleText;
        this.aboutText = aboutText;
        this.businessText = businessText;
        this.companyText = companyText;
        this.cardsDivider = cardsDivider;
        this.detailsText = detailsText;
        this.industryText = industryText;
        this.locationText = locationText;
        this.tagsText = tagsText;
        this.chartSection = chartSection;
        this.contentContainer = contentContainer;
        this.headerMembersText = headerMembersText;
        this.headerRegistrationText = headerRegistrationText;
        this.membersText = membersText;
        this.registrationText = registrationText;
        this.scrollContent = scrollContent;
        this.subsidiariesText = subsidiariesText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.twitterText = twitterText;
        this.websiteText = websiteText;
    }

    /**
     * Runs twenty-eight lookups in ascending id order, from 2131296351 up to 2131297164. Each
     * lookup depends on every earlier one having succeeded. Before each search, the local id is
     * set to the same literal passed to findChildViewById. For example, if everything up to
     * tagsText is found but nothing matches 2131296652, id is left at 2131296652 and the message
     * names that resource.
     */
    public static DetailsScreenBinding bind(android.view.View rootView) {
        // Starting id at the first lookup's value means a missing app bar is reported correctly.
        // This also holds when no other assignment has run yet.
        int id = 2131296351;
        // A view found under this id but not of type AppBarLayout throws ClassCastException at
        // this cast. It does not fall through to the missing-view message.
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296351);
        if (appBar != null) {
            id = 2131296370;
            TextView collapsingTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296370);
            if (collapsingTitle != null) {
                id = 2131296371;
                TextView collapsingSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296371);
                if (collapsingSubtitle != null) {
                    id = 2131296424;
                    // Included layouts are fetched as plain View, so no cast can fail here. Only
                    // the nested bind call below decides what that view must contain.
                    View cardSectionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296424);
                    if (cardSectionView != null) {
                        // The nested binding is created before the remaining twenty-four lookups.
                        // If any of those later lookups fails, the binding is discarded unused.
                        IncludedCardsBinding cardSection = IncludedCardsBinding.bind(cardSectionView);
                        id = 2131296433;
                        TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296433);
                        if (infoText != null) {
                            id = 2131296434;
                            TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296434);
                            if (valueText != null) {
                                id = 2131296446;
                                // The FrameLayout cast means this layout's 2131296446 view must be
                                // a FrameLayout. Other bindings expect a ConstraintLayout under
                                // that id, which is fine only because each binding is used with
                                // its own layout.
                                FrameLayout chartContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296446);
                                if (chartContainer != null) {
                                    id = 2131296455;
                                    TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296455);
                                    if (subtitleText != null) {
                                        id = 2131296456;
                                        TextView aboutText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296456);
                                        if (aboutText != null) {
                                            id = 2131296506;
                                            TextView businessText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296506);
                                            if (businessText != null) {
                                                id = 2131296507;
                                                TextView companyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296507);
                                                if (companyText != null) {
                                                    id = 2131296508;
                                                    // No cast is applied, so any view type under
                                                    // 2131296508 satisfies this step.
                                                    View cardsDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296508);
                                                    if (cardsDivider != null) {
                                                        id = 2131296546;
                                                        TextView detailsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296546);
                                                        if (detailsText != null) {
                                                            id = 2131296547;
                                                            TextView industryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296547);
                                                            if (industryText != null) {
                                                                id = 2131296549;
                                                                TextView locationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296549);
                                                                if (locationText != null) {
                                                                    id = 2131296550;
                                                                    TextView tagsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296550);
                                                                    if (tagsText != null) {
                                                                        id = 2131296652;
                                                                        View chartSectionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296652);
                                                                        if (chartSectionView != null) {
                                                                            // This is the second and last nested binding built
                                                                            // in this method. Like cardSection, it is kept only
                                                                            // if all later lookups succeed.
                                                                            IncludedChartBinding chartSection = IncludedChartBinding.bind(chartSectionView);
                                                                            id = 2131296662;
                                                                            ConstraintLayout contentContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296662);
                                                                            if (contentContainer != null) {
                                                                                id = 2131296682;
                                                                                TextView headerMembersText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296682);
                                                                                if (headerMembersText != null) {
                                                                                    id = 2131296683;
                                                                                    TextView headerRegistrationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296683);
                                                                                    if (headerRegistrationText != null) {
                                                                                        id = 2131296873;
                                                                                        TextView membersText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296873);
                                                                                        if (membersText != null) {
                                                                                            id = 2131296874;
                                                                                            TextView registrationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296874);
                                                                                            if (registrationText != null) {
                                                                                                id = 2131296899;
                                                                                                // A scroll container found here is required like the
                                                                                                // text views. Its absence stops binding just as a
                                                                                                // missing label would.
                                                                                                NestedScrollView scrollContent = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296899);
                                                                                                if (scrollContent != null) {
                                                                                                    id = 2131296971;
                                                                                                    TextView subsidiariesText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296971);
                                                                                                    if (subsidiariesText != null) {
                                                                                                        id = 2131296978;
                                                                                                        TextView summaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296978);
                                                                                                        if (summaryText != null) {
                                                                                                            id = 2131297058;
                                                                                                            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297058);
                                                                                                            if (titleText != null) {
                                                                                                                id = 2131297163;
                                                                                                                TextView twitterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297163);
                                                                                                                if (twitterText != null) {
                                                                                                                    id = 2131297164;
                                                                                                                    // This is the final lookup. Reaching the constructor
                                                                                                                    // below means all twenty-eight children were found
                                                                                                                    // and cast.
                                                                                                                    TextView websiteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297164);
                                                                                                                    if (websiteText != null) {
                                                                                                                        // The root cast comes last, so a root of the wrong
                                                                                                                        // class raises ClassCastException only after every
                                                                                                                        // child search has run.
                                                                                                                        return new DetailsScreenBinding((CoordinatorLayout) rootView, appBar,
                                                                                                                                collapsingTitle, collapsingSubtitle, cardSection, infoText, valueText, chartContainer, subtitleText, aboutText,
                                                                                                                                businessText, companyText, cardsDivider, detailsText, industryText, locationText, tagsText, chartSection, contentContainer, headerMembersText, headerRegistrationText,
                                                                                                                                membersText, registrationText, scrollContent, subsidiariesText, summaryText, titleText, twitterText, websiteText);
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

        // Reached only when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Every failed branch of the nesting ends here. The thrown message is "Missing required
        // view with ID: " followed by the resource name for the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Returns the same root passed to bind, typed as CoordinatorLayout so callers need no cast.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
