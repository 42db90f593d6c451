/*
 * Composable body that rebuilds the local density with a clamped font scale and sets the sans font
 * family on the local text style. It then renders the activity's main content inside those
 * provided values. It runs inside the Surface that ContentWrapperLambda sets up, so composables
 * under the main content see the adjusted density and text style unless they provide their own.
 */
package com.telriza.app;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

import kotlin.jvm.functions.Function2;

import com.telriza.app.settings.FontScale;
import com.telriza.app.screens.FontFamilies;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class ContentLambda implements Function2 {
    final MainActivity activity;

    public ContentLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip only when the low two bits of the changed flags equal 2 and the composer allows
        // skipping; otherwise the provided values are rebuilt on this pass.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal<Density> densityLocal = CompositionLocalsKt.getLocalDensity();
            Density density = composer.consume(densityLocal);
            // FontScale.getScale() is read each time this body runs rather than being cached in a
            // field.
            float scale = FontScale.getScale();
            // Only a stored scale of exactly 1.0f falls back to density.getFontScale(). Any other stored
            // value, such as 1.1f, is used before clamping even if getFontScale() differs.
            if (scale == 1.0f) {
                scale = density.getFontScale();
            }
            ProvidedValue<?>[] providers = new ProvidedValue<?>[2];
            // Keep the font scale within 0.85..1.3
            float clampedScale = RangesKt.coerceIn(scale, 0.85f, 1.3f);
            float densityValue = density.getDensity();
            // Worked example: a stored scale of 1.5f becomes 1.3f, and a device font scale of 0.8f
            // becomes 0.85f; the density value itself passes through unchanged.
            providers[0] = densityLocal.provides(DensityKt.Density(densityValue, clampedScale));
            ProvidableCompositionLocal<TextStyle> textStyleLocal = TextKt.getLocalTextStyle();
            // The current local text style is consumed and passed with the sans family to
            // ComposeBridge.withFontFamily, and the result becomes the new local text style.
            providers[1] = textStyleLocal.provides(ComposeBridge.withFontFamily(composer.consume(textStyleLocal), FontFamilies.sansFamily()));
            // Both providers apply together to the main content lambda that
            // ComposeBridge.mainContent builds for the activity; 1089732441 is the group key for
            // that composable lambda.
            CompositionLocalKt.CompositionLocalProvider(providers, (Function2) ComposableLambdaKt.composableLambda(composer, 1089732441, true, ComposeBridge.mainContent(this.activity)), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
