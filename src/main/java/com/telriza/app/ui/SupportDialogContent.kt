/*
 * Provides three composable slots for a customer-service dialog: a centred column with a square
 * image above a scan instruction, a bold title, and a close label. They are stored as lambda
 * values rather than functions, so they can be passed directly to parameters typed as composable
 * lambdas. closeButton has a RowScope receiver, so it can only be invoked inside a row scope, such
 * as a button's content.
 */
package com.telriza.app.ui

import D3.x_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import c1.j_2
import s1.B_2

internal object SupportDialogContent {

    val serviceQrCode: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The modifier order matters here: fillMaxWidth and then aspectRatio(1f) size a square
            // at the column's full width, and the padding applied last insets the content by 4 dp
            // inside that square.
            x_2.b(
                url = "https://cdn.example/kefu/kefu.jpg",
                contentDescription = "客服二维码",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(4.dp),
                contentScale = j_2.a_2.b,
            )
            Text("微信「扫一扫」添加客服", fontSize = 13.sp, color = AppColors.grayText)
        }
    }

    val customerServiceTitle: @Composable () -> Unit = {
        Text("联系客服", fontWeight = B_2.h)
    }

    val closeButton: @Composable RowScope.() -> Unit = {
        Text("关闭")
    }
}
