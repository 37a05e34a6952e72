/*
 * Binds a FrameLayout root to its RecyclerView and the TextView held as emptyText. bind finds both
 * beneath the root, the RecyclerView first, and throws naming the first one that is absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameRecyclerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  /**
   * The constructor takes the RecyclerView before the TextView, the reverse of the field order.
   * Their types differ, so a swap would not compile.
   */
  private FrameRecyclerBinding(FrameLayout rootView, RecyclerView recyclerView,
      TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  public static FrameRecyclerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break skips the return below, so the exception lines run only when a lookup failed, with
    // id left at that lookup's ID.
    missingId: {
      id = 2131296878;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297114;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException after both
      // children were found.
      return new FrameRecyclerBinding((FrameLayout) rootView, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
