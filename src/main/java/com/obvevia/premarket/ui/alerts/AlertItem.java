/*
 * Wraps several kinds of market model in one abstract type, so alert screens can read a title and
 * a last traded price without knowing which model class sits behind them. The kinds are crypto,
 * underlying, FX, index, a QuanoVan details model and a warrant detail model. Each nested subclass
 * takes one model, reads its title and last traded value, and passes them through the public
 * marker constructor to the private one, which stores them in the base's final fields. Only the
 * QuanoVan and warrant items expose their wrapped model through a getter.
 */
package com.obvevia.premarket.ui.alerts;

import com.obvevia.premarket.models.DetailWarrModel;
import com.obvevia.premarket.models.QuanoVanDetailsModel;
import com.obvevia.premarket.models.serverModels.CryptoModel;
import com.obvevia.premarket.models.serverModels.FxModel;
import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.models.serverModels.UnderlyingModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AlertItem {
    private final String title;
    /**
     * Boxed, so it can hold null. It keeps the value read when the item was built, so a later
     * change to the model's price does not show up here.
     */
    private final Double lastTraded;

    // The marker only tells this constructor apart from the private one.
    public AlertItem(String title, Double lastTraded, DefaultConstructorMarker marker) {
        this(title, lastTraded);
    }

    public final Double getLastTraded() {
        return lastTraded;
    }

    public final String getTitle() {
        return title;
    }

    public static final class CryptoItem extends AlertItem {
        private final CryptoModel model;

        public CryptoItem(CryptoModel model) {
            super(model.getTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    public static final class UnderlyingItem extends AlertItem {
        private final UnderlyingModel model;

        public UnderlyingItem(UnderlyingModel model) {
            super(model.getTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    public static final class FxItem extends AlertItem {
        private final FxModel model;

        public FxItem(FxModel model) {
            super(model.getTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    public static final class IndexItem extends AlertItem {
        private final IndexModel model;

        public IndexItem(IndexModel model) {
            // Uses the markets title and falls back to the plain title only when the markets title
            // is null. For example, a null markets title with a title of "Index A" gives "Index
            // A".
            super(model.getMarketsTitle() == null ? model.getTitle() : model.getMarketsTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    public static final class QuanoVanItem extends AlertItem {
        private final QuanoVanDetailsModel model;

        public QuanoVanDetailsModel getModel() {
            return this.model;
        }

        public QuanoVanItem(QuanoVanDetailsModel model) {
            super(model.getTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    /**
     * Built exactly like UnderlyingItem. The separate class is the only difference, so only a type
     * check can tell the two apart.
     */
    public static final class UnderlyingItemB extends AlertItem {
        private final UnderlyingModel model;

        public UnderlyingItemB(UnderlyingModel model) {
            super(model.getTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    /**
     * Built the same way as UnderlyingItem and UnderlyingItemB, so again only the class tells them
     * apart.
     */
    public static final class UnderlyingItemC extends AlertItem {
        private final UnderlyingModel model;

        public UnderlyingItemC(UnderlyingModel model) {
            super(model.getTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    public static final class WarrantItem extends AlertItem {
        private final DetailWarrModel model;

        public DetailWarrModel getModel() {
            return this.model;
        }

        public WarrantItem(DetailWarrModel model) {
            super(model.getTitle(), model.getLastTraded(), null);
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    /**
     * Takes values the subclass has already pulled from its model. Subclasses reach it only
     * through the marker constructor, which they all call with a null marker.
     */
    private AlertItem(String str, Double d) {
        this.title = str;
        this.lastTraded = d;
    }
}
