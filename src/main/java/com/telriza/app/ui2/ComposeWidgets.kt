/*
 * Shared Compose helpers: a private color palette, text helpers that map preset keys and lucky
 * ranges to labels and colors, number formatting, and a dialog for adding a measurement item. The
 * dialog keeps its own remembered state for the chosen name, an optional custom name and two
 * numeric text fields. It recomputes validity on every recomposition and passes the parsed values
 * out only through the confirm button. The kind argument decides the preset names and whether a
 * second numeric field is shown and required.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.LuckyRange
import com.telriza.app.tfdm.PresetCatalog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

internal object ComposeWidgets {

    private val T_GOOD: Color = Color(0xFFC8341F)
    private val T_GOOD_PRESS: Color = Color(0xFFA4291A)
    private val T_GOOD_BG: Color = Color(0xFFFBE7DF)
    private val T_BAD: Color = Color(0xFF2A2522)
    private val T_BAD_BG: Color = Color(0xFFECE6DA)
    private val T_BAND: Color = Color(0xFFFCFAF4)
    private val TB_INK = Color(0xFF1F1A18)
    private val TB_INK2 = Color(0xFF4A4239)
    private val TB_SUB = Color(0xFF7A7268)
    private val TB_MUTE = Color(0xFFA8A095)
    private val TB_BORDER = Color(0xFFE8E0CD)
    private val TB_RED = Color(0xFFD85A30)
    private val TB_REDBG = Color(0xFFFDEFE8)
    /**
     * The green pair is taken from AppColors rather than fixed here.
     */
    private val TB_GREEN = AppColors.stateOk
    private val TB_GREENBG = AppColors.stateOkBg
    private val TB_GOLD = Color(0xFFB68F36)
    private val TB_GOLDBG = Color(0xFFF8EFD2)
    private val TB_EARTH = Color(0xFF8A6D3B)
    private val TB_EARTHBG = Color(0xFFF1E8D4)
    private val TB_BANDBG = Color(0xFFF5EFE0)

    const val DEFAULT_GAP = 0

    /**
     * Appended after the presets as the last chip; selecting it switches the name source to the
     * free-text field.
     */
    private const val CUSTOM_OPT = "自定义"

    // Falls back to the value with the "山" suffix when no preset matches.
    fun findLabel(value: String): String =
        PresetCatalog.options()
            .firstOrNull { it.key == value }
            ?.label ?: (value + "山")

    /**
     * Whole values print with no decimal point, so 12.0 gives "12". Other values are rounded to
     * three decimals, so 1.23456 becomes round(1234.56) = 1235, then 1.235. Trailing zeros are not
     * printed, so 1.2 gives "1.2".
     */
    fun formatNumber(value: Double): String =
        if (value == value.toLong().toDouble()) {
            value.toLong().toString()
        } else {
            (Math.round(value * 1000) / 1000.0).toString()
        }

    /**
     * This when is exhaustive over the enum, so adding a LuckyRange value stops this from
     * compiling until it gets a color.
     */
    fun colorFor(range: LuckyRange): Color = when (range) {
        LuckyRange.GOOD -> TB_GREEN
        LuckyRange.ZHONG -> TB_GOLD
        LuckyRange.BAD -> TB_RED
    }

    /**
     * Must stay in step with colorFor so that each range keeps a matching label and color.
     */
    fun labelFor(range: LuckyRange): String = when (range) {
        LuckyRange.GOOD -> "吉"
        LuckyRange.ZHONG -> "中吉"
        LuckyRange.BAD -> "凶"
    }

    @Composable
    fun ShowAddMeasureDialog(
        kind: DimensionSystem,
        onDismiss: () -> Unit,
        onAdd: (name: String, height: Double, depth: Double) -> Unit,
    ) {
        // DIMU shows width and depth fields, and both are required; the other kind shows one
        // height field.
        val isDimu = kind == DimensionSystem.DIMU
        val presets = if (isDimu) listOf("整栋", "堂屋", "卧室") else listOf("中梁", "前檐", "后檐")
        // These values are remembered only while the dialog is in composition, so each new opening
        // starts with empty fields and the first preset selected.
        var sel by remember { mutableStateOf(presets.first()) }
        var custom by remember { mutableStateOf("") }
        var w by remember { mutableStateOf("") }
        var d by remember { mutableStateOf("") }
        val isCustom = sel == CUSTOM_OPT
        val finalName = if (isCustom) custom.trim() else sel
        val nameValid = if (isCustom) finalName.isNotBlank() else true
        val heightVal = w.toDoubleOrNull()
        val depthVal = d.toDoubleOrNull()
        // The confirm button is enabled only when the name is non-blank (this is checked only in
        // the custom case) and height parses to a value above zero, plus depth for DIMU. For
        // example, "0", "" or "abc" keep the button disabled.
        val valid = nameValid &&
            heightVal != null && heightVal > 0 &&
            (if (isDimu) (depthVal != null && depthVal > 0) else true)

        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                Button(
                    onClick = {
                        onAdd(
                            finalName,
                            w.toDoubleOrNull() ?: 0.0,
                            if (isDimu) d.toDoubleOrNull() ?: 0.0 else 0.0,
                        )
                    },
                    enabled = valid,
                ) {
                    Text("添加")
                }
            },
            dismissButton = { Button(onClick = onDismiss) { Text("取消") } },
            title = { Text("添加测量项 · ${if (isDimu) "地母卦" else "天父卦"}") },
            text = {
                Column {
                    // Scrolls sideways so the chips stay on one line.
                    Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        for (option in presets + CUSTOM_OPT) {
                            // The selection is stored as the option text itself, which is why
                            // isCustom compares sel with CUSTOM_OPT.
                            OptionChip(option, option == sel) { sel = option }
                        }
                    }
                    // The custom text is not cleared when another chip is picked, so it comes back
                    // if the custom option is selected again.
                    if (isCustom) {
                        Spacer(Modifier.height(10.dp))
                        OutlinedTextField(
                            value = custom,
                            onValueChange = { custom = it },
                            label = { Text("名称") },
                            singleLine = true,
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    // w holds width for DIMU and height otherwise, and it reaches onAdd's height
                    // parameter in both cases.
                    if (isDimu) {
                        OutlinedTextField(
                            value = w,
                            onValueChange = { w = it },
                            label = { Text("宽 cm") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                        )
                        Spacer(Modifier.height(10.dp))
                        OutlinedTextField(
                            value = d,
                            onValueChange = { d = it },
                            label = { Text("深 cm") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                        )
                    } else {
                        OutlinedTextField(
                            value = w,
                            onValueChange = { w = it },
                            label = { Text("高 cm") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                        )
                    }
                }
            },
        )
    }

    /*
     * Stateless composable helpers that draw the app's small shared pieces: a round minus button, a
     * section title row with an initial badge, a count badge, a rating chip and an info dialog. None
     * of them holds state. The caller owns every flag, such as whether a row is expanded or whether
     * the dialog is showing, and gets control back through the onClick or onDismiss lambdas.
     * expandableText reuses minusButton, and ratingChip picks its colours and wording from the
     * LuckyRange value it is given.
     */
    @Composable
    fun minusButton(onClick: () -> Unit) {
        // RoundedCornerShape caps each corner at half the shorter side, so 999.dp on the 26dp box
        // gives 13dp corners, which makes a full circle.
        val shape = RoundedCornerShape(999.dp)
        // The order matters: clip comes before background, so the fill and the click ripple stay
        // inside the circle. The border is given the same shape so its outline matches the clipped
        // edge.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(shape)
                .background(TB_REDBG)
                .border(1.5.dp, TB_RED, shape)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The code point is the typographic minus sign, not a hyphen, so the glyph sits
            // centred at a width that matches a plus.
            Text(text = "\u2212", color = TB_RED, fontSize = 18.sp)
        }
    }

    @Composable
    fun expandableText(text: String, expanded: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp, bottom = 1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(TB_EARTHBG),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text.take(1),
                    color = TB_EARTH,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = V4Fonts.serifFamily
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = TB_EARTH,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )
            if (expanded) minusButton(onClick)
        }
    }

    @Composable
    fun numberBadge(count: Int, label: String, color: Color, modifier: Modifier) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White)
                .border(1.dp, TB_BORDER, RoundedCornerShape(14.dp))
                .padding(horizontal = 12.dp, vertical = 11.dp)
        ) {
            // The count is shown with plain toString, so there is no digit grouping and a negative
            // value keeps its minus sign.
            Text(text = count.toString(), color = color, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.serifFamily)
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = label, color = TB_SUB, fontSize = 11.sp)
        }
    }

    @Composable
    fun ratingChip(label: String, level: LuckyRange) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(
                    when (level) {
                        LuckyRange.GOOD -> TB_GREENBG
                        LuckyRange.ZHONG -> TB_GOLDBG
                        LuckyRange.BAD -> TB_REDBG
                    }
                )
                .padding(horizontal = 8.dp, vertical = 2.dp)
        ) {
            Text(
                text = buildString { append(label).append("·").append(labelFor(level)) },
                color = colorFor(level),
                fontSize = 11.5.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    @Composable
    fun showInfoDialog(title: String, body: String, onDismiss: () -> Unit) {
        // The dialog stays up for as long as this call stays in composition. A back press or an
        // outside tap only calls onDismiss, and the caller must then stop calling this function.
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.bg)
                    .padding(22.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = tGood,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = V4Fonts.serifFamily
                    )
                    Text(
                        text = "✕",
                        modifier = Modifier.clickable { onDismiss() },
                        color = AppColors.ink3,
                        fontSize = 18.sp
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = body,
                    color = AppColors.ink2,
                    fontSize = 14.sp,
                    fontFamily = V4Fonts.serifFamily,
                    lineHeight = 24.sp
                )
            }
        }
    }
}
