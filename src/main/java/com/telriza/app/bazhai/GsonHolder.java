/*
 * Wraps the Gson instance that GsonProvider.getGson returns at construction, and the static
 * getGson reads it back from a given holder.
 */
package com.telriza.app.bazhai;

import com.google.gson.Gson;

public final class GsonHolder {
    private final Gson gson;
    public static final int $stable = 8;

    public GsonHolder() {
        this.gson = app.data.GsonProvider.getGson();
    }

    public static final Gson getGson(GsonHolder holder) {
        return holder.gson;
    }
}
