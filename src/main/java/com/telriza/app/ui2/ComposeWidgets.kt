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

}
