package com.telriza.app.settings;

public final class MemoryGsonHolder {
    private static final String MEM_PREFS = "rtk_memory";
    /**
     * Created once at class load and shared by every caller of getMemGson.
     */
    private static final c4.i_2 memGson = new c4.i_2();

    public static final c4.i_2 getMemGson() {
        return memGson;
    }
}
