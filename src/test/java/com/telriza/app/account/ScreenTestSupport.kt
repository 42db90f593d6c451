package com.telriza.app.account

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf

/** The screens' coroutines run on the main looper, as in the app (their toasts and state need it). */
@OptIn(ExperimentalTestApi::class)
internal fun mainComposeRule() = createComposeRule(Dispatchers.Main)

/** Waits for done, letting the main looper run what the screens posted before each check. */
internal fun ComposeContentTestRule.until(done: () -> Boolean) =
    waitUntil(10000) { shadowOf(Looper.getMainLooper()).idle(); done() }
