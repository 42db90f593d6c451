/*
 * Exposes one Gson instance, created when the class loads, both as a public static field and
 * through getMemGson.
 */
package com.telriza.app.settings;

import com.google.gson.Gson;

public final class MemoryGsonHolder {
    private static final String MEM_PREFS = "rtk_memory";
    public static final Gson memGson = new Gson();

    public static final Gson getMemGson() {
        return memGson;
    }
}
