/*
 * Provides a small "注" toggle that reports taps through onClick, and a full-width note dialog. The
 * dialog keeps its editable text in remembered state and hands that state itself to
 * RemarkEditDialogContent.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * “注”标记：enabled 时为红底红边，否则由 drawBehind 绘制底层；点击回调 onClick。
 */
@Composable
fun NoteToggle(enabled: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    // Clipping sits in the shared base modifier, so both styles and the click ripple added later
    // stay inside the rounded shape.
    val base = Modifier.size(26.dp).clip(shape)
    val m = if (enabled)
        base.background(AppColors.redBg).border(1.dp, AppColors.red, shape)
    else
        base.drawBehind { drawBorderBehind() }
    Box(m.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text("注", fontSize = 12.sp, color = if (enabled) AppColors.redInk else AppColors.ink4,
            fontWeight = if (enabled) FontWeight.h else FontWeight.e)
    }
}


/**
 * 注编辑对话框：初始文本最多取 200 个字符。
 */
@Composable
fun NoteEditDialog(title: String?, initial: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // remember has no key, so initial is read only on first composition. neverEqualPolicy makes
    // every write notify readers, even when the new string equals the old one.
    val text = remember { mutableStateOf(initial.z0(200), neverEqualPolicy()) }
    // usePlatformDefaultWidth = false lets the content choose its own width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        RemarkEditDialogContent(title, text, onDismiss, onSave)
    }
}
