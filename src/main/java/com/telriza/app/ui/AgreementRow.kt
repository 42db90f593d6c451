/*
 * Shows the agreement sentence with two tappable titles, each wired to a handler object that
 * receives a number and the shared protocol state.
 */
package com.telriza.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telriza.app.shop.ShopPayStateAction
import com.telriza.app.onboarding.StateResetAction

@Composable
fun AgreementRow(protocol: MutableState<Pair<String, String>>) {
    Text(text = "我已阅读并同意", color = AppColors.grayText, fontSize = 13.sp)
    // remember keeps one handler instance across recompositions, so the same object is reused on
    // every click.
    Text(text = "《用户服务协议》", color = AppColors.main, fontSize = 13.sp, modifier = Modifier.clickable(onClick = remember { ShopPayStateAction(1, protocol) }))
    Text(text = "和", color = AppColors.grayText, fontSize = 13.sp)
    // The privacy link passes 3 where the service link passes 1.
    Text(text = "《隐私政策》", color = AppColors.main, fontSize = 13.sp, modifier = Modifier.clickable(onClick = remember { StateResetAction(3, protocol) }))
}
