/*
 * Shows a card of photo source choices, where each option row calls its matching lambda and the
 * last row calls onDismiss. Whether the compass camera choice appears depends only on
 * onCameraCompass being non-null. That same check picks the subtitle text and adds an extra first
 * row.
 */
package com.telriza.app.ui2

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 添加照片的方式:拍照或从相册选择;onCameraCompass 非 null 时在首行加"🧭  相机罗盘拍摄"。 */
@Composable
internal fun PhotoSourceSheet(
    onCameraCompass: (() -> Unit)?,
    onCamera: () -> Unit,
    onGallery: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Clipping before the background gives 16dp rounded corners even though the background shape
    // itself is rectangular.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(C.surface, RectangleShape)
            .padding(16.dp),
    ) {
        Text("添加现场照片", color = C.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(2.dp))
        // The subtitle lists the same choices as the rows below, so adding or removing a row means
        // changing this text too; the three-photo limit is only shown here, not checked.
        Text(
            if (onCameraCompass != null) "相机罗盘拍摄 / 拍照 / 从相册选择(每条记录最多 3 张)" else "拍照或从相册选择(每条记录最多 3 张)",
            color = C.ink3,
            fontSize = 12.5.sp,
        )
        Spacer(Modifier.height(14.dp))
        // This row is composed only when a callback exists, so a caller hides the option by
        // passing null.
        if (onCameraCompass != null) {
            PhotoSourceOption("🧭  相机罗盘拍摄") { onCameraCompass() }
            Spacer(Modifier.height(8.dp))
        }
        PhotoSourceOption("📷  拍照") { onCamera() }
        Spacer(Modifier.height(8.dp))
        PhotoSourceOption("🖼  从相册选择") { onGallery() }
        Spacer(Modifier.height(8.dp))
        // The cancel row has no background, only a 10dp rounded clip that shapes its click
        // feedback, and its text is centered.
        Box(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).clickable(onClick = onDismiss).padding(vertical = 11.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text("取消", color = C.ink3, fontSize = 14.sp)
        }
    }
}
