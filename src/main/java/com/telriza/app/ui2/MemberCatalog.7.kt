/*
 * Shows a card where the user types a redeem code and submits it to the caller's suspend `redeem`
 * function, from either the keyboard Done action or the button. Three remembered states drive it:
 * `code` holds the input, `busy` marks a request in flight, and `msg` holds the last error text.
 * While a request is running or the code is blank, neither submit path does anything and the
 * button is greyed. A result that carries a member goes to `onResult`; any other result becomes a
 * message under the field.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.ApiResult
import com.telriza.app.member.Member
import kotlinx.coroutines.launch

@Composable
fun redeemCodeDialog(redeem: suspend (String) -> ApiResult<Member>, onResult: (Member) -> Unit) {
    // Coroutines started from this scope are cancelled when the card leaves the composition.
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    // Set before each request and cleared when it returns; while it is true, `canRedeem` is false,
    // so a second request cannot start.
    var busy by remember { mutableStateOf(false) }
    // An empty value means there is no error; any other value shows a line under the row and
    // recolors the field's underline.
    var msg by remember { mutableStateOf("") }
    // Recomputed on every recomposition and read by both submit paths; a code of "   " is blank,
    // so nothing is sent.
    val canRedeem = !busy && code.isNotBlank()
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.cardBackground)
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(34.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.badgeBackground)
                    .border(1.dp, AppColors.badgeBorder.copy(alpha = 0.35f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text("券", color = GOLD_DEEP, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily)
            }
            Spacer(Modifier.width(9.dp))
            Column(Modifier.weight(1f)) {
                Text("兑换码兑换", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily)
                Spacer(Modifier.height(2.dp))
                Text("老师 / 活动发放的兑换码，输入即领会员", color = AppColors.textSecondary, fontSize = 11.sp)
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The underline turns to the highlight color while a message is shown
            val lineColor = if (msg.isNotEmpty()) AppColors.highlight else AppColors.inputLine
            Box(
                Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.inputBackground)
                    .drawBehind {
                        // Draws a 1.4 px line along the bottom edge of the box, behind the padded
                        // content.
                        drawLine(lineColor, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth = 1.4f)
                    }
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint shows only while the field is empty and sits under the text field in
                // the same box, with the same font and spacing.
                if (code.isEmpty()) Text("ZGSVIP-XXXXXXXX", color = AppColors.textHint, fontSize = 13.sp, fontFamily = codeFontFamily, letterSpacing = 1.2.sp)
                // Each edit is stored uppercased, so typing "vip-1" keeps "VIP-1", and any shown
                // error clears as soon as the text changes.
                BasicTextField(
                    value = code,
                    onValueChange = { code = it.uppercase(); msg = "" },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 0.dp),
                    textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 13.sp, fontFamily = codeFontFamily, letterSpacing = 1.2.sp),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        if (canRedeem) {
                            // Setting `busy` before launching means the next recomposition
                            // disables the button before the result arrives.
                            busy = true
                            msg = ""
                            scope.launch {
                                val r = redeem(code)
                                busy = false
                                val member = r.data
                                // Success needs both `ok` and non-null data; an `ok` result
                                // without a member falls through to the error branch.
                                if (r.ok && member != null) {
                                    onResult(member)
                                } else {
                                    // Shows the result's error text when there is one, otherwise a
                                    // fixed fallback message.
                                    msg = r.error ?: "兑换失败"
                                }
                            }
                        }
                    }),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.highlight)
                )
            }
            Spacer(Modifier.width(9.dp))
            // Uses a gradient when a request can be sent and a flat translucent fill otherwise, so
            // the button's look follows `canRedeem`.
            val buttonBrush = if (canRedeem) {
                Brush.linearGradient(listOf(AppColors.buttonGradientStart, AppColors.buttonGradientMiddle, AppColors.buttonGradientEnd))
            } else {
                SolidColor(AppColors.textHint.copy(alpha = 0.45f))
            }
            Box(
                Modifier.height(46.dp).clip(RoundedCornerShape(12.dp)).background(buttonBrush)
                    .clickable(enabled = canRedeem) {
                        // This repeats the keyboard Done sequence; the clickable is also turned
                        // off through `enabled` whenever `canRedeem` is false.
                        if (canRedeem) {
                            busy = true
                            msg = ""
                            scope.launch {
                                val r = redeem(code)
                                busy = false
                                val member = r.data
                                if (r.ok && member != null) {
                                    onResult(member)
                                } else {
                                    msg = r.error ?: "兑换失败"
                                }
                            }
                        }
                    }
                    .padding(horizontal = 22.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label changes to the in-progress text while busy; dark text goes with the
                // gradient and white with the disabled fill.
                Text(
                    if (busy) "兑换中" else "兑换",
                    color = if (canRedeem) Color(0xFF5A3F0E) else Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily,
                    letterSpacing = 2.sp
                )
            }
        }
        // The error line appears only after a failed redeem and goes away on the next edit or
        // submit.
        if (msg.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(msg, color = AppColors.highlight, fontSize = 12.sp)
        }
    }
}
