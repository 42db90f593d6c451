/*
 * Measures, on each global layout pass, how far a view's bottom edge reaches past the window's
 * visible display frame once a bottom inset is taken off, and writes that overlap into a
 * MutableState. The Rect and int array are scratch buffers that every pass overwrites.
 * ListenerDisposer removes this listener again.
 */
package com.telriza.app.ui2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import androidx.compose.runtime.MutableState;

public final class PopupOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Rect visibleFrame;
    public final int[] location;
    public final MutableState offset;

    public PopupOffsetListener(View view, Rect visibleFrame, int[] location, MutableState offset) {
        this.view = view;
        this.visibleFrame = visibleFrame;
        this.location = location;
        this.offset = offset;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        // A null view leaves the state untouched.
        if (view != null) {
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            // With no root window insets, as when the view is not attached, the inset counts as 0.
            int inset = rootWindowInsets != null ? androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, view).getInsets(8).bottom : 0;
            Rect rect = this.visibleFrame;
            view.getWindowVisibleDisplayFrame(rect);
            int[] iArr = this.location;
            view.getLocationOnScreen(iArr);
            // The overlap is clamped at zero. For example, a view top at y=1500 with height 300,
            // frame bottom 1800 and inset 100 gives 1800-1700=100. If the view ended at 1600
            // instead, the -100 would stay 0.
            Integer num = 0;
            // How far the view's bottom reaches below the visible frame reduced by the bottom inset
            int height = (view.getHeight() + iArr[1]) - (rect.bottom - inset);
            if (height >= 0) {
                num = Integer.valueOf(height);
            }
            this.offset.setValue(num);
        }
    }
}
