/*
 * Process-wide holder of measurement data in static fields: raw and placed coordinate pairs with
 * their GNSS quality, diagnostic float pairs, target bearings, and the house orientation with its
 * source and label. Any caller can read and write each field through static accessors, so values
 * are shared between screens and last until reset or until the process ends. reset clears only the
 * measurement fields. The target magnetic azimuth, the house orientation values and the return
 * flag survive it.
 */
package com.telriza.app.screens;

import gnss.GnssSystem;
import kotlin.Pair;

public final class MeasureState {
   public static final int $stable = 8;
   /**
    * Only a holder: all state and accessors are static and work without it.
    */
   public static final MeasureState INSTANCE = new MeasureState();
   /**
    * Every object field starts as null, and null stands for not set or cleared by reset.
    */
   private static Pair<Double, Double> rawBase;
   private static Double targetTrueBearing;
   private static Pair<Double, Double> placed;
   private static GnssSystem qualBase;
   private static GnssSystem qualPlaced;
   private static Pair<Float, Float> diagBase;
   private static Pair<Float, Float> diagTarget;
   private static Double targetAzMagDeg;
   /**
    * Has a getter and a setter. houseZuoLabel below has only a setter, so it cannot be read back
    * through this class.
    */
   private static Double houseZuoDeg;
   private static String houseZuoSource;
   private static String houseZuoLabel;
   /**
    * False until set, and reset leaves it unchanged.
    */
   private static boolean measureReturn;

   public static Pair getRawBase() {
      return rawBase;
   }

   public static void setRawBase(Pair rawBase) {
      MeasureState.rawBase = rawBase;
   }

   public static Double getTargetTrueBearing() {
      return targetTrueBearing;
   }

   public static void setTargetTrueBearing(Double targetTrueBearing) {
      MeasureState.targetTrueBearing = targetTrueBearing;
   }

   public static Pair getPlaced() {
      return placed;
   }

   public static void setPlaced(Pair placed) {
      MeasureState.placed = placed;
   }

   public static GnssSystem getQualBase() {
      return qualBase;
   }

   public static void setQualBase(GnssSystem qualBase) {
      MeasureState.qualBase = qualBase;
   }

   public static GnssSystem getQualPlaced() {
      return qualPlaced;
   }

   public static void setQualPlaced(GnssSystem qualPlaced) {
      MeasureState.qualPlaced = qualPlaced;
   }

   public static Pair getDiagBase() {
      return diagBase;
   }

   public static void setDiagBase(Pair diagBase) {
      MeasureState.diagBase = diagBase;
   }

   public static Pair getDiagTarget() {
      return diagTarget;
   }

   public static void setDiagTarget(Pair diagTarget) {
      MeasureState.diagTarget = diagTarget;
   }

   public static Double getTargetAzMagDeg() {
      return targetAzMagDeg;
   }

   public static void setTargetAzMagDeg(Double targetAzMagDeg) {
      MeasureState.targetAzMagDeg = targetAzMagDeg;
   }

   public static Double getHouseZuoDeg() {
      return houseZuoDeg;
   }

   public static void setHouseZuoDeg(Double houseZuoDeg) {
      MeasureState.houseZuoDeg = houseZuoDeg;
   }

   public static String getHouseZuoSource() {
      return houseZuoSource;
   }

   public static void setHouseZuoSource(String houseZuoSource) {
      MeasureState.houseZuoSource = houseZuoSource;
   }

   public static void setHouseZuoLabel(String houseZuoLabel) {
      MeasureState.houseZuoLabel = houseZuoLabel;
   }

   public static boolean getMeasureReturn() {
      return measureReturn;
   }

   public static void setMeasureReturn(boolean measureReturn) {
      MeasureState.measureReturn = measureReturn;
   }

   // Clears the measurement data; the house orientation and return flag are kept.
   public static void reset() {
      // targetAzMagDeg is not among the cleared fields, so it keeps its last value across reset.
      rawBase = null;
      targetTrueBearing = null;
      placed = null;
      qualBase = null;
      qualPlaced = null;
      diagBase = null;
      diagTarget = null;
   }
}
