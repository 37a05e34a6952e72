package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import L0.a_2;
import L0.b_2;

public final class FrameRecyclerBinding implements a_2 {
  private final FrameLayout rootView;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  /**
   * The constructor takes the RecyclerView before emptyText, the reverse of the field order.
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
    missingId: {
      // IDs are checked in ascending order, so if both views are missing, the recycler ID
      // 2131296878 is the one reported.
      id = 2131296878;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297114;
      TextView emptyText = (TextView) b_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FrameRecyclerBinding((FrameLayout) rootView, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
