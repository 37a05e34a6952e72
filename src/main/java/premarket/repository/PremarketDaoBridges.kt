package premarket.repository

import app.repository.PremarketDao
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType

/**
 * The store call MarketDataRepositoryImpl.fetchListAndSync makes, over the local store's own
 * methods: with a type, the list is merged in with that type's flag set (getUnderlyingsByTypes);
 * with none, each underlying is upserted as the server sent it.
 */
internal suspend fun PremarketDao.saveUnderlyingsByType(list: List<UnderlyingModel>, type: UnderlyingType?) {
    if (type != null) getUnderlyingsByTypes(list, type) else list.forEach { saveUnderlying(it) }
}
