/*
 * Packs the state of two different buttons into one Function0, so either can be passed to Compose
 * as a click lambda. The private constructor takes a selector and two untyped slots, source and
 * uiState, whose real types depend on the selector. For selector 0 they are a ClipboardManager and
 * a MutableState<VipCodeItem?>; for selector 1 they are a LuopanRepository and an RtkViewModel.
 * inputOrBusyState holds a String for selector 0 and a Boolean busy flag for selector 1. invoke
 * casts the slots back and launches the matching coroutine in scope, so the public constructor
 * used decides which casts succeed.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.ui2.fetchPaidCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action shared by two buttons:
 * selector 0 pastes the input (falling back to the clipboard when the input is blank)
 * and starts the recognition job, selector 1 starts fetching a paid number once.
 */
class RedeemCodeAction private constructor(
    private val selector: Int,
    private val source: Any?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val inputOrBusyState: MutableState<Any?>,
    private val messageState: MutableState<String?>,
    private val codeState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val titleState: MutableState<String?>,
    private val dataState: MutableState<String?>,
    private val flagState: MutableState<String?>,
    private val countState: MutableState<String?>,
    private val dialogState: MutableState<Boolean>,
    private val uiState: Any?
) : Function0<Unit> {

    /**
     * Builds the selector 1 action. loadingState must hold a non-null Boolean, because invoke
     * casts it with as Boolean and any other value throws.
     */
    constructor(
        scope: CoroutineScope,
        loadingState: MutableState<Any?>,
        messageState: MutableState<String?>,
        repo: LuopanRepository,
        viewModel: RtkViewModel,
        codeState: MutableState<String?>,
        busyState: MutableState<Boolean>,
        context: Context,
        errorState: MutableState<Boolean>,
        titleState: MutableState<String?>,
        dataState: MutableState<String?>,
        flagState: MutableState<String?>,
        countState: MutableState<String?>,
        dialogState: MutableState<Boolean>
    ) : this(
        1, repo, context, scope, loadingState, messageState, codeState, busyState, errorState,
        titleState, dataState, flagState, countState, dialogState, viewModel
    )

    /**
     * Builds the selector 0 action. inputState must hold a non-null String, because invoke casts
     * it with as String.
     */
    constructor(
        clipboard: ClipboardManager,
        context: Context,
        scope: CoroutineScope,
        inputState: MutableState<Any?>,
        messageState: MutableState<String?>,
        codeState: MutableState<String?>,
        busyState: MutableState<Boolean>,
        errorState: MutableState<Boolean>,
        titleState: MutableState<String?>,
        dataState: MutableState<String?>,
        flagState: MutableState<String?>,
        countState: MutableState<String?>,
        dialogState: MutableState<Boolean>,
        uiState: MutableState<VipCodeItem?>
    ) : this(
        0, clipboard, context, scope, inputState, messageState, codeState, busyState, errorState,
        titleState, dataState, flagState, countState, dialogState, uiState
    )

    override fun invoke() {
        when (selector) {
            0 -> {
                // The typed text wins, and the clipboard is read only when it is blank; for
                // example, "   " counts as blank and triggers the fallback.
                var text = inputOrBusyState.value as String
                if (text.isBlank()) {
                    // A clipboard without text gives null, which is mapped to an empty string so
                    // the following blank check rejects it.
                    val clip = (source as ClipboardManager).getText()?.text ?: ""
                    text = clip
                    if (text.isBlank()) {
                        showToast(context, "粘贴框和剪贴板都是空的")
                        return
                    }
                    // Writes the clipboard text back into the input state, so the field shows what
                    // was submitted.
                    inputOrBusyState.value = text
                }
                // The cast is unchecked at runtime because of generic erasure; only the selector 0
                // constructor guarantees the type.
                @Suppress("UNCHECKED_CAST")
                val itemState = uiState as MutableState<VipCodeItem?>
                // The recognition job runs asynchronously in scope, and invoke returns at once;
                // results arrive only through the passed states.
                scope.launch {
                    addressRecognizeJob(text, context, messageState, codeState, busyState, errorState, titleState, dataState, flagState, countState, dialogState, itemState)
                }
            }
            else -> {
                // Acts as a re-entry guard: while the flag is true, further taps do nothing, so
                // only one fetch is started at a time.
                if (!(inputOrBusyState.value as Boolean)) {
                    // The flag is set before launching, so a tap that arrives before the coroutine
                    // starts is already ignored.
                    inputOrBusyState.value = true
                    messageState.value = "正在取号…"
                    val viewModel = uiState as RtkViewModel
                    val api = source as LuopanRepository
                    scope.launch {
                        // The busy flag is handed to the coroutine, and invoke never resets it to
                        // false, so a new fetch can start only after something else clears it.
                        fetchPaidCoroutine(api, viewModel, codeState, busyState, messageState, context, errorState, titleState, dataState, flagState, countState, dialogState, inputOrBusyState)
                    }
                }
            }
        }
    }
}
