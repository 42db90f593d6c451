/*
 * Holds the camera help text, dial help, privacy URL, optical zoom cap and a label as Compose
 * state that is filled from one repository call and read through the getters. Until
 * loadHelpContent completes, readers see empty strings, a zoom cap of 3f, the default label and
 * CameraHelpDoc.default. The raw camera help text is also parsed into a structured CameraHelpDoc,
 * from JSON or from one entry per line.
 */
package com.telriza.app.camera

import androidx.compose.runtime.mutableStateOf
import com.telriza.app.luopanapi.AppUiTextCall
import com.telriza.app.luopanapi.LuopanRepository

object CameraHelpState {
    /**
     * Each value is Compose state, so composables reading the getters recompose once loading
     * replaces the defaults.
     */
    private val cameraHelpState = mutableStateOf("")
    private val dialHelpState = mutableStateOf("")
    private val privacyUrlState = mutableStateOf("")
    private val opticalZoomMaxState = mutableStateOf(3f)
    private val xiongLabelState = mutableStateOf("慎")
    private val cameraHelpDocState = mutableStateOf(CameraHelpDoc.default)
    val cameraHelpDoc: CameraHelpDoc get() = cameraHelpDocState.value
    val dialHelp: String get() = dialHelpState.value
    val opticalZoomMax: Float get() = opticalZoomMaxState.value
    val privacyUrl: String get() = privacyUrlState.value
    val xiongLabel: String get() = xiongLabelState.value
    /**
     * Set only after a successful result, including one with null data. A thrown or failed call
     * leaves it false, so a later call tries again.
     */
    private var loaded = false
    suspend fun loadHelpContent() {
        if (loaded) return
        // runCatching turns any exception from building the repository or from the call into null,
        // so the defaults stay in place.
        val uiTextR = runCatching {
            val repo = LuopanRepository()
            repo.callWithRetry(AppUiTextCall(repo, null))
        }.getOrNull()
        if (uiTextR != null && uiTextR.isSuccess) {
            uiTextR.data?.let { uiText ->
                cameraHelpState.value = uiText.cameraHelp
                dialHelpState.value = uiText.dialHelp
                privacyUrlState.value = uiText.privacyUrl
                // A zero or negative cap such as 0f or -1f falls back to 3f.
                opticalZoomMaxState.value = if (uiText.opticalZoomMax > 0f) uiText.opticalZoomMax else 3f
                xiongLabelState.value = uiText.xiongLabel.trim().toString().ifBlank { "慎" }
                cameraHelpDocState.value = parseCameraHelp(uiText.cameraHelp)
            }
            loaded = true
        }
    }

    // Accepts either a JSON document or plain text with one help entry per line.
    private fun parseCameraHelp(raw: String): CameraHelpDoc {
        val text = raw.trim().toString()
        if (text.isEmpty()) return CameraHelpDoc.default
        // JSON is tried only when the text starts with "{". A parse error, or a doc with a blank
        // title, no items and a blank footer, falls through to line parsing. The return inside the
        // inline runCatching leaves parseCameraHelp directly.
        if (text.startsWith("{")) {
            runCatching {
                val doc = CameraHelpDoc.gson.fromJson(text, CameraHelpDoc::class.java)
                if (doc != null && (!doc.title.isBlank() || doc.items.isNotEmpty() || !doc.footer.isBlank())) return doc
                Unit
            }
        }
        // For example, " a\n\n b " gives the items ("", "a") and ("", "b") under an empty title
        // and footer.
        val items = text.split("\n")
            .map { it.trim().toString() }
            .filter { it.isNotEmpty() }
            .map { CameraHelpItem("", it) }
        return if (items.isEmpty()) CameraHelpDoc.default else CameraHelpDoc("", "", items)
    }
}
