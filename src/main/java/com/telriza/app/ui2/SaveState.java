/*
 * Holds process-wide values in static fields, reached through static accessors rather than through
 * INSTANCE. The values are two coordinate pairs with matching q4.a_2 values for a target and a
 * base, three azimuth numbers, a last end text and a restore flag. Every field starts as null, or
 * false for the flag. Because the fields are static, every caller sees the same values until a
 * setter overwrites them.
 */
package com.telriza.app.ui2;

public final class SaveState {
    public static final SaveState INSTANCE = new SaveState();
    private static w4.j_2<Double, Double> rTgt;
    private static w4.j_2<Double, Double> rBase;
    private static q4.a_2 qualTgt;
    private static q4.a_2 qualBase;
    private static Double azMagDeg;
    private static Double azTrueBearing;
    private static Double azDecl;
    private static String lastEnd;
    /**
     * This class can read and clear the flag but offers no way to set it to true;
     * resetRestoreAfterSave always writes false.
     */
    private static boolean restoreAfterSave;
    public static w4.j_2 getRTgt() {
        return rTgt;
    }
    /**
     * The setters take a raw w4.j_2 and store it without checking element types, so the generic
     * field types are not enforced.
     */
    public static void setRTgt(w4.j_2 value) {
        rTgt = value;
    }
    public static w4.j_2 getRBase() {
        return rBase;
    }
    public static void setRBase(w4.j_2 value) {
        rBase = value;
    }
    public static q4.a_2 getQualTgt() {
        return qualTgt;
    }
    public static void setQualTgt(q4.a_2 value) {
        qualTgt = value;
    }
    public static q4.a_2 getQualBase() {
        return qualBase;
    }
    public static void setQualBase(q4.a_2 value) {
        qualBase = value;
    }
    public static Double getAzMagDeg() {
        return azMagDeg;
    }
    public static void setAzMagDeg(Double value) {
        azMagDeg = value;
    }
    public static Double getAzTrueBearing() {
        return azTrueBearing;
    }
    public static void setAzTrueBearing(Double value) {
        azTrueBearing = value;
    }
    public static Double getAzDecl() {
        return azDecl;
    }
    public static void setAzDecl(Double value) {
        azDecl = value;
    }
    public static String getLastEnd() {
        return lastEnd;
    }
    public static void setLastEnd(String value) {
        lastEnd = value;
    }
    public static boolean getRestoreAfterSave() {
        return restoreAfterSave;
    }
    public static void resetRestoreAfterSave() {
        restoreAfterSave = false;
    }
}
