/*
 * Function that turns a RecyclerView holder into a SwipeCardBinding over that holder's item view;
 * invoke casts its argument, so passing anything other than a ViewHolder throws
 * ClassCastException.
 */
package app.news;

import app.ui.binding.SwipeCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewsBindingFactory extends Lambda implements Function1 {

  public NewsBindingFactory() {
    // Arity 1 matches the single argument of Function1.
    super(1);
  }

  public final androidx.viewbinding.ViewBinding createBinding(RecyclerView.ViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    return SwipeCardBinding.bind(viewHolder.itemView);
  }

  @Override
  public Object invoke(Object viewHolder) {
    return this.createBinding((RecyclerView.ViewHolder)viewHolder);
  }
}
