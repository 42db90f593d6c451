/*
 * Reusable Compose pieces for a book reader: note and highlight cards, a bottom sheet for editing
 * a note, the current page's marks list, a full-screen page image viewer, a read-aloud control bar
 * with its buttons and chips, a timed toast and a table-of-contents sheet. Only two composables
 * talk to the repository: DjNoteSheet loads tag names and saves the note, and DjPageImageViewer
 * fetches one page image at a time. The rest are stateless and report every action through their
 * callbacks. DjMarksSheet builds its rows from NoteCard and formatDate. The two bottom sheets
 * share a layout: a dimmed scrim that dismisses when tapped, and a sheet that swallows its own
 * taps.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telriza.app.R
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies
import com.telriza.app.screens.PlayerAccent
import com.telriza.app.screens.PlayerDark
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import com.telriza.app.dianji.DianjiRepository as DjRepository

/**
 * Reuses the chevron drawable, rotated 180 degrees to point the other way; the tap target is the
 * 20dp icon itself, with no extra padding.
 */
@Composable
fun BackButton(
    color: Color,
    onClick: () -> Unit,
) {
    Icon(
        painter = painterResource(R.drawable.ic_disc_chevron),
        contentDescription = "返回",
        modifier = Modifier
            .size(20.dp)
            .rotate(180f)
            .clickable(onClick = onClick),
        tint = color,
    )
}

/**
 * Draws one quote card: the quote, an optional body, a divider, then a footer of label, tags and
 * date. When onClick is null the clickable is disabled, so the card ignores taps and shows no
 * ripple. The background is colors.card only when colors.hasCard is set, otherwise
 * AppPalette.surface.
 */
@Composable
fun NoteCard(
    quote: String,
    text: String,
    label: String,
    labelColor: Color,
    barColor: Color,
    tags: List<String>,
    date: String,
    colors: ReadColors,
    onClick: (() -> Unit)?,
) {
    // Modifier order matters here. The top padding comes before clip, so the gap sits outside the
    // rounded shape. drawBehind comes after clip and background, so the 3dp bar is painted over
    // the fill and clipped to the rounded corners. The last padding insets the content so it
    // clears the bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 9.dp)
            .clip(RoundedCornerShape(13.dp))
            .background(if (colors.hasCard) colors.card else AppPalette.surface)
            .drawBehind {
                // accent bar on the leading edge
                drawRect(barColor, size = Size(3.dp.toPx(), size.height))
            }
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 13.dp, vertical = 12.dp),
    ) {
        Text(
            quote,
            color = colors.ink,
            fontSize = 13.sp,
            fontFamily = FontFamilies.serif,
            lineHeight = 23.4.sp,
        )
        // Highlights pass an empty body, so only the quote shows above the divider.
        if (text.isNotBlank()) {
            Text(
                text,
                modifier = Modifier.padding(top = 8.dp),
                color = colors.ink2,
                fontSize = 12.5.sp,
                lineHeight = 21.3.sp,
            )
        }
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 9.dp)
                .height(1.dp)
                .background(colors.line),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = labelColor, fontSize = 10.5.sp, fontWeight = FontWeight.Medium)
            // Each tag is its own Text, placed 8dp after the previous item in a single
            // non-wrapping row.
            tags.forEach { tag ->
                Text(
                    tag,
                    modifier = Modifier.padding(start = 8.dp),
                    color = colors.ink3,
                    fontSize = 10.5.sp,
                    fontFamily = FontFamilies.mono,
                )
            }
            // weight(1f) gives the date whatever width the label and tags leave, and TextAlign.End
            // pushes it to the right edge; an empty date from formatDate just leaves blank space.
            Text(
                date,
                modifier = Modifier.weight(1f),
                color = colors.ink3,
                fontSize = 10.5.sp,
                fontFamily = FontFamilies.mono,
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Translucent white pill button used for page navigation on the dark image viewer.
 */
@Composable
fun PillButton(
    text: String,
    onClick: () -> Unit,
) {
    Text(
        text,
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(Color.White.copy(alpha = 0.16f))
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 8.dp),
        color = Color.White,
        fontSize = 12.5.sp,
    )
}

