/*
 * Binds the views of the price alert screen to typed fields: a nested header binding, switches,
 * text fields, seek bars and an apply button. bind walks the ids in a fixed order inside a
 * labelled block. When a lookup finds nothing it breaks out while id still holds that view's id,
 * and the code after the block turns that id into a resource name for the exception. The block
 * returns a new binding only when every view is found, so a caller never gets a binding with a
 * null field.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;
import com.obvevia.premarket.ui.customViews.MarkSeekBar;
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar;

/**
 * View binding of activity_underlying_alert.xml: the price alert conditions of one product.
 */
public final class ActivityUnderlyingAlertBinding implements ViewBinding {
    /**
     * The root of the layout, kept private and handed out through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a plain view; its own fields reach the toolbar and the last
     * price text.
     */
    @NonNull
    public final AlertSectionHeaderBinding sectionHeader;

    @NonNull
    public final SwitchCompat switchNotifications;

    @NonNull
    public final TextView currentPriceLabel;

    @NonNull
    public final TextView currentPriceValue;

    @NonNull
    public final MarkSeekBar price;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout expiryLay;

    @NonNull
    public final SwitchCompat switchDarkMode;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final RangeSeekBar priceRange;

    @NonNull
    public final SwitchCompat switchAlerts;

    @NonNull
    public final TextView alertEndExpireDate;

    @NonNull
    public final RangeSeekBar volumeRange;

    @NonNull
    public final SwitchCompat switchAutoRefresh;

    @NonNull
    public final RangeSeekBar spreadRange;

    @NonNull
    public final Button applyButton;

    /**
     * Private: only bind creates instances, and only after it has found each of the eighteen
     * views.
     */
    private ActivityUnderlyingAlertBinding(@NonNull LinearLayout rootView, @NonNull AlertSectionHeaderBinding sectionHeader, @NonNull SwitchCompat switchNotifications, @NonNull TextView currentPriceLabel, @NonNull TextView currentPriceValue, @NonNull MarkSeekBar price, @NonNull TextView valueOne, @NonNull EditText searchInput, @NonNull LinearLayout expiryLay, @NonNull SwitchCompat switchDarkMode, @NonNull TextView valueTwo, @NonNull TextView valueThree, @NonNull RangeSeekBar priceRange, @NonNull SwitchCompat switchAlerts, @NonNull TextView alertEndExpireDate, @NonNull RangeSeekBar volumeRange, @NonNull SwitchCompat switchAutoRefresh, @NonNull RangeSeekBar spreadRange, @NonNull Button applyButton) {
        this.rootView = rootView;
        this.sectionHeader = sectionHeader;
        this.switchNotifications = switchNotifications;
        this.currentPriceLabel = currentPriceLabel;
        this.currentPriceValue = currentPriceValue;
        this.price = price;
        this.valueOne = valueOne;
        this.searchInput = searchInput;
        this.expiryLay = expiryLay;
        this.switchDarkMode = switchDarkMode;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.priceRange = priceRange;
        this.switchAlerts = switchAlerts;
        this.alertEndExpireDate = alertEndExpireDate;
        this.volumeRange = volumeRange;
        this.switchAutoRefresh = switchAutoRefresh;
        this.spreadRange = spreadRange;
        this.applyButton = applyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received as its root.
        return rootView;
    }

    @NonNull
    public static ActivityUnderlyingAlertBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so the code after it can still read the id whose
        // lookup failed when a break left the block.
        int id;
        missingId: {
            id = R.id.sectionHeader;
            // findChildViewById returns null when no descendant of the root has the id. The header
            // is fetched as a plain View because its own binding class binds it next.
            View sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeaderView == null) {
                break missingId;
            }
            // Binding the header runs that binding's own lookups. A view missing inside the header
            // therefore throws from AlertSectionHeaderBinding.bind with the inner id, before any
            // other view of this screen is checked.
            AlertSectionHeaderBinding sectionHeader = AlertSectionHeaderBinding.bind(sectionHeaderView);

            id = R.id.switchNotifications;
            // The generic result takes the type of the variable it is assigned to. A view with
            // this id but another class fails with ClassCastException on this line and never
            // reaches the null check.
            SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
            if (switchNotifications == null) {
                break missingId;
            }

            id = R.id.currentPriceLabel;
            TextView currentPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPriceLabel == null) {
                break missingId;
            }

            id = R.id.currentPriceValue;
            TextView currentPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (currentPriceValue == null) {
                break missingId;
            }

            id = R.id.price;
            MarkSeekBar price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.valueOne;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.expiryLay;
            LinearLayout expiryLay = ViewBindings.findChildViewById(rootView, id);
            if (expiryLay == null) {
                break missingId;
            }

            id = R.id.switchDarkMode;
            SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (switchDarkMode == null) {
                break missingId;
            }

            id = R.id.valueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.valueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.priceRange;
            // The price, volume and spread range bars each have their own id. The order of the
            // lookups also decides which view is named when several are absent.
            RangeSeekBar priceRange = ViewBindings.findChildViewById(rootView, id);
            if (priceRange == null) {
                break missingId;
            }

            id = R.id.switchAlerts;
            SwitchCompat switchAlerts = ViewBindings.findChildViewById(rootView, id);
            if (switchAlerts == null) {
                break missingId;
            }

            id = R.id.alertEndExpireDate;
            TextView alertEndExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (alertEndExpireDate == null) {
                break missingId;
            }

            id = R.id.volumeRange;
            RangeSeekBar volumeRange = ViewBindings.findChildViewById(rootView, id);
            if (volumeRange == null) {
                break missingId;
            }

            id = R.id.switchAutoRefresh;
            SwitchCompat switchAutoRefresh = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoRefresh == null) {
                break missingId;
            }

            id = R.id.spreadRange;
            RangeSeekBar spreadRange = ViewBindings.findChildViewById(rootView, id);
            if (spreadRange == null) {
                break missingId;
            }

            id = R.id.applyButton;
            // This is the last lookup; getting past it means all eighteen views were found.
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityUnderlyingAlertBinding((LinearLayout) rootView, sectionHeader, switchNotifications, currentPriceLabel, currentPriceValue, price, valueOne, searchInput, expiryLay, switchDarkMode, valueTwo, valueThree, priceRange, switchAlerts, alertEndExpireDate, volumeRange, switchAutoRefresh, spreadRange, applyButton);
        }
        // Reached only through a break. getResourceName gives the failed id as a
        // package:type/entry name, so a missing apply button is reported by its applyButton entry
        // and not by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so bind's caller gets it instead of a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
