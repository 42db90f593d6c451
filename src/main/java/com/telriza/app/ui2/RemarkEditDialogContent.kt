/*
 * Draws the body of a bottom-sheet dialog for editing a remark, lifted above the bottom inset that
 * a WindowInsetEffect reports for the hosting dialog window. The text lives in a MutableState
 * owned by the caller, so the field, the placeholder, the character counter and the clear button
 * all read and write that same state. Tapping outside the sheet calls onDismiss. Save passes the
 * current text to onSave and does not close the sheet itself.
 */
package com.telriza.app.ui2

import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Callbacks and state come from the caller, so typed edits are visible to the caller before Save
 * is pressed.
 */
class RemarkEditDialogContent(
    private val onDismiss: () -> Unit,
    private val subtitle: String,
    private val text: MutableState<String>,
    private val onSave: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Null when the view's parent is not a DialogWindowProvider, that is, when this content is
        // not hosted in a dialog window; the effect then receives null.
        val dialogWindow: Window? = (LocalView.current.parent as? DialogWindowProvider)?.window
        // Pixels the sheet is lifted by, written by the effect on the dialog window
        val bottomInset = remember { mutableStateOf(0) }
        // Keyed on the window, so a new effect instance is built only when the dialog window
        // changes, not on every recomposition.
        val insetEffect = remember(dialogWindow) { WindowInsetEffect(dialogWindow, 0, bottomInset) }
        // The effect is passed as the DisposableEffect body, so it restarts when either key
        // changes and its disposal runs on restart or when the sheet leaves composition.
        DisposableEffect(dialogWindow, insetEffect)
        // Converts pixels to dp with the current density; for example, 840 px at density 2.625
        // gives 320 dp of bottom padding.
        val bottomPadding = with(LocalDensity.current) { bottomInset.value.toDp() }
        val onDismiss2 = onDismiss
        val subtitle2 = subtitle
        val text2 = text
        val onSave2 = onSave
        val appColors = AppColors.surface()
        // The full-screen box acts as a scrim whose click dismisses; its bottom padding pushes the
        // bottom-aligned sheet above the inset.
        Box(
            Modifier.fillMaxSize().clickable(onClick = onDismiss2).padding(bottom = bottomPadding),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The clip comes before the background, so only the top corners are rounded (18 dp)
            // while the bottom stays square against the screen edge; the padding comes last, so it
            // insets the content and not the colored area.
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp, 18.dp, 0.dp, 0.dp)).background(appColors)
                    .clickable(enabled = false) {}.padding(16.dp, 14.dp, 16.dp, 24.dp), verticalArrangement =
                    Arrangement.spacedBy(12.dp)
            ) {
                // Only a drag handle drawn as a 36×4 dp bar; no gesture is attached to it.
                Box(
                    Modifier.size(36.dp, 4.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.outline())
                        .align(Alignment.CenterHorizontally)
                )
                Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text("备注", color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = s1.B_2.h)
                    Text(
                        subtitle2,
                        color = AppColors.textSecondary(),
                        fontSize = 12.sp
                    )
                }
                // The minimum height of 128 dp keeps the field tall while it is empty, and it
                // grows with longer text.
                Box(
                    Modifier.fillMaxWidth().heightIn(min = 128.dp).clip(RoundedCornerShape(12.dp))
                        .background(AppColors.surface())
                        .border(1.dp, AppColors.accent(), RoundedCornerShape(12.dp)).padding(12.dp)
                ) {
                    // The hint is composed before the field in the same Box, so it sits under the
                    // text and disappears once the state is non-empty.
                    if (text2.value.isEmpty())
                        Text(
                            "写点什么…",
                            color = AppColors.textHint(),
                            fontSize = 15.sp
                        )
                    // Every edit writes straight into the shared state, which recomposes the hint
                    // and the counter.
                    BasicTextField(
                        text2.value,
                        { text2.value = it },
                        Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppColors.textPrimary(), fontSize = 15.sp, lineHeight = 22.sp)
                    )
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Counts UTF-16 chars of the current text, so "你好" shows 2 / 200.
                    Text(
                        "${text2.value.length} / 200",
                        color = AppColors.textHint(),
                        fontSize = 11.sp
                    )
                }
                // Weights 1:2 split the width left after the 10 dp gap, so Save is twice as wide
                // as Clear.
                Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Clearing only resets the state to "", which brings back the hint and shows 0
                    // / 200; the sheet stays open.
                    Box(
                        Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(12.dp))
                            .border(1.dp, AppColors.outline(), RoundedCornerShape(12.dp))
                            .clickable { text2.value = "" }, contentAlignment = Alignment.Center
                    ) {
                        Text("清空", color = AppColors.textMuted(), fontSize = 15.sp)
                    }
                    // Hands the current text to onSave; closing afterwards is left to the caller.
                    Box(
                        Modifier.weight(2f).height(46.dp).clip(RoundedCornerShape(12.dp))
                            .background(AppColors.primary())
                            .clickable { onSave2(text2.value) }, contentAlignment = Alignment.Center
                    ) {
                        Text("保存", color = M0.D_2.c, fontSize = 15.sp, fontWeight = s1.B_2.h)
                    }
                }
            }
        }
    }
}