/**
 * Bottom sheet for editing a note's text and tags. Changes are kept locally and sent to the
 * repository only on save. The remember calls have no key, so text and tags are seeded from note
 * on first composition only.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DjNoteSheet(
    note: DjNote,
    repo: DjRepository,
    onClose: () -> Unit,
    onSaved: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    var text by remember { mutableStateOf(note.text) }
    // Held as a Set so toggling chips and the dirty check ignore order and duplicates.
    var tags by remember { mutableStateOf(note.tags.toSet()) }
    // Stays empty until repo.tags returns, so the empty-tags placeholder shows while loading.
    var all by remember { mutableStateOf<List<String>>(emptyList()) }
    var saving by remember { mutableStateOf(false) }
    var confirmDiscard by remember { mutableStateOf(false) }
    var saveError by remember { mutableStateOf("") }
    // Runs once when the sheet enters composition. Server tag names are merged with the note's own
    // tags so tags already on the note always appear as chips. distinct keeps the first
    // occurrence, so server order comes first; for example, server [a, b] and note [b, c] give [a,
    // b, c]. When result.data is null, only the note's tags are listed.
    LaunchedEffect(Unit) {
        val result = repo.tags()
        all = ((result.data?.tags ?: emptyList()).map { it.name } + note.tags).distinct()
    }
    // Compares against the note's original values, so undoing an edit clears the flag. Note tags
    // [a], toggling b on and then off again gives {a}, which equals the original, so the sheet is
    // not dirty.
    val dirty = !(text == note.text && tags == note.tags.toSet())
    // Shared by the scrim and the cancel label: with unsaved edits it opens the confirmation
    // dialog instead of closing.
    val dismiss = { if (dirty) confirmDiscard = true else onClose() }
    // A tap anywhere outside the sheet lands on this full-screen scrim and goes through dismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.34f))
            .clickable(onClick = dismiss),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp))
                .background(AppPalette.sheet)
                // swallow clicks so they don't reach the scrim
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 18.dp),
        ) {
            // Decorative drag handle; no drag gesture is attached.
            Box(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(36.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(AppPalette.line),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "取消",
                    modifier = Modifier.clickable(onClick = dismiss),
                    color = AppPalette.ink3,
                    fontSize = 12.5.sp,
                )
                // The title slot also serves as the error display: a non-blank saveError replaces
                // the title and turns it red.
                Text(
                    if (saveError.isNotBlank()) saveError else "写批注",
                    modifier = Modifier.weight(1f),
                    color = if (saveError.isNotBlank()) AppPalette.red else AppPalette.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.serif,
                    textAlign = TextAlign.Center,
                )
                // Disabled while a save is in flight and while the text is blank, so
                // whitespace-only notes cannot be saved; the label switches to its in-progress
                // form meanwhile.
                Text(
                    if (saving) "保存中" else "保存",
                    modifier = Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppPalette.gold)
                        .clickable(enabled = !saving && text.isNotBlank()) {
                            // Set before launching, so the next recomposition disables the button
                            // and swaps the label before the request finishes.
                            saving = true
                            scope.launch {
                                // Tags are sorted by natural String order before sending, so the
                                // same selection always produces the same list regardless of tap
                                // order.
                                val result = repo.noteSave(note, text, tags.toList().sorted())
                                // Reset before the result is checked, so after a failure the
                                // button is enabled again for a retry.
                                saving = false
                                // onSaved runs before onClose, so the caller can refresh while the
                                // sheet is still up. Both run only when noteSave succeeds; on
                                // failure the sheet stays open with the typed text.
                                if (!result.ok) {
                                    // Nothing clears this on later edits; the red message stays
                                    // until the next save result overwrites it or the sheet
                                    // closes.
                                    saveError = result.message
                                    return@launch
                                }
                                onSaved()
                                onClose()
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 7.dp),
                    color = Color.White,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Read-only context card showing where the quote came from and the quote itself, with
            // a 2dp gold bar on the leading edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.surface)
                    .drawBehind {
                        // accent bar on the leading edge
                        drawRect(AppPalette.gold, size = Size(2.dp.toPx(), size.height))
                    }
                    .padding(horizontal = 12.dp, vertical = 11.dp),
            ) {
                Text(
                    note.sourceLabel,
                    color = AppPalette.mark,
                    fontSize = 9.5.sp,
                    fontFamily = FontFamilies.mono,
                    letterSpacing = 0.8.sp,
                )
                Text(
                    note.quote,
                    modifier = Modifier.padding(top = 5.dp),
                    color = AppPalette.ink2,
                    fontSize = 13.sp,
                    fontFamily = FontFamilies.serif,
                    lineHeight = 23.4.sp,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 11.dp)
                    .heightIn(min = 80.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.surface)
                    .padding(12.dp),
            ) {
                // Placeholder drawn under the text field in the same Box; it disappears as soon as
                // any character, even a space, is typed.
                if (text.isEmpty()) {
                    Text("写下你自己的话…", color = AppPalette.mark, fontSize = 13.5.sp)
                }
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppPalette.ink, fontSize = 13.5.sp, lineHeight = 24.3.sp),
                    cursorBrush = SolidColor(AppPalette.gold),
                )
            }
            // FlowRow wraps the chips onto new lines; the static label is its first child, so it
            // wraps with them.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 11.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    "标签",
                    modifier = Modifier.padding(vertical = 5.dp),
                    color = AppPalette.ink3,
                    fontSize = 11.5.sp,
                )
                // Each chip computes selected from the current set; a tap builds a new set with
                // tag added or removed, and assigning that new value triggers recomposition.
                all.forEach { tag ->
                    val selected = tag in tags
                    Text(
                        tag,
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .background(if (selected) AppPalette.blueTint else AppPalette.paper2)
                            .clickable { tags = if (selected) tags - tag else tags + tag }
                            .padding(horizontal = 11.dp, vertical = 5.dp),
                        color = if (selected) AppPalette.blue else AppPalette.ink2,
                        fontSize = 11.5.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                }
                // Shown both while tag names are still loading and when neither the server nor the
                // note has any tags.
                if (all.isEmpty()) {
                    Text(
                        "暂无标签",
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .border(1.dp, AppPalette.line, RoundedCornerShape(999.dp))
                            .padding(horizontal = 9.dp, vertical = 5.dp),
                        color = AppPalette.mark,
                        fontSize = 11.5.sp,
                    )
                }
            }
        }
        // Discard closes the sheet without saving; "keep editing" or a tap outside the dialog only
        // hides the dialog and keeps the edits.
        if (confirmDiscard) {
            AlertDialog(
                onDismissRequest = { confirmDiscard = false },
                confirmButton = {
                    Text(
                        "放弃",
                        modifier = Modifier
                            .clickable {
                                confirmDiscard = false
                                onClose()
                            }
                            .padding(8.dp),
                        color = AppPalette.red,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                },
                dismissButton = {
                    Text(
                        "继续编辑",
                        modifier = Modifier
                            .clickable { confirmDiscard = false }
                            .padding(8.dp),
                        color = AppPalette.ink3,
                        fontSize = 14.sp,
                    )
                },
                title = { Text("放弃编辑?") },
                text = { Text("修改尚未保存") },
                containerColor = AppPalette.surface,
            )
        }
    }
}

/**
 * Lists the current page's notes first, then its highlights, all as NoteCards. Tapping a note card
 * passes its id to onDeleteNote; highlight cards take no taps.
 */
