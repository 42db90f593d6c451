/*
 * Gets a b4.i_2 instance once from o4.b_2 when constructed and keeps it for the object's lifetime.
 * Starts astro queries by handing a QueryAstroJob and the caller's continuation to U4.f_2.d.
 */
package com.telriza.app.xuankong;

import U4.T_2;

public final class XuankongApi {
    public static final int $stable = 8;
    private final b4.i_2 gson;

    public XuankongApi() {
        o4.b_2.INSTANCE.getClass();
        this.gson = o4.b_2.a();
    }

    /**
     * Static accessor for the private field, and QueryAstroJob is given this instance as an
     * argument.
     */
    public static final b4.i_2 getGson(XuankongApi xuankongApi) {
        return xuankongApi.gson;
    }

    public final Object queryAstro(double lat, Integer year, Double accuracy, String locationName, Double altitude, C4.i_2 continuation) {

        b5.c_2 dispatcher = T_2.a;
        // Whatever U4.f_2.d returns is returned as is. All five query arguments and this instance
        // go into QueryAstroJob unchanged, with null last.
        Object result = U4.f_2.d(
                b5.b_2.c,
                new QueryAstroJob(
                        lat,
                        year,
                        accuracy,
                        locationName,
                        altitude,
                        this,
                        null
                ),
                continuation
        );
        return result;
    }
}
