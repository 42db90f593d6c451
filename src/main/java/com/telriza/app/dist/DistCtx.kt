/*
 * Holds process-wide distribution state as Compose snapshot state, so composables that read
 * enabled, summary, loading or error recompose when it changes. Only the functions here write that
 * state. checkEnabled and refreshSummary suspend through distCall and must be called from a
 * coroutine.
 */
package com.telriza.app.dist

import androidx.compose.runtime.mutableStateOf

internal object DistCtx {
    /**
     * This stays null until a config or summary call resolves it, so readers can tell "not yet
     * known" apart from false.
     */
    private val enabledState = mutableStateOf<Boolean?>(null)
    val enabled get() = enabledState.value

    private val summaryState = mutableStateOf<DistSummary?>(null)
    val summary get() = summaryState.value

    private val loadingState = mutableStateOf(false)
    val loading get() = loadingState.value

    private val errorState = mutableStateOf("")
    val error get() = errorState.value

    fun setError(msg: String) {
        errorState.value = msg
    }

    fun clearSummary() {
        summaryState.value = null
        setError("")
    }

    // Reads whether distribution is enabled.
    suspend fun checkEnabled() {
        val cfg = distCall { it.config() }
        // A successful call that carries no config data counts as disabled.
        if (cfg.isSuccess) {
            val cfgData = cfg.data as DistConfig?
            enabledState.value = cfgData != null && cfgData.enabled
        } // else 静默
    }

    // Loads the summary; a response that reports the feature as disabled also turns it off.
    suspend fun refreshSummary() {
        loadingState.value = true
        val r = distCall { it.summary("luopan") }
        loadingState.value = false
        if (r.isSuccess && r.data != null) {
            summaryState.value = r.data as DistSummary
            setError("")
            enabledState.value = (r.data as DistSummary).enabled != false
        } else {
            // A failed response that still carries a summary with enabled == false turns the
            // feature off; otherwise enabled keeps its value. A blank error message is replaced by
            // a fixed fallback text.
            if ((r.data as DistSummary?)?.enabled == false) enabledState.value = false
            val msg = r.errorMessage
            setError(if (msg.isBlank()) "\u52a0\u8f7d\u5931\u8d25" else msg)
        }
    }
}
