package app.mapping

import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.serverModels.UnderlyingType

/** The product type of a list's products: shares for SMI and midcap, else the fund kind. */
val UnderlyingType.productType: ProductType
    get() = when (this) {
        UnderlyingType.SMI, UnderlyingType.MIDCAP -> ProductType.UNDERLYING
        UnderlyingType.ETF -> ProductType.ETF
        UnderlyingType.MUTUAL_FUNDS -> ProductType.MUTUAL_FUNDS
    }