@Composable
fun DjMarksSheet(
    marks: DjPageMarksData,
    colors: ReadColors,
    onMore: () -> Unit,
    onDeleteNote: (Int) -> Unit,
) {
    // Renders nothing, not even the header, when the page has no marks.
    if (marks.notes.isEmpty() && marks.highlights.isEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                "本页标记",
                color = colors.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.serif,
            )
            Text(
                buildString {
                    // For example, 2 notes and 3 highlights give "2 条批注 · 3 条收藏"; the deletion
                    // hint is appended only when there is at least one note.
                    append("${marks.notes.size} 条批注 · ${marks.highlights.size} 条收藏")
                    if (marks.notes.isNotEmpty()) append(" · 长按批注可删除")
                },
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                color = colors.ink3,
                fontSize = 11.sp,
            )
            Text(
                "我的学习 ›",
                modifier = Modifier.clickable(onClick = onMore),
                color = AppPalette.gold,
                fontSize = 11.5.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // Shows updatedAt when it is positive and falls back to createdAt otherwise; formatDate
        // returns an empty string if both are unset.
        marks.notes.forEach { note ->
            NoteCard(
                note.quote, note.text, "我的批注", AppPalette.blue, AppPalette.blueSoft,
                note.tags, formatDate(note.updatedAt.takeIf { it > 0L } ?: note.createdAt), colors,
                onClick = { onDeleteNote(note.id) },
            )
        }
        // Highlights have no body, no tags and a gold label and bar, and onClick is null so they
        // are not interactive.
        marks.highlights.forEach { highlight ->
            NoteCard(
                highlight.quote, "", "已收藏", AppPalette.gold, AppPalette.gold,
                emptyList(), formatDate(highlight.createdAt), colors, onClick = null,
            )
        }
    }
}

