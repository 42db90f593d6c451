/*
 * Composable body for an export group that draws, in order, an export panel whose action wraps the
 * exporter in a LaunchAction, a divider, and a cloud backup section.
 */
package com.telriza.app.screens

import com.telriza.app.screens.LaunchAction
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.shop.ShopActionLambda2

class ExportGroupContent(
    private val exporter: d.i_2<String, Uri>,
    private val cloudDelegate: MutableState<Boolean>,
    private val confirmCloudDelegate: MutableState<Boolean>,
) : (d0.w_2, Composer, Int) -> Unit {
    override fun invoke(p1: d0.w_2, p2: Composer, p3: Int) {
        drawExportPanel(LaunchAction(2, exporter), ShanInputParser.lambda_18)
        divider()
        // The section gets content from C0.b_2.b, the current cloud flag, and a ShopActionLambda2
        // that holds both the confirm and cloud delegates.
        CloudBackupSection(
            C0.b_2.b(-206780642, CloudSyncContent(cloudDelegate), p2),
            cloudDelegate.value,
            ShopActionLambda2(confirmCloudDelegate, 1, cloudDelegate))
    }
}
