/*
 * Renders the body of a dialog for picking where a site photo comes from. It shows a title, a
 * subtitle, up to three option rows and a cancel box, and each one calls a callback the caller
 * supplies. Whether onCameraCompass is null decides two things together: whether the
 * camera-compass row appears and which subtitle wording is shown.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CameraDialogContent(
    onCameraCompass: (() -> Unit)?,
    onCamera: () -> Unit,
    onGallery: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppPalette.surface)
            .padding(16.dp),
    ) {
        Text("添加现场照片", color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(2.dp))
        // The subtitle has two versions that match the row layout below, and both state a limit of
        // 3 photos per record. This composable only displays that limit and does not enforce it.
        Text(
            if (onCameraCompass != null) "相机罗盘拍摄 / 拍照 / 从相册选择(每条记录最多 3 张)"
            else "拍照或从相册选择(每条记录最多 3 张)",
            color = AppPalette.ink2,
            fontSize = 12.5.sp,
        )
        Spacer(Modifier.height(14.dp))
        // The compass row is emitted together with its trailing spacer, so rows stay 8 dp apart
        // whether or not it is present.
        if (onCameraCompass != null) {
            CameraRow("\uD83E\uDDED  相机罗盘拍摄", onCameraCompass)
            Spacer(Modifier.height(8.dp))
        }
        CameraRow("\uD83D\uDCF7  拍照", onCamera)
        Spacer(Modifier.height(8.dp))
        CameraRow("\uD83D\uDDBC  从相册选择", onGallery)
        Spacer(Modifier.height(8.dp))
        // Cancel is a plain clickable Box instead of a CameraRow, so it is styled differently.
        // Because clip comes before clickable, the ripple stays inside the rounded corners, and
        // because padding comes after it, the padding is part of the touch area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .clickable { onDismiss() }
                .padding(vertical = 11.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text("取消", color = AppPalette.ink2, fontSize = 14.sp)
        }
    }
}