/**
 * Full-screen overlay showing the original image of one page of bookId, with pinch zoom and pan.
 * It can step to the neighbouring pages the server reports.
 */
@Composable
fun DjPageImageViewer(
    repo: DjRepository,
    bookId: Int,
    page: Int,
    onClose: () -> Unit,
) {
    var img by remember { mutableStateOf<DjPageImage?>(null) }
    // Navigation changes only this local copy; remember has no key, so the page argument is read
    // on first composition only.
    var currentPage by remember { mutableIntStateOf(page) }
    var msg by remember { mutableStateOf("载入中…") }
    var scale by remember { mutableFloatStateOf(1f) }
    var ox by remember { mutableFloatStateOf(0f) }
    var oy by remember { mutableFloatStateOf(0f) }
    // Keyed on currentPage, so changing the page cancels any running fetch and starts a new one.
    // The old image stays on screen until the result arrives, because img is replaced only
    // afterwards. The zoom and pan are reset last, so each new page starts unzoomed.
    LaunchedEffect(currentPage) {
        msg = "载入中…"
        val result = repo.pageImage(bookId, currentPage)
        img = result.data
        // The message is the repository's text on failure, the no-image text when the request
        // succeeds without a usable URL, and empty when an image will be shown.
        msg = if (!result.ok) {
            result.message
        } else {
            val url = result.data?.imageUrl
            if (url != null && url.isNotBlank()) "" else "本书暂无原图"
        }
        scale = 1f
        ox = 0f
        oy = 0f
    }
    // The callback receives incremental values per gesture event: zoom multiplies the scale and
    // pan adds to the offsets. Two pinches of 1.5 and 2 leave scale at 3. Rotation is ignored.
    val transformState = rememberTransformableState { zoom, pan, _ ->
        scale *= zoom
        ox += pan.x
        oy += pan.y
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.92f)),
    ) {
        // A missing or blank URL falls through to the message text instead of the image.
        val imageUrl = img?.imageUrl ?: ""
        if (imageUrl.isNotBlank()) {
            // transformable comes before graphicsLayer in the chain, so gestures are read on the
            // untransformed layout bounds while only the drawing is scaled and translated.
            AsyncImage(
                model = imageUrl,
                contentDescription = "第 $currentPage 页原图",
                modifier = Modifier
                    .fillMaxSize()
                    .transformable(transformState)
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = ox,
                        translationY = oy,
                    ),
                contentScale = ContentScale.Fit,
            )
        } else {
            Text(
                msg,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 13.sp,
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "原图 · 第 $currentPage 页",
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                "关闭",
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color.White.copy(alpha = 0.16f))
                    .clickable(onClick = onClose)
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                color = Color.White,
                fontSize = 13.sp,
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 26.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A missing or zero neighbour page hides its button; both are hidden until the first
            // response arrives. A tap sets currentPage, which restarts the fetch above.
            val prevPage = img?.prevPage ?: 0
            val nextPage = img?.nextPage ?: 0
            if (prevPage > 0) {
                PillButton("上一页") { currentPage = prevPage }
            }
            if (nextPage > 0) {
                PillButton("下一页") { currentPage = nextPage }
            }
        }
    }
}

/**
 * Round icon button: the primary variant is 44dp with the accent fill and a dark icon, the others
 * are 34dp on translucent white.
 */
