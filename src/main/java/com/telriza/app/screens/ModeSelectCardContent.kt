/*
 * Builds the direction row of the facing card: a fixed-width label, then two selectors that split
 * the remaining width equally. The first selector shows 双字 only when the mode state holds exactly
 * "qi" and 单字 for any other value, including an empty one. The second selector shows the ziLabel
 * passed in. Both click actions are built around the shared picker state and differ only in their
 * class and integer argument.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.book.BookStateAction
import com.telriza.app.ui.UserAgreementAction

/** 方位卡片:方式开关与山字选择并排一行。 */
class ModeSelectCardContent(
    private val ziLabel: String,
    private val mode: MutableState<String>,
    private val picker: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "方 位",
                color = AppPalette.ink,
                fontSize = 13.sp,
                modifier = Modifier.width(44.dp)
            )
            // 方式开关:双字 / 单字
            facingSelector(
                title = null,
                selText = if (mode.value == "qi") "双字" else "单字",
                emptyText = "方式",
                modifier = Modifier.weight(1f),
                onClick = remember {
                    // This remember has no keys, so the action is built on first composition and
                    // then reused; it still sees later picker writes because it holds the state
                    // object, not its value.
                    BookStateAction(
                        picker,
                        6
                    )
                })
            // 山字选择
            facingSelector(
                title = null,
                selText = ziLabel,
                emptyText = "山字",
                modifier = Modifier.weight(1f),
                enabled = true,
                onClick = remember {
                    UserAgreementAction(
                        picker,
                        8
                    )
                })
        }
    }
}
