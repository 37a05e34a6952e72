/*
 * Collects fourteen required views of a ConstraintLayout screen, twelve text views and two plain
 * views, into one holder with final fields. bind looks each one up by id in a fixed order and
 * leaves a labeled block at the first null, with that id still in the local variable; the id is
 * then turned into a NullPointerException carrying the resource name. Only when every lookup
 * succeeds is the root cast and the constructor called, and getRoot then returns that root.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView actionView;

  /**
   * Private: instances come only from bind, which has already null-checked every argument.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull TextView timeView,
      @NonNull View dividerView, @NonNull View separatorView, @NonNull TextView descriptionView,
      @NonNull TextView priceView, @NonNull TextView quantityView, @NonNull TextView totalView,
      @NonNull TextView statusView, @NonNull TextView noteView, @NonNull TextView footerView,
      @NonNull TextView actionView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.totalView = totalView;
    this.statusView = statusView;
    this.noteView = noteView;
    this.footerView = footerView;
    this.actionView = actionView;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.detail_title;
      // Each lookup's type is inferred from the variable, so a child with the right id that is not
      // a TextView throws ClassCastException instead of taking the missing-view path.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.detail_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // dividerView comes from the bottom divider id and separatorView from the top divider id. If
      // both are missing, only the bottom id is reported, since it is searched first.
      id = R.id.detail_divider_bottom;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.detail_divider_top;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.detail_description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.detail_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.detail_quantity;
      TextView quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.detail_total;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.detail_status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.detail_note;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.detail_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.detail_action;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all fourteen lookups, so a root of
      // another type that holds every child fails with ClassCastException at the last step.
      return new DetailBinding((ConstraintLayout) rootView, titleView, subtitleView, dateView,
          timeView, dividerView, separatorView, descriptionView, priceView, quantityView, totalView,
          statusView, noteView, footerView, actionView);
    }
    // Worked case: with every view present except detail_note, id equals the note id on leaving
    // the block. Footer and action are never searched, and the message names the note id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
