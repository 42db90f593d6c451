/*
 * Bundles several screen click actions into one zero-argument callable, so one class can go
 * wherever a () -> Unit is expected. The constructor keeps two untyped arguments and a state.
 * invoke casts them according to kind, so each caller must pass the types its branch expects, or a
 * ClassCastException is thrown at click time. Several branches write a result into the state and
 * then clear a second state passed as extraArg.
 */
package com.telriza.app.book

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.SortComparator
import com.telriza.app.qingnang.Book
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.qingnang.TtsSpeaker
import com.telriza.app.tfdm.TfdmMeasure
import com.telriza.app.screens.MultiActionHandler
import com.telriza.app.screens.NavController
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PendingRequestState
import com.telriza.app.screens.StakePrefs
import com.telriza.app.screens.StakeResultPage
import luopan.LuopanPrefs
import luopan.MeasureMode
import luopan.ProjectDraft

// Click actions shared by several screens; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
class ReaderActionHandler(
    private val contextArg: Any?,
    private val extraArg: Any?,
    state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * The cast is unchecked so that branches can assign values of any type; the state ends up
     * holding whatever type the branch writes.
     */
    private val state = state as MutableState<Any?>

    /**
     * Takes state and extraArg in swapped positions and forwards them to the primary constructor
     * unchanged.
     */
    constructor(contextArg: Any?, state: MutableState<*>, extraArg: Any?, kind: Int) :
        this(contextArg, extraArg, state, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 puts the chosen voice's name in the state and its name and label in
                // prefs, then applies the voice to the speaker passed as extraArg.
                val voiceOption = contextArg as TtsSpeaker.VoiceOption
                state.value = voiceOption.name
                BookPrefs.setTtsVoiceName(voiceOption.name)
                BookPrefs.setTtsVoiceLabel(voiceOption.label)
                (extraArg as TtsSpeaker).setVoiceByName(voiceOption.name)
            }
            1 -> {
                val context = contextArg as Context
                val bytes = extraArg as ByteArray
                // Writes the JPEG into the shared picture collection; any failure counts as not saved.
                val saved: Boolean = run {
                    runCatching {
                        // The name is luopan_ followed by the current milliseconds, which keeps
                        // saves made at different moments apart.
                        val name = "luopan_" + System.currentTimeMillis() + ".jpg"
                        val values = ContentValues()
                        values.put("_display_name", name)
                        values.put("mime_type", "image/jpeg")
                        // relative_path is only set from API 29 up; older versions insert the
                        // image with no subfolder.
                        if (Build.VERSION.SDK_INT >= 29) {
                            values.put("relative_path", "Pictures/中观罗盘")
                        }
                        // A null URI or stream makes run return false, and the bytes are never
                        // written.
                        val uri = context.contentResolver
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@run false
                        val stream = context.contentResolver.openOutputStream(uri) ?: return@run false
                        stream.use { it.write(bytes) }
                        true
                    }.getOrDefault(false)
                }
                Toast.makeText(context, if (saved) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
                // The state is cleared after the toast whether the save worked or not.
                state.value = null
            }
            2 -> {
                // Kind 2 stores the given string, which may be null, and clears extraArg's state.
                state.value = contextArg as String?
                (extraArg as MutableState<Any?>).value = null
            }
            3 -> {
                // Kind 3 requires the state to hold a non-null String, or the cast throws. Any
                // value other than the three matched strings takes the else label.
                val value = state.value as String
                StakePrefs.setDirection(StakeResultPage.directionCode(value))
                StakePrefs.setDirectionLabel(
                    when (value) {
                        "left" -> "右"
                        "face" -> "坐"
                        "sit" -> "向"
                        else -> "左"
                    }
                )
                (contextArg as PendingRequestState).request(MultiActionHandler(value, 1, extraArg as NavController))
            }
            4 -> {
                // Kind 4 deletes the book and then reloads the whole list with comparator mode 1,
                // so the state mirrors the store after the removal.
                QingNangStore.remove((contextArg as Book).id)
                state.value = QingNangStore.all().sortedWith(SortComparator(1))
                (extraArg as MutableState<Any?>).value = null
            }
            5 -> {
                // Kind 5 needs a numeric state; the angle is written to both prefs and the project
                // draft before the save page is pushed.
                val angle = (state.value as Number).toFloat()
                LuopanPrefs.setAngle(angle)
                ProjectDraft.setAngle((state.value as Number).toFloat())
                // Ding mode is true only when extraArg's state holds MeasureMode.DING; a null
                // value gives false.
                ProjectDraft.setDingMode((extraArg as MutableState<*>).value as MeasureMode? == MeasureMode.DING)
                (contextArg as NavController).router.push(PageId.LU_SAVE_PROJ)
            }
            else -> {
                // Any other kind stores a nullable measure and clears extraArg's state.
                state.value = contextArg as TfdmMeasure?
                (extraArg as MutableState<Any?>).value = null
            }
        }
    }
}
