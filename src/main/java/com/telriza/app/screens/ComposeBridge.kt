/*
 * Calls of the decompiled Java in this package to Compose functions whose JVM names are mangled
 * (inline-class parameters), with those parameters as their raw types.
 */
@file:JvmName("ComposeBridge")

package com.telriza.app.screens

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
