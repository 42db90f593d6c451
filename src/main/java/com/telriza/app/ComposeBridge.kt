/*
 * Calls of the decompiled Java in this package to Compose functions Java cannot name (mangled for
 * inline-class parameters, or composable code of a Kotlin class), with Color as Long and Dp as
 * Float.
 */
@file:JvmName("ComposeBridge")

package com.telriza.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

@Composable
fun Surface(
    modifier: Modifier? = Modifier,
    shape: Shape? = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.Surface(
        modifier ?: Modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()),
        tonalElevation.dp, shadowElevation.dp, border, content,
    )
}

fun withFontFamily(style: TextStyle, family: FontFamily): TextStyle = style.copy(fontFamily = family)

/** MainContent as the composable lambda ContentLambda hands to the composition. */
fun mainContent(activity: MainActivity): @Composable () -> Unit = { MainContent(activity)() }
