/*
 * Re-enables touch on a CompassView when an animation ends, and, unlike CompassAnimatorListener,
 * leaves the animation-finished flag alone.
 */
package com.telriza.app.compass;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CompassEndListener extends AnimatorListenerAdapter {
    final CompassView view;

    public CompassEndListener(CompassView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        CompassView.setTouchEnabled(this.view, true);
    }
}
