/*
 * Draws a rounded picker panel for choosing a house facing: a bold serif title above a scrolling
 * candidate list. The list's rows come from DianjiCallback, which receives the current selection
 * and the pick handler, so marking and reporting the choice happen there.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import com.telriza.app.dianji.DianjiCallback

/**
 * 选山专用 content：标题与候选列表。
 */
internal class MountainPickerContent(
    private val onPick: (String) -> Unit,
    private val current: String
) {
    @Composable
    operator fun invoke() {
        // Clip comes before background so the rounded corners trim the rectangular fill, and
        // padding comes after so the spacing sits inside the coloured area.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(AppPalette.bg, RectangleShape)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "选屋向(二十四山立向)", Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                color = AppPalette.ink,
                fontFamily = FontFamilies.serifFamily,
                fontSize = 16.sp, fontWeight = FontWeight.Bold
            )
            // The 440 dp height cap makes long candidate lists scroll inside the panel instead of
            // stretching it; current and onPick are forwarded unchanged to the row builder.
            LazyColumn(Modifier.heightIn(max = 440.dp), content = DianjiCallback(current, 4, onPick))
        }
    }
}
