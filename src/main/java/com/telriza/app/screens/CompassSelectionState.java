/*
 * Holds the current compass selection for two points, A and B, in static fields: raw Double
 * coordinate pairs, text coordinate pairs, a GNSS system value for each point and an axis string.
 * Each getter and setter reads or writes one field directly, so the selection is shared by every
 * caller in the process and survives screen changes while the class is loaded.
 */
package com.telriza.app.screens;

import gnss.GnssSystem;
import kotlin.Pair;

public final class CompassSelectionState {
    public static final int $stable = 8;
    /**
     * axis starts as "sit-face"; every other field starts null until a setter runs.
     */
    private static String axis = "sit-face";
    /**
     * Text pairs sit beside the raw pairs, and setting one does not update the other, so callers
     * must keep them in step.
     */
    private static Pair<String, String> coordA;
    private static Pair<String, String> coordB;
    private static GnssSystem qualA;
    private static GnssSystem qualB;
    private static Pair<Double, Double> rawA;
    private static Pair<Double, Double> rawB;
    public static final CompassSelectionState INSTANCE = new CompassSelectionState();

    public static Pair<Double, Double> getRawA() {
        return rawA;
    }

    public static void setRawA(Pair<Double, Double> pair) {
        rawA = pair;
    }

    public static Pair<Double, Double> getRawB() {
        return rawB;
    }

    public static void setRawB(Pair<Double, Double> pair) {
        rawB = pair;
    }

    public static Pair<String, String> getCoordA() {
        return coordA;
    }

    public static void setCoordA(Pair<String, String> pair) {
        coordA = pair;
    }

    public static Pair<String, String> getCoordB() {
        return coordB;
    }

    public static void setCoordB(Pair<String, String> pair) {
        coordB = pair;
    }

    public static GnssSystem getQualA() {
        return qualA;
    }

    public static void setQualA(GnssSystem gnssSystem) {
        qualA = gnssSystem;
    }

    public static GnssSystem getQualB() {
        return qualB;
    }

    public static void setQualB(GnssSystem gnssSystem) {
        qualB = gnssSystem;
    }

    public static String getAxis() {
        return axis;
    }

    public static void setAxis(String str) {
        axis = str;
    }
}
