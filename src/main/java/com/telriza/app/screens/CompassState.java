/*
 * Keeps the compass image index, orientation and GPS coordinates in static fields, so every reader
 * and writer shares one copy. The setters only assign, with no checks and no change notification.
 */
package com.telriza.app.screens;

/**
 * Static holder for the selected compass image, the current orientation and the GPS position.
 */
public final class CompassState {

    /**
     * Stored as an int ordinal, so it starts at the position of CollectionSizes.DEFAULT in its
     * enum.
     */
    private static int compassImage = CollectionSizes.DEFAULT.ordinal();

    private static float orientation = (float) 0;

    /**
     * Latitude and longitude stay null until a setter stores them, so readers must handle a
     * missing position.
     */
    private static Double gpsLat = null;

    private static Double gpsLon = null;

    public static final CompassState INSTANCE = new CompassState();

    public static final int $stable;

    static {
        $stable = 8;
    }

    public static int getCompassImage() {
        return compassImage;
    }

    public static float getOrientation() {
        return orientation;
    }

    public static Double getGpsLat() {
        return gpsLat;
    }

    public static Double getGpsLon() {
        return gpsLon;
    }

    public static void setCompassImage(int compassImage) {
        CompassState.compassImage = compassImage;
    }

    public static void setOrientation(float orientation) {
        CompassState.orientation = orientation;
    }

    public static void setGpsLat(Double gpsLat) {
        CompassState.gpsLat = gpsLat;
    }

    public static void setGpsLon(Double gpsLon) {
        CompassState.gpsLon = gpsLon;
    }
}
