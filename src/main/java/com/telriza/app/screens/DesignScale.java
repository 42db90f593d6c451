/*
 * Computes a width-based scale factor against a 388 dp design width, and gives content a density
 * whose font scale is 1. rememberDesignScale reads an optional design width from
 * LocalV4DesignWidthDp and the screen width from the configuration. It keeps one UnitScaler per
 * distinct pair of inputs, stored through the composer's g and A calls. applyDesignScale keeps the
 * current density value but replaces its font scale, so text inside content does not follow the
 * system font size.
 */
package com.telriza.app.screens;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.telriza.app.dianji.ResetSupplier;
import com.telriza.app.openvideo.DispatchLambda;

/**
 * 设计稿尺寸适配:按 388dp 设计稿宽度算出缩放比例,并在内容外提供 fontScale 为 1 的 LocalDensity。
 */
public final class DesignScale {
    /** 设计稿宽度(dp) */
    public static final float V4_DESIGN_WIDTH = 388f;

    /** 屏内根容器可提供的设计稿宽度(dp) */
    private static final u0.B0_2<Integer> LocalV4DesignWidthDp = new u0.O_2<>(new ResetSupplier(3), u0.p1_2.b);

    /** 设计宽度有效(>0)时取 designWidthDp/388,最大 1.15;否则取 screenWidthDp/388 */
    public static UnitScaler rememberDesignScale(u0.k_2 composer) {
        composer.K(1641845145);
        Integer designWidthDp = composer.n(LocalV4DesignWidthDp);
        int screenWidthDp = ((Configuration) composer.n(AndroidCompositionLocals_androidKt.a_5)).screenWidthDp;
        composer.K(228450658);
        // The UnitScaler is rebuilt only if either input has changed. Otherwise the object read by
        // g() is returned as is.
        boolean changed = composer.J(designWidthDp) | composer.i(screenWidthDp);
        Object cached = composer.g();
        // 输入变化或尚未缓存时重新计算
        if (changed || cached == u0.k_2.a_2.a) {
            // The screen width is clamped to at least 1, so the fallback ratio stays positive. A
            // width of 0 gives 1/388.
            screenWidthDp = screenWidthDp < 1 ? 1 : screenWidthDp;
            Integer validWidth = designWidthDp == null || designWidthDp.intValue() <= 0 ? null : designWidthDp;
            // Examples: a design width of 446 gives 446/388 ≈ 1.149, and 500 gives 1.289, which is
            // capped to 1.15. With no valid design width, a 360 dp screen gives 360/388 ≈ 0.928,
            // and the screen path has no cap.
            cached = new UnitScaler(validWidth == null
                    ? screenWidthDp / V4_DESIGN_WIDTH : Math.min(validWidth.intValue() / V4_DESIGN_WIDTH, 1.15F));
            composer.A(cached);
        }
        UnitScaler scale = (UnitScaler) cached;
        // These two y() calls pair with the two K() calls made earlier in this method.
        composer.y();
        composer.y();
        return scale;
    }

    /** 在内容外提供 fontScale 为 1 的 LocalDensity,density 保持不变,抵消系统字号放大。 */
    public static void applyDesignScale(C0.a_2 content, u0.k_2 composer, int changed) {
        u0.l_2 composer2 = composer.v(1830752325);
        // If bits 1 and 2 of changed are both zero, the flags come from composer2.l(content): 4
        // when it returns true, otherwise 2. Any other changed value is used as given.
        int composerChanged = (changed & 6) == 0 ? changed | (composer2.l(content) ? 4 : 2) : changed;
        if ((composerChanged & 3) == 2 && composer2.C()) {
            composer2.e();
        } else {
            u0.n1_2 localDensity = g1.r0_2.f_4;
            float density = ((A1.d_2) composer2.n(localDensity)).getDensity();
            A1.e_2 unscaledFontDensity = new A1.e_2(density, 1.0f);
            // The derived flags are shifted left by 3, masked with 112, and 8 is added. For
            // example, 4 becomes 32 | 8 = 40.
            u0.x_2.a(localDensity.b(unscaledFontDensity), content, composer2, ((composerChanged << 3) & 112) | 8);
        }
        u0.E0_2 scopeUpdateScope = composer2.W();
        if (scopeUpdateScope != null) {
            // When W() returns a scope, a DispatchLambda holding the original changed value and
            // content is stored in its d field.
            scopeUpdateScope.d = new DispatchLambda(changed, 2, content);
        }
    }
}
