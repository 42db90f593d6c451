/*
 * Undoes the registration of a PopupOffsetListener. dispose removes the listener from the view's
 * current ViewTreeObserver and does nothing when the view or observer is null.
 */
package com.telriza.app.ui2;

import android.view.View;
import android.view.ViewTreeObserver;
import androidx.compose.runtime.DisposableEffectResult;

public final class ListenerDisposer implements DisposableEffectResult {

    final View decor;

    final ViewTreeObserver.OnGlobalLayoutListener listener;

    public ListenerDisposer(View view, PopupOffsetListener layoutListener) {
        this.decor = view;
        this.listener = layoutListener;
    }

    @Override // t0.DisposableEffectResult
    public final void dispose() {
        View view = this.decor;
        if (view != null) {
            // The observer is fetched when dispose runs rather than stored at construction, so
            // removal goes to whichever observer the view holds then.
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.listener);
            }
        }
    }
}
