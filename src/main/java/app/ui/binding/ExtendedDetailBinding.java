/*
 * Binds a ConstraintLayout root and fourteen required children, two plain views and twelve text
 * views, into one holder with final fields. bind searches them one by one in declaration order and
 * keeps the id of the current search in a local, so the first null can be named in a
 * NullPointerException. Only then does it cast the root and build the instance. Many of its ids
 * are the same ones DetailBinding reads.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExtendedDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the bottom divider id, while bottomDividerView is filled from the top divider id.
   */
  @NonNull
  public final View topDividerView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView zipView;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final TextView notesView;

  @NonNull
  public final TextView createdView;

  @NonNull
  public final TextView updatedView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check.
   */
  private ExtendedDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View topDividerView,
      @NonNull View bottomDividerView, @NonNull TextView labelView, @NonNull TextView valueView,
      @NonNull TextView nameView, @NonNull TextView emailView, @NonNull TextView phoneView,
      @NonNull TextView addressView, @NonNull TextView cityView, @NonNull TextView zipView,
      @NonNull TextView countryView, @NonNull TextView notesView, @NonNull TextView createdView,
      @NonNull TextView updatedView) {
    this.rootView = rootView;
    this.topDividerView = topDividerView;
    this.bottomDividerView = bottomDividerView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.nameView = nameView;
    this.emailView = emailView;
    this.phoneView = phoneView;
    this.addressView = addressView;
    this.cityView = cityView;
    this.zipView = zipView;
    this.countryView = countryView;
    this.notesView = notesView;
    this.createdView = createdView;
    this.updatedView = updatedView;
  }

  @NonNull
  public static ExtendedDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.detail_divider_bottom;
      // The two divider lookups are typed as View, so any view class with these ids is accepted
      // without a cast failure.
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      id = R.id.detail_divider_top;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      // DetailBinding does not read the label, value, name or email ids; from phoneView on, each
      // lookup reuses an id that DetailBinding also reads.
      id = R.id.detail_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.detail_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.detail_email;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.detail_description;
      // The field a view lands in is set by this pairing, not by the id name: the description view
      // becomes phoneView, price becomes addressView, and so on down to the action view becoming
      // updatedView.
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.detail_price;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.detail_quantity;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.detail_total;
      TextView zipView = ViewBindings.findChildViewById(rootView, id);
      if (zipView == null) {
        break missingId;
      }

      id = R.id.detail_status;
      TextView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.detail_note;
      TextView notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.detail_footer;
      TextView createdView = ViewBindings.findChildViewById(rootView, id);
      if (createdView == null) {
        break missingId;
      }

      id = R.id.detail_action;
      TextView updatedView = ViewBindings.findChildViewById(rootView, id);
      if (updatedView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fourteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ExtendedDetailBinding((ConstraintLayout) rootView, topDividerView,
          bottomDividerView, labelView, valueView, nameView, emailView, phoneView, addressView,
          cityView, zipView, countryView, notesView, createdView, updatedView);
    }
    // Example: if the name view is found but the email view is not, id is the email id here and
    // none of the eight later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
