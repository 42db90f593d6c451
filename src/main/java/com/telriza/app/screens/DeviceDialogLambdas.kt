/*
 * Stores fixed Compose lambdas as vals, so callers can pass the same instances as dialog buttons,
 * titles and bodies instead of building new lambdas on each call. There are three groups. The
 * first is a dialog saying that a device's built-in differential needs membership and that the
 * device was disconnected. The second asks the user to turn on phone Bluetooth. The third holds
 * labels for an empty project category and a new-project action.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object DeviceDialogLambdas {
    /**
     * The RowScope receiver lets this fit button content slots, and the red colour sets the
     * confirm action apart from the grey cancel labels.
     */
    val GoSubscribeLabel: @Composable RowScope.() -> Unit = { Text("去开通", color = AppPalette.red, fontWeight = FontWeight.Normal) }

    val CancelDialogLabel: @Composable RowScope.() -> Unit = { Text("取消", color = AppPalette.ink4) }

    val MembershipHintText: @Composable () -> Unit = {
        Text("设备自带差分需开通会员", fontWeight = FontWeight.Bold)
    }

    val DifferentialDetectedText: @Composable () -> Unit = {
        Text(
            "检测到该设备自带差分（RTK 固定/浮点解），当前账号等级暂不支持直接使用，已断开连接。开通会员后即可使用。",
            color = AppPalette.ink2,
            fontSize = 14.sp,
        )
    }

    val GoEnableBluetoothLabel: @Composable RowScope.() -> Unit = { Text("去开启蓝牙", color = AppPalette.red, fontWeight = FontWeight.Normal) }

    /**
     * This has the same content as CancelDialogLabel but is kept as a separate value.
     */
    val CancelDialogLabelB: @Composable RowScope.() -> Unit = { Text("取消", color = AppPalette.ink4) }

    val BluetoothOffHintText: @Composable () -> Unit = {
        Text("手机蓝牙未开启", fontWeight = FontWeight.Bold)
    }

    val ConnectBluetoothHintText: @Composable () -> Unit = {
        Text("连接 RTK 设备需要打开手机蓝牙。请开启蓝牙后再扫描并连接设备。", color = AppPalette.ink2, fontSize = 14.sp)
    }

    val CancelDialogLabelC: @Composable RowScope.() -> Unit = { Text("取消", color = AppPalette.ink4) }

    val CategoryEmptyLabel: @Composable () -> Unit = {
        Text("(该分类暂无项目)", color = AppPalette.ink4, fontSize = 13.sp)
    }

    val NewProjectLabel: @Composable RowScope.() -> Unit = { Text("＋ 新建项目", color = AppPalette.red, fontSize = 15.sp, fontWeight = FontWeight.Normal) }
}
