package app.news;

import app.ui.binding.SwipeCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import d6.l_2;

import e6.s_2;
import e6.t_2;

public final class NewsBindingFactory extends t_2 implements l_2 {

  public NewsBindingFactory() {
    super(1);
  }

  /**
   * Binds to the holder's already inflated item view; nothing is inflated here.
   */
  public final L0.a_2 createBinding(RecyclerView.ViewHolder viewHolder) {
    s_2.h(viewHolder, "viewHolder");
    return SwipeCardBinding.bind(viewHolder.itemView);
  }

  @Override
  public Object k(Object viewHolder) {
    return this.createBinding((RecyclerView.ViewHolder)viewHolder);
  }
}
