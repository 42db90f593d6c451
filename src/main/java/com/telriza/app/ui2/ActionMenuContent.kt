/*
 * Shows an "打开" text button whose click runs a ShopAction built from id, nav and menuState.
 */
package com.telriza.app.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.shop.ShopAction

// 菜单中的操作按钮
@Composable
internal fun ActionMenuContent(
    id: String,
    nav: NavigationActions,
    menuState: MutableState<Boolean>,
) {
    // Remembered per id and nav, so a new action is built only when either changes.
    val onAction = remember(id, nav) { ShopAction(id, nav, menuState, 3) }
    TextButton(onClick = onAction) {
        Text("打开")
    }
}
