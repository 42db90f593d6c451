/*
 * Renders the payment-method picker. It shows a heading, the order total with a ¥ prefix and two
 * option rows, and each row gets a click handler built from onPick. payPrice is shown as passed,
 * so the caller formats it.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppColors

@Composable
internal fun PayMethodSheet(payPrice: String, onPick: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 28.dp), verticalArrangement = Arrangement.Top) {
        Text("选择支付方式", color = AppColors.INK, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text("合计 ¥$payPrice", modifier = Modifier.padding(top = 2.dp), color = AppColors.INK3, fontSize = 12.sp)
        Spacer(Modifier.height(14.dp))
        // remember keyed on onPick keeps the same handler object across recompositions. It builds
        // a new one only when the caller passes a different onPick.
        OptionRow(Color(0xFF1677FF), remember(onPick) { ShopChoiceDispatcher(0, onPick) }, "支付宝", "支")
        Spacer(Modifier.height(10.dp))
        OptionRow(Color(0xFF2DC100), remember(onPick) { WechatChoiceDispatcher(0, onPick) }, "微信支付", "微")
    }
}
