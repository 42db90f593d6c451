/*
 * Groups reusable composable lambdas: one wraps inner content over a "0" placeholder that shows
 * while InputState.heightInput is empty, and the others render fixed bold titles.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object V4Lambdas {
    val scaffoldContent: @Composable (@Composable () -> Unit) -> Unit = { inner ->
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.CenterStart,
        ) {
            // Placeholder shown while the input is empty
            if (InputState.heightInput.isEmpty()) {
                // The check reads the shared InputState rather than a parameter, so the
                // placeholder follows heightInput whatever content is wrapped.
                Text(
                    "0",
                    color = Palette.muted,
                    fontSize = 16.sp,
                    fontFamily = monoFont,
                )
            }
            // Drawn after the placeholder, so the inner content sits above it in the Box.
            inner()
        }
    }

    val actionFailedContent: @Composable () -> Unit = {
        Text(
            "操作失败",
            fontWeight = FontWeight.Bold,
        )
    }

    val renameContent: @Composable () -> Unit = {
        Text(
            "重命名",
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Has the same text and weight as actionFailedContent but is a separate value.
     */
    val failedToastContent: @Composable () -> Unit = {
        Text(
            "操作失败",
            fontWeight = FontWeight.Bold,
        )
    }

    val clearAllContent: @Composable () -> Unit = {
        Text(
            "清空全部点位?",
            fontWeight = FontWeight.Bold,
        )
    }
}
