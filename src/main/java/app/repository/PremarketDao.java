package app.repository;

import T5.e_2;

import chart.ChartInterval;

import com.obvevia.premarket.dataFlow.database.model.stat.NewsReadingsStatModel;
import com.obvevia.premarket.dataFlow.database.model.stat.ProductsStatModel;
import com.obvevia.premarket.dataFlow.database.model.stat.SessionsStatModel;
import com.obvevia.premarket.models.ChartData;
import com.obvevia.premarket.models.DetailWarrModel;
import com.obvevia.premarket.models.QuanoVanDetailsModel;
import com.obvevia.premarket.models.ProductType;
import com.obvevia.premarket.models.serverModels.CryptoModel;
import com.obvevia.premarket.models.serverModels.FxBaseCurrency;
import com.obvevia.premarket.models.serverModels.FxModel;
import com.obvevia.premarket.models.serverModels.FxType;
import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;
import com.obvevia.premarket.models.serverModels.UnderlyingModel;
import com.obvevia.premarket.models.serverModels.UnderlyingType;

import java.util.List;

/**
 * deleteUnderlyingsByType alone lacks the e_2 parameter and returns void; every other method takes
 * e_2 last and returns Object.
 */
public interface PremarketDao {

    Object saveQuanoVanDetails(QuanoVanDetailsModel quanoVanDetailsModel, e_2 continuation);

    Object saveAllQuanoVan(List list, e_2 continuation);

    Object getProductByIdAndName(int i, String str, e_2 continuation);

    Object clearAllProducts(e_2 continuation);

    Object loadAllProducts(e_2 continuation);

    Object findByName(String str, e_2 continuation);

    Object findByKey(String str, e_2 continuation);

    Object saveSessionsStat(SessionsStatModel sessionsStatModel, e_2 continuation);

    Object saveAllSessions(List list, e_2 continuation);

    Object saveProductsStat(ProductsStatModel productsStatModel, e_2 continuation);

    Object saveNewsReadingsStat(NewsReadingsStatModel newsReadingsStatModel, e_2 continuation);

    Object getProductById(int i, e_2 continuation);

    Object saveWarrantDetails(DetailWarrModel detailWarrModel, e_2 continuation);

    /**
     * Null underlyingId and knockedOut, with isBible false, are also the defaults applied by
     * getWarrants$default.
     */
    Object getWarrants(
            Integer underlyingId,
            boolean isBible,
            Boolean knockedOut,
            e_2 continuation
    );

    /**
     * Null underlyingId and false isBible are the defaults applied by saveWarrants$default.
     */
    Object saveWarrants(List list, Integer underlyingId, boolean isBible, e_2 continuation);

    void deleteUnderlyingsByType(List list, UnderlyingType underlyingType);

    Object saveUnderlyingsByType(List list, UnderlyingType underlyingType, e_2 continuation);

    Object replaceUnderlyings(List list, UnderlyingType underlyingType, e_2 continuation);

    Object getUnderlyingsByType(UnderlyingType underlyingType, e_2 continuation);

    Object getUnderlyingsByTypes(List list, UnderlyingType underlyingType, e_2 continuation);

    Object getIndexesByType(UnderlyingType underlyingType, e_2 continuation);

    Object getUnderlyingById(int i, e_2 continuation);

    Object saveUnderlying(UnderlyingModel underlyingModel, e_2 continuation);

    Object clearAllUnderlyings(e_2 continuation);

    Object saveAllUnderlyings(List list, e_2 continuation);

    Object loadAllUnderlyings(e_2 continuation);

    Object getIndexes(UnderlyingType underlyingType, e_2 continuation);

    Object saveAllIndexes(List list, e_2 continuation);

    Object saveIndex(IndexModel indexModel, e_2 continuation);

    Object getIndexById(int i, e_2 continuation);

    Object saveFx(FxModel fxModel, FxType fxType, e_2 continuation);

    Object saveCrypto(CryptoModel cryptoModel, e_2 continuation);

    Object saveChart(int i, ChartInterval chartInterval, ChartData chartData, e_2 continuation);

    Object getCryptoById(int i, e_2 continuation);

    Object getFxByIdAndType(int i, FxType fxType, e_2 continuation);

