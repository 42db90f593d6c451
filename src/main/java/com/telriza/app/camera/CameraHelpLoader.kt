/*
 * Holds help texts and camera settings as Compose state with defaults, and fills them once from
 * the server through LuopanRepository. Callers run loadHelpConfig from a coroutine, and
 * composables reading these properties recompose when it assigns them. The raw cameraHelp text is
 * also parsed into a CameraHelpDoc, from JSON or line by line.
 */
package com.telriza.app.camera

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.telriza.app.luopanapi.LuopanRepository

object CameraHelpLoader {
    var cameraHelp by mutableStateOf("")
        private set
    var dialHelp by mutableStateOf("")
        private set
    var privacyUrl by mutableStateOf("")
        private set
    var opticalZoomMax by mutableStateOf(3f)
        private set
    var xiongLabel by mutableStateOf("慎")
        private set
    var cameraHelpDoc by mutableStateOf(CameraHelpDoc.DEFAULT)
        private set

    private var loaded = false

    suspend fun loadHelpConfig() {
        // loaded is set only after a successful result, so a failed or thrown fetch leaves it
        // false and the next call tries again.
        if (loaded) return
        val repo = LuopanRepository()
        val result = runCatching { repo.callWithRetry { repo.api.getUiText() } }.getOrNull()
        if (result != null && result.isSuccess) {
            result.data?.let { ui ->
                cameraHelp = ui.cameraHelp
                dialHelp = ui.dialHelp
                privacyUrl = ui.privacyUrl
                // A zero or negative zoom limit becomes 3f, and a label that is blank after
                // trimming keeps the default label.
                opticalZoomMax = if (ui.opticalZoomMax > 0f) ui.opticalZoomMax else 3f
                xiongLabel = ui.xiongLabel.trim().ifBlank { "慎" }
                cameraHelpDoc = parseCameraHelpDoc(ui.cameraHelp)
            }
            loaded = true
        }
    }

    /** 后台 cameraHelp 先试 JSON；否则按行兜底 */
    private fun parseCameraHelpDoc(raw: String): CameraHelpDoc {
        val t = raw.trim()
        if (t.isEmpty()) return CameraHelpDoc.DEFAULT
        if (t.startsWith("{")) {
            runCatching {
                val doc = CameraHelpDoc.gson.fromJson(t, CameraHelpDoc::class.java)
                // This return leaves parseCameraHelpDoc directly because runCatching is inline; a
                // parse error, or a document with no intro, steps or note, falls through to line
                // splitting.
                if (doc != null && (doc.intro.isNotBlank() || doc.steps.isNotEmpty() || doc.note.isNotBlank())) return doc
            }
        }
        // For example "Open camera\n\n  Align" gives two steps with empty names and the details
        // "Open camera" and "Align".
        val lines = t.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
        if (lines.isEmpty()) return CameraHelpDoc.DEFAULT
        return CameraHelpDoc(
            intro = "",
            note = "",
            steps = lines.map { CameraHelpStep(title = "", body = it) }
        )
    }
}
