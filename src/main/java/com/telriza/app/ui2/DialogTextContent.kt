/*
 * Holds reusable composable lambdas for dialog slots. The RowScope-receiver lambdas match
 * Material3 button content slots, and the plain lambdas suit title, text and list slots. All of
 * them share AppColors and fixed sizes, so changing a colour here restyles every dialog that uses
 * them.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object DialogTextContent {
    /**
     * Confirm labels use red SemiBold text to stand out from the ink4 dismiss labels.
     */
    val vipConfirmLabel: @Composable RowScope.() -> Unit = {
        Text("\u53bb\u5f00\u901a", color = AppColors.red, fontWeight = FontWeight.SemiBold)
    }

    val vipDismissLabel: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88", color = AppColors.ink4)
    }

    val vipTitle: @Composable () -> Unit = {
        Text("\u8bbe\u5907\u81ea\u5e26\u5dee\u5206\u9700\u5f00\u901a\u4f1a\u5458", fontWeight = FontWeight.Bold)
    }

    /**
     * Message bodies are ink2 at 14sp, lighter than the bold titles above them.
     */
    val vipMessage: @Composable () -> Unit = {
        Text(
            "\u68c0\u6d4b\u5230\u8be5\u8bbe\u5907\u81ea\u5e26\u5dee\u5206\uff08RTK \u56fa\u5b9a/\u6d6e\u70b9\u89e3\uff09\uff0c\u5f53\u524d\u8d26\u53f7\u7b49\u7ea7\u6682\u4e0d\u652f\u6301\u76f4\u63a5\u4f7f\u7528\uff0c\u5df2\u65ad\u5f00\u8fde\u63a5\u3002\u5f00\u901a\u4f1a\u5458\u540e\u5373\u53ef\u4f7f\u7528\u3002",
            color = AppColors.ink2,
            fontSize = 14.sp,
        )
    }

    /**
     * Follows the same confirm, dismiss, title and message pattern as the set above, with the same
     * styles.
     */
    val bluetoothConfirmLabel: @Composable RowScope.() -> Unit = {
        Text("\u53bb\u5f00\u542f\u84dd\u7259", color = AppColors.red, fontWeight = FontWeight.SemiBold)
    }

    val bluetoothDismissLabel: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88", color = AppColors.ink4)
    }

    val bluetoothTitle: @Composable () -> Unit = {
        Text("\u624b\u673a\u84dd\u7259\u672a\u5f00\u542f", fontWeight = FontWeight.Bold)
    }

    val bluetoothMessage: @Composable () -> Unit = {
        Text(
            "\u8fde\u63a5 RTK \u8bbe\u5907\u9700\u8981\u6253\u5f00\u624b\u673a\u84dd\u7259\u3002\u8bf7\u5f00\u542f\u84dd\u7259\u540e\u518d\u626b\u63cf\u5e76\u8fde\u63a5\u8bbe\u5907\u3002",
            color = AppColors.ink2,
            fontSize = 14.sp,
        )
    }

    /**
     * Same string and colour as the other dismiss labels, for dialogs that have no dedicated set.
     */
    val dismissLabel: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88", color = AppColors.ink4)
    }

    /**
     * The smallest text here, 13sp in ink4.
     */
    val emptyCategoryHint: @Composable () -> Unit = {
        Text("(\u8be5\u5206\u7c7b\u6682\u65e0\u9879\u76ee)", color = AppColors.ink4, fontSize = 13.sp)
    }

    /**
     * A plain lambda with no RowScope receiver, so it can be placed outside button content slots.
     */
    val newProjectLabel: @Composable () -> Unit = {
        Text("\uff0b \u65b0\u5efa\u9879\u76ee", color = AppColors.red, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}
