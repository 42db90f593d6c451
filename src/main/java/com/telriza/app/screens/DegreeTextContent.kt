/*
 * Placeholder decoration for a degree text field: when degText is empty, a grey 0.0 in the
 * monospace family is centred in the box, and the field itself is drawn over it.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

/**
 * 角度输入框的装饰：内容为空时在中间显示 0.0 占位。
 */
internal class DegreeTextContent(private val degText: MutableState<String>) :
    @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(inner: @Composable () -> Unit) {
        Box(contentAlignment = Alignment.Center) {
            if (degText.value.isEmpty()) {
                Text(
                    text = "0.0",
                    color = AppPalette.hintText(),
                    fontSize = 26.sp,
                    fontFamily = FontFamilies.monoFamily(),
                )
            }
            // Drawn after the placeholder, so the real field is stacked above it.
            inner()
        }
    }
}
