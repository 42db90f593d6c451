/*
 * Bundles three click actions into one callable, and the private kind tag picks which one runs.
 * Each public constructor fixes the tag and packs its arguments into the untyped subject, state,
 * extra and detail slots, which invoke later casts back. Tag 0 runs a start callback once, sets
 * the started flag and launches submitPending. Tag 1 hides the tip and then either sends a
 * plain-text chooser or builds a sectioned ShareMessage from a building's records for
 * ShareHelper.share. Any other tag launches loadSurvey.
 */
package com.telriza.app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.ListItemKind
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ShareMessage
import com.telriza.app.luopanapi.ShareSection
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.share.ShareHelper
import compass.FormatHelper
import compass.RecordKind
import compass.ScaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.DeviceInfo

/**
 * What each slot holds depends on kind. For 0, subject is the start callback, extra the pending
 * triple and detail the AppState. For 1, subject is the building, extra the Context and detail the
 * case URL. For 2, subject is the survey, extra the index and detail the other state. The casts in
 * invoke rely on this packing, so reordering arguments in a secondary constructor fails with a
 * ClassCastException at click time.
 */
class ShareLuopanTask private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val scope: CoroutineScope,
    private val state: MutableState<*>,
    private val auth: LuopanRepository,
    private val extra: Any?,
    private val detail: Any?,
) : () -> Unit {

    constructor(
        onStart: () -> Any?,
        scope: CoroutineScope,
        started: MutableState<Boolean>,
        auth: LuopanRepository,
        pending: Triple<*, *, *>,
        appState: AppState,
    ) : this(0, onStart, scope, started, auth, pending, appState)

    constructor(
        scope: CoroutineScope,
        auth: LuopanRepository,
        survey: SurveyDto,
        target: MutableState<*>,
        index: MutableIntState,
        other: MutableState<*>,
    ) : this(2, survey, scope, target, auth, index, other)

    constructor(
        building: BuildingDto?,
        ctx: Context,
        caseUrl: String,
        showTip: MutableState<Boolean>,
        scope: CoroutineScope,
        auth: LuopanRepository,
    ) : this(1, building, scope, showTip, auth, ctx, caseUrl)

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val started = state as MutableState<Boolean>
                // The start callback and the job run only while the flag is still unset.
                if (!started.value) {
                    @Suppress("UNCHECKED_CAST")
                    val onStart = subject as () -> Any?
                    onStart()
                    // The flag is set before the launch, so a second click made before the job
                    // runs sees it set and starts nothing. The same state is also handed to
                    // submitPending.
                    started.value = true
                    val pending = extra as Triple<*, *, *>
                    val appState = detail as AppState
                    scope.launch { submitPending(auth, pending, appState, started) }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val showTip = state as MutableState<Boolean>
                // The tip is hidden on both paths, including when sharing fails.
                showTip.value = false
                val caseUrl = detail as String
                val building = subject as BuildingDto?
                val ctx = extra as Context
                // With no building, only the current name and the case URL are sent as text, and
                // runCatching swallows any failure to start the chooser.
                if (building == null) {
                    val currentName = AddBuildingState.getCurrentName()
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "【中观罗盘】$currentName · $caseUrl")
                    runCatching { ctx.startActivity(Intent.createChooser(intent, "分享给好友")) }
                    return
                }

                // For example, id 42 becomes "b42", which goes to ShareHelper together with the
                // "building" type.
                val buildingId = "b${building.id}"
                val currentName = AddBuildingState.getCurrentName()
                // A null records list counts as empty. Door-type records become positions, ordered
                // by ItemComparator. Wells are the remaining records that are also not indoor
                // tags.
                val positions = (building.records ?: emptyList())
                    .filter { UIHelper.isDoorType(it.text) }
                    .sortedWith(ItemComparator())
                val wells = (building.records ?: emptyList())
                    .filterNot { UIHelper.isDoorType(it.text) }
                    .filterNot { UIHelper.isIndoorTag(it.text) }

                // The trimmed name is used unless it is blank or equals the category. In that case
                // the title is currentName followed by the category, e.g. a blank name with
                // category "X" gives currentName + "X".
                val proj = building.name.trim().let {
                    if (it.isBlank() || it == building.category) {
                        currentName + building.category
                    } else it
                }

                // With no positions, the message carries a single placeholder section that has
                // only a badge.
                val sections = if (positions.isEmpty()) {
                    listOf(ShareSection(badge = "该建筑暂无坐向记录"))
                } else {
                    positions.map { pos ->
                        val payload = ArrayList<ListItemKind>()
                        // A blank or null note becomes empty, and a note item is added only when
                        // the note is non-blank.
                        val note = pos.note?.ifBlank { null }.orEmpty()
                        if (!note.isBlank()) payload.add(ListItemKind(label = "坐向", summary = note))
                        pos.degree?.let { payload.add(ListItemKind(label = "罗盘度数", summary = "%.1f°".format(it))) }
                        // A well belongs to this position when resolveType, given this position's
                        // text and all position texts, returns exactly this position's text. A
                        // well that resolves to no position's text is left out of every section.
                        val refs = wells.filter { rec ->
                            val t = UIHelper.resolveType(
                                rec.text,
                                pos.text,
                                positions.map { p -> p.text },
                            )
                            t == pos.text
                        }
                        refs.forEach { ref ->
                            val m = ScaleHelper.parse(ref.text)
                            val deg = ref.degree
                            // Unit labels are produced only for kinds other than ZUOXIANG that
                            // have a degree, using the unit that ScaleHelper.unit derives from the
                            // device setting.
                            val uv = if (m != RecordKind.ZUOXIANG && deg != null) {
                                val unit = ScaleHelper.unit(m, DeviceInfo.unit)
                                FormatHelper.primaryLabel(unit, deg) to FormatHelper.secondaryLabel(unit, deg)
                            } else {
                                null
                            }
                            // The summary lists the primary label (or the non-blank note), then
                            // the degree and then the secondary label, dropping nulls. For
                            // example, no degree and note "N" gives just "N". The title is the
                            // text before the first "@", or the whole text if it has none.
                            val uu = uv?.first ?: ref.note?.ifBlank { null }
                            val numDegree = ref.degree?.let { "%.1f°".format(it) }
                            val parts = listOfNotNull(uu, numDegree, uv?.second)
                            payload.add(
                                ListItemKind(
                                    title = ref.text.substringBefore("@"),
                                    summary = parts.joinToString(" · "),
                                ),
                            )
                        }
                        // The footer counts the matched wells, e.g. three gives "3 方位". The badge
                        // falls back to the position text when the note is blank.
                        ShareSection(
                            heading = "坐向 · ${pos.text}",
                            badge = note.ifBlank { pos.text },
                            footer = "${refs.size} 方位",
                            payload = payload,
                        )
                    }
                }
                val msg = ShareMessage(proj, "${building.category} · 中观罗盘案例", null, sections)
                ShareHelper.share(ctx, scope, auth, "building", buildingId, caseUrl, msg)
            }
            else -> {
                // Here state is the target passed to the survey constructor.
                val index = extra as MutableIntState
                val other = detail as MutableState<*>
                val survey = subject as SurveyDto
                scope.launch { loadSurvey(auth, survey, state, index, other) }
            }
        }
    }
}
