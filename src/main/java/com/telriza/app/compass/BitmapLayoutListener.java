/*
 * Waits until a CompassView has been laid out with a non-zero size, then removes itself and
 * applies the bitmap, so the bitmap is applied once.
 */
package com.telriza.app.compass;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

public final class BitmapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CompassView view;
    final Bitmap bitmap;
    /**
     * Always false; passed on to applyBitmap.
     */
    final boolean isDialogShow;

    public BitmapLayoutListener(CompassView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
        this.isDialogShow = false;
    }

    @Override
    public final void onGlobalLayout() {
        // Passes where either measured dimension is zero or less are skipped, leaving the listener
        // registered for the next layout.
        if (this.view.getMeasuredWidth() <= 0 || this.view.getMeasuredHeight() <= 0) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CompassView.applyBitmap(this.view, this.bitmap, this.isDialogShow);
    }
}
