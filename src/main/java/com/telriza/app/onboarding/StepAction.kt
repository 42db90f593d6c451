/*
 * A one-argument callback whose behaviour depends on kind: 0 runs openStep for a
 * NavigationActions, 1 returns 0 when the two strings are equal, 2 forwards a Uri, and any other
 * kind stores an Int.
 */
package com.telriza.app.onboarding

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import com.telriza.app.screens.NavActions as NavigationActions

class StepAction(private val kind: Int, private val target: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as NavigationActions).openStep(p1 as OnboardingStep)
        1 -> if (p1 as String? == target as String?) 0 else 1
        2 -> (target as (Uri) -> Unit).invoke(p1 as Uri)
        else -> {
            (target as MutableIntState).intValue = p1 as Int
            Unit
        }
    }
}
