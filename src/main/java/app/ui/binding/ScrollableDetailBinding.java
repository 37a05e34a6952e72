/*
 * Binds a detail screen rooted in a NestedScrollView, made of three included sections plus one
 * message text; each section is wrapped in its own binding. bind resolves the header, switch row,
 * footer and message in that order. It delegates each include to its type's bind right after
 * confirming the include exists. A missing ID ends the sequence with a NullPointerException naming
 * that ID.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollableDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PerformanceChartBinding header;

  @NonNull
  public final ItemSwitchBinding switchRow;

  @NonNull
  public final ExtendedDetailBinding footer;

  @NonNull
  public final TextView messageText;

  private ScrollableDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull PerformanceChartBinding header, @NonNull ItemSwitchBinding switchRow,
      @NonNull ExtendedDetailBinding footer, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.header = header;
    this.switchRow = switchRow;
    this.footer = footer;
    this.messageText = messageText;
  }

  @NonNull
  public static ScrollableDetailBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.detail_header;
      // Found under the detail_header ID, not header, so this layout's include must carry that ID.
      View header = ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }
      PerformanceChartBinding headerBinding = PerformanceChartBinding.bind(header);

      id = R.id.switch_row;
      View switchRow = ViewBindings.findChildViewById(view, id);
      if (switchRow == null) {
        break missingId;
      }
      // ItemSwitchBinding.bind runs between the header and footer steps, after the switch row's
      // null check.
      ItemSwitchBinding switchRowBinding = ItemSwitchBinding.bind(switchRow);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(view, id);
      if (footer == null) {
        break missingId;
      }
      ExtendedDetailBinding footerBinding = ExtendedDetailBinding.bind(footer);

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top view to be a NestedScrollView; that scrolling
      // container is exposed only through getRoot.
      return new ScrollableDetailBinding((NestedScrollView) view, headerBinding, switchRowBinding,
          footerBinding, messageText);
    }
    String missingId = view.getResources().getResourceName(id);
    // The message carries the package:id/entry name of whichever of the four IDs was last
    // assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
