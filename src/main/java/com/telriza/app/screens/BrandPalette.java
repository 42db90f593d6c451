package com.telriza.app.screens;

import kotlin.Pair;
import util.GradientHelper;

public final class BrandPalette {
    public static final BrandPalette INSTANCE = new BrandPalette();
    public static final int $stable = 0;
    private static final N0.w_2 goldBar;
    private static final N0.w_2 goldCapsule;
    private static final N0.w_2 brand;

    static {
        // Three stops: light at 0, soft at 0.6 and deep at 1.0, so the soft tone spans most of the
        // range before the deep tone ends it, at a 135 degree angle.
        Pair[] pairArr = new Pair[]{new Pair(Float.valueOf(0.0f), new N0.C_2(AppPalette.getGoldLight())), new Pair(Float.valueOf(0.6f), new N0.C_2(AppPalette.getGoldSoft())), new Pair(Float.valueOf(1.0f), new N0.C_2(AppPalette.getGoldDeep()))};
        goldCapsule = GradientHelper.gradientWithAngle(135.0f, pairArr);
        // The array variable is reused for a two-stop light-to-soft set at 90 degrees; goldCapsule
        // already holds its own result.
        pairArr = new Pair[]{new Pair(Float.valueOf(0.0f), new N0.C_2(AppPalette.getGoldLight())), new Pair(Float.valueOf(1.0f), new N0.C_2(AppPalette.getGoldSoft()))};
        goldBar = GradientHelper.gradientWithAngle(90.0f, pairArr);
        N0.w_2.a_2 brushCompanion = N0.w_2.Companion;
        N0.C_2[] brandColors = new N0.C_2[]{new N0.C_2(AppPalette.getRedCoral()), new N0.C_2(AppPalette.getRedBrand())};
        brand = N0.w_2.a_2.a(brushCompanion, v4.m_2.N(brandColors), 0L, 14);
    }

    public static N0.w_2 getGoldCapsule() {
        return goldCapsule;
    }

    public static N0.w_2 getGoldBar() {
        return goldBar;
    }

    public static N0.w_2 getBrand() {
        return brand;
    }
}
