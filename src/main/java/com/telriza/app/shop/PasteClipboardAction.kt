/*
 * Picks the text to send to address recognition: the input field's text, or the clipboard's when
 * the field is blank, and launches an AddressRecognizeCoroutine with it and all the result states
 * in the given scope. With both blank, it shows a toast and launches nothing.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda for the paste‑clipboard button.
 *
 * 如果输入框为空，就尝试从剪贴板取内容，然后调用地址解析。
 */
internal class PasteClipboardAction(
    private val clipboardSource: ClipboardManager,
    private val context: Context,
    private val scope: CoroutineScope,
    private val inputState: MutableState<String>,
    private val listState: MutableState<List<RecognizedAddress>?>,
    private val selectedState: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val countState: MutableState<Int>,
    private val totalState: MutableState<Int>,
    private val checkedState: MutableState<BooleanArray?>,
    private val pricesState: MutableState<IntArray?>,
    private val priceState: MutableState<Int>,
    private val quantityState: MutableState<Int>,
) : () -> Unit {
    override fun invoke(): Unit {
        var text = inputState.value
        if (text.isBlank()) {
            val clip = clipboardSource.getText()
            // A null clip, or a clip with null text, becomes an empty string and so counts as
            // blank in the next check.
            text = clip?.text ?: ""
            if (text.isBlank()) {
                ShopComposables.showToast(context, "粘贴框和剪贴板都是空的")
                return Unit
            }
            // Writes the clipboard text into the field, so the field shows the text being parsed.
            inputState.value = text
        }
        scope.launch(
            block = AddressRecognizeCoroutine(
                text, context, listState, selectedState, errorState, loadingState,
                countState, totalState, checkedState, pricesState, priceState, quantityState,
            )
        )
    }
}
