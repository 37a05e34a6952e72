package app.news;

import app.ui.binding.SwipeCardBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.serverModels.NewsModel;

import d1.j_2;

import e6.H_2;
import e6.s_2;
import e6.z_2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * List of news items diffed through the given executor; item ids come from NewsModel ids.
 */
public final class NewsAdapter extends ListAdapter {
  private final NewsActionListener listener;

  /**
   * Shared per adapter and not thread-safe; used only from bind.
   */
  private final SimpleDateFormat dayFormat
      = new SimpleDateFormat("d", Locale.ENGLISH);

  private final SimpleDateFormat monthFormat
      = new SimpleDateFormat("MMM", Locale.ENGLISH);

  public NewsAdapter(
      final Executor executor, final NewsActionListener listener) {

    super(new AsyncDifferConfig.Builder(new NewsDiffCallback())
        .b(executor).build());

    s_2.h(executor, "executor");
    s_2.h(listener, "listener");
    this.listener = listener;
    // Stable ids require NewsModel ids to be unique within the list.
    setHasStableIds(true);
  }

  /**
   * Used by the click handlers to look up the item at click time.
   */
  public static final NewsModel itemAt(final NewsAdapter adapter, final int position) {
    return (NewsModel) adapter.getItem(position);
  }

  public final NewsActionListener getListener() {
    return listener;
  }

  public void bindItem(NewsViewHolder holder, int position) {
    s_2.h(holder, "holder");
    final Object item = getItem(position);
    s_2.g(item, "getItem(...)");
    holder.bind((NewsModel) item);
  }

  @Override
  public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    s_2.h(parent, "parent");
    final var itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_news, parent, false);
    s_2.g(itemView, "inflate(...)");
    return new NewsViewHolder(itemView);
  }

  @Override
  public long getItemId(int position) {
    return ((NewsModel) getItem(position)).getId();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((NewsViewHolder) holder, position);
  }


  public interface NewsActionListener {

    void onPrimaryAction(int newsId);

    void onSecondaryAction(int newsId);
  }

  private static final class NewsDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Content match uses NewsModel equality, while sameId compares ids only.
     */
    public boolean equalNews(NewsModel oldItem, NewsModel newItem) {
      s_2.h(oldItem, "oldItem");
      s_2.h(newItem, "newItem");
      return s_2.c(oldItem, newItem);
    }

    public boolean sameId(NewsModel oldItem, NewsModel newItem) {
      s_2.h(oldItem, "oldItem");
      s_2.h(newItem, "newItem");
      return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
      return equalNews((NewsModel)oldItem, (NewsModel)newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
      return sameId((NewsModel)oldItem, (NewsModel)newItem);
    }
  }

  public final class NewsViewHolder extends RecyclerView.ViewHolder {
    static final l6.h_2[] bindingProperties = {
        H_2.e(new z_2(NewsViewHolder.class, "newsBinding", "getNewsBinding()Lcom/examplebank/premarket/databinding/ItemNewsBinding;", 0))
        };
    private final j_2 bindingDelegate;

    /**
     * Called only for a known channel code. It sets both views visible again because a recycled
     * holder may have hidden them.
     */
    private void applyChannelStyle(int channelId) {
      SwipeCardBinding binding = getBinding();
      binding.badge.setVisibility(View.VISIBLE);
      binding.badgeCard.setVisibility(View.VISIBLE);
      CardView badgeCard = binding.badgeCard;
      Context context = itemView.getContext();
      s_2.g(context, "getContext(...)");
      badgeCard.setCardBackgroundColor(ChannelStylesKt.getChannelBackgroundColor(context, channelId));
      TextView badge = binding.badge;
      context = itemView.getContext();
      s_2.g(context, "getContext(...)");
      badge.setTextColor(ChannelStylesKt.getChannelTextColor(context, channelId));
      badge = binding.badge;
      context = itemView.getContext();
      s_2.g(context, "getContext(...)");
      badge.setText(ChannelStylesKt.getChannelLabel(context, channelId));
    }

    public final void bind(NewsModel model) {
      s_2.h(model, "model");
      Typeface titleTypeface;
      // isRead may be null; only an explicit TRUE selects the semibold font. The font goes on the
      // time view, which shows the headline.
      if (s_2.c(model.isRead(), Boolean.TRUE)) {
        titleTypeface = B.h_2.g(itemView.getContext(), R.font.brand_semibold);
      } else {
        titleTypeface = B.h_2.g(itemView.getContext(), R.font.brand_regular);
      }

      getBinding().time.setTypeface(titleTypeface);
      // publishDate is in seconds: 1,700,000,000 becomes 1,700,000,000,000 ms. The long literal
      // keeps the product from overflowing int.
      long millis = model.getPublishDate() * 1000L;
      // Title shows the day of month ("7"), subtitle the English short month ("Mar").
      getBinding().title.setText(NewsAdapter.this.dayFormat.format(millis));
      getBinding().subtitle.setText(NewsAdapter.this.monthFormat.format(millis));
      getBinding().time.setText(model.getHeadLine());
      Integer channelId = model.getChannelId();
      int equityCode = ChannelType.EQUITY.getCode();
      // A null channel or any code outside EQUITY, FX and FUNDS hides the badge and card. This
      // must be explicit because holders are reused.
      if ((channelId == null || channelId != equityCode)
          && (channelId == null || channelId != ChannelType.FX.getCode())
          && (channelId == null || channelId != ChannelType.FUNDS.getCode())) {
        getBinding().badge.setVisibility(View.GONE);
        getBinding().badgeCard.setVisibility(View.GONE);
      } else {
        applyChannelStyle(channelId);
      }
    }

    private static final void firePrimaryAction(NewsViewHolder holder, NewsAdapter adapter, View view) {
      // A negative k() value skips the callback.
      if (holder.k() >= 0) {
        adapter.getListener().onPrimaryAction(itemAt(adapter, holder.k()).getId());
      }
    }

    private static final void fireSecondaryAction(NewsViewHolder holder, NewsAdapter adapter, View view) {
      if (holder.k() >= 0) {
        adapter.getListener().onSecondaryAction(itemAt(adapter, holder.k()).getId());
      }
    }

    private final SwipeCardBinding getBinding() {
      return (SwipeCardBinding) this.bindingDelegate.a(this, bindingProperties[0]);
    }

    public NewsViewHolder(View itemView) {
      super(itemView);
      s_2.h(itemView, "itemView");
      this.bindingDelegate = new d1.g_2(new NewsBindingFactory());
      // Listeners are set once per holder and read the item only when clicked, so they stay
      // correct after rebinding.
      getBinding().image.setOnClickListener(view -> firePrimaryAction(this, NewsAdapter.this, view));
      getBinding().actions.setOnClickListener(view -> fireSecondaryAction(this, NewsAdapter.this, view));
    }
  }
}
