/*
 * Lays out the consent sentence as four texts in a flow row, so it can wrap. The two titled links
 * each write a link and title pair into the shared protocol state.
 */
package com.telriza.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.AgreementRow2(protocol: MutableState<Pair<String, String>?>) {
    Text("绑定即表示已阅读并同意", color = AppColors.grayText, fontSize = 12.sp)
    // Each tap assigns a new pair, replacing any pair already held.
    Text("《用户服务协议》", color = AppColors.main, fontSize = 12.sp, modifier = Modifier.clickable { protocol.value = "https://www.app.example/agreement.html" to "用户服务协议" })
    Text("和", color = AppColors.grayText, fontSize = 12.sp)
    Text("《隐私政策》", color = AppColors.main, fontSize = 12.sp, modifier = Modifier.clickable { protocol.value = "https://www.app.example/privacy.html" to "隐私政策" })
}
