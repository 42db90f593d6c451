package com.telriza.app;

import A1.Density;
import A1.e_2;

import I4.Function2;

import com.telriza.app.settings.FontScale;
import com.telriza.app.screens.FontFamilies;

import g1.r0_2;

import o1.H_2;

import r0.x2_2;

import u0.C0_2;
import u0.Composer;
import u0.O_2;
import u0.n1_2;
import u0.x_2;

import u4.Unit;

public final class ContentLambda implements Function2 {
    final MainActivity activity;

    public ContentLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Overrides density and text style for MainContent only. Composables outside this block keep
     * the outer values.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            n1_2 densityLocal = r0_2.f_4;
            Density density = (Density) composer.n(densityLocal);
            FontScale.INSTANCE.getClass();
            float scale = FontScale.getScale();
            // Only a stored scale of exactly 1.0f falls back to density.M(). Any other stored
            // value, such as 1.1f, is used before clamping even if M() differs.
            if (scale == 1.0f) {
                scale = density.M();
            }
            C0_2[] providers = new C0_2[2];
            // Keep the font scale within 0.85..1.3
            float clampedScale = N4.e_2.A(scale, 0.85f, 1.3f);
            float densityValue = density.getDensity();
            // Only the font scale is replaced; the density value is carried over from the Density
            // read above.
            providers[0] = densityLocal.b(new e_2(densityValue, clampedScale));
            O_2 textStyleLocal = x2_2.a_5;
            providers[1] = textStyleLocal.b(H_2.a((H_2) composer.n(textStyleLocal), 0L, 0L, null, FontFamilies.sansFamily(), 0L, null, 0L, null, null, 16777183));
            x_2.b(providers, C0.b_2.b(1089732441, new MainContent(this.activity), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
