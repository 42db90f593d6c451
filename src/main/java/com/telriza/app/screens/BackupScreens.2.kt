/*
 * Stateless Compose pieces for a backup settings screen, held in one object: a settings row, a
 * chip that marks an entry's type, a dialog asking whether to turn on cloud backup, and a thin
 * divider. None of them keeps state. User actions leave only through the callback parameters, so
 * the caller owns any state, such as whether the dialog is showing. Colours come from AppPalette
 * and text fonts from appFontFamily, so these pieces follow the rest of the app's styling.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telriza.app.qingnang.EntryType

/**
 * A singleton, so callers reach these composables as BackupScreens.settingsItem and so on, and
 * IC_BACK stays private to this object.
 */
object BackupScreens {

    // ── Back arrow icon ───────────────────────────────────────────────────────

    private val IC_BACK: List<List<PathNode>> = listOf(
        listOf(PathNode.MoveTo(14.78f, 3.46f), PathNode.LineTo(8.2f, 9.66f), PathNode.LineTo(14.78f, 15.88f)),
    )

    // ── Settings list ─────────────────────────────────────────────────────────

    @Composable
    fun settingsItem(
        title: String,
        subtitle: String? = null,
        color: Color = AppPalette.ink,
        iconPaths: List<List<PathNode>> = IC_BACK,
        onClick: () -> Unit,
        trailing: (@Composable RowScope.() -> Unit)? = null,
    ) {
        // The children sit in a Box and are placed with align, not laid out in a Row. The title
        // column stays centred across the full width whatever the icon or trailing widths are, but
        // a long title can overlap the icon or the trailing content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 8.dp),
        ) {
            // Round clickable icon at the start
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(48.dp)
                    .clip(CircleShape)
                    .clickable { onClick() },
            ) {
                // The icon gets the same colour as the title, so passing a colour such as a
                // warning tint changes both together.
                drawPathIcon(iconPaths, color)
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.align(Alignment.Center),
            ) {
                Text(
                    title,
                    color = color,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                )
                // A null subtitle leaves out the second Text entirely. An empty string still adds
                // an empty Text under the title.
                if (subtitle != null) {
                    Text(
                        subtitle,
                        color = AppPalette.ink3,
                        fontSize = 12.5.sp,
                        fontFamily = appFontFamily(),
                    )
                }
            }
            // Trailing content is only built when a lambda is supplied. It runs in RowScope, so
            // the caller can use Row modifiers such as weight inside it.
            if (trailing != null) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.align(Alignment.CenterEnd),
                ) {
                    trailing()
                }
            }
        }
    }

    // ── Type label chip ───────────────────────────────────────────────────────

    @Composable
    fun typeLabel(type: EntryType) {
        // Only TOC gets the filled gold chip. Every other EntryType value falls through to the
        // outlined chip with the second label.
        if (type == EntryType.TOC) {
            // Filled chip for the table of contents
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .height(28.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppPalette.goldSoft)
                    .padding(horizontal = 11.dp),
            ) {
                Text("目录", color = AppPalette.gold, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        } else {
            // Outlined chip for everything else
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .height(28.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, AppPalette.hair, RoundedCornerShape(8.dp))
                    .padding(horizontal = 11.dp),
            ) {
                Text("长文", color = AppPalette.ink3, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    // ── Backup choice dialog ──────────────────────────────────────────────────

    @Composable
    fun backupDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // onDismiss is wired to the Dialog's dismiss request as well as the cancel button, so a
        // back press or an outside tap acts exactly like cancelling.
        Dialog(onDismissRequest = onDismiss) {
            // clip runs before background so the surface colour is cut to the 28dp rounded
            // corners. padding comes last, so it insets the content without shrinking the coloured
            // area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(28.dp))
                    .background(AppPalette.surface)
                    .padding(start = 24.dp, top = 26.dp, end = 24.dp, bottom = 16.dp),
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(52.dp)
                        .clip(CircleShape)
                        .background(AppPalette.goldSoft),
                ) {
                    // Draws a 27dp gold icon inside the 52dp soft-gold circle, which leaves a
                    // margin of roughly 12dp on each side.
                    drawIcon(AppPalette.gold, 27.dp)
                }
                Spacer(Modifier.height(14.dp))
                Text(
                    "开启云端备份?",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppPalette.ink,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(14.dp))
                val body = buildAnnotatedString {
                    append("本功能的设计是")
                    // The style pushed here applies only to the text appended before pop().
                    // Without the pop, the closing sentence would also turn gold and bold.
                    pushStyle(SpanStyle(color = AppPalette.gold, fontWeight = FontWeight.Bold))
                    append("秘笈全部本地私藏")
                    pop()
                    append("。但如果你需要备份或移机,可以选择此项。")
                }
                Text(
                    body,
                    color = AppPalette.ink2,
                    fontSize = 15.sp,
                    lineHeight = 26.sp,
                )
                // Arrangement.End packs both buttons against the right edge, with cancel placed
                // before confirm.
                Row(
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 22.dp),
                ) {
                    TextButton(onClick = onDismiss) {
                        Text("取消", fontSize = 21.sp, fontWeight = FontWeight.Bold, color = AppPalette.ink3)
                    }
                    Spacer(Modifier.width(6.dp))
                    // onConfirm does not close the dialog by itself, so the caller must also stop
                    // showing backupDialog when it handles the confirmation.
                    TextButton(onClick = onConfirm) {
                        Text("确定", fontSize = 27.sp, fontWeight = FontWeight.Bold, color = AppPalette.gold)
                    }
                }
            }
        }
    }

    // ── Divider ───────────────────────────────────────────────────────────────

    @Composable
    fun divider() {
        // padding comes before height and background, so the 1dp line is inset 20dp from each
        // side. If background came first, the line would run the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(1.dp)
                .background(AppPalette.hair2),
        )
    }
}
