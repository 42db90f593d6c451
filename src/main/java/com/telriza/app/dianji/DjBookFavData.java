/*
 * Holds one boolean that Gson reads from the JSON key faved or, as an alternate, is_fav. Equality,
 * hash and string form depend only on that boolean.
 */
package com.telriza.app.dianji;

import com.google.gson.annotations.SerializedName;

public final class DjBookFavData {
    public static final int $stable = 0;

    @SerializedName(alternate = {"is_fav"}, value = "faved")
    private final boolean isFav;

    /**
     * Gson can call this no-argument constructor and then overwrite the false default by
     * reflection when the key is present.
     */
    public DjBookFavData() {
        this.isFav = false;
    }

    public final boolean isFav() {
        return this.isFav;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DjBookFavData) && this.isFav == ((DjBookFavData) obj).isFav;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFav);
    }

    @Override
    public final String toString() {
        return "DjBookFavData(isFav=" + this.isFav + ")";
    }
}
