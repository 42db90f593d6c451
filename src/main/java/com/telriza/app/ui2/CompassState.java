/*
 * Keeps compass values in static fields, so every caller reads and writes one shared copy; the
 * getters and setters pass values straight through with no checks.
 */
package com.telriza.app.ui2;

public final class CompassState {

    public static final CompassState INSTANCE = new CompassState();
    public static final int $stable = 8;
    private static float currentOrientation;
    /**
     * Stored as an int ordinal of CompassImage and starts at DEFAULT's position; setCompassImage
     * accepts any int without a range check.
     */
    private static int compassImage = CompassImage.DEFAULT.ordinal();

    private static Double gpsLat;
    private static Double gpsLon;

    public static float getCurrentOrientation() { return currentOrientation; }
    public static void setCurrentOrientation(float v) { currentOrientation = v; }
    public static int getCompassImage() { return compassImage; }
    public static void setCompassImage(int v) { compassImage = v; }
    public static Double getGpsLat() { return gpsLat; }
    public static void setGpsLat(Double v) { gpsLat = v; }
    public static Double getGpsLon() { return gpsLon; }
    public static void setGpsLon(Double v) { gpsLon = v; }
}
