package com.telriza.app.tfdm;

import com.google.gson.Gson;

/**
 * Holds one shared Gson instance, and getGson returns that same object on every call.
 */
public final class TfdmGsonHolder {
    private static final Gson gson = new Gson();

    public static final Gson getGson() {
        return gson;
    }
}
