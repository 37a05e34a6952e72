/*
 * Keeps the app's market data in a Realm database and serves it through the PremarketDao
 * interface: products for search, charts, alerts, news, warrants, FX rates, indexes, underlyings,
 * cryptos, candlesticks and usage stats. List saves replace one bucket of rows, defined by a
 * collectionId, a type ordinal or group flags such as isSmi or chf, while ProductUpdateModel saves
 * patch existing rows in place through the update extension. Rows that sit in several lists carry
 * one flag per list, and the list saves OR the stored flags into the incoming objects so that
 * refreshing one list does not drop a row from another. Reads return detached copies or values
 * built inside the Realm block. Several saves change the caller's objects before copying them in.
 */
package app.repository

import android.util.SparseArray
import chart.ChartInterval
import app.search.SearchResult
import app.util.ZurichTimeConfig.INSTANCE as SearchPatterns
import app.util.normalizeForSearch
import com.obvevia.premarket.dataFlow.database.model.ProductModel
import com.obvevia.premarket.dataFlow.database.model.ext.productType
import com.obvevia.premarket.dataFlow.database.model.stat.NewsReadingsStatModel
import com.obvevia.premarket.dataFlow.database.model.stat.ProductsStatModel
import com.obvevia.premarket.dataFlow.database.model.stat.SessionsStatModel
import com.obvevia.premarket.models.ChartCoordModel
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.ChartModel
import com.obvevia.premarket.models.Data
import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.serverModels.AlertsModel
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
import com.obvevia.premarket.models.serverModels.CryptoModel
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import com.obvevia.premarket.models.serverModels.NewsModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.models.serverModels.WarrantModel
import com.obvevia.premarket.models.serverModels.ext.update
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every public operation reaches the database through realmInstance.execute; the block receives a
 * Realm and its value becomes the call's result. The suspend methods first switch to ioDispatcher,
 * so the database work leaves the calling coroutine's thread. Writes are wrapped in
 * executeTransaction. Reads that return model objects hand them back through copyFromRealm, which
 * gives unmanaged objects the caller can keep and change without a transaction.
 */
