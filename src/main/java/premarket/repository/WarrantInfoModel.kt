package premarket.repository

import com.obvevia.premarket.models.serverModels.WarrantModel

/**
 * A warrant row of a search or of the full warrant list. It is the row the local store keeps per
 * bucket (saveWarrants), so it is the warrant list model itself; the server's extra keys
 * (UnderlyingId, IsInWatchList) are not read.
 */
typealias WarrantInfoModel = WarrantModel
