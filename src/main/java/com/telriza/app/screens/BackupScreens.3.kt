/*
 * Builds a full-screen editor for creating or editing an entry: a title field, a two-way layout
 * toggle and a free-text body, plus a reusable accent button row. ModeScreen reads the edit id
 * from QingNangState and, when it is present, seeds remembered state with the title, the stored
 * type and the body text returned by QingNangStore.openIdFor. SaveAction receives those same state
 * holders, so it sees whatever the user has typed or toggled. OptionRow stands apart: a clickable
 * pill with an optional path-drawn icon.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.ExportMode
import com.telriza.app.qingnang.QingNangState
import com.telriza.app.qingnang.QingNangStore

/**
 * The top bar shows this icon and wires it to nav.onBack, so closing leaves without saving.
 */
private val IC_CLOSE = IconRep.ic_close

@Composable
fun ModeScreen(nav: NavActions) {
    // A null id means a new entry. The remembered states below take their initial values only on
    // first composition, so later reads of the id do not reload them.
    val editId = QingNangState.getEditId()
    val existingBook = editId?.let { QingNangStore.findBook(it) }
    // The title starts empty for a new entry, or when findBook returns null for the id.
    val selectedMode = remember { mutableStateOf(existingBook?.title ?: "") }
    // The body starts empty for a new entry. An empty body is what makes the placeholder hint
    // appear.
    val selectedModeBy = remember { mutableStateOf(if (editId != null) QingNangStore.openIdFor(editId) else "") }
    // This stays null until the user taps a tab or the loaded entry has a type. Null leaves the
    // mode to the content check below.
    val mode = remember { mutableStateOf(existingBook?.type) }
    // without a stored type, the body's content decides
    val currentMode = mode.value ?: if (QingNangStore.isToc(selectedModeBy.value)) ExportMode.TOC else ExportMode.FLAT
    // The parser is remembered so that one instance serves as the body's visualTransformation
    // across recompositions.
    val transformation = remember { NewlineSpanParser() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.surface2)
            .statusBarsPadding()
    ) {
        // top bar
        EditorTopBar(
            title = if (editId == null) "新建口诀" else "编辑",
            icon = IC_CLOSE,
            onIconClick = nav.onBack
        ) {
            // The mutable holders are passed rather than their values, so the save reads the
            // current title, body and mode at click time.
            SaveAction(editId, nav, selectedMode, selectedModeBy, mode)
        }
        TextField(
            value = selectedMode.value,
            onValueChange = { selectedMode.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 0.dp),
            textStyle = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = sansFamily()
            ),
            label = { Text("标题") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = palette.surface,
                unfocusedContainerColor = palette.surface,
                focusedIndicatorColor = palette.accent,
                unfocusedIndicatorColor = palette.accent,
                focusedLabelColor = palette.accent,
                unfocusedLabelColor = palette.accent,
                cursorColor = palette.accent
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(palette.surface)
                .padding(4.dp)
        ) {
            // A tap stores an explicit mode, which from then on overrides detection. For example,
            // if isToc is true for the body, TOC is highlighted until this tab is tapped, after
            // which FLAT stays selected.
            ModeTab("长文型", currentMode == ExportMode.FLAT, Modifier.weight(1f)) {
                mode.value = ExportMode.FLAT
            }
            ModeTab("目录型 · 扫 #", currentMode == ExportMode.TOC, Modifier.weight(1f)) {
                mode.value = ExportMode.TOC
            }
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 0.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(palette.paper)
                .border(1.dp, palette.line, RoundedCornerShape(16.dp))
                .padding(18.dp)
        ) {
            // The hint shares the Box with the BasicTextField and is drawn beneath it. Because the
            // field has no background, the hint shows through, and it disappears as soon as the
            // body holds one character.
            if (selectedModeBy.value.isEmpty()) {
                Text(
                    text = "可直接打字或长按粘贴\n# 开头的行作章节标题",
                    color = palette.ink4,
                    fontSize = 16.sp,
                    fontFamily = monoFamily(),
                    lineHeight = 30.sp
                )
            }
            // The field is not singleLine, so newlines stay in the text, and line-based headings
            // can be typed or pasted.
            BasicTextField(
                value = selectedModeBy.value,
                onValueChange = { selectedModeBy.value = it },
                modifier = Modifier.fillMaxSize(),
                textStyle = TextStyle(
                    color = palette.ink,
                    fontSize = 16.sp,
                    fontFamily = monoFamily(),
                    lineHeight = 30.sp
                ),
                visualTransformation = transformation,
                cursorBrush = SolidColor(palette.accent)
            )
        }
        // The footer holds static labels only. Its navigationBarsPadding keeps them above the
        // system bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 22.dp, top = 12.dp, end = 22.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "Markdown · # 生成目录",
                color = palette.ink4,
                fontSize = 11.sp,
                fontFamily = serifFamily()
            )
            Text(
                text = "已存沙盒 · 离线",
                color = palette.ink4,
                fontSize = 11.sp,
                fontFamily = serifFamily()
            )
        }
    }
}

/**
 * The caller's modifier comes first in the chain, so any width or weight it sets combines with the
 * fixed 52dp height and accent background.
 */
@Composable
fun OptionRow(
    text: String,
    icon: List<List<M0.c_2>>?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .height(52.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(palette.accent)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the icon is null, only the label is shown, centered in the row.
        if (icon != null) {
            drawPathIcon(icon, Color.White, 20f, 2f)
            // The spacer sits inside the null check, so text-only buttons have no extra gap that
            // would pull the label off center.
            Spacer(Modifier.width(9.dp))
        }
        Text(text, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Medium, fontFamily = monoFamily())
    }
}
