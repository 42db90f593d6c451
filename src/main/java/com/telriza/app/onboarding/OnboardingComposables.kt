/*
 * Exposes SvipBenefitsCard as a LazyItemScope content lambda, so it can be passed straight in
 * as a lazy-list item.
 */
package com.telriza.app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object OnboardingComposables {

    val benefitsItem: @Composable LazyItemScope.() -> Unit = {
        SvipBenefitsCard()
    }
}
