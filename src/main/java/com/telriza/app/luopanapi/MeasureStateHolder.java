/*
 * Keeps one pending photo byte array and a source tag in static fields, so every caller reads and
 * overwrites the same values; INSTANCE carries no state of its own.
 */
package com.telriza.app.luopanapi;

public final class MeasureStateHolder {

    public static final MeasureStateHolder INSTANCE = new MeasureStateHolder();

    private MeasureStateHolder() {}

    private static byte[] pendingPhoto = null;

    private static String source = "measure";

    public static byte[] getPendingPhoto() {
        return pendingPhoto;
    }

    public static void setPendingPhoto(byte[] value) {
        pendingPhoto = value;
    }

    public static String getSource() {
        return source;
    }

    public static void setSource(String value) {
        source = value;
    }
}
