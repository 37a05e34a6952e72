/*
 * Immutable value for one search result row, holding an id, a display title and an optional
 * product type, with value equality over all three fields so list diffing can compare rows.
 */
package app.watchlist;

import com.obvevia.premarket.models.ProductType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HighlightedSearchProduct {
    private final int id;
    @NotNull
    private final CharSequence title;
    @Nullable
    private final ProductType type;

    public HighlightedSearchProduct(int id, @NotNull CharSequence title, @Nullable ProductType type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final CharSequence getTitle() {
        return this.title;
    }

    @Nullable
    public final ProductType getType() {
        return this.type;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HighlightedSearchProduct)) {
            return false;
        } else {
            var product = (HighlightedSearchProduct)other;
            if (this.id != product.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, product.title)) {
                return false;
            } else {
                return this.type == product.type;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals with the factor 31, using 0 for a null type, so
        // objects that are equal hash alike.
        int result = Integer.hashCode(this.id);
        int combined = result * 31 + this.title.hashCode();
        return combined * 31 + (this.type == null ? 0 : this.type.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "HighlightedSearchProduct(id=" + this.id + ", title=" + this.title + ", type=" + this.type + ')';
    }
}
