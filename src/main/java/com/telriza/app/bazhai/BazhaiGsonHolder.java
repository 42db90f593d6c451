/*
 * Fetches one GsonProvider.getGson() instance when the holder is built and hands it to other code
 * through the static access$getGson accessor.
 */
package com.telriza.app.bazhai;

import com.google.gson.Gson;

import app.data.GsonProvider;

public final class BazhaiGsonHolder {
    public static final int $stable = 8;
    private final Gson gson;

    public BazhaiGsonHolder() {
        this.gson = GsonProvider.getGson();
    }

    public static final Gson access$getGson(BazhaiGsonHolder bazhaiGsonHolder) {
        return bazhaiGsonHolder.gson;
    }
}
