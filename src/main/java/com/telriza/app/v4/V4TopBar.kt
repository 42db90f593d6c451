package com.telriza.app.v4

import androidx.compose.runtime.Composable
import com.telriza.app.ui2.topAppBar

/** Page header of the v4 screens: back arrow, title, optional actions. */
@Composable
fun V4TopBar(title: String, onBack: () -> Unit, actions: (@Composable () -> Unit)?) =
    topAppBar(title, onBack = onBack, actions = actions)
