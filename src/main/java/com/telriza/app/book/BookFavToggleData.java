/*
 * Holds the single is_fav flag that toggleFav returns, with the JSON name given by SerializedName on the
 * field and value-based equals, hashCode and toString.
 */
package com.telriza.app.book;

import com.google.gson.annotations.SerializedName;

public final class BookFavToggleData {
    public static final int $stable;

    @SerializedName("is_fav")
    private final boolean isFav;

    static {
        $stable = 0;
    }

    public BookFavToggleData() {
        // The no-argument constructor sets isFav to false, and this class has no setter.
        this.isFav = false;
    }

    public final boolean getIsFav() {
        return this.isFav;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookFavToggleData)) {
            return false;
        }
        // Two instances are equal exactly when their isFav flags match.
        return this.isFav == ((BookFavToggleData) obj).isFav;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFav);
    }

    @Override
    public final String toString() {
        return "BookFavToggleData(isFav=" + this.isFav + ")";
    }
}
