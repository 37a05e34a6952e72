/*
 * Binds a CoordinatorLayout-rooted settings screen: an enable switch, a card, an app bar, a reset
 * button, two radio groups, eight radio buttons, a search field, two text views, a content frame
 * and an included detail panel. bind performs nineteen lookups in a fixed order. On the first null
 * it throws a NullPointerException naming that ID; only a complete set reaches the private
 * constructor. Each radio button is stored as a field of its own, separate from the groups, so
 * callers reach the buttons directly and not through either group.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button resetButton;

  /**
   * One of two radio groups; the binding records nothing about which radioOption buttons sit
   * inside it, because every button is looked up from the root.
   */
  @NonNull
  public final RadioGroup themeGroup;

  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Built by DetailPanelBinding.bind, which runs between the content frame lookup and the summary
   * text lookup.
   */
  @NonNull
  public final DetailPanelBinding cardHeader;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final EditText searchInput;

  /**
   * First of eight AppCompatRadioButton fields, numbered 1 to 8 to match the radio_option1 to
   * radio_option8 IDs they are looked up under.
   */
  @NonNull
  public final AppCompatRadioButton radioOption1;

  @NonNull
  public final AppCompatRadioButton radioOption2;

  @NonNull
  public final AppCompatRadioButton radioOption3;

  @NonNull
  public final AppCompatRadioButton radioOption4;

  @NonNull
  public final AppCompatRadioButton radioOption5;

  @NonNull
  public final AppCompatRadioButton radioOption6;

  @NonNull
  public final AppCompatRadioButton radioOption7;

  @NonNull
  public final AppCompatRadioButton radioOption8;

  private SettingsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat enableSwitch, @NonNull TextView descriptionText,
      @NonNull CardView infoCard, @NonNull AppBarLayout appBar, @NonNull Button resetButton,
      @NonNull RadioGroup themeGroup, @NonNull RadioGroup languageGroup,
      @NonNull FrameLayout contentFrame, @NonNull DetailPanelBinding cardHeader,
      @NonNull TextView summaryText, @NonNull EditText searchInput,
      @NonNull AppCompatRadioButton radioOption1, @NonNull AppCompatRadioButton radioOption2,
      @NonNull AppCompatRadioButton radioOption3, @NonNull AppCompatRadioButton radioOption4,
      @NonNull AppCompatRadioButton radioOption5, @NonNull AppCompatRadioButton radioOption6,
      @NonNull AppCompatRadioButton radioOption7, @NonNull AppCompatRadioButton radioOption8) {
    this.rootView = rootView;
    this.enableSwitch = enableSwitch;
    this.descriptionText = descriptionText;
    this.infoCard = infoCard;
    this.appBar = appBar;
    this.resetButton = resetButton;
    this.themeGroup = themeGroup;
    this.languageGroup = languageGroup;
    this.contentFrame = contentFrame;
    this.cardHeader = cardHeader;
    this.summaryText = summaryText;
    this.searchInput = searchInput;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioOption5 = radioOption5;
    this.radioOption6 = radioOption6;
    this.radioOption7 = radioOption7;
    this.radioOption8 = radioOption8;
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View view) {
    // Tracks the ID of the step in progress, so the shared failure path after the labeled block
    // can report it.
    int id;
    missingId: {
      // Steps run top to bottom. Their order decides which ID is reported when several views are
      // missing: with both reset_button and radio_option3 absent, reset_button is named because it
      // is checked first.
      id = R.id.enable_switch;
      SwitchCompat enableSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.info_card;
      CardView infoCard = (CardView) ViewBindings.findChildViewById(view, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = (Button) ViewBindings.findChildViewById(view, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.theme_group;
      RadioGroup themeGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
      if (themeGroup == null) {
        break missingId;
      }

      id = R.id.language_group;
      RadioGroup languageGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
      if (languageGroup == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.card_header;
      View cardHeader = ViewBindings.findChildViewById(view, id);
      if (cardHeader == null) {
        break missingId;
      }
      // Reached only after the card header include is confirmed present, so the nested bind never
      // receives a null view from here.
      DetailPanelBinding cardHeaderBinding = DetailPanelBinding.bind(cardHeader);

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(view, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);
      if (searchInput == null) {
        break missingId;
      }

      // The eight radio lookups repeat one pattern. Each search starts at the root and covers
      // every view below it, so a button is found whether or not it sits inside one of the groups.
      id = R.id.radio_option1;
      AppCompatRadioButton radioOption1 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radio_option2;
      AppCompatRadioButton radioOption2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.radio_option3;
      AppCompatRadioButton radioOption3 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = R.id.radio_option4;
      AppCompatRadioButton radioOption4 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption4 == null) {
        break missingId;
      }

      id = R.id.radio_option5;
      AppCompatRadioButton radioOption5 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption5 == null) {
        break missingId;
      }

      id = R.id.radio_option6;
      AppCompatRadioButton radioOption6 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption6 == null) {
        break missingId;
      }

      id = R.id.radio_option7;
      AppCompatRadioButton radioOption7 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption7 == null) {
        break missingId;
      }

      id = R.id.radio_option8;
      AppCompatRadioButton radioOption8 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
      if (radioOption8 == null) {
        break missingId;
      }

      // Twenty arguments in constructor order; the cast needs a CoordinatorLayout at the top of
      // the layout or throws ClassCastException.
      return new SettingsScreenBinding((CoordinatorLayout) view, enableSwitch, descriptionText,
          infoCard, appBar, resetButton, themeGroup, languageGroup, contentFrame, cardHeaderBinding,
          summaryText, searchInput, radioOption1, radioOption2, radioOption3, radioOption4,
          radioOption5, radioOption6, radioOption7, radioOption8);
    }
    // Converts the failing ID into its package:id/entry resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    // Returns the coordinator passed to bind, the same view that bind cast.
    return rootView;
  }
}