    Object getFxRate(FxType fxType, FxBaseCurrency fxBaseCurrency, e_2 continuation);

    Object getFxRates(List list, FxType fxType, FxBaseCurrency fxBaseCurrency, e_2 continuation);

    Object clearAllFx(e_2 continuation);

    Object clearAll(e_2 continuation);

    Object insertProductUpdate(ProductUpdateModel productUpdateModel, e_2 continuation);

    Object getProductUpdateById(int i, e_2 continuation);

    Object saveAllProductUpdates(List list, e_2 continuation);

    Object refreshProductUpdate(ProductUpdateModel productUpdateModel, e_2 continuation);

    Object syncProductUpdate(ProductUpdateModel productUpdateModel, e_2 continuation);

    Object removeProductUpdate(ProductUpdateModel productUpdateModel, e_2 continuation);

    Object getProductsByType(int i, ProductType productType, boolean z, e_2 continuation);

    Object getPriceById(int i, e_2 continuation);

    Object saveProductUpdate(ProductUpdateModel productUpdateModel, e_2 continuation);

    Object updateProductUpdate(ProductUpdateModel productUpdateModel, e_2 continuation);

    Object replaceProductUpdate(ProductUpdateModel productUpdateModel, e_2 continuation);

    Object getNews(Integer num, e_2 continuation);

    Object deleteNewsById(int i, e_2 continuation);

    Object saveNews(List list, Integer num, e_2 continuation);

    Object saveAllWithId(List list, Integer num, e_2 continuation);

    Object saveAllNews(List list, e_2 continuation);

    Object insertAll(List list, e_2 continuation);

    Object updateAll(List list, e_2 continuation);

    // Bridges that fill in Kotlin default arguments before calling the interface methods.
    abstract class DefaultImpls {
        /**
         * Bit 1 of i selects the default for num, bit 2 for z, bit 4 for bool. Mask 5 gives
         * getWarrants(null, z, null, continuation); mask 0 passes every argument through.
         */
        public static Object getWarrants$default(
                PremarketDao premarketDao,
                Integer num,
                boolean z,
                Boolean bool,
                e_2 continuation,
                int i,
                Object obj
        ) {
            // A non-null obj marks a super call with defaults, which this bridge rejects before
            // calling the method.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWarrants");
            }
            return premarketDao.getWarrants(
                    (i & 1) != 0 ? null : num,
                    (i & 2) != 0 ? false : z,
                    (i & 4) != 0 ? null : bool,
                    continuation
            );
        }

        /**
         * Bit 1 stands for list, which has no default, so only bits 2 and 4 matter: mask 6 gives
         * saveWarrants(list, null, false, continuation).
         */
        public static Object saveWarrants$default(
                PremarketDao premarketDao,
                List list,
                Integer num,
                boolean z,
                e_2 continuation,
                int i,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveWarrants");
            }
            return premarketDao.saveWarrants(
                    list,
                    (i & 2) != 0 ? null : num,
                    (i & 4) != 0 ? false : z,
                    continuation
            );
        }

        /**
         * As in saveWarrants, bit 1 stands for list; mask 2 sets num to null and list always
         * passes through.
         */
        public static Object saveNews$default(
                PremarketDao premarketDao,
                List list,
                Integer num,
                e_2 continuation,
                int i,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveNews");
            }
            return premarketDao.saveNews(
                    list,
                    (i & 2) != 0 ? null : num,
                    continuation
            );
        }

        /**
         * Only bit 1 is read: mask 1 gives getNews(null, continuation), and other bits are
         * ignored.
         */
        public static Object getNews$default(
                PremarketDao premarketDao,
                Integer num,
                e_2 continuation,
                int i,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
            }
            return premarketDao.getNews(
                    (i & 1) != 0 ? null : num,
                    continuation
            );
        }

        /**
         * Only bit 1 is read: mask 1 passes a null type to getIndexes, and other bits are ignored.
         */
        public static Object getIndexes$default(
                PremarketDao premarketDao,
                UnderlyingType underlyingType,
                e_2 continuation,
                int i,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIndexes");
            }
            return premarketDao.getIndexes(
                    (i & 1) != 0 ? null : underlyingType,
                    continuation
            );
        }
    }
}
