/*
 * Gathers twenty-one views from a panel layout rooted in a CoordinatorLayout, plus one included
 * section wrapped in its own binding. The views are switches, range and mark seek bars, an edit
 * text, a button, a scroll view, and several containers and text views. bind looks each up in a
 * fixed order and throws a NullPointerException naming the first missing id; otherwise it hands
 * them all to the private constructor in one call. The fields are final and set once, so a binding
 * holds the views found at bind time, and callers read them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvevia.premarket.ui.customViews.MarkSeekBar;
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar;

public final class FilterPanelBinding implements ViewBinding {
  /**
   * Root of the panel, typed as CoordinatorLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * The four switches are separate fields, each found by its own id. There is no array, so adding
   * a switch means a new field, a new constructor parameter and a new lookup.
   */
  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final SwitchMaterial thirdSwitch;

  @NonNull
  public final SwitchMaterial fourthSwitch;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * firstRangeBar, secondRangeBar and thirdRangeBar share the RangeSeekBar type but come from
   * three distinct ids.
   */
  @NonNull
  public final RangeSeekBar firstRangeBar;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout inputContainer;

  /**
   * Not a view but a nested binding. Its children are resolved by
   * IncludedContentHeaderBinding.bind when this panel is bound.
   */
  @NonNull
  public final IncludedContentHeaderBinding toolbarSection;

  @NonNull
  public final Button actionButton;

  /**
   * markSeekBar and markSeekBarContainer are looked up independently, and bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final MarkSeekBar markSeekBar;

  @NonNull
  public final ConstraintLayout markSeekBarContainer;

  @NonNull
  public final RangeSeekBar secondRangeBar;

  @NonNull
  public final RangeSeekBar thirdRangeBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * The constructor only stores its arguments. bind is the only path shown that creates an
   * instance, so every field is non-null once it returns.
   */
  private FilterPanelBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerText,
      @NonNull SwitchMaterial firstSwitch, @NonNull SwitchMaterial secondSwitch,
      @NonNull SwitchMaterial thirdSwitch, @NonNull SwitchMaterial fourthSwitch,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull RangeSeekBar firstRangeBar, @NonNull EditText inputField,
      @NonNull ConstraintLayout inputContainer,
      @NonNull IncludedContentHeaderBinding toolbarSection, @NonNull Button actionButton,
      @NonNull MarkSeekBar markSeekBar, @NonNull ConstraintLayout markSeekBarContainer,
      @NonNull RangeSeekBar secondRangeBar, @NonNull RangeSeekBar thirdRangeBar,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout scrollContent,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ConstraintLayout bottomContainer) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstRangeBar = firstRangeBar;
    this.inputField = inputField;
    this.inputContainer = inputContainer;
    this.toolbarSection = toolbarSection;
    this.actionButton = actionButton;
    this.markSeekBar = markSeekBar;
    this.markSeekBarContainer = markSeekBarContainer;
    this.secondRangeBar = secondRangeBar;
    this.thirdRangeBar = thirdRangeBar;
    this.scrollView = scrollView;
    this.scrollContent = scrollContent;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The twenty-two lookups run in this order, so when several views are missing, the message
    // names the earliest one.
    missingId: {
      id = 2131296334;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131296417;
      SwitchMaterial firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = 2131296418;
      SwitchMaterial secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = 2131296419;
      SwitchMaterial thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = 2131296422;
      SwitchMaterial fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = 2131296457;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131296458;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131296467;
      // Assigning to a RangeSeekBar casts the generic result, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      RangeSeekBar firstRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeBar == null) {
        break missingId;
      }

      id = 2131296541;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131296548;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = 2131296604;
      // The included layout is first found as a plain View, so a missing include gets the same
      // error as any other child.
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // The include is bound only after its root was found. Any failure inside that bind comes
      // from IncludedContentHeaderBinding, not from this block's error path.
      IncludedContentHeaderBinding binding_toolbarSection = IncludedContentHeaderBinding.bind(toolbarSection);

      id = 2131296629;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296859;
      MarkSeekBar markSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (markSeekBar == null) {
        break missingId;
      }

      id = 2131296860;
      ConstraintLayout markSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (markSeekBarContainer == null) {
        break missingId;
      }

      id = 2131296870;
      RangeSeekBar secondRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeBar == null) {
        break missingId;
      }

      id = 2131296871;
      RangeSeekBar thirdRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdRangeBar == null) {
        break missingId;
      }

      id = 2131296903;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296973;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = 2131297129;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297146;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297147;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297178;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The cast runs after every lookup has succeeded, so a root that is not a CoordinatorLayout
      // throws ClassCastException even when all children exist. Arguments must match the
      // constructor parameters one to one; several share a type, so a swap would still compile.
      return new FilterPanelBinding((CoordinatorLayout) rootView, headerText, firstSwitch,
          secondSwitch, thirdSwitch, fourthSwitch, firstLabel, secondLabel, firstRangeBar,
          inputField, inputContainer, binding_toolbarSection, actionButton, markSeekBar,
          markSeekBarContainer, secondRangeBar, thirdRangeBar, scrollView, scrollContent,
          firstText, secondText, thirdText, bottomContainer);
    }
    // id still holds the value from the failed step. For example, if the inputField lookup returns
    // null, id is 2131296541 and that resource's name goes into the message. getResourceName
    // itself throws Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
