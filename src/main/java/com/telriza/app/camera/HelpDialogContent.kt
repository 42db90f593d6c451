/*
 * Draws a rounded white help card with three parts: a title chosen by isCamera, each string in
 * lines as its own paragraph, and a pill-shaped button aligned to the end that calls onDismiss
 * when tapped.
 */
package com.telriza.app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.camera.withClickable as tapClickable

@Composable
fun HelpDialogContent(isCamera: Boolean, lines: List<String>, onDismiss: () -> Unit) {
    // isCamera only changes the title, and the body text always comes from lines.
    val title = if (isCamera) "相机罗盘 · 使用说明" else "罗盘 · 使用说明"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xffffffff.toInt()))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title, color = Color(0xff1f1a18.toInt()),
            fontSize = 17.sp, fontWeight = FontWeight.SemiBold,
        )

        Spacer(Modifier.height(12.dp))
        // Every line is followed by an 8dp spacer, so the last line sits 8 + 6 = 14dp above the
        // button. With an empty list, the title is followed by 12 + 6 = 18dp of space.
        lines.forEach { line ->
            Text(
                text = line, color = Color(0xff4a4239.toInt()),
                fontSize = 14.sp, lineHeight = 22.sp,
            )
            Spacer(Modifier.height(8.dp))
        }

        Spacer(Modifier.height(6.dp))
        Box(
            modifier = Modifier
                .align(Alignment.End)
                .clip(RoundedCornerShape(999.dp))
                .background(Color(0xffd85a30.toInt()))
                .tapClickable { onDismiss() }
                .padding(horizontal = 22.dp, vertical = 9.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                "知道了", color = Color.White,
                fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
