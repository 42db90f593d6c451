/*
 * Computes an approximate separation, in degrees, of two latitude/longitude pairs given in
 * degrees.
 */
package com.telriza.app.rtk.ntrip;

public final class GeoDistance {
    public static final GeoDistance INSTANCE = new GeoDistance();
    public static final int $stable = 0;

    // equirectangular approximation, result in degrees
    public static double distance(double d, double d2, double d3, double d4) {
        double d5 = d3 - d;
        double abs = Math.abs(d4 - d2);
        // Wraps the longitude gap across the antimeridian: longitudes 179 and -179 give 358, which
        // is reduced to 2.
        if (abs > 180.0d) {
            abs = 360.0d - abs;
        }
        double cos = Math.cos(Math.toRadians((d + d3) / 2.0d)) * abs;
        return Math.sqrt((cos * cos) + (d5 * d5));
    }
}
