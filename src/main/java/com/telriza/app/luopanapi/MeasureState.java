package com.telriza.app.luopanapi;

/** Transient capture metadata. */
public final class MeasureState {
    public static final int $stable = 8;

    /** Source tag; defaults to "measure". */
    public static String getSource() { return source; }
    /**
     * This is static process-wide state, and the setter has no synchronisation.
     */
    public static void setSource(String value) { source = value; }

    private static String source = "measure";

    /** Pending photo bytes awaiting use. */
    public static byte[] getPendingPhoto() { return pendingPhoto; }
    /**
     * The array reference itself is stored and returned without copying. Later writes to the array
     * are visible through getPendingPhoto.
     */
    public static void setPendingPhoto(byte[] value) { pendingPhoto = value; }

    /**
     * Null until setPendingPhoto is first called.
     */
    private static byte[] pendingPhoto;

    public static final MeasureState INSTANCE = new MeasureState();

    private MeasureState() {}
}
