/*
 * One invokable class stands in for several screen callbacks. It picks the action by kind and
 * casts target and the argument to whatever that branch expects, so a wrong pairing throws
 * ClassCastException. Kind 0 darkens and hides the navigation bar and returns a disposable that
 * restores it. Kinds 2 to 4 forward the argument to a speech helper, a WebView URL load or a
 * string callback. Any other kind records a captured fix before pushing a page.
 */
package com.telriza.app.camera

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.telriza.app.dianji.SpeechHelper
import com.telriza.app.screens.CapturedFix
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SurveyState2

// Shared callback body; `kind` selects which screen callback this instance stands for.
class CameraScreenEffect(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                val activityCSCT = target as Context
                val windowCSCT = (activityCSCT as? Activity)?.window
                // The previous color and light flag are read before being overwritten, so
                // CameraScreenDisposable can put them back.
                val prevNavCSCT = windowCSCT?.navigationBarColor
                val controllerCSCT = windowCSCT?.let { WindowInsetsControllerCompat(it, it.decorView) }
                val prevLightCSCT = controllerCSCT?.isAppearanceLightNavigationBars
                windowCSCT?.navigationBarColor = Color.parseColor("#120D0A")
                controllerCSCT?.isAppearanceLightNavigationBars = false
                // With this behavior a swipe shows the hidden bars only for a short time.
                controllerCSCT?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controllerCSCT?.hide(WindowInsetsCompat.Type.navigationBars())
                CameraScreenDisposable(controllerCSCT, windowCSCT, prevNavCSCT, prevLightCSCT)
            }
            1 -> drawCompassDial(target as X.M_2.a_2, v as P0.e_2)
            2 -> {
                val idx = v as Int
                (target as SpeechHelper).start(idx)
                Unit
            }
            3 -> {
                val view = v as WebView
                view.loadUrl(target as String)
                Unit
            }
            4 -> {
                (target as (String) -> Unit).invoke(v as String)
                Unit
            }
            else -> {
                val fix = v as CapturedFix
                // The placed point and quality are stored before navigating, so the pushed page
                // can read them.
                SurveyState2.setPlacedB(fix.lat to fix.lon)
                SurveyState2.setQualPlaced(fix.quality)
                (target as NavActions).push(PageId.C_DONE)
                Unit
            }
        }
    }
}
