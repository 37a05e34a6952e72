/*
 * Binds the settings layout, which has a LinearLayout root, to typed references: a nested
 * DetailPanelBinding for the header, two RadioGroups, the phone EditText and its button, and the
 * alerts views. bind first binds the header child, then resolves the other eight children inline
 * as constructor arguments. Java evaluates those arguments left to right, so the lookups run in
 * parameter order.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.DetailPanelBinding;

import com.obvevia.premarket.R;

/**
 * The settings screen (layout fragment_settings): the card header, the chart range group
 * (themeGroup) and chart period group (languageGroup), the phone field with its save button
 * (resetButton), and the alerts row (descriptionText with enableSwitch) shown while notifications
 * are allowed, or the notificationsDisabled row otherwise.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailPanelBinding cardHeader;

  @NonNull
  public final RadioGroup themeGroup;

  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final Button resetButton;

  /**
   * Typed only as View, so any view type found at alerts_notifications_layout binds here; the same
   * holds for notificationsDisabled.
   */
  @NonNull
  public final View alertsNotificationsLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final View notificationsDisabled;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull DetailPanelBinding cardHeader, @NonNull RadioGroup themeGroup,
      @NonNull RadioGroup languageGroup, @NonNull EditText phoneNumber,
      @NonNull Button resetButton, @NonNull View alertsNotificationsLayout,
      @NonNull TextView descriptionText, @NonNull SwitchCompat enableSwitch,
      @NonNull View notificationsDisabled) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.themeGroup = themeGroup;
    this.languageGroup = languageGroup;
    this.phoneNumber = phoneNumber;
    this.resetButton = resetButton;
    this.alertsNotificationsLayout = alertsNotificationsLayout;
    this.descriptionText = descriptionText;
    this.enableSwitch = enableSwitch;
    this.notificationsDisabled = notificationsDisabled;
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The header is bound before anything else, even before the root cast in the next statement.
    DetailPanelBinding cardHeader = DetailPanelBinding.bind(Views.require(view, R.id.card_header));
    // The root cast is the first argument, so a root that is not a LinearLayout throws
    // ClassCastException before theme_group or any later child is looked up. The remaining
    // arguments are then evaluated left to right, which fixes the order in which absent views are
    // reported.
    return new FragmentSettingsBinding((LinearLayout) view, cardHeader,
        Views.require(view, R.id.theme_group), Views.require(view, R.id.language_group),
        Views.require(view, R.id.phone_number), Views.require(view, R.id.reset_button),
        Views.require(view, R.id.alerts_notifications_layout),
        Views.require(view, R.id.description_text), Views.require(view, R.id.enable_switch),
        Views.require(view, R.id.notifications_disabled));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
