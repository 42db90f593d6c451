/*
 * Renders a three-tile category picker above a single-line text field, both bound to caller-owned
 * MutableState so changes made here or elsewhere recompose this content. Tapping a tile writes its
 * label into cat, and the tile whose label equals cat.value is tinted with resolveColor while the
 * rest use neutral palette colours. The text field writes each edit into name and shows
 * NameHintContent, passing it the cat state itself rather than its current value.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CategoryRowContent(
    private val cat: MutableState<String>,
    private val name: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top) {
            Text("类别(决定展示内容)", color = AppPalette.ink3, fontSize = 13.sp)
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Selection is plain string equality with cat.value, so a cat value outside these
                // three labels leaves every tile unselected.
                listOf("阳宅", "阴宅", "祠堂").forEach { c ->
                    val on = c == cat.value
                    val color = resolveColor(c)
                    // weight(1f) splits the Row width equally across the three tiles; clip comes
                    // before background, so the rectangular fill is cut to the rounded corners.
                    val baseModel: Modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                    val startModel = baseModel.background(
                        if (on) {
                            // Selected tile: the category colour at 10% alpha as fill, and the
                            // full colour for border and text.
                            color.copy(alpha = 0.1f)
                        } else {
                            AppPalette.surface2
                        },
                        RectangleShape,
                    )
                    // The border uses the same 10 dp rounded shape as the clip so its outline
                    // matches the clipped fill.
                    val bordered = startModel.border(
                        1.dp,
                        if (on) {
                            color
                        } else {
                            AppPalette.hair2
                        },
                        RoundedCornerShape(10.dp),
                    )
                    // Padding comes after clickable, so the 10 dp vertical inset is still part of
                    // the tap area.
                    val complete = bordered
                        .clickable({
                            cat.value = c
                        })
                        .padding(vertical = 10.dp)
                    Box(
                        complete,
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            c,
                            color = if (on) {
                                color
                            } else {
                                AppPalette.ink2
                            },
                            fontSize = 15.sp,
                            fontFamily = FontFamilies.serifFamily,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            // Every keystroke replaces name.value wholesale; singleLine keeps the field to one
            // line.
            TextField(
                value = name.value,
                onValueChange = {
                    name.value = it
                },
                label = { NameHintContent(cat) },
                singleLine = true,
            )
        }
    }
}
