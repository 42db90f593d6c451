/*
 * Picks which root screen to show from three remembered state holders and lays a one-time fading
 * splash over it. Without privacy consent the consent screen shows. With consent, the flag named
 * splashVisible chooses the login screen when true and the main screen when false, so it gates
 * login, not the splash. The splash is drawn separately from splashDone and splashAlpha. The
 * action objects passed to the child screens receive these same state holders, and the branch is
 * re-evaluated when they change.
 */
package com.telriza.app

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.data.AppPrefs
import app.data.LoginSession
import com.telriza.app.ui.ConsentScreen
import com.telriza.app.ui.LoginScreen
import com.telriza.app.screens.MainScreen
import com.telriza.app.screens.SplashScreen
import com.telriza.app.screens.mineTabIndex

/**
 * 主界面内容：隐私同意页、登录页、主页，以及叠加在最上层的开屏页。
 */
class MainContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        // The session is read from LoginSession only at first composition, and later changes reach
        // the screen only through the callbacks passed down with this holder.
        val loginState = remember { mutableStateOf(LoginSession.get()) }
        val splashVisible = remember { mutableStateOf(false) }
        // Consent is read from AppPrefs once, and afterwards the branch below re-reads only this
        // in-memory holder.
        val privacyConsented = remember { mutableStateOf(AppPrefs.isPrivacyConsented) }
        val splashDone = remember { mutableStateOf(false) }
        val splashAlpha = remember { Animatable(1f) }
        if (!splashDone.value) {
            // With key Unit the effect starts once, fades alpha from 1 to 0 with the default
            // animation spec, and then sets splashDone, which removes both this block and the
            // overlay.
            LaunchedEffect(Unit) {
                splashAlpha.animateTo(0f)
                splashDone.value = true
            }
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
                if (!privacyConsented.value) {
                    ConsentScreen(remember(activity) { ActionLambda(activity, 0, privacyConsented) })
                } else if (splashVisible.value) {
                    // The back handler is active only while the login branch is composed, so Back
                    // there goes to this action rather than the default back handling.
                    BackHandler(onBack = remember { ValueSetterAction(splashVisible, 0) })
                    LoginScreen(remember { PairValueSetterAction(loginState, splashVisible, 0) }, remember { ValueSetterAction(splashVisible, 0) })
                } else {
                    // The extra is read on every recomposition: "mine" opens mineTabIndex, while a
                    // missing intent, a missing extra or any other value opens tab 0.
                    MainScreen(loginState.value, if (activity.intent?.getStringExtra("open_tab") == "mine") mineTabIndex else 0, remember { ToggleSetterAction(loginState, 0) }, remember { StringSetterAction(splashVisible, 0) })
                }
            }
            // 开屏页未结束时叠加在最上层，透明度随 splashAlpha 渐变
            if (!splashDone.value) {
                // The alpha is read inside the graphicsLayer block, so each animation frame only
                // updates the layer and does not recompose this function.
                SplashScreen(modifier = Modifier.graphicsLayer { alpha = splashAlpha.value })
            }
        }
    }
}
