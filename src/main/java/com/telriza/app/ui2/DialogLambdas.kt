/*
 * Fixed composable bodies for a delete dialog: two button labels in RowScope, then a title and a
 * warning body.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DialogLambdas {
    /**
     * Only the delete label gets a color, AppColors.red. The cancel label keeps the default Text
     * color.
     */
    val deleteButton: @Composable RowScope.() -> Unit = {
        Text("\u5220\u9664", color = AppColors.red)
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88")
    }

    val deleteOldVersionText: @Composable () -> Unit = {
        Text("\u5220\u9664\u8001\u7248\u672c\u6682\u5b58")
    }

    val deleteWarningText: @Composable () -> Unit = {
        Text("\u5c06\u5220\u9664\u8be5\u6761\u6682\u5b58\u6d4b\u91cf\u53ca\u5176\u4e0b\u6240\u6709\u70b9\u4f4d,\u4e14\u4e0d\u53ef\u6062\u590d\u3002\u786e\u8ba4\u5220\u9664?")
    }
}
