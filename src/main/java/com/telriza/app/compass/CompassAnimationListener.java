/*
 * Forwards each frame of a ValueAnimator to one of two targets chosen by a mode. Mode 0 calls
 * CompassView.onAnimationFrame, and any other mode passes the animated value to a v3.k_2 target.
 */
package com.telriza.app.compass;

import android.animation.ValueAnimator;

public final class CompassAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public CompassAnimationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                CompassView.onAnimationFrame((CompassView) this.target, animation);
                return;
            default:
                // The target must have the type this mode expects or the cast throws
                // ClassCastException; getClass() throws NullPointerException on a null target, and
                // the animated value must be a Float.
                v3.k_2 animationTarget = (v3.k_2) this.target;
                animationTarget.getClass();
                animationTarget.a((Float) animation.getAnimatedValue());
                return;
        }
    }
}
