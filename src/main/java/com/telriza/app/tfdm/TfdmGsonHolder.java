package com.telriza.app.tfdm;

/**
 * Holds one shared c4.i_2 instance, and getGson returns that same object on every call.
 */
public final class TfdmGsonHolder {
    private static final c4.i_2 gson = new c4.i_2();

    public static final c4.i_2 getGson() {
        return gson;
    }
}
