package com.telriza.app.bazhai;

public final class GsonHolder {
    private final c4.i_2 gson;
    public static final int $stable = 8;

    /**
     * Reads GsonProvider.getGson() once. The holder keeps that value for its whole lifetime.
     */
    public GsonHolder() {
        app.data.GsonProvider.INSTANCE.getClass();
        this.gson = app.data.GsonProvider.getGson();
    }

    public static final c4.i_2 getGson(GsonHolder holder) {
        return holder.gson;
    }
}
