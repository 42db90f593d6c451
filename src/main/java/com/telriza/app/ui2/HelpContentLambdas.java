/*
 * Holds three prebuilt content callables. Each one is a B0.a_2 that wraps a singleton drawing one
 * line of fixed text. The static block creates all three once, at class load, each with its own
 * integer key and false as the second argument. The three inner classes follow one pattern and
 * differ only in their text, all drawn in the AppColors ink color at size 14 from E2.p_2.r.
 */
package com.telriza.app.ui2;

public final class HelpContentLambdas {
   public static final HelpContentLambdas INSTANCE = new HelpContentLambdas();
   public static K4.p_2<t0.k_2, Integer, w4.q_2> lambda_1;
   public static K4.p_2<t0.k_2, Integer, w4.q_2> lambda_2;
   public static K4.p_2<t0.k_2, Integer, w4.q_2> lambda_3;


   static {
      HelpCalibrationContent calibration = HelpCalibrationContent.INSTANCE;
      // Each wrapper gets its own integer key and its own singleton; a new entry would follow the
      // same pattern with a new key.
      lambda_1 = new B0.a_2(-886777732, false, calibration);
      HelpUsageContent usage = HelpUsageContent.INSTANCE;
      lambda_2 = new B0.a_2(1387199987, false, usage);
      HelpPrivacyContent privacy = HelpPrivacyContent.INSTANCE;
      lambda_3 = new B0.a_2(1155937268, false, privacy);
   }

   public static final class HelpCalibrationContent implements K4.p_2 {

      public static final HelpCalibrationContent INSTANCE = new HelpCalibrationContent();


      @Override
      public final Object i(Object composerObject, Object flagsObject) {
         t0.k_2 composer = (t0.k_2)composerObject;
         // If the low two flag bits equal 2 and composer.B() returns true, drawing is skipped and
         // composer.e() is called instead. For example, flags 6 gives 6 & 3 = 2 and may skip,
         // while flags 3 or 0 always draw.
         if((((Number)flagsObject).intValue() & 3) == 2 && composer.B()) {
            composer.e();
         } else {
            long fontSize = E2.p_2.r(14);
            AppColors.INSTANCE.getClass();
            // Only the text, the ink color and the size are set; the other slots are null, zero or
            // false, and the two integers after composer are passed as written.
            q0.U1_2.b("\u6821\u51c6\u6307\u5357\u9488", null, AppColors.getInk(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
         }

         return w4.q_2.a;
      }
   }

   public static final class HelpUsageContent implements K4.p_2 {

      public static final HelpUsageContent INSTANCE = new HelpUsageContent();


      @Override
      public final Object i(Object composerObject, Object flagsObject) {
         t0.k_2 composer = (t0.k_2)composerObject;
         // Same skip rule as HelpCalibrationContent.
         if((((Number)flagsObject).intValue() & 3) == 2 && composer.B()) {
            composer.e();
         } else {
            long fontSize = E2.p_2.r(14);
            AppColors.INSTANCE.getClass();
            q0.U1_2.b("\u4f7f\u7528\u8bf4\u660e", null, AppColors.getInk(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
         }

         return w4.q_2.a;
      }
   }

   public static final class HelpPrivacyContent implements K4.p_2 {

      public static final HelpPrivacyContent INSTANCE = new HelpPrivacyContent();


      @Override
      public final Object i(Object composerObject, Object flagsObject) {
         t0.k_2 composer = (t0.k_2)composerObject;
         // Same skip rule as HelpCalibrationContent.
         if((((Number)flagsObject).intValue() & 3) == 2 && composer.B()) {
            composer.e();
         } else {
            long fontSize = E2.p_2.r(14);
            AppColors.INSTANCE.getClass();
            q0.U1_2.b("\u67e5\u770b\u9690\u79c1\u653f\u7b56", null, AppColors.getInk(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
         }

         return w4.q_2.a;
      }
   }
}
