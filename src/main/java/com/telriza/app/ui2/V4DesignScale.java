/*
 * Two UI helpers built around a design width of 388. DesignScaled runs content with the current
 * density kept but the font scale set to 1. designScale returns a FloatScaler holding a factor
 * that maps the design width onto the screen. LocalV4DesignWidthDp is built once in the static
 * block from a CameraInitAction and t0.s1_2.a. designScale reads that local and, when it holds a
 * positive value, uses it in place of the screen width.
 */
package com.telriza.app.ui2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.telriza.app.camera.CameraInitAction;
import com.telriza.app.dianji.DianjiComposeInvoker;

public final class V4DesignScale {
    private static final t0.D0_2<Integer> LocalV4DesignWidthDp;
    public static final float V4_DESIGN_WIDTH = 388.0f;

    static {
        CameraInitAction cameraInitAction = new CameraInitAction(6);
        t0.s1_2 policy = t0.s1_2.a;
        LocalV4DesignWidthDp = new t0.P_2<>(cameraInitAction, policy);
    }

    public static final void DesignScaled(B0.a_2 content, t0.k_2 composer, final int i) {
        final int changed;
        final B0.a_2 content2;
        t0.l_2 restartComposer = composer.v(1830752325);
        // When bits 6 of i are clear, the state of content is worked out here, 4 or 2 depending on
        // restartComposer.m(content), and ORed into i; otherwise i is used as given.
        if ((i & 6) == 0) {
            changed = (restartComposer.m(content) ? 4 : 2) | i;
            content2 = content;
        } else {
            content2 = content;
            changed = i;
        }
        // The content runs unless (changed & 3) == 2 and restartComposer.B() is true; in that case
        // e() is called instead.
        if (((changed & 3) == 2 && restartComposer.B()) ? false : true) {
            // Keep the current density but force a font scale of 1.
            t0.q1_2 localDensity = f1.u0_2.f_4;
            float density = ((z1.b_2) restartComposer.L(localDensity)).getDensity();
            t0.x_2.a(localDensity.b(new z1.c_2(density, 1.0f)), content2, restartComposer, (changed << 3) & 112 | 8);
        } else {
            restartComposer.e();
        }
        t0.G0_2 scope = restartComposer.W();
        if (scope != null) {
            // When W returns a scope, a DianjiComposeInvoker holding the original i and content2
            // is stored in its d field, so the same call can be issued again.
            scope.d = new DianjiComposeInvoker(i, 1, content2);
        }
    }

    public static final FloatScaler designScale(t0.k_2 composer) {
        composer.K(1641845145);
        Integer num = composer.L(LocalV4DesignWidthDp);
        Configuration configuration = (Configuration) composer.L(AndroidCompositionLocals_androidKt.a_5);
        int screenWidthDp = configuration.screenWidthDp;
        composer.K(228450658);
        // The cached FloatScaler is rebuilt only when the design width or screenWidthDp differs
        // from before, or when nothing has been stored yet.
        boolean changed = composer.J(num) | composer.j(screenWidthDp);
        Object cached = composer.h();
        if (changed || cached == t0.k_2.a_2.a) {
            // A screen width below 1 is raised to 1, so the factor is never zero or negative; for
            // example, a width of 0 with no design width gives 1/388.
            int widthDp = screenWidthDp < 1 ? 1 : screenWidthDp;
            // A design width of zero or less counts as absent. For example, 500 gives min(1.289,
            // 1.15) = 1.15, 400 gives about 1.031, and with no design width a 360 screen gives
            // about 0.928.
            if (num == null || num.intValue() <= 0) {
                num = null;
            }
            // Scale relative to the 388dp design width; an explicit design width is capped at 1.15.
            cached = new FloatScaler(num == null ? widthDp / 388.0f : Math.min(num.intValue() / 388.0f, 1.15f));
            composer.z(cached);
        }
        FloatScaler floatScaler = (FloatScaler) cached;
        // There is one x() for each of the two K calls made earlier in this method.
        composer.x();
        composer.x();
        return floatScaler;
    }
}
