/*
 * Keeps a process-wide snapshot of compass data in static fields: two Double coordinate pairs, two
 * GNSS system values, three nullable angles and a restore flag. Each setter replaces one field and
 * each getter reads it back, so one screen can store values and another can read them later while
 * the class stays loaded. Every field starts as null or false.
 */
package com.telriza.app.screens;

import gnss.GnssSystem;
import kotlin.Pair;

public final class CompassSaveState {
    public static final int $stable = 8;
    /**
     * Boxed Doubles so that null can mean nothing has been stored yet; callers must check for null
     * before unboxing.
     */
    private static Double azDecl;
    private static Double azMagDeg;
    private static Double azTrueBearing;
    private static GnssSystem qualBase;
    private static GnssSystem qualTgt;
    /**
     * A setter call replaces the whole pair; nothing here copies or merges pairs.
     */
    private static Pair<Double, Double> rBase;
    private static Pair<Double, Double> rTgt;
    private static boolean restoreAfterSave;
    public static final CompassSaveState INSTANCE = new CompassSaveState();

    public static Pair<Double, Double> getRBase() {
        return rBase;
    }

    public static void setRBase(Pair<Double, Double> pair) {
        rBase = pair;
    }

    public static Pair<Double, Double> getRTgt() {
        return rTgt;
    }

    public static void setRTgt(Pair<Double, Double> pair) {
        rTgt = pair;
    }

    public static GnssSystem getQualBase() {
        return qualBase;
    }

    public static void setQualBase(GnssSystem gnssSystem) {
        qualBase = gnssSystem;
    }

    public static GnssSystem getQualTgt() {
        return qualTgt;
    }

    public static void setQualTgt(GnssSystem gnssSystem) {
        qualTgt = gnssSystem;
    }

    public static Double getAzDecl() {
        return azDecl;
    }

    public static void setAzDecl(Double d) {
        azDecl = d;
    }

    public static Double getAzMagDeg() {
        return azMagDeg;
    }

    public static void setAzMagDeg(Double d) {
        azMagDeg = d;
    }

    public static Double getAzTrueBearing() {
        return azTrueBearing;
    }

    public static void setAzTrueBearing(Double d) {
        azTrueBearing = d;
    }

    /**
     * After this call, isRestoreAfterSave returns false until the field is written again.
     */
    public static void clearRestoreAfterSave() {
        restoreAfterSave = false;
    }

    public static boolean isRestoreAfterSave() {
        return restoreAfterSave;
    }
}
