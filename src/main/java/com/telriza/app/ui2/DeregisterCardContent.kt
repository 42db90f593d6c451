/*
 * Returns the column content for a settings card: two info rows whose click actions are built from
 * nav, then a red row whose click action is built from showDeregisterDialog instead. Each click
 * handler is remembered, so recompositions reuse the same action object. The two nav-based actions
 * are rebuilt when nav changes. The deregistration action has no key and keeps the
 * showDeregisterDialog it was first built with for as long as it stays in the composition.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.DrawableRes
import com.telriza.app.onboarding.OnboardingStepAction
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.ShareState

/**
 * 设置卡片内容：用户协议、隐私政策、注销账号三行。
 */
fun deregisterCardContent(nav: NavigationActions, showDeregisterDialog: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
                // 用户协议
                ThreeLineInfoRow(DrawableRes.ic_gear, "用户协议", "查看用户服务协议全文", "查看 ›", 0, onClick = remember(nav) { OnboardingStepAction(nav, 9) })
                Divider()
                // 隐私政策
                ThreeLineInfoRow(DrawableRes.ic_gear, "隐私政策", "查看隐私政策全文", "查看 ›", 0, onClick = remember(nav) { { ShareState.setShareUrl("https://app.company.example/luopanapi/legal/privacy"); ShareState.setShareTitle("隐私政策"); ShareState.clearShareDescription(); nav.push(PageId.H5_PAGE) } })
                Divider()
                // 注销账号
                val deregOnClick = remember { { showDeregisterDialog.value = true } }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = deregOnClick).padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same gear glyph as the rows above, but tinted red at size 38 to match the
                    // red title and trailing arrow.
                    GlyphIcon(DrawableRes.ic_gear, AppColors.red, 38)
                    Spacer(Modifier.width(12.dp))
                    // Weight 1 with fill lets the text column take all width left after the icon,
                    // the spacer and the arrow, which pushes the arrow to the right edge.
                    Column(Modifier.weight(1f, true)) {
                        Text("注销账号", color = AppColors.red, fontSize = 15.sp)
                        // The hint line is smaller and muted so the red title stays the dominant
                        // text.
                        Text("提交后15天内重新登录可撤销", color = AppColors.InkSoft, fontSize = 11.sp)
                    }
                    Text("›", color = AppColors.red, fontSize = 13.sp)
                }
}
