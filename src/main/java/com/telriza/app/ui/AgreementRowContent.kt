package com.telriza.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telriza.app.book.BookDialogResetAction
import com.telriza.app.book.BookDialogSetAction

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.AgreementRowContent(protocol: MutableState<Pair<String, String>?>) {
    // Plain text uses the secondary colour and the tappable titles use the primary colour, all at
    // 13sp.
    Text(text = "我已阅读并同意", color = UiColors.secondaryText(), fontSize = 13.sp)
    Text(
        text = "《用户服务协议》",
        color = UiColors.primary(),
        fontSize = 13.sp,
        modifier = Modifier.clickable(
            onClick = remember {
                // `remember` has no keys, so this action is built on first composition and keeps
                // that `protocol` reference through later recompositions.
                BookDialogResetAction(protocol, 4)
            },
        ),
    )
    Text(text = "和", color = UiColors.secondaryText(), fontSize = 13.sp)
    Text(
        text = "《隐私政策》",
        color = UiColors.primary(),
        fontSize = 13.sp,
        modifier = Modifier.clickable(
            onClick = remember {
                BookDialogSetAction(protocol, 4)
            },
        ),
    )
}