class RealmProductRepository(
    private val realmInstance: Callback,
    private val ioDispatcher: CoroutineDispatcher
) : PremarketDao {

    /**
     * Replaces, in one transaction, every stored candlestick of the given type with items; other
     * types are untouched. This method is not suspend and does not use ioDispatcher, so the work
     * runs on the caller's thread.
     */
    override fun deleteUnderlyingsByType(items: List<CandleStickModel>, type: UnderlyingType) {
        realmInstance.execute {
            it.replaceCandleSticks(type, items)
        }
    }

    /**
     * Empties thirteen model tables in a single transaction. ProductModel rows used by findByName
     * and the three stat tables are not deleted, so search data and collected stats outlive this
     * clear.
     */
    fun clearCache() {
        realmInstance.execute {
            it.clearAllModels()
        }
    }

    private fun Realm.clearAllModels() {
        executeTransaction {
            deleteAllModelTables()
        }
    }

    /**
     * Must run inside a transaction, which clearAllModels provides. ChartCoordModel is deleted by
     * itself because removing ChartModel rows does not remove the coordinate rows they point to.
     */
    private fun Realm.deleteAllModelTables() {
        delete(FxModel::class.java)
        delete(DetailWarrModel::class.java)
        delete(ChartModel::class.java)
        delete(ChartCoordModel::class.java)
        delete(CandleStickModel::class.java)
        delete(AlertsModel::class.java)
        delete(NewsModel::class.java)
        delete(WarrantModel::class.java)
        delete(IndexModel::class.java)
        delete(UnderlyingModel::class.java)
        delete(QuanoVanModel::class.java)
        delete(QuanoVanDetailsModel::class.java)
        delete(CryptoModel::class.java)
    }

    private fun Realm.replaceCandleSticks(type: UnderlyingType, list: List<CandleStickModel>) =
        executeTransaction {
            it.replaceCandleSticksInRealm(type, list)
        }

    /**
     * Needs an open transaction. The old rows of this type are deleted first. Each new item is
     * then stamped with type.ordinal before copyToRealm, so the stored type matches the argument
     * even if the caller left it unset. Example: replacing SMI candlesticks with 3 items leaves
     * those 3 rows under the SMI ordinal, and MIDCAP rows stay as they were.
     */
    private fun Realm.replaceCandleSticksInRealm(
        type: UnderlyingType,
        list: List<CandleStickModel>
    ) {
        where(CandleStickModel::class.java)
            .equalTo("type", type.ordinal)
            .findAll()
            .deleteAllFromRealm()
        list.forEach {
            it.type = type.ordinal
        }
        copyToRealm(list)
    }

    // Every word has to match the normalized title, the valor or the ticker (and optionally the ISIN)
    private fun Realm.queryProducts(
        whiteSpiltsWords: List<String>,
        normalizedWords: List<String>,
        productType: ProductType,
        includeIsin: Boolean = true
    ): List<ProductModel> =
        where(ProductModel::class.java).equalTo("type", productType.v).apply {
            // Each raw word opens its own group of OR'd field tests. Consecutive groups, and the
            // type filter before them, are joined by Realm's default AND. So a query "abc call"
            // must find "abc" in some field and "call" in some field, not necessarily the same
            // one. normalizedWords is read at the same index as whiteSpiltsWords, so the two
            // splits are expected to give the same number of words. normalizedTitle is tested
            // against the normalized word; valor, ticker and ISIN are tested against the raw word,
            // ignoring case.
            whiteSpiltsWords.forEachIndexed { index, word ->
                beginGroup()
                    .contains("normalizedTitle", normalizedWords[index]).or()
                    .contains("valor", word, Case.INSENSITIVE).or()
                    .contains("ticker", word, Case.INSENSITIVE)
                // findByName passes false for CURRENCY and METAL, so ISIN takes no part in
                // matching those types.
                if (includeIsin) {
                    or().contains("isin", word, Case.INSENSITIVE)
                }
                endGroup()
            }
        }.sort("title").findAll()

    /**
     * Returns true when at least one row exists in any of the three stat tables. The || chain
     * stops at the first non-empty table, and nothing is loaded or written.
     */
    override suspend fun loadAllProducts(): Boolean = withContext(ioDispatcher) {
        realmInstance.execute {
            it.where(NewsReadingsStatModel::class.java).count() > 0 ||
              it.where(SessionsStatModel::class.java).count() > 0 ||
              it.where(ProductsStatModel::class.java).count() > 0
        }
    }

    /**
     * Keeps one chart per id and period. A previous chart with the same pair is removed together
     * with its coordinates, then a fresh ChartModel is inserted. Both steps run in one
     * transaction, so the old and new chart are never stored side by side.
     */
    override suspend fun saveChart(id: Int, interval: ChartInterval, data: ChartData) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { realm ->
                    realm.where(ChartModel::class.java)
                        .equalTo("id", id)
                        .equalTo("period", interval.period)
                        .findFirst()?.let {
                            // Coordinates are deleted before the chart itself. Once the chart is
                            // deleted its object is no longer valid, and its coords list could not
                            // be reached.
                            it.coords?.deleteAllFromRealm()
                            it.deleteFromRealm()
                        }

                    // A null data.data gives an empty coords list rather than null. interval
                    // stores data.xAxisInterval so the reader can return it with the points.
                    val chartModel = ChartModel().apply {
                        this.id = id
                        this.period = interval.period
                        this.interval = data.xAxisInterval
                        coords = RealmList<ChartCoordModel>().apply {
                            data.data?.forEach {
                                add(ChartCoordModel().apply {
                                    x = it.x
                                    y = it.y
                                })
                            }
                        }
                    }
                    realm.copyToRealm(chartModel)
                }
            }
        }
    }

    /**
     * Reads the chart that saveChart stored for this id and period string. ChartData is built from
     * the managed rows inside the block, so no Realm object leaves it. Returns null when no chart
     * exists for the pair, and the points are null if the stored coords list is null.
     */
    override suspend fun getProductByIdAndName(id: Int, period: String): ChartData? = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(ChartModel::class.java)
                .equalTo("id", id)
                .equalTo("period", period)
                .findFirst()
                ?.let { chartModel ->
                    ChartData(chartModel.coords?.map { Data(it.x, it.y) }, chartModel.interval)
                }
        }
    }

    /**
     * Replaces the whole product table that findByName searches.
     */
    override suspend fun saveAllProducts(list: List<ProductModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { realm ->
                    realm.delete(ProductModel::class.java)
                    // normalizedTitle is filled in on the caller's objects before copying.
                    // queryProducts matches normalized query words against this field, so a row
                    // without it could be found only by valor, ticker or ISIN.
                    list.forEach {
                        it.normalizedTitle = normalizeForSearch(it.title)
                    }
                    realm.copyToRealm(list)
                }
            }
        }
    }

    /**
     * Full replacement: every stored alert is deleted and list becomes the new contents, so an
     * empty list leaves no alerts.
     */
    override suspend fun saveAlerts(list: List<AlertsModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    it.delete(AlertsModel::class.java)
                    it.copyToRealm(list)
                }
            }
        }
    }

    /**
     * Updates candlesticks in place instead of replacing them. Only rows whose productId appears
     * in list and whose type matches are touched. Ids with no stored row are ignored, and stored
     * rows not in list keep their values.
     */
    override suspend fun replaceUnderlyings(list: List<CandleStickUpdateModel>, type: UnderlyingType) {
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.executeTransaction {
                    val res =
                        it.where(CandleStickModel::class.java)
                            .`in`("productId", list.map { it.id }.toTypedArray())
                            .equalTo("type", type.ordinal)
                            .findAll()
                    // When list holds several updates for one productId, findLast picks the last
                    // one, so later entries win. Example: updates for id 7 carrying 1.0 and then
                    // 1.2 leave the row updated from the 1.2 entry.
                    res.forEach { candleStickModel ->
                        list.findLast {
                            it.id == candleStickModel.productId
                        }?.run {
                            candleStickModel.update(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one stat record in a transaction; no existing record is replaced or removed.
     */
    override suspend fun saveSessionsStat(model: SessionsStatModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    it.copyToRealm(model)
                }
            }
        }
    }

    /**
     * Appends one news-reading stat record in its own transaction.
     */
    override suspend fun saveNewsReadingsStat(model: NewsReadingsStatModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    it.copyToRealm(model)
                }
            }
        }
    }

    /**
     * Appends one product stat record in its own transaction.
     */
    override suspend fun saveProductsStat(model: ProductsStatModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    it.copyToRealm(model)
                }
            }
        }
    }

    /**
     * Empties all three stat tables together in one transaction.
     */
    override suspend fun clearStats(tag: String) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.delete(NewsReadingsStatModel::class.java)
                    localRealm.delete(SessionsStatModel::class.java)
                    localRealm.delete(ProductsStatModel::class.java)
                }
            }
        }
    }

    /**
     * Upserts one FX row. When a row with that id already exists, its precision, type and
     * chf/usd/eur flags are first copied onto model. A single-rate save therefore keeps the list
     * membership that getFxRates assigned, and only the other fields come from model.
     */
    override suspend fun saveFx(model: FxModel, type: FxType) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    val oldModel = it.where(FxModel::class.java).equalTo("id", model.id).findFirst()
                    if (oldModel != null) {
                        model.precision = oldModel.precision
                        model.type = oldModel.type
                        model.chf = oldModel.chf
                        model.usd = oldModel.usd
                        model.eur = oldModel.eur
                    }
                    it.copyToRealmOrUpdate(model)
                }
            }
        }
    }

    /**
     * Matches both id and the stored type ordinal, so a row with this id but another type gives
     * null.
     */
    override suspend fun getFxByIdAndType(id: Int, type: FxType): FxModel? =
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.where(FxModel::class.java)
                    .equalTo("id", id)
                    .equalTo("type", type.ordinal).findFirst()
                    ?.run {
                        realm.copyFromRealm(this)
                    }
            }
        }

    /**
     * Returns a detached DetailWarrModel for the id, or null when none is stored.
     */
    override suspend fun getProductById(id: Int): DetailWarrModel? = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(DetailWarrModel::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.run {
                    realm.copyFromRealm(this)
                }
        }
    }

    /**
     * Returns a detached UnderlyingModel for the id, or null when none is stored.
     */
    override suspend fun getIndexById(id: Int): UnderlyingModel? = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(UnderlyingModel::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.run {
                    realm.copyFromRealm(this)
                }
        }
    }

    override suspend fun saveWarrantDetails(model: DetailWarrModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    it.copyToRealmOrUpdate(model)
                }
            }
        }
    }

    /**
     * Sets isInWatchList on the stored row for id, and type picks the table. UNDERLYING, ETF and
     * MUTUAL_FUNDS all live in UnderlyingModel, METAL and CURRENCY in FxModel, and WARRANT in
     * DetailWarrModel. Any other type, or an id with no stored row, changes nothing.
     */
    override suspend fun getProductsByType(id: Int, type: ProductType, inWatchList: Boolean) {
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.executeTransaction { localRealm ->
                    when (type) {
                        ProductType.UNDERLYING -> {
                            localRealm.where(UnderlyingModel::class.java)
                                .equalTo("id", id)
                                .findFirst()?.isInWatchList = inWatchList
                        }
                        ProductType.ETF, ProductType.MUTUAL_FUNDS-> {
                            localRealm.where(UnderlyingModel::class.java)
                                .equalTo("id", id)
                                .findFirst()?.isInWatchList = inWatchList
                        }
                        ProductType.INDEX-> {
                            localRealm.where(IndexModel::class.java)
                                .equalTo("id", id)
                                .findFirst()?.isInWatchList = inWatchList
                        }
                        ProductType.CRYPTO -> {
                            localRealm.where(CryptoModel::class.java)
                                .equalTo("id", id)
                                .findFirst()?.isInWatchList = inWatchList
                        }
                        ProductType.METAL,
                        ProductType.CURRENCY -> {
                            localRealm.where(FxModel::class.java)
                                .equalTo("id", id)
                                .findFirst()?.isInWatchList = inWatchList
                        }
                        ProductType.WARRANT -> {
                            localRealm.where(DetailWarrModel::class.java)
                                .equalTo("id", id)
                                .findFirst()?.isInWatchList = inWatchList
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Deletes the NewsModel row with this id, if one exists; no underlying table is read or
     * changed.
     */
    override suspend fun getUnderlyingById(id: Int) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    it.where(NewsModel::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
                }
            }
        }
    }

    /**
     * Returns a detached IndexModel for the id, or null.
     */
    override suspend fun getPriceById(id: Int): IndexModel? = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(IndexModel::class.java).equalTo("id", id).findFirst()
                ?.run {
                    realm.copyFromRealm(this)
                }
        }
    }

    /**
     * Stores the rates of one FxType for one base currency while keeping rows that other
     * currencies share. Each row carries chf, usd and eur flags, one for each base-currency list
     * it belongs to.
     */
    override suspend fun getFxRates(list: List<FxModel>, type: FxType, currency: FxBaseCurrency) {
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.executeTransaction {
                    val chf: Boolean
                    val usd: Boolean
                    val eur: Boolean
                    // Exactly one flag is true for the chosen currency. The when covers every
                    // FxBaseCurrency, so each val is assigned exactly once.
                    when (currency) {
                        FxBaseCurrency.CHF -> {
                            chf = true
                            usd = false
                            eur = false
                        }
                        FxBaseCurrency.USD -> {
                            chf = false
                            usd = true
                            eur = false
                        }
                        FxBaseCurrency.EUR -> {
                            chf = false
                            usd = false
                            eur = true
                        }
                    }
                    // Deletes only rows of this type that belong to this currency alone. Example:
                    // saving a USD list removes rows with usd=true, chf=false and eur=false. A row
                    // with chf=true and usd=true stays, and if it is in list, the upsert below
                    // overwrites it.
                    it.where(FxModel::class.java)
                        .equalTo("type", type.ordinal)
                        .equalTo("chf", chf)
                        .equalTo("usd", usd)
                        .equalTo("eur", eur)
                        .findAll().deleteAllFromRealm()
                    // With an empty list, the delete above is the whole effect: this currency's
                    // exclusive rows are gone and nothing is written.
                    if (list.isNotEmpty()) {
                        // The SparseArray maps each id to its incoming object. With duplicate ids
                        // the last put wins, which matches the object that copyToRealmOrUpdate
                        // writes last.
                        val map = SparseArray<FxModel>(list.size)
                        list.forEach {
                            map.put(it.id, it)
                            it.apply {
                                this.chf = chf
                                this.usd = usd
                                this.eur = eur
                                this.type = type.ordinal
                            }
                        }
                        // Stored rows with incoming ids have their flags OR'd into the incoming
                        // objects, so membership in other currencies survives the upsert. This
                        // query has no type filter. Example: stored id 5 with chf=true arrives in
                        // the USD list and is saved with chf=true, usd=true, eur=false.
                        it.where(FxModel::class.java)
                            .`in`("id", list.map { it.id }.toTypedArray())
                            .findAll().forEach { fxModel ->
                                map.get(fxModel.id).apply {
                                    this.chf = fxModel.chf || chf
                                    this.usd = fxModel.usd || usd
                                    this.eur = fxModel.eur || eur
                                }
                            }
                        // Upserts by id, so incoming values replace the stored ones while the
                        // merged flags keep every list membership.
                        it.copyToRealmOrUpdate(list)
                    }
                }
            }
        }
    }

    /**
     * This query requires only the chosen currency's flag, so rows shared with other currencies
     * are included, unlike the delete in getFxRates. equalTo adds its condition to res itself, so
     * the value of the when is not needed.
     */
    override suspend fun getFxRate(type: FxType, currency: FxBaseCurrency): List<FxModel> =
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                val res = realm.where(FxModel::class.java).equalTo("type", type.ordinal)
                when (currency) {
                    FxBaseCurrency.CHF -> res.equalTo("chf", true)
                    FxBaseCurrency.USD -> res.equalTo("usd", true)
                    FxBaseCurrency.EUR -> res.equalTo("eur", true)
                }
                res.findAll().run {
                    realm.copyFromRealm(this)
                }
            }
        }

    /**
     * Returns detached copies of all candlesticks stored under this type's ordinal, the same set
     * that deleteUnderlyingsByType replaces.
     */
    override suspend fun getUnderlyingsByType(type: UnderlyingType): List<CandleStickModel> =
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.copyFromRealm(
                    realm.where(CandleStickModel::class.java)
                        .equalTo("type", type.ordinal)
                        .findAll()
                )
            }
        }

    /**
     * Selects rows by the flag that getUnderlyingsByTypes sets for the type, with MUTUAL_FUNDS
     * mapped to isSix. A row flagged for several groups appears in each of them.
     */
    override suspend fun getIndexesByType(type: UnderlyingType): List<UnderlyingModel> =
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                val res = realm.where(UnderlyingModel::class.java)
                when (type) {
                    UnderlyingType.SMI -> res.equalTo("isSmi", true)
                    UnderlyingType.MIDCAP -> res.equalTo("isMidCap", true)
                    UnderlyingType.ETF -> res.equalTo("isEtf", true)
                    UnderlyingType.MUTUAL_FUNDS -> res.equalTo("isSix", true)
                }
                realm.copyFromRealm(res.findAll())
            }
        }

    /**
     * SMI and MIDCAP select their own flag; null and every other type fall through to isMarkets.
     * This mirrors how saveAllUnderlyings sets isMarkets.
     */
    override suspend fun getUnderlyingIndexes(type: UnderlyingType?): List<IndexModel> =
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                val res = realm.where(IndexModel::class.java)
                when (type) {
                    UnderlyingType.SMI -> res.equalTo("isSmi", true)
                    UnderlyingType.MIDCAP -> res.equalTo("isMidCap", true)
                    else -> res.equalTo("isMarkets", true)
                }
                realm.copyFromRealm(res.findAll())
            }
        }

    /**
     * Returns a detached copy of the news item with this id, or null; nothing is deleted.
     */
    override suspend fun deleteNewsById(id: Int): NewsModel? = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(NewsModel::class.java).equalTo("id", id).findFirst()
                ?.let(realm::copyFromRealm)
        }
    }

    /**
     * isMostActive always filters. A null isTop adds no top filter. A null collectionId instead
     * requires collectionId to be null, which matches the buckets that saveWarrants writes.
     */
    override suspend fun getWarrantsFiltered(
        collectionId: Int?,
        isMostActive: Boolean,
        isTop: Boolean?
    ): List<WarrantModel> = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(WarrantModel::class.java)
                .equalTo("isMostActive", isMostActive).apply {
                    isTop?.let { equalTo("isTop", it) }
                    // equalTo returns the query, which is not null, so isNull runs only when
                    // collectionId is null.
                    collectionId?.let { equalTo("collectionId", it) } ?: isNull ("collectionId")
                }
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }

    override suspend fun getCryptoById(id: Int): CryptoModel? = withContext(ioDispatcher) {
        realmInstance.execute {
            it.where(CryptoModel::class.java).equalTo("id", id).findFirst()
                ?.let { product ->
                    it.copyFromRealm(product)
                }
        }
    }

    /**
     * Searches eight product types in a fixed order (underlyings, ETFs, mutual funds, warrants,
     * mini futures, indexes, currencies, metals) and joins the results. Each type's results are
     * sorted by title, so the order holds within a type only. Other types, such as CRYPTO, are not
     * searched.
     */
    override suspend fun findByName(name: String): List<SearchResult> = withContext(ioDispatcher) {
        realmInstance.execute {
            val products = mutableListOf<ProductModel>()
            // The trimmed raw query is split on SearchPatterns.whitespaceRegex for valor, ticker
            // and ISIN matching. Its normalized form is split the same way for normalizedTitle
            // matching.
            val whiteSpiltsWords = name.trim().split(SearchPatterns.whitespaceRegex)
            val normalizedName = normalizeForSearch(name.trim())
            val normalizedWords = normalizedName.split(SearchPatterns.whitespaceRegex)
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.UNDERLYING))
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.ETF))
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.MUTUAL_FUNDS))
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.WARRANT))
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.MINI_FUTURES))
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.INDEX))
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.CURRENCY, false))
            products.addAll(it.queryProducts(whiteSpiltsWords, normalizedWords, ProductType.METAL, false))
            // Each managed ProductModel is mapped to a SearchResult with the productType extension
            // while still inside execute, so only SearchResult values leave the block.
            products.map { SearchResult(it.id, it.title, it.productType(), it.normalizedTitle) }
        }
    }

    /**
     * Stores the list for one UnderlyingType group in UnderlyingModel: SMI, MIDCAP, ETF, or
     * MUTUAL_FUNDS through isSix. A row may sit in several groups through its four flags.
     */
    override suspend fun getUnderlyingsByTypes(list: List<UnderlyingModel>, type: UnderlyingType) {
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.executeTransaction {
                    val isSmi: Boolean
                    val isMidCap: Boolean
                    val isEtf: Boolean
                    val isSix: Boolean

                    // Exactly one of the four flags is set for the chosen group, and the when
                    // covers every UnderlyingType.
                    when (type) {
                        UnderlyingType.SMI -> {
                            isSmi = true
                            isMidCap = false
                            isEtf = false
                            isSix = false
                        }
                        UnderlyingType.MIDCAP -> {
                            isSmi = false
                            isMidCap = true
                            isEtf = false
                            isSix = false
                        }
                        UnderlyingType.ETF -> {
                            isSmi = false
                            isMidCap = false
                            isEtf = true
                            isSix = false
                        }
                        UnderlyingType.MUTUAL_FUNDS -> {
                            isSmi = false
                            isMidCap = false
                            isEtf = false
                            isSix = true
                        }
                    }

                    // Deletes rows that belong to this group alone and are not in the new list;
                    // rows shared with another group, or still listed, survive. not() negates the
                    // in() that follows, and both calls change result itself. When list is empty
                    // no id filter is added, so every row exclusive to the group is deleted.
                    val ids = list.map { it.id }.toTypedArray()
                    it.where(UnderlyingModel::class.java)
                        .equalTo("isSmi", isSmi)
                        .equalTo("isMidCap", isMidCap)
                        .equalTo("isEtf", isEtf)
                        .equalTo("isSix", isSix).let { result ->
                            if (ids.isNotEmpty())
                                result.not().`in`("id", ids)

                            result.findAll().deleteAllFromRealm()
                        }
                    if (list.isNotEmpty()) {
                        val map = SparseArray<UnderlyingModel>(list.size)
                        // Each incoming model is given this group's flags and indexed by id. Here
                        // it is the list element, not the Realm.
                        list.forEach {
                            it.apply {
                                this.isSmi = isSmi
                                this.isMidCap = isMidCap
                                this.isEtf = isEtf
                                this.isSix = isSix
                            }.run {
                                map.put(
                                    it.id,
                                    this
                                )
                            }
                        }
                        // For ids already stored, the stored flags are OR'd in and isInWatchList
                        // is taken from the stored row. A list refresh therefore neither drops
                        // other groups nor clears the watch list. Example: stored id 3 with
                        // isSmi=true and isInWatchList=true, arriving in the ETF list, is saved
                        // with isSmi=true, isEtf=true and isInWatchList=true.
                        it.where(UnderlyingModel::class.java)
                                .`in`("id", ids)
                                .findAll().forEach { result ->
                                    map.get(result.id).apply {
                                        this.isSmi = result.isSmi || isSmi
                                        this.isMidCap = result.isMidCap || isMidCap
                                        this.isEtf = result.isEtf || isEtf
                                        this.isSix = result.isSix || isSix
                                        this.isInWatchList = result.isInWatchList
                                    }
                                }
                        // Upserts by id, so values that did not come from the stored row (prices
                        // and other fields) are the incoming ones.
                        it.copyToRealmOrUpdate(list)
                    }
                }
            }
        }
    }

    /**
     * Upserts one underlying. When the id already exists, the stored isSmi, isMidCap, isEtf and
     * isSix flags are kept, so a single-item save does not change group membership. All other
     * fields, isInWatchList among them, come from model.
     */
    override suspend fun saveUnderlying(model: UnderlyingModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    val oldModel = it.where(UnderlyingModel::class.java)
                            .equalTo("id", model.id)
                            .findFirst()
                    if (oldModel != null) {
                        model.apply {
                            isSmi = oldModel.isSmi
                            isMidCap = oldModel.isMidCap
                            isEtf = oldModel.isEtf
                            isSix = oldModel.isSix
                        }
                    }
                    it.copyToRealmOrUpdate(model)
                }
            }
        }
    }

    /**
     * Replaces one news bucket. The bucket is the collectionId, and null means rows whose
     * collectionId is null. Stored rows of that bucket are deleted, each incoming item is given
     * the collectionId through setCollectionId, and the list is inserted. Other buckets stay.
     */
    override suspend fun saveNews(list: List<NewsModel>, collectionId: Int?) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.where(NewsModel::class.java).let { queryBuilder ->
                            collectionId
                                    ?.let { queryBuilder.equalTo("collectionId", collectionId) }
                                    ?: queryBuilder.isNull ("collectionId")
                        }
                        .findAll().deleteAllFromRealm()
                    list.forEach { it.setCollectionId(collectionId) }
                    localRealm.copyToRealm(list)
                }
            }
        }
    }

    /**
     * Returns detached copies of one news bucket, using the same null rule as saveNews.
     */
    override suspend fun getNewsById(collectionId: Int?): List<NewsModel> = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(NewsModel::class.java).let { queryBuilder ->
                collectionId
                        ?.let { queryBuilder.equalTo("collectionId", collectionId) }
                        ?: queryBuilder.isNull ("collectionId")
                    }
                    .findAll()
                    .let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Replaces one QuanoVanModel bucket keyed by collectionId, where null matches null. It also
     * deletes QuanoVanDetailsModel rows for both the old and the new ids, so no stored details
     * remain for any id in either list.
     */
    override suspend fun saveWarrants(list: List<QuanoVanModel>, collectionId: Int?) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.where(QuanoVanModel::class.java).let { queryBuilder ->
                        collectionId
                            ?.let { queryBuilder.equalTo("collectionId", collectionId) }
                            ?: queryBuilder.isNull("collectionId")
                    }.findAll().apply {
                        // Inside run the receiver is the details result, so the first
                        // deleteAllFromRealm removes the details. also passes its value as it and
                        // leaves this bound to the QuanoVanModel results of the enclosing apply,
                        // so the second deleteAllFromRealm removes the old bucket rows. Both
                        // deletes happen only when the bucket had rows.
                        if (isNotEmpty())
                            localRealm.where(QuanoVanDetailsModel::class.java)
                                .`in`("id", map { it.id }.toTypedArray()).findAll()
                                .run {
                                    deleteAllFromRealm()
                                }.also {
                                    deleteAllFromRealm()
                                }
                    }
                    // With an empty list the old bucket is removed and nothing is inserted.
                    if (list.isNotEmpty()) {
                        localRealm.where(QuanoVanDetailsModel::class.java)
                            .`in`("id", list.map { it.id }.toTypedArray()).findAll()
                            .deleteAllFromRealm()
                        list.apply {
                            forEach {
                                it.setCollectionId(collectionId)
                            }
                        }.run {
                            // it here is the Realm passed to execute: localRealm names the
                            // transaction's parameter, and run binds the list as this.
                            it.copyToRealm(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces one WarrantModel bucket keyed by isMostActive together with collectionId, where
     * null matches null. A most-active list and a regular list for the same collection are stored
     * side by side.
     */
    override suspend fun saveWarrants(list: List<WarrantModel>, collectionId: Int?, isMostActive: Boolean) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.where(WarrantModel::class.java)
                        .equalTo("isMostActive", isMostActive)
                        .let { queryBuilder ->
                            collectionId
                                ?.let { queryBuilder.equalTo("collectionId", collectionId) }
                                ?: queryBuilder.isNull("collectionId")
                        }.findAll().apply {
                            // DetailWarrModel rows for the old bucket's ids are deleted before the
                            // bucket rows themselves. Their ids are read from the results that the
                            // second delete invalidates.
                            if (isNotEmpty()) {
                                localRealm.where(DetailWarrModel::class.java)
                                    .`in`("id", map { it.id }.toTypedArray()).findAll()
                                    .deleteAllFromRealm()
                                deleteAllFromRealm()
                            }
                        }
                    // Details for the new ids are removed as well. Each new warrant is then
                    // stamped with both bucket keys so that getWarrantsFiltered and the next save
                    // find it.
                    if (list.isNotEmpty()) {
                        localRealm.where(DetailWarrModel::class.java)
                            .`in`("id", list.map { it.id }.toTypedArray()).findAll()
                            .deleteAllFromRealm()
                        list.forEach {
                            it.collectionId = collectionId
                            it.isMostActive = isMostActive
                        }
                        localRealm.copyToRealm(list)
                    }
                }
            }
        }
    }

    /**
     * Reads all ProductsStatModel rows and returns them as detached copies; nothing is deleted.
     */
    override suspend fun clearAllUnderlyings(): List<ProductsStatModel> = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.copyFromRealm(
                realm.where(ProductsStatModel::class.java).findAll()
            )
        }
    }

    /**
     * Reads all NewsReadingsStatModel rows as detached copies; the table is left unchanged.
     */
    override suspend fun clearAllProducts(): List<NewsReadingsStatModel> = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.copyFromRealm(
                realm.where(NewsReadingsStatModel::class.java).findAll()
            )
        }
    }

    /**
     * Reads all AlertsModel rows as detached copies; the table is left unchanged.
     */
    override suspend fun clearAllWarrants(): List<AlertsModel> = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.copyFromRealm(
                realm.where(AlertsModel::class.java).findAll()
            )
        }
    }

    /**
     * Reads all CryptoModel rows as detached copies; the table is left unchanged.
     */
    override suspend fun clearAllFx(): List<CryptoModel> = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.copyFromRealm(
                realm.where(CryptoModel::class.java).findAll()
            )
        }
    }

    /**
     * Reads all SessionsStatModel rows as detached copies; the table is left unchanged.
     */
    override suspend fun loadAllUnderlyings(): List<SessionsStatModel> = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.copyFromRealm(
                realm.where(SessionsStatModel::class.java).findAll()
            )
        }
    }

    /**
     * Returns a detached QuanoVanDetailsModel for the id, or null. saveWarrants deletes these rows
     * whenever their id is in an old or new QuanoVan list.
     */
    override suspend fun getQuanoVanDetailsById(id: Int): QuanoVanDetailsModel? = withContext(ioDispatcher) {
        realmInstance.execute { realm ->
            realm.where(QuanoVanDetailsModel::class.java)
                .equalTo("id", id)
                .findFirst()
                ?.run {
                    realm.copyFromRealm(this)
                }
        }
    }

    /**
     * Upserts one details row by id, replacing all stored fields with the model's.
     */
    override suspend fun saveQuanoVanDetails(model: QuanoVanDetailsModel) {
        return withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.executeTransaction {
                    it.copyToRealmOrUpdate(model)
                }
            }
        }
    }

    /**
     * Applies updates to UnderlyingModel rows in place. Ids without a stored row are ignored, and
     * for a repeated id the last update in list wins through findLast. The next three methods
     * follow the same pattern for IndexModel, CryptoModel and FxModel.
     */
    override suspend fun saveAllIndexes(list: List<ProductUpdateModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val res =
                            localRealm.where(UnderlyingModel::class.java)
                                    .`in`("id", list.map { it.id }.toTypedArray())
                                    .findAll()
                    res.forEach { underlyingModel ->
                        list.findLast {
                            it.id == underlyingModel.id
                        }?.run {
                            underlyingModel.update(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same in-place pattern for IndexModel rows; unmatched ids are ignored.
     */
    override suspend fun updateIndexes(list: List<ProductUpdateModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val res =
                            localRealm.where(IndexModel::class.java)
                                    .`in`("id", list.map { it.id }.toTypedArray())
                                    .findAll()
                    res.forEach { indexModel ->
                        list.findLast {
                            it.id == indexModel.id
                        }?.run {
                            indexModel.update(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same in-place pattern for CryptoModel rows; unmatched ids are ignored.
     */
    override suspend fun updateCryptos(list: List<ProductUpdateModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val res =
                            localRealm.where(CryptoModel::class.java)
                                    .`in`("id", list.map { it.id }.toTypedArray())
                                    .findAll()
                    res.forEach { cryptoModel ->
                        list.findLast {
                            it.id == cryptoModel.id
                        }?.run {
                            cryptoModel.update(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same in-place pattern for FxModel rows, which leaves their chf, usd and eur flags as stored
     * unless update changes them.
     */
    override suspend fun updateFxs(list: List<ProductUpdateModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val res =
                            localRealm.where(FxModel::class.java)
                                    .`in`("id", list.map { it.id }.toTypedArray())
                                    .findAll()
                    res.forEach { fxModel ->
                        list.findLast {
                            it.id == fxModel.id
                        }?.run {
                            fxModel.update(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies each update to both the WarrantModel row and the DetailWarrModel row with the same
     * id, so the list entry and the cached detail carry the same values. Either row may be
     * missing, and then only the other changes.
     */
    override suspend fun saveWarrantUpdates(list: List<ProductUpdateModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val ids = list.map { it.id }.toTypedArray()
                    localRealm.where(WarrantModel::class.java)
                        .`in`("id", ids)
                        .findAll()
                        .forEach { warrantModel ->
                            list.findLast {
                                it.id == warrantModel.id
                            }?.run {
                                warrantModel.update(this)
                            }
                        }
                    localRealm.where(DetailWarrModel::class.java)
                        .`in`("id", ids)
                        .findAll()
                        .forEach { detailModel ->
                            list.findLast {
                                it.id == detailModel.id
                            }?.run {
                                detailModel.update(this)
                            }
                        }
                }
            }
        }
    }

    /**
     * Replaces every stored crypto with list. The delete runs before the upsert, so cryptos not in
     * list are gone afterwards.
     */
    override suspend fun saveAllSessions(list: List<CryptoModel>) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.where(CryptoModel::class.java).findAll()
                            .deleteAllFromRealm()
                    localRealm.copyToRealmOrUpdate(list)

                }
            }
        }
    }

    /**
     * Applies one update to the UnderlyingModel row with this id; if there is no such row, nothing
     * changes.
     */
    override suspend fun insertProductUpdate(model: ProductUpdateModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val res =
                            localRealm.where(UnderlyingModel::class.java)
                                    .equalTo("id", model.id)
                                    .findFirst()
                    res?.update(model)
                }
            }
        }
    }

    /**
     * Applies one update to the CryptoModel row with this id; if there is no such row, nothing
     * changes.
     */
    override suspend fun updateProductUpdate(model: ProductUpdateModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val cryptoModel =
                            localRealm.where(CryptoModel::class.java)
                                    .equalTo("id", model.id)
                                    .findFirst()
                    cryptoModel?.update(model)
                }
            }
        }
    }

    /**
     * Applies one update to the UnderlyingModel row with this id, just as insertProductUpdate
     * does.
     */
    override suspend fun refreshProductUpdate(model: ProductUpdateModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val underlyingModel =
                            localRealm.where(UnderlyingModel::class.java)
                                    .equalTo("id", model.id)
                                    .findFirst()
                    underlyingModel?.update(model)
                }
            }
        }
    }

    /**
     * Applies one update to the IndexModel row with this id; if there is no such row, nothing
     * changes.
     */
    override suspend fun updateIndex(model: ProductUpdateModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.where(IndexModel::class.java)
                        .equalTo("id", model.id)
                        .findFirst()
                        ?.update(model)
                }
            }
        }
    }

    /**
     * Applies one update to the FxModel row with this id; if there is no such row, nothing
     * changes.
     */
    override suspend fun replaceProductUpdate(model: ProductUpdateModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    val fxModel =
                        localRealm.where(FxModel::class.java)
                            .equalTo("id", model.id)
                            .findFirst()
                    fxModel?.update(model)
                }
            }
        }
    }

    /**
     * Applies one update to both the QuanoVanModel row and the QuanoVanDetailsModel row with this
     * id; each is skipped if missing.
     */
    override suspend fun removeProductUpdate(model: ProductUpdateModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.where(QuanoVanModel::class.java)
                        .equalTo("id", model.id)
                        .findFirst()
                        ?.update(model)
                    localRealm.where(QuanoVanDetailsModel::class.java)
                        .equalTo("id", model.id)
                        .findFirst()
                        ?.update(model)
                }
            }
        }
    }

    /**
     * Applies one update to both the WarrantModel row and the DetailWarrModel row with this id;
     * each is skipped if missing.
     */
    override suspend fun saveProductUpdate(model: ProductUpdateModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction { localRealm ->
                    localRealm.where(WarrantModel::class.java)
                        .equalTo("id", model.id)
                        .findFirst()
                        ?.update(model)

                    localRealm.where(DetailWarrModel::class.java)
                        .equalTo("id", model.id)
                        .findFirst()
                        ?.update(model)
                }
            }
        }
    }

    /**
     * Upserts one crypto, keeping the stored precision when the id already exists; every other
     * field comes from model.
     */
    override suspend fun saveCrypto(model: CryptoModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    val oldModel = it.where(CryptoModel::class.java).equalTo("id", model.id).findFirst()
                    if (oldModel != null) {
                        model.apply {
                            precision = oldModel.precision
                        }
                    }
                    it.copyToRealmOrUpdate(model)
                }
            }
        }
    }

    /**
     * Stores one IndexModel list: the SMI list, the MIDCAP list, or, for null and any other type,
     * the markets list.
     */
    override suspend fun saveAllUnderlyings(list: List<IndexModel>, type: UnderlyingType?) {
        withContext(ioDispatcher) {
            realmInstance.execute { realm ->
                realm.executeTransaction {
                    // Exactly one flag ends up true. Example: type null gives isSmi=false,
                    // isMidCap=false, isMarkets=true, and type SMI gives true, false, false.
                    val isSmi = type == UnderlyingType.SMI
                    val isMidCap = type == UnderlyingType.MIDCAP
                    val isMarkets = !(isSmi || isMidCap)

                    val ids = list.map { it.id }.toTypedArray()
                    // Deletes rows exclusive to this list that are missing from it, as
                    // getUnderlyingsByTypes does. With an empty list, every row exclusive to the
                    // list is deleted.
                    it.where(IndexModel::class.java)
                            .equalTo("isSmi", isSmi)
                            .equalTo("isMidCap", isMidCap)
                            .equalTo("isMarkets", isMarkets).let { result ->
                                if (ids.isNotEmpty())
                                    result.not().`in`("id", ids)

                                result.findAll()
                                        .deleteAllFromRealm()
                            }
                    if (list.isNotEmpty()) {
                        val map = SparseArray<IndexModel>(list.size)
                        list.forEach { model ->
                            model.apply {
                                this.isSmi = isSmi
                                this.isMidCap = isMidCap
                                this.isMarkets = isMarkets
                            }.run {
                                map.put(
                                        model.id,
                                        this
                                )
                            }
                        }
                        // Stored rows OR their flags into the incoming objects and pass on their
                        // priceOpen, priceSettled, minLastTraded and maxLastTraded. Those four
                        // stored values therefore replace the incoming ones in the upsert below.
                        it.where(IndexModel::class.java)
                                .`in`("id", ids)
                                .findAll().forEach { res ->
                                    map.get(res.id).apply {
                                        this.isSmi = res.isSmi || isSmi
                                        this.isMidCap = res.isMidCap || isMidCap
                                        this.isMarkets = res.isMarkets || isMarkets
                                        this.priceOpen = res.priceOpen
                                        this.priceSettled = res.priceSettled
                                        this.minLastTraded = res.minLastTraded
                                        this.maxLastTraded = res.maxLastTraded
                                    }
                                }
                        it.copyToRealmOrUpdate(list)
                    }
                }
            }
        }
    }

    /**
     * Upserts one index, keeping the stored isSmi, isMidCap and isMarkets flags when the id
     * exists, so saving a single index does not move it between lists.
     */
    override suspend fun saveIndex(model: IndexModel) {
        withContext(ioDispatcher) {
            realmInstance.execute {
                it.executeTransaction {
                    val oldModel = it.where(IndexModel::class.java).equalTo("id", model.id).findFirst()
                    if (oldModel != null) {
                        model.apply {
                            isSmi = oldModel.isSmi
                            isMidCap = oldModel.isMidCap
                            isMarkets = oldModel.isMarkets
                        }
                    }
                    it.copyToRealmOrUpdate(model)
                }
            }
        }
    }
}
