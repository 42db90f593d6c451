/*
 * Puts a "0.0" placeholder behind the degree input while its text is empty. The placeholder and
 * the input share a centered Box.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** 度数输入框装饰：内容为空时先显示 "0.0" 占位，再放入输入框本体。 */
class DegreeTextContent(
    private val degText: androidx.compose.runtime.MutableState<String>
) {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        androidx.compose.foundation.layout.Box(
            contentAlignment = androidx.compose.ui.Alignment.Center,
            modifier = androidx.compose.ui.Modifier
        ) {
            // Reading degText.value here makes the Box recompose whenever the text changes. The
            // placeholder then disappears as soon as one character is typed.
            if (degText.value.isEmpty()) {
                androidx.compose.material3.Text(
                    text = "0.0",
                    color = AppColors.ink4,
                    fontSize = 26.sp,
                    fontFamily = com.telriza.app.ui2.V4Fonts.monoFamily
                )
            }

            // The content is emitted after the placeholder, so the input draws on top of it.
            content()
        }
    }
}
