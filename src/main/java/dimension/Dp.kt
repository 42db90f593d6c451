package dimension

import android.content.res.Resources

/** Pixels for this many dp, at the system display density (GradienterView's drawing sizes). */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
