/*
 * One function-object class serves two callbacks, chosen by kind. It either stores a node's bounds
 * in OnboardingStore.targets under arg, where OnboardingGuide reads them, or loads arg into a
 * WebView.
 */
package com.telriza.app.onboarding

import android.webkit.WebView
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/**
 * Shared callback: kind 0 records the root bounds of a laid-out target under [arg],
 * any other kind loads [arg] into a WebView.
 */
class OnboardingCallback(private val arg: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must match kind; a LayoutCoordinates for 0 and a WebView otherwise, or
                // the cast throws.
                val coords = value as LayoutCoordinates
                // Detached coordinates are skipped, so any earlier entry for arg stays as it was.
                if (coords.isAttached) {
                    // Bounds are in root pixels, clipped by ancestors because clipBounds is true.
                    OnboardingStore.targets[arg] = coords.findRootCoordinates().localBoundingBoxOf(coords, true)
                }
            }
            else -> {
                val view = value as WebView
                view.loadUrl(arg)
            }
        }
    }
}
