/*
 * Converts dp to pixels with the system display density and rounds the result: at density 2.75, 10
 * dp gives 27.5 + 0.5 = 28.
 */
package com.telriza.app.compass;

import android.content.res.Resources;

public final class DensityUtils {
    public static int dpToPx(float dpValue) {
        return (int) ((Resources.getSystem().getDisplayMetrics().density * dpValue) + 0.5f);
    }
}
