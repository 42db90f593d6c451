/*
 * Wraps five UI callbacks in one no-argument function, chosen by an integer kind and four untyped
 * slots whose meaning depends on that kind. The constructors only fill the slots. invoke casts
 * them back and runs the matching branch, which updates shared singletons or Compose state and
 * sometimes navigates. Each slot must hold the type its branch casts to, or invoke throws
 * ClassCastException.
 */
package com.telriza.app.camera

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telriza.app.SortComparator
import com.telriza.app.help.SaveImageCoroutine
import com.telriza.app.luopanapi.MeasureState
import com.telriza.app.luopanapi.SurveyShareDto
import com.telriza.app.qingnang.Book
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.screens.CompassSaveState
import com.telriza.app.screens.LiqiMethod
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SurveyState
import com.telriza.app.screens.requireMembership
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackgroundAction : Function0<Unit> {

    /**
     * Picks the invoke branch: 0 saves the camera azimuth, 1 saves images, 2 selects a method, 3
     * saves a book note, and any other value imports a shared survey.
     */
    private val kind: Int
    private val extra: Any?
    private val host: Any?
    private val state: Any?
    private val payload: Any?

    constructor(
        book: Book,
        input: MutableState<String>,
        books: MutableState<List<Book>>,
        editing: MutableState<Any?>,
    ) {
        // The book goes to extra, the input to state, the book list to payload and the editing
        // holder to host, which matches the casts in branch 3.
        this.kind = 3
        this.extra = book
        this.state = input
        this.payload = books
        this.host = editing
    }

    constructor(
        extra: Any?,
        host: Any?,
        state: Any?,
        payload: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.extra = extra
        this.host = host
        this.state = state
        this.payload = payload
    }

    constructor(
        methods: ArrayList<LiqiMethod>,
        context: Context,
        label: String,
        selected: MutableState<String>,
    ) {
        this.kind = 2
        this.extra = methods
        this.host = context
        this.payload = label
        this.state = selected
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Stores the reading as the magnetic azimuth and drops any target azimuth before
                // the save page opens.
                CompassSaveState.azMag = (state as MutableState<Number>).value.toFloat().toDouble()
                CompassSaveState.azTgt = null
                MeasureState.source = "camera_az"
                MeasureState.pendingPhoto = (extra as ByteArray?)
                (payload as MutableState<Any?>).value = null
                CameraResultHolder.read()
                (host as NavActions).navigator.navigate(PageId.B5_SAVE)
            }

            1 -> {
                val list = state as List<Any?>
                val pagerState = payload as g0.b_2
                val context = host as Context
                val scope: CoroutineScope = extra as CoroutineScope

                // The save runs as a child of the caller's scope, so it is cancelled when that
                // scope is.
                scope.launch(block = SaveImageCoroutine(context, list, pagerState, null))
            }

            2 -> {
                val listF: String = payload as String
                val iDKey: MutableState<String> = state as MutableState<String>
                // Only a label that matches a listed method is gated by membership. An unknown
                // label is selected directly, and a failed check leaves the selection unchanged.
                val b = (extra as ArrayList<LiqiMethod>).firstOrNull { it.label == listF }
                if (b != null) {
                    if (requireMembership(host as Context, b.key, b.level)) iDKey.value = listF
                } else iDKey.value = listF
            }

            3 -> {
                val input = state as MutableState<String>
                // Blank input saves nothing, but the list is still reloaded and editing closed.
                // Non-blank text is trimmed, so "  a " is stored as "a".
                if (input.value.isNotBlank()) QingNangStore.save((extra as Book).id, input.value.trim())
                (payload as MutableState<List<Book>>).value = QingNangStore.books().sortedWith(SortComparator(1))
                (host as MutableState<Any?>).value = null
            }

            else -> {
                val gs = state as Gson
                val dto = payload as SurveyShareDto
                // Any parse failure, a missing "points" field or a malformed entry gives an empty
                // list, which shows a short toast instead of navigating.
                val sc: List<s4.d_2> = try {
                    val je = gs.fromJson(dto.payloadJson, JsonObject::class.java)
                    gs.fromJson(je.get("points"), Array<s4.d_2>::class.java).toList()
                } catch (_: Throwable) { emptyList() }
                if (sc.isEmpty()) {
                    Toast.makeText(extra as Context, "该分享无坐标点", 0).show()
                } else {
                    // Existing points are replaced, not merged, and the project name and save
                    // target are reset, so nothing from the previous survey carries over.
                    SurveyState.points.clear()
                    SurveyState.points.addAll(sc.map { s4.d_2.a(it) })
                    SurveyState.projectName = ""
                    SurveyState.clearSaveTarget()
                    (host as NavActions).navigator.navigate(PageId.SURVEY_MAIN)
                }
            }
        }

    }
}
