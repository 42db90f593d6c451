/*
 * Builds three C0.a_2 wrappers once, in a static block, each around one of the singleton callbacks
 * for the calibration guide, the usage guide and the privacy policy.
 */
package com.telriza.app.screens;

public final class PreviewLambdas {
    public static final PreviewLambdas INSTANCE = new PreviewLambdas();

    public static I4.p_2<u0.k_2, Integer, u4.q_2> calibrationGuideLambda;

    public static I4.p_2<u0.k_2, Integer, u4.q_2> usageGuideLambda;

    public static I4.p_2<u0.k_2, Integer, u4.q_2> privacyPolicyLambda;

    static {
        CalibrationGuideContent calibrationGuide = CalibrationGuideContent.INSTANCE;
        // Each wrapper gets its own integer key, while the false flag is the same for all three.
        calibrationGuideLambda = new C0.a_2(-886777732, calibrationGuide, false);
        UsageGuideContent usageGuide = UsageGuideContent.INSTANCE;
        usageGuideLambda = new C0.a_2(1387199987, usageGuide, false);
        PrivacyPolicyContent privacyPolicy = PrivacyPolicyContent.INSTANCE;
        privacyPolicyLambda = new C0.a_2(1155937268, privacyPolicy, false);
    }

}
