/*
 * Builds the main content so that everything inside it gets the app's font scale and sans font
 * family. It reads the current density and text style from the composer. It then provides a
 * density carrying the adjusted font scale and a copy of the text style using
 * V4Fonts.getSansFamily(), and runs PointInput for the activity under both values.
 */
package com.telriza.app;

import com.telriza.app.settings.FontScale;
import com.telriza.app.ui2.V4Fonts;

import n1.H_2;

public final class MainContentLambda implements K4.p_2 {
    final MainActivity activity;

    public MainContentLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // When the low two bits of the second argument equal 2 (for example 2 or 6) and
        // composer.B() is true, only composer.e() runs and nothing is provided.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            t0.q1_2 densityLocal = f1.u0_2.f_4;
            z1.b_2 currentDensity = (z1.b_2) composer.L(densityLocal);
            FontScale.INSTANCE.getClass();
            float currentScale = FontScale.getScale();
            // Follow the density's font scale while the in-app scale is left at 1.0
            if (currentScale == 1.0f) {
                currentScale = currentDensity.L();
            }
            // The chosen scale passes through P4.h_2.y with bounds 0.85 and 1.3 before use.
            float fontScale = P4.h_2.y(currentScale, 0.85f, 1.3f);
            float density = currentDensity.getDensity();
            t0.E0_2[] providedValues = new t0.E0_2[2];
            // The new density keeps the existing pixel density and changes only the font scale.
            providedValues[0] = densityLocal.b(new z1.c_2(density, fontScale));
            t0.P_2 textStyleLocal = q0.U1_2.a_5;
            providedValues[1] = textStyleLocal.b(H_2.a((H_2) composer.L(textStyleLocal), 0L, 0L, null, V4Fonts.getSansFamily(), 0L, null, 0L, null, null, 16777183));
            t0.x_2.b(providedValues, B0.b_2.b(1089732441, new PointInput(this.activity), composer), composer, 56);
        }
        return w4.q_2.a;
    }
}
