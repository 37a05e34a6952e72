/*
 * Gives the watchlist one sealed type for products of several kinds: every subclass copies id,
 * title, valor, ticker, isin and notification flag from its server model into the shared fields
 * and keeps the model itself. The parent exposes the shared fields under two sets of names, plus a
 * lower-cased sort key. Crypto and FX items pass no isin, and index items prefer the markets title
 * when one is present.
 */
package com.obvevia.premarket.ui.watchlist;

import com.obvevia.premarket.models.serverModels.CryptoModel;
import com.obvevia.premarket.models.serverModels.FxModel;
import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.models.serverModels.QuanoVanModel;
import com.obvevia.premarket.models.serverModels.UnderlyingModel;
import com.obvevia.premarket.models.serverModels.WarrantModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class WatchlistItem {
    /**
     * Taken from the model's id; the watchlist item has no id source other than the model.
     */
    private final int id;
    private final String title;
    private final String valor;
    private final String ticker;
    private final String isin;
    /**
     * Boxed, so null is possible alongside true and false.
     */
    private final Boolean notificationReceived;

    /**
     * The marker argument is ignored; subclasses pass null and the call forwards to the private
     * constructor.
     */
    public WatchlistItem(int id, String title, String valor, String ticker, String isin, Boolean notificationReceived, DefaultConstructorMarker marker) {
        this(id, title, valor, ticker, isin, notificationReceived);
    }

    public final int getId() {
        return this.id;
    }

    public final Boolean getNotificationReceived() {
        return this.notificationReceived;
    }

    public final String getTicker() {
        return this.ticker;
    }

    public final String getTitle() {
        return this.title;
    }

    /** The adapter's names for the title and the notification flag. */
    public final String getName() {
        return this.title;
    }

    public final Boolean getNotified() {
        return this.notificationReceived;
    }

    /** Each section is sorted by title, ignoring case; a missing title sorts first. */
    public final String getSortKey() {
        // Example: "Apple" becomes "apple", a null title becomes an empty string, and Locale.ROOT
        // keeps the result independent of the device language.
        return this.title == null ? "" : this.title.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Only reachable through the marker constructor, so nothing outside this type can create a
     * direct subclass.
     */
    private WatchlistItem(int id, String title, String valor, String ticker, String isin, Boolean notificationReceived) {
        this.id = id;
        this.title = title;
        this.valor = valor;
        this.ticker = ticker;
        this.isin = isin;
        this.notificationReceived = notificationReceived;
    }

    public static final class EtfItem extends WatchlistItem {
        private final UnderlyingModel model;

        public EtfItem(UnderlyingModel underlying) {
            // Built from the same model type as UnderlyingItem and MutualFundItem; the class
            // chosen decides how the entry is treated.
            super(underlying.getId(), underlying.getTitle(), underlying.getValor(), underlying.getTicker(), underlying.getIsin(), underlying.getNotificationReceived(), null);
            this.model = underlying;
        }

        public final UnderlyingModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final UnderlyingModel getProduct() {
            return this.model;
        }
    }

    public static final class CryptoItem extends WatchlistItem {
        private final CryptoModel model;

        public CryptoItem(CryptoModel cryptoModel) {
            // Passes null for isin, so getters built on it never see one for crypto entries.
            super(cryptoModel.getId(), cryptoModel.getTitle(), cryptoModel.getValor(), cryptoModel.getTicker(), null, cryptoModel.getNotificationReceived(), null);
            this.model = cryptoModel;
        }

        public final CryptoModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final CryptoModel getProduct() {
            return this.model;
        }
    }

    public static final class FxItem extends WatchlistItem {
        private final FxModel model;

        public FxItem(FxModel fxModel) {
            // Also passes null for isin.
            super(fxModel.getId(), fxModel.getTitle(), fxModel.getValor(), fxModel.getTicker(), null, fxModel.getNotificationReceived(), null);
            this.model = fxModel;
        }

        public final FxModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final FxModel getProduct() {
            return this.model;
        }

        /** A precious metal's symbol (XAU, XAG, ...) is its ticker. */
        public final String getCommodity() {
            // Reads the ticker through the shared getter; it holds no separate commodity field.
            return this.getTicker();
        }
    }

    public static final class UnderlyingItem extends WatchlistItem {
        private final UnderlyingModel model;

        public UnderlyingItem(UnderlyingModel uDetailModel) {
            // Copies the fields exactly as EtfItem does; the two differ only in type.
            super(uDetailModel.getId(), uDetailModel.getTitle(), uDetailModel.getValor(), uDetailModel.getTicker(), uDetailModel.getIsin(), uDetailModel.getNotificationReceived(), null);
            this.model = uDetailModel;
        }

        public final UnderlyingModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final UnderlyingModel getProduct() {
            return this.model;
        }
    }

    public static final class WarrantItem extends WatchlistItem {
        private final WarrantModel model;

        public WarrantItem(WarrantModel warrantModel) {
            super(warrantModel.getId(), warrantModel.getTitle(), warrantModel.getValor(), warrantModel.getTicker(), warrantModel.getIsin(), warrantModel.getNotificationReceived(), null);
            this.model = warrantModel;
        }

        public final WarrantModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final WarrantModel getProduct() {
            return this.model;
        }
    }

    public static final class IndexItem extends WatchlistItem {
        private final IndexModel model;

        public IndexItem(IndexModel indexModel) {
            // The markets title wins whenever it is not null; for example, a null markets title
            // with title "Index A" gives "Index A", and that choice also drives getSortKey.
            super(indexModel.getId(), indexModel.getMarketsTitle() == null ? indexModel.getTitle() : indexModel.getMarketsTitle(), indexModel.getValor(), indexModel.getTicker(), indexModel.getIsin(), indexModel.getNotificationReceived(), null);
            this.model = indexModel;
        }

        public final IndexModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final IndexModel getProduct() {
            return this.model;
        }
    }

    public static final class QuanoVanItem extends WatchlistItem {
        private final QuanoVanModel model;

        public QuanoVanItem(QuanoVanModel quanoVan) {
            // Copies every shared field, isin included, straight from the model.
            super(quanoVan.getId(), quanoVan.getTitle(), quanoVan.getValor(), quanoVan.getTicker(), quanoVan.getIsin(), quanoVan.getNotificationReceived(), null);
            this.model = quanoVan;
        }

        public final QuanoVanModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final QuanoVanModel getProduct() {
            return this.model;
        }
    }

    public static final class MutualFundItem extends WatchlistItem {
        private final UnderlyingModel model;

        public MutualFundItem(UnderlyingModel underlying) {
            // Same field copying as EtfItem, so getSortKey and getName behave the same for both.
            super(underlying.getId(), underlying.getTitle(), underlying.getValor(), underlying.getTicker(), underlying.getIsin(), underlying.getNotificationReceived(), null);
            this.model = underlying;
        }

        public final UnderlyingModel getModel() {
            return this.model;
        }

        /** The adapter's name for the model. */
        public final UnderlyingModel getProduct() {
            return this.model;
        }
    }
}
