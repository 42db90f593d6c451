/*
 * Routes each ValueAnimator frame to one of three targets selected by mode. Mode 0 calls
 * CompassView.onUpdateFrame, mode 1 updates an androidx.media3.ui.b_2 view, and any other mode
 * passes the animated value to a v3.k_2 target. The target is stored as Object, so the caller must
 * pair each mode with an object of the matching type, or the cast throws ClassCastException.
 */
package com.telriza.app.compass;

import android.animation.ValueAnimator;

public final class CompassUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public CompassUpdateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                CompassView.onUpdateFrame((CompassView) this.target, animation);
                return;
            case 1:
                androidx.media3.ui.b_2 targetView = (androidx.media3.ui.b_2) this.target;
                targetView.getClass();
                // The animated Float is stored in F before invalidate is called with a, so the
                // redraw that follows sees the new value.
                targetView.F = (Float) animation.getAnimatedValue();
                targetView.invalidate(targetView.a);
                return;
            default:
                v3.k_2 animationTarget = (v3.k_2) this.target;
                animationTarget.getClass();
                animationTarget.a((Float) animation.getAnimatedValue());
                return;
        }
    }
}
