/*
 * Draws a fixed-width numeric keypad dialog: a display row showing the shared text state s, a
 * four-by-three grid of keys, and a cancel and a confirm button. Every key handler is a
 * DjPanelAction given its own key string and the same s, and the confirm handler also receives s,
 * so the keys, the display and the confirm step all share one state. The cancel and confirm
 * buttons only wrap the callbacks supplied by the caller.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.camera.CameraDelegateA
import com.telriza.app.dianji.DianjiAction
import com.telriza.app.dianji.DjPanelAction

/**
 * 数字键盘对话框内容。
 * s 是对话框可见输入；onOk / onCancel 由调用方处理。
 */
class KeypadDialogContent(
    private val s: MutableState<String>,
    private val onCancel: () -> Unit,
    private val onOk: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The outer column sets the 300 dp width that the weighted key and button rows below
        // divide among themselves.
        Column(Modifier.width(300.dp).clip(RoundedCornerShape(16.dp)).background(RulerScreens.getBackgroundColor()).padding(16.dp)) {
            // 显示行
            Box(
                Modifier.fillMaxWidth().height(42.dp).clip(RoundedCornerShape(10.dp)).background(RulerScreens.getDisplayBgColor())
                    .border(1.dp, RulerScreens.getDisplayBorderColor(), RoundedCornerShape(10.dp)).padding(horizontal = 14.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Only the display substitutes 0 for empty input; s itself stays empty, so
                // whatever reads s still sees empty text.
                Text(s.value.ifEmpty { "0" }, color = AppColors.getInk(), fontSize = 20.sp, fontWeight = FontWeight.h, fontFamily = V4Fonts.getMonoFamily())
            }
            Spacer(Modifier.height(8.dp))
            // 按键区：四行三列
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Rows are listed top to bottom. The last row mixes a decimal point, zero and the
                // backspace glyph, and that glyph is matched by exact string in the branch below.
                val rows = listOf(
                    listOf("1", "2", "3"),
                    listOf("4", "5", "6"),
                    listOf("7", "8", "9"),
                    listOf(".", "0", "⌫"),
                )
                for (row in rows) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                        for (k in row) {
                            // Weight 1 gives each of the three keys an equal third of the row
                            // after spacing. remember is keyed only on k, so each handler is built
                            // once per key string and keeps the s it was first given.
                            Box(
                                Modifier.weight(1f).height(40.dp).clip(RoundedCornerShape(10.dp)).background(RulerScreens.getFieldBgColor())
                                    .clickable(onClick = remember(k) { DjPanelAction(k, 6, s) }),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Backspace is the only key drawn as an icon; every other key
                                // shows its label text.
                                if (k == "⌫") {
                                    ArchiveScreens.PathIcon(path = RulerScreens.getBackspaceIcons(), color = AppColors.getInk2(), size = 24.dp, sw = 1.7f)
                                } else {
                                    Text(k, color = AppColors.getInk(), fontSize = 20.sp, fontWeight = FontWeight.f, fontFamily = V4Fonts.getSansFamily())
                                }
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // The two buttons split the row equally. Keying remember on onCancel means a new
                // callback from the caller yields a new CameraDelegateA wrapping it with 13.
                Box(
                    Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(10.dp)).background(RulerScreens.getFieldBgColor())
                        .clickable(onClick = remember(onCancel) { CameraDelegateA(onCancel, 13) }),
                    contentAlignment = Alignment.Center,
                ) { Text("取消", color = AppColors.getInk2(), fontSize = 15.sp, fontFamily = V4Fonts.getButtonFamily()) }
                // The confirm handler wraps onOk together with s and is keyed only on onOk. Its
                // good-colour background sets it apart from cancel.
                Box(
                    Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(10.dp)).background(RulerScreens.getGoodColor())
                        .clickable(onClick = remember(onOk) { DianjiAction(onOk, 5, s) }),
                    contentAlignment = Alignment.Center,
                ) { Text("确定", color = RulerScreens.getBandTextColor(), fontSize = 15.sp, fontWeight = FontWeight.h, fontFamily = V4Fonts.getButtonFamily()) }
            }
        }
    }
}
