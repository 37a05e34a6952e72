/*
 * Maps a stored product's integer type code to the ProductType constant whose getV() matches, by a
 * linear scan of ProductType.values().
 */
package com.obvevia.premarket.dataFlow.database.model.ext;

import com.obvevia.premarket.dataFlow.database.model.ProductModel;
import com.obvevia.premarket.models.ProductType;

import kotlin.jvm.internal.Intrinsics;

public final class ProductModelExKt {
    /**
     * Returns the first constant in declaration order whose code equals model.getType(), or null
     * when none matches; a null model throws before the scan starts.
     */
    public static final ProductType productType(ProductModel model) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        ProductType[] types = ProductType.values();
        int index = 0;

        for(int length = types.length; index < length; ++index) {
            ProductType type = types[index];
            if (type.getV() == model.getType()) {
                return type;
            }
        }

        return null;
    }
}
