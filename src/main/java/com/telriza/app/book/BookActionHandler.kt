package com.telriza.app.book

import com.telriza.app.onboarding.OnboardingStep
import com.telriza.app.onboarding.StartStatusOnEnter
import com.telriza.app.qingnang.TtsSpeaker
import com.telriza.app.screens.NavActions

// kind 0 builds the dispose handler for the captured speaker; other kinds pass an
// onboarding step on together with the captured navigation actions.
class BookActionHandler(val kind: Int, val captured: Any?) : I4.l_2 {
    override fun b(arg: Any?): Any? = when (kind) {
        // Returns the handler object instead of Unit.
        0 -> BookScreen.QingNangDisposable(captured as TtsSpeaker)
        else -> {
            // The result of the call is discarded, and Unit is always returned.
            StartStatusOnEnter(captured as NavActions, arg as OnboardingStep)
            Unit
        }
    }
}