@Composable
fun DjIconButton(
    icon: Int,
    primary: Boolean,
    contentDescription: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(if (primary) 44.dp else 34.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(if (primary) PlayerAccent else Color.White.copy(alpha = 0.12f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(if (primary) 18.dp else 15.dp),
            tint = if (primary) PlayerDark else Color.White,
        )
    }
}

/**
 * Fixed-height rate button; the caller passes a modifier (weight in the rate row) so the chips
 * share the row width equally.
 */
@Composable
fun DjRateChip(
    text: String,
    selected: Boolean,
    modifier: Modifier,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .height(30.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) PlayerAccent else Color.White.copy(alpha = 0.1f))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val tint = if (selected) PlayerDark else Color.White.copy(alpha = 0.85f)
        Text(
            text,
            modifier = Modifier.padding(start = 0.dp),
            color = tint,
            fontSize = 11.5.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}

/**
 * Pill chip with an optional leading icon; the icon and the text share one tint chosen by
 * selected.
 */
@Composable
fun DjChip(
    text: String,
    selected: Boolean,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(if (selected) PlayerAccent else Color.White.copy(alpha = 0.12f))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val tint = if (selected) PlayerDark else Color.White.copy(alpha = 0.85f)
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = tint,
            )
        }
        Text(text, color = tint, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Stateless read-aloud panel. It renders DjReadAloudState and sends every action through the
 * callbacks: a progress bar, labels and a close button, then prev, play/pause and next with the
 * sleep and screen-off chips, then a speech-rate row, then the current sentence.
 */
@Composable
fun DjReadAloudBar(
    modifier: Modifier,
    state: DjReadAloudState,
    onToggle: () -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onRate: (Float) -> Unit,
    onSleep: (Int) -> Unit,
    onStop: () -> Unit,
) {
    val white = Color.White
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(PlayerDark.copy(alpha = 0.96f))
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(3.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(white.copy(alpha = 0.18f)),
        ) {
            // Clamped so out-of-range progress cannot overflow the track: 1.3 draws full and -0.2
            // draws nothing.
            Box(
                Modifier
                    .fillMaxWidth(state.progress.coerceIn(0f, 1f))
                    .height(3.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(PlayerAccent),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                state.progressLabel,
                modifier = Modifier.weight(1f),
                color = white.copy(alpha = 0.55f),
                fontSize = 9.5.sp,
                fontFamily = FontFamilies.mono,
            )
            Text(
                state.countLabel,
                color = white.copy(alpha = 0.55f),
                fontSize = 9.5.sp,
                fontFamily = FontFamilies.mono,
            )
            Box(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(22.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(white.copy(alpha = 0.12f))
                    .clickable(onClick = onStop),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_dj_close),
                    contentDescription = "关闭朗读",
                    modifier = Modifier.size(12.dp),
                    tint = white.copy(alpha = 0.85f),
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DjIconButton(R.drawable.ic_dj_prev, false, "上一句", onPrev)
            // The icon and its description follow state.playing, but both states call the same
            // onToggle; the caller decides what toggling means.
            DjIconButton(
                if (state.playing) R.drawable.ic_dj_pause else R.drawable.ic_dj_play,
                true,
                if (state.playing) "暂停" else "播放",
                onToggle,
            )
            DjIconButton(R.drawable.ic_dj_next, false, "下一句", onNext)
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Shows the minutes and highlights the chip when a timer is set, for example
                    // 15 gives "定时 15分". It passes the current minutes to onSleep so the caller
                    // can choose the next value.
                    DjChip(
                        if (state.sleepMinutes > 0) "定时 " + state.sleepMinutes + "分" else "定时",
                        state.sleepMinutes > 0,
                        onClick = { onSleep(state.sleepMinutes) },
                    )
                    DjChip("熄屏朗读", true, R.drawable.ic_dj_screenoff, onClick = {})
                }
            }
        }
        // The line is drawn at the top of the area inside the first 11dp padding, and the second
        // padding adds 11dp below it before the chips.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.dp)
                .drawBehind {
                    // thin separator above the rate row
                    drawLine(white.copy(alpha = 0.1f), Offset.Zero, Offset(size.width, 0f), 1.dp.toPx())
                }
                .padding(top = 11.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "语速",
                modifier = Modifier.width(26.dp),
                color = white.copy(alpha = 0.5f),
                fontSize = 10.5.sp,
            )
            // Four fixed rates. The label branches compare with a 0.01 tolerance and return a
            // fixed text for each rate; any other value would fall back to Float.toString.
            listOf(0.8f, 1.0f, 1.25f, 1.5f).forEach { rate ->
                val label = when {
                    abs(rate - 1.0f) < 0.01f -> "1.0x"
                    abs(rate - 0.8f) < 0.01f -> "0.8x"
                    abs(rate - 1.25f) < 0.01f -> "1.25x"
                    abs(rate - 1.5f) < 0.01f -> "1.5x"
                    else -> "${rate}x"
                }
                // Selected by tolerance, not equality, so a state.rate of 1.249 still highlights
                // 1.25x, since |1.249 - 1.25| = 0.001 < 0.01.
                DjRateChip(
                    label,
                    abs(state.rate - rate) < 0.01f,
                    Modifier.weight(1f),
                    null,
                    onClick = { onRate(rate) },
                )
            }
        }
        // Falls back to the title with a prefix when there is no sentence yet; long sentences are
        // cut to two lines with an ellipsis.
        Text(
            if (state.sentence.isNotBlank()) state.sentence else "正在读：" + state.title,
            modifier = Modifier.padding(top = 9.dp),
            color = white.copy(alpha = 0.6f),
            fontSize = 11.sp,
            lineHeight = 17.6.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Centred transient message that calls onDone 1800 ms after it appears. A blank message renders
 * nothing and starts no timer. The effect is keyed on message, so a different message restarts the
 * countdown, while the same text set again does not.
 */
@Composable
fun DjToast(
    message: String,
    onDone: () -> Unit,
) {
    if (message.isBlank()) return
    LaunchedEffect(message) {
        delay(1800L)
        onDone()
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            message,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(PlayerDark.copy(alpha = 0.92f))
                .padding(horizontal = 18.dp, vertical = 11.dp),
            color = Color.White,
            fontSize = 13.sp,
        )
    }
}

/**
 * Table-of-contents bottom sheet grouped by volume. The entry whose id equals currentId is
 * highlighted. Tapping an entry calls onPick, and tapping the scrim calls onClose.
 */
@Composable
fun DjTocSheet(
    volumes: List<DjTocVolume>,
    currentId: Int,
    onPick: (DjTocEntry) -> Unit,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.38f))
            .clickable(onClick = onClose),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(max = 460.dp)
                .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp))
                .background(AppPalette.sheet)
                // swallow clicks so they don't reach the scrim
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            Box(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(36.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(AppPalette.line),
            )
            Text(
                "目录",
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = AppPalette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.serif,
            )
            // Only this inner column scrolls; with the sheet capped at 460dp, the handle and title
            // stay fixed while a long list scrolls beneath them.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                volumes.forEach { volume ->
                    Text(
                        volume.title,
                        modifier = Modifier.padding(top = 10.dp, bottom = 4.dp),
                        color = AppPalette.ink2,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamilies.serif,
                    )
                    volume.entries.forEach { entry ->
                        val current = entry.id == currentId
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(10.dp))
                                .background(if (current) AppPalette.goldTint else Color.Transparent)
                                .clickable { onPick(entry) }
                                .padding(horizontal = 10.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                entry.title,
                                modifier = Modifier.weight(1f),
                                color = if (current) AppPalette.gold else AppPalette.ink,
                                fontSize = 13.5.sp,
                                fontWeight = if (current) FontWeight.SemiBold else FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // The page tag is hidden for non-positive pages; %02d pads to at least
                            // two digits, so 5 shows as "页 05" and 123 as "页 123".
                            if (entry.page > 0) {
                                Text(
                                    "页 %02d".format(entry.page),
                                    color = AppPalette.mark,
                                    fontSize = 10.sp,
                                    fontFamily = FontFamilies.mono,
                                )
                            }
                        }
                    }
                }
                // Shown below the scroll area's (empty) volume list when no volumes were supplied.
                if (volumes.isEmpty()) {
                    Text(
                        "目录尚未载入,请从书详情页进入",
                        color = AppPalette.mark,
                        fontSize = 12.5.sp,
                    )
                }
            }
        }
    }
}

/** Formats a unix timestamp in seconds as month-day; empty when not set. */
fun formatDate(seconds: Long): String =
    if (seconds <= 0L) "" else SimpleDateFormat("MM-dd", Locale.CHINA).format(Date(seconds * 1000))
