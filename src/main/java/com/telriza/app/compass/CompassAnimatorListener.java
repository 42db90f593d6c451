/*
 * Keeps a CompassView's animation-finished flag and its touch handling in step with an animator:
 * both are switched off when it starts and back on when it ends.
 */
package com.telriza.app.compass;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CompassAnimatorListener extends AnimatorListenerAdapter {
    final CompassView view;

    public CompassAnimatorListener(CompassView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        CompassView.setAnimationFinished(this.view, true);
        CompassView.setTouchEnabled(this.view, true);
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        CompassView.setAnimationFinished(this.view, false);
        CompassView.setTouchEnabled(this.view, false);
    }
}
