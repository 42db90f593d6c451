package com.telriza.app.screens

import androidx.compose.runtime.MutableState

/** k 为 0 时直接写入 key；否则按计算器按键（退格、小数点、数字，最多 8 位）更新显示。 */
private fun CalcKeyAction(k: Int, key: String, display: MutableState<String>): () -> Unit = {
    if (k == 0) display.value = key
    else if (key == "⌫") display.value = if (display.value.isNotEmpty()) display.value.dropLast(1) else display.value
    else if (key == ".") display.value =
        if (display.value.contains(".")) display.value
        else if (display.value.isEmpty()) "0." else display.value + "."
    else display.value = if (display.value.replace(".", "").length < 8) display.value + key else display.value
}
