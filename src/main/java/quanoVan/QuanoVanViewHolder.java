/*
 * Holds one mini-future row and fills its text views from a QuanoVanModel. The constructor
 * resolves each view once through an ItemMiniFutureBinding, built by BindingFactory from this
 * holder, and keeps them in final fields. bind writes the title, strike type, bid and ask prices,
 * an expiry label and a financing level, then connects clicks on the row container to the
 * listener. clear blanks every view and removes the click handler, so a holder reused for a
 * placeholder shows nothing and reports no stale item.
 */
package quanoVan;

import app.ui.binding.ItemMiniFutureBinding;

import formatting.PriceFormatter;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.serverModels.QuanoVanModel;

public final class QuanoVanViewHolder extends RecyclerView.ViewHolder {
    /**
     * Property descriptor passed to the binding delegate's getValue; binding() always reads index
     * 0.
     */
    static final KProperty[] PROPERTIES = {Reflection.property1(new PropertyReference1Impl(QuanoVanViewHolder.class, "itemBinding", "getItemBinding()Lcom/obvevia/premarket/databinding/ItemMiniFutureBinding;", 0))};
    public static final Companion Companion = new Companion(null);

    /**
     * Created at field initialisation, before the constructor body, so binding() can already be
     * called there.
     */
    private final by.kirich1409.viewbindingdelegate.ViewBindingProperty itemBinding = new LazyViewBindingProperty(new BindingFactory());
    private final ConstraintLayout miniFutureItem;
    private final TextView miniFutureTitle;
    private final TextView miniFutureType;
    private final TextView miniFutureExpiry;
    private final TextView miniFutureBid;
    private final TextView miniFutureAsk;
    private final TextView miniFutureFinancingLevel;

    public QuanoVanViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        // Each view is read once here and cached in a field, so bind and clear do not go back
        // through the delegate.
        ConstraintLayout constraintLayout = binding().miniFutureItem;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "miniFutureItem");
        this.miniFutureItem = constraintLayout;

        TextView textView = binding().miniFutureTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "miniFutureTitle");
        this.miniFutureTitle = textView;

        TextView textView2 = binding().miniFutureType;
        Intrinsics.checkNotNullExpressionValue(textView2, "miniFutureType");
        this.miniFutureType = textView2;

        TextView textView3 = binding().miniFutureExpiry;
        Intrinsics.checkNotNullExpressionValue(textView3, "miniFutureExpiry");
        this.miniFutureExpiry = textView3;

        TextView textView4 = binding().miniFutureBid;
        Intrinsics.checkNotNullExpressionValue(textView4, "miniFutureBid");
        this.miniFutureBid = textView4;

        TextView textView5 = binding().miniFutureAsk;
        Intrinsics.checkNotNullExpressionValue(textView5, "miniFutureAsk");
        this.miniFutureAsk = textView5;

        TextView textView6 = binding().miniFutureFinancingLevel;
        Intrinsics.checkNotNullExpressionValue(textView6, "miniFutureFinancingLevel");
        this.miniFutureFinancingLevel = textView6;
    }

    public final void bind(QuanoVanModel item, QuanoVanClickListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.miniFutureTitle.setText(item.getTitle());
        this.miniFutureType.setText(item.getStrikeType());
        // Bid and ask are both formatted with two decimal places.
        this.miniFutureBid.setText(PriceFormatter.formatPrice(item.getPriceBid(), 2, false));
        this.miniFutureAsk.setText(PriceFormatter.formatPrice(item.getPriceAsk(), 2, false));
        TextView textView = this.miniFutureExpiry;
        // Nullable: null takes the same branch as true and shows the resource text instead of a
        // date.
        Boolean isOpenDate = item.isOpenDate();
        CharSequence expiry;
        // Only items explicitly marked as not open-ended show an exercise date.
        if (isOpenDate != null && !isOpenDate.booleanValue()) {
            Long exerciseDate = item.getExerciseDate();
            // A missing exercise date gives an empty label rather than null.
            expiry = exerciseDate != null ? PriceFormatter.formatDate(exerciseDate, "dd/MM/yyyy") : null;
            if (expiry == null) {
                expiry = "";
            }
        } else {
            // Text used for open-dated items and for items with no open-date flag.
            expiry = itemView.getContext().getText(2131951844);
        }
        textView.setText(expiry);

        TextView textView2 = this.miniFutureFinancingLevel;
        CharSequence strikeType = item.getStrikeType();
        // Stays empty when the strike type is null or empty, whatever the strike level.
        String financingLevel = "";
        if (strikeType != null && strikeType.length() != 0) {
            Double strikeLevel = item.getStrikeLevel();
            // A null strike level sets null text, which a TextView shows as empty; e.g. strike
            // level 12.5 shows as a price with two decimals.
            financingLevel = strikeLevel != null ? PriceFormatter.formatPrice(strikeLevel.doubleValue(), 2, false) : null;
        }
        textView2.setText(financingLevel);

        // The lambda captures this item and listener, and each bind replaces the previous handler,
        // so a recycled row reports only its current model.
        this.miniFutureItem.setOnClickListener(view -> QuanoVanViewHolder.invokeClick(listener, item, view));
    }

    private static final void invokeClick(QuanoVanClickListener listener, QuanoVanModel item, View view) {
        listener.onClick(item);
    }

    public final void clear() {
        this.miniFutureTitle.setText("");
        this.miniFutureType.setText("");
        this.miniFutureBid.setText("");
        this.miniFutureAsk.setText("");
        this.miniFutureExpiry.setText("");
        this.miniFutureFinancingLevel.setText("");
        // Without removing the handler, a click on a placeholder row would still report the last
        // bound model.
        this.miniFutureItem.setOnClickListener(null);
    }

    private ItemMiniFutureBinding binding() {
        // Goes through the delegate with this holder and the property descriptor on every call.
        return (ItemMiniFutureBinding) this.itemBinding.getValue(this, PROPERTIES[0]);
    }

    /**
     * Holds no members beyond its constructors; the marker constructor only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
