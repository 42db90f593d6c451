/*
 * Holds two fixed composable lambdas for the troubleshooting dialog: its title text and its red
 * acknowledge-button label. Each is created once with the object.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** 连接排查提示的标题与“知道了”按钮内容。 */
internal object ErrorDialogContent {

    val troubleshootContent: @Composable () -> Unit = {
        Text("连不上 / 不固定 排查",
            fontWeight = FontWeight.Bold)
    }

    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text("知道了",
            color = AppColors.red,
            fontWeight = FontWeight.SemiBold)
    }
}
