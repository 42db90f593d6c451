/*
 * Keeps measurement results as static fields behind a singleton, so every caller reads and writes
 * the same values. The plain getters and setters store and return references as given, with no
 * locking. ConfirmAction sets measureReturn before opening the axis page, and clear resets one
 * group of values at once.
 */
package com.telriza.app.ui2;

public final class MeasureState2 {

    public static final int $stable = 8;
    public static final MeasureState2 INSTANCE = new MeasureState2();

    private static q4.a_2 qualBase;
    private static q4.a_2 qualPlaced;

    /**
     * Every field starts as null, or false for measureReturn, and a getter returns that until its
     * setter runs.
     */
    private static Double targetTrueBearing;
    private static Double targetAzMagDeg;
    private static w4.j_2<Double, Double> rawBase;
    private static w4.j_2<Double, Double> placed;
    private static w4.j_2<Float, Float> diagBase;
    private static w4.j_2<Float, Float> diagTarget;

    private static Double houseZuoDeg;
    /**
     * houseZuoLabel has a setter but no getter in this class.
     */
    private static String houseZuoLabel;
    private static String houseZuoSource;

    private static boolean measureReturn;

    /**
     * The pair getters return raw w4.j_2, so callers cast the components themselves. The setters
     * accept any w4.j_2 regardless of its component types.
     */
    public static w4.j_2 getDiagBase() {
        return diagBase;
    }

    public static w4.j_2 getDiagTarget() {
        return diagTarget;
    }

    public static Double getHouseZuoDeg() {
        return houseZuoDeg;
    }

    public static String getHouseZuoSource() {
        return houseZuoSource;
    }

    public static boolean getMeasureReturn() {
        return measureReturn;
    }

    public static w4.j_2 getPlaced() {
        return placed;
    }

    public static q4.a_2 getQualBase() {
        return qualBase;
    }

    public static q4.a_2 getQualPlaced() {
        return qualPlaced;
    }

    public static w4.j_2 getRawBase() {
        return rawBase;
    }

    public static Double getTargetAzMagDeg() {
        return targetAzMagDeg;
    }

    public static Double getTargetTrueBearing() {
        return targetTrueBearing;
    }

    /**
     * Clears base, placement, quality, diagnostics and targetTrueBearing. It leaves
     * targetAzMagDeg, the three house fields and measureReturn untouched, so those persist until
     * set again.
     */
    public static void clear() {
        rawBase = null;
        targetTrueBearing = null;
        placed = null;
        qualBase = null;
        qualPlaced = null;
        diagBase = null;
        diagTarget = null;
    }

    public static void setDiagBase(w4.j_2 p0) {
        diagBase = p0;
    }

    public static void setDiagTarget(w4.j_2 p0) {
        diagTarget = p0;
    }

    public static void setHouseZuoDeg(Double p0) {
        houseZuoDeg = p0;
    }

    public static void setHouseZuoLabel(String p0) {
        houseZuoLabel = p0;
    }

    public static void setHouseZuoSource(String p0) {
        houseZuoSource = p0;
    }

    public static void setMeasureReturn(boolean p0) {
        measureReturn = p0;
    }

    public static void setPlaced(w4.j_2 p0) {
        placed = p0;
    }

    public static void setQualBase(q4.a_2 p0) {
        qualBase = p0;
    }

    public static void setQualPlaced(q4.a_2 p0) {
        qualPlaced = p0;
    }

    public static void setRawBase(w4.j_2 p0) {
        rawBase = p0;
    }

    public static void setTargetAzMagDeg(Double p0) {
        targetAzMagDeg = p0;
    }

    public static void setTargetTrueBearing(Double p0) {
        targetTrueBearing = p0;
    }
}
