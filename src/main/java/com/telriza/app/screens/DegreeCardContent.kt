/*
 * Renders a row for entering a compass degree by hand: a minus-labelled button, a centred decimal
 * text field followed by a degree sign, and a plus-labelled button. The text lives in degText,
 * which the field shows and edits. Both buttons also receive degText, together with the already
 * parsed value deg, through the handlers built for them. The caller owns both values and must call
 * this inside a Column.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.book.BookSideEffect
import com.telriza.app.dianji.DianjiShareAction

/** 坐山罗盘度数手动输入卡片内容。 */
@Composable
private fun ColumnScope.DegreeCardContent(deg: Double?, degText: MutableState<String>) {
    Text("坐山罗盘度数 (手动填写)", color = AppPalette.redInk, fontSize = 13.sp)
    Spacer(Modifier.height(8.dp))
    // Spacing is fixed at 10 dp between the three boxes, and vertical centring lines the 44 dp
    // buttons up with the taller middle box.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click handler of the minus-labelled button is the object BookSideEffect builds from
        // deg, 7 and degText; nothing here changes the text directly.
        Box(
            modifier = Modifier.height(44.dp).clip(RoundedCornerShape(10.dp))
                .background(AppPalette.surface2).clickable(onClick = BookSideEffect(deg, 7, degText)),
            contentAlignment = Alignment.Center,
        ) { Text("−", color = AppPalette.ink, fontSize = 22.sp) }
        // weight(1f) gives the middle box all the width the two buttons leave free, while the
        // field inside stays 120 dp wide.
        Box(
            modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp))
                .background(AppPalette.sealBg).padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                // Edits pass through the callback StateSetterCallback builds from degText and 5,
                // not straight into degText. The decimal keyboard type is only a hint to the input
                // method, so other text can still reach that callback.
                BasicTextField(
                    value = degText.value, onValueChange = StateSetterCallback(degText, 5),
                    modifier = Modifier.width(120.dp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    textStyle = TextStyle(
                        color = AppPalette.redDeep,
                        fontSize = 26.sp, fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.monoFamily(),
                        textAlign = TextAlign.Center,
                    ),
                    decorationBox = { innerTextField -> DegreeTextOverlay(degText, innerTextField) },
                )
                Text("°", color = AppPalette.redInk, fontSize = 16.sp)
            }
        }
        // The plus-labelled button gets its handler from DianjiShareAction with deg, 3 and
        // degText.
        Box(
            modifier = Modifier.height(44.dp).clip(RoundedCornerShape(10.dp))
                .background(AppPalette.surface2).clickable(onClick = DianjiShareAction(deg, 3, degText)),
            contentAlignment = Alignment.Center,
        ) { Text("＋", color = AppPalette.ink, fontSize = 20.sp) }
    }
}
