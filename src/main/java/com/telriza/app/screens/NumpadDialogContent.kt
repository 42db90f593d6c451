/*
 * Builds the body of a numeric keypad dialog around a MutableState<String> that the caller owns.
 * The top box shows the current input, the four-by-three grid sends each key press to
 * CalcKeyAction together with that same state, and the action row hands control back through
 * onCancel or onOk. Because input is a MutableState, any change made by CalcKeyAction recomposes
 * the display. Colours come from LuBanRuler and AppPalette, and fonts come from FontFamilies.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun NumpadDialogContent(
    input: MutableState<String>,
    onCancel: () -> Unit,
    onOk: (String) -> Unit
) {
    // Clipping comes before the rectangular background, so the fill is cut to 16dp rounded
    // corners. Padding comes after the background, so the padded margin is filled too.
    Column(
        modifier = Modifier
            .width(300.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(LuBanRuler.getBackgroundColor(), RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Input display box
        val displayText = input.value.ifEmpty { "0" }
        // The text is aligned CenterEnd, so entered characters line up against the right edge. The
        // fixed 42dp height keeps the dialog from resizing as input changes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(LuBanRuler.getFieldBgColor(), RectangleShape)
                .border(1.dp, LuBanRuler.getFieldEdgeColor(), RoundedCornerShape(10.dp))
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // This shows displayText, not input.value. An empty input appears as "0" here, but the
            // state itself stays "".
            Text(
                text = displayText,
                fontFamily = FontFamilies.monoFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                color = AppPalette.getInk()
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Keypad grid
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The rows are listed top to bottom. Each string is both the label on the key and the
            // value passed to CalcKeyAction. The list is rebuilt on every recomposition.
            val rows = listOf(
                listOf("1", "2", "3"),
                listOf("4", "5", "6"),
                listOf("7", "8", "9"),
                listOf(".", "0", "⌫")
            )

            for (row in rows) {
                // Each key has weight(1f), so a row splits its width evenly. With 300dp minus
                // 2×16dp of padding, 268dp remains; minus two 6dp gaps, that leaves 256dp, or
                // about 85.3dp per key.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    for (key in row) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(LuBanRuler.getTrackColor(), RectangleShape)
                                .clickable { 
                                    // The unchanged key label and the shared state go to
                                    // CalcKeyAction. Any edit to input.value happens there, not in
                                    // this composable.
                                    CalcKeyAction(key, input)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // This literal has to match the "⌫" in rows exactly. If one changes
                            // without the other, backspace shows as a plain text key instead of
                            // the icon.
                            if (key == "⌫") {
                                // Backspace is drawn as a 24dp stroked path from LuBanRuler's icon
                                // data instead of as a glyph.
                                BackupScreens.drawPathIcon(
                                    pathData = LuBanRuler.getBackspaceIcon(),
                                    color = AppPalette.getInk2(),
                                    size = 24.dp,
                                    strokeWidth = 1.7f
                                )
                            } else {
                                // Every other key, including ".", is shown as its label in the
                                // serif family.
                                Text(
                                    text = key,
                                    fontFamily = FontFamilies.serifFamily(),
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 20.sp,
                                    color = AppPalette.getInk()
                                )
                            }
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Action row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Cancel button
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(LuBanRuler.getTrackColor(), RectangleShape)
                    .clickable { onCancel() },
                contentAlignment = Alignment.Center
            ) {
                // Cancel only calls onCancel and leaves input untouched, so the caller decides
                // whether to clear the state.
                Text(
                    text = "取消",
                    fontFamily = FontFamilies.sansFamily(),
                    fontSize = 15.sp,
                    color = AppPalette.getInk2()
                )
            }

            // Confirm button
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(LuBanRuler.getGoodColor(), RectangleShape)
                    .clickable {
                        // onOk receives the raw input.value, which can be "" even while the
                        // display shows "0". No parsing or validation happens here.
                        onOk(input.value)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label uses LuBanRuler's on-good colour to pair with the good-colour
                // background of the confirm button.
                Text(
                    text = "确定",
                    fontFamily = FontFamilies.sansFamily(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp,
                    color = LuBanRuler.getOnGoodColor()
                )
            }
        }
    }
}
