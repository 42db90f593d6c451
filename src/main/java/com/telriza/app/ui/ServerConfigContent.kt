/*
 * Each function emits one fixed Chinese Text composable, so callers place these labels inside
 * their own layout and the wording changes only here.
 */
package com.telriza.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Labels for the server/mount-point configuration block.
 */
internal object ServerConfigContent {
    @Composable
    fun ServerAddressLabel() = Text("服务器地址")

    @Composable
    fun PortLabel() = Text("端口")

    @Composable
    fun MountPointLabel() = Text("挂载点")

    @Composable
    fun UsernameLabel() = Text("用户名")

    @Composable
    fun PasswordLabel() = Text("密码")

    @Composable
    fun RefreshDeviceButtonText() = Text("刷新设备")
}
