/*
 * Process-wide store for the two points of a route, A and B. Each point has a string pair in
 * coordA or coordB, a double pair in rawA or rawB, and a q4.a_2 value in qualA or qualB. An axis
 * string and the last end name sit alongside them. Every field is a plain static with a getter and
 * a setter and no checks, so one screen's writes are visible everywhere, and nothing keeps the A
 * and B fields consistent with each other.
 */
package com.telriza.app.ui2;

public final class RouteState {
   public static final int $stable = 8;
   /**
    * axis is the only field with a start value; all the others are null until set, so callers must
    * expect null from their getters.
    */
   private static String axis = "sit-face";
   private static w4.j_2<String, String> coordA;
   private static w4.j_2<String, String> coordB;
   private static String lastEnd;
   private static q4.a_2 qualA;
   private static q4.a_2 qualB;
   private static w4.j_2<Double, Double> rawA;
   private static w4.j_2<Double, Double> rawB;
   public static final RouteState INSTANCE = new RouteState();


   public static String getAxis() {
      return axis;
   }


   public static w4.j_2 getCoordA() {
      return coordA;
   }


   public static w4.j_2 getCoordB() {
      return coordB;
   }


   public static String getLastEnd() {
      return lastEnd;
   }


   public static q4.a_2 getQualA() {
      return qualA;
   }


   public static q4.a_2 getQualB() {
      return qualB;
   }


   public static w4.j_2 getRawA() {
      return rawA;
   }


   public static w4.j_2 getRawB() {
      return rawB;
   }


   public static void setAxis(String value) {
      axis = value;
   }


   public static void setCoordA(w4.j_2 value) {
      coordA = value;
   }


   public static void setCoordB(w4.j_2 value) {
      coordB = value;
   }


   public static void setLastEnd(String value) {
      lastEnd = value;
   }


   public static void setQualA(q4.a_2 value) {
      qualA = value;
   }


   public static void setQualB(q4.a_2 value) {
      qualB = value;
   }


   public static void setRawA(w4.j_2 value) {
      rawA = value;
   }


   public static void setRawB(w4.j_2 value) {
      rawB = value;
   }
}
