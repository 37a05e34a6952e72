/*
 * Shows news items in a RecyclerView list whose diffs run on the given executor. Items are matched
 * by id and redrawn when equals differs, and the ids also serve as stable item ids. Each holder
 * inflates item_news, reaches its views through a SwipeCardBinding, and fills in a day number, a
 * month abbreviation, the headline and an optional channel badge. Taps on the image and on the
 * actions view report the item's id to the listener, as primary and secondary actions.
 */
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

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class NewsAdapter extends ListAdapter {
  private final NewsActionListener listener;

  /**
   * Shared by every holder of this adapter; English keeps month abbreviations independent of the
   * device language, while the default time zone still applies.
   */
  private final SimpleDateFormat dayFormat
      = new SimpleDateFormat("d", Locale.ENGLISH);

  private final SimpleDateFormat monthFormat
      = new SimpleDateFormat("MMM", Locale.ENGLISH);

  public NewsAdapter(
      final Executor executor, final NewsActionListener listener) {

    // Diffing runs on the supplied executor instead of the differ's default background pool.
    super(new AsyncDifferConfig.Builder(new NewsDiffCallback())
        .setBackgroundThreadExecutor(executor).build());

    Intrinsics.checkNotNullParameter(executor, "executor");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    // Stable ids come from getItemId, so each item in a submitted list needs a distinct id.
    setHasStableIds(true);
  }

  /**
   * Static helper the click handlers use to read the current item at a position.
   */
  public static final NewsModel itemAt(final NewsAdapter adapter, final int position) {
    return (NewsModel) adapter.getItem(position);
  }

  public final NewsActionListener getListener() {
    return listener;
  }

  public void bindItem(NewsViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    final Object item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
    holder.bind((NewsModel) item);
  }

  @Override
  public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    final var itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_news, parent, false);
    Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
    return new NewsViewHolder(itemView);
  }

  @Override
  public long getItemId(int position) {
    // The model's int id is widened to long; the same id drives areItemsTheSame.
    return ((NewsModel) getItem(position)).getId();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates NewsViewHolder.
    bindItem((NewsViewHolder) holder, position);
  }


  public interface NewsActionListener {

    void onPrimaryAction(int newsId);

    void onSecondaryAction(int newsId);
  }

  /**
   * Compares by id for identity and by equals for contents, so a field that changes NewsModel's
   * equals triggers a rebind of that row.
   */
  private static final class NewsDiffCallback extends DiffUtil.ItemCallback {

    public boolean equalNews(NewsModel oldItem, NewsModel newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean sameId(NewsModel oldItem, NewsModel newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return equalNews((NewsModel)oldItem, (NewsModel)newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return sameId((NewsModel)oldItem, (NewsModel)newItem);
    }
  }

  public final class NewsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Property key handed to the binding delegate on each getValue call.
     */
    static final kotlin.reflect.KProperty[] bindingProperties = {
        Reflection.property1(new PropertyReference1Impl(NewsViewHolder.class, "newsBinding", "getNewsBinding()Lcom/examplebank/premarket/databinding/ItemNewsBinding;", 0))
        };
    private final ViewBindingProperty bindingDelegate;

    private void applyChannelStyle(int channelId) {
      SwipeCardBinding binding = getBinding();
      // Visibility is restored because a recycled holder may still have the badge hidden from an
      // earlier item with no known channel.
      binding.badge.setVisibility(View.VISIBLE);
      binding.badgeCard.setVisibility(View.VISIBLE);
      CardView badgeCard = binding.badgeCard;
      Context context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      badgeCard.setCardBackgroundColor(ChannelStylesKt.getChannelBackgroundColor(context, channelId));
      TextView badge = binding.badge;
      context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      badge.setTextColor(ChannelStylesKt.getChannelTextColor(context, channelId));
      badge = binding.badge;
      context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      badge.setText(ChannelStylesKt.getChannelLabel(context, channelId));
    }

    public final void bind(NewsModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      Typeface titleTypeface;
      // A null read flag counts as unread and gets the regular font; only an explicit true picks
      // semibold.
      if (Intrinsics.areEqual(model.isRead(), Boolean.TRUE)) {
        titleTypeface = androidx.core.content.res.ResourcesCompat.getFont(itemView.getContext(), R.font.brand_semibold);
      } else {
        titleTypeface = androidx.core.content.res.ResourcesCompat.getFont(itemView.getContext(), R.font.brand_regular);
      }

      getBinding().time.setTypeface(titleTypeface);
      // The publish date is in seconds; multiplying by 1000 gives the milliseconds
      // SimpleDateFormat expects, so 90 becomes 90000.
      long millis = model.getPublishDate() * 1000L;
      getBinding().title.setText(NewsAdapter.this.dayFormat.format(millis));
      getBinding().subtitle.setText(NewsAdapter.this.monthFormat.format(millis));
      getBinding().time.setText(model.getHeadLine());
      Integer channelId = model.getChannelId();
      int equityCode = ChannelType.EQUITY.getCode();
      // The badge shows only for codes 1, 3 or 4; a null id or, say, 2 hides both the badge and
      // its card.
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
      // A holder being removed or not yet laid out reports a negative position, and the tap is
      // then ignored instead of indexing the list.
      if (holder.getBindingAdapterPosition() >= 0) {
        adapter.getListener().onPrimaryAction(itemAt(adapter, holder.getBindingAdapterPosition()).getId());
      }
    }

    private static final void fireSecondaryAction(NewsViewHolder holder, NewsAdapter adapter, View view) {
      if (holder.getBindingAdapterPosition() >= 0) {
        adapter.getListener().onSecondaryAction(itemAt(adapter, holder.getBindingAdapterPosition()).getId());
      }
    }

    private final SwipeCardBinding getBinding() {
      return (SwipeCardBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public NewsViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // The delegate builds the binding from this holder through NewsBindingFactory; the calls
      // below already read it during construction, so the click listeners are set once per holder.
      this.bindingDelegate = new LazyViewBindingProperty(new NewsBindingFactory());
      getBinding().image.setOnClickListener(view -> firePrimaryAction(this, NewsAdapter.this, view));
      getBinding().actions.setOnClickListener(view -> fireSecondaryAction(this, NewsAdapter.this, view));
    }
  }
}
