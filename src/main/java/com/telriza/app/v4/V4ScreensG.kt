/*
 * Two Compose screens for a private local book collection, plus a card helper. The gate screen
 * shows an intro page until it is dismissed. It then either sends the user straight to the list
 * page when the lock is off, or runs `authenticate` and goes to the list only on success. The
 * reading screen loads the book named by `QingNangState`'s open id and builds a heading-based
 * table of contents. It restores and saves the reading offset in both scroll mode and paged mode,
 * and changes font step and theme. It also reads the text aloud with `TtsSpeaker`, scrolling to
 * follow the spoken block. Settings and positions persist through `QingNangPrefs` and
 * `QingNangStore`.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.screens.AppPalette as win95
import com.telriza.app.screens.BackupScreens.LineIcon as StrokeIcon
import com.telriza.app.screens.BackupScreens.authenticate
import com.telriza.app.screens.NavActions as NavController
import com.telriza.app.screens.PageId
import com.telriza.app.ui2.V4Fonts.monoFamily as MonoFont
import com.telriza.app.ui2.V4Fonts.sansFamily as SansFont
import com.telriza.app.ui2.V4Fonts.serifFamily as SerifFont
import com.telriza.app.ui2.topAppBar as TopBar
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import com.telriza.app.qingnang.ExportMode
import com.telriza.app.qingnang.QingNangState
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.qingnang.TocEntry
import com.telriza.app.qingnang.TtsSpeaker
import com.telriza.app.reader.renderText as ReaderBody
import com.telriza.app.reader.readerColors as createTheme
import com.telriza.app.reader.indexLines
import com.telriza.app.reader.lineOffsets
import com.telriza.app.reader.buildStyledText as styleText
import com.telriza.app.screens.AppPalette as V4Palette
import com.telriza.app.screens.NavActions
import com.telriza.app.ui2.V4Fonts
import kotlinx.coroutines.launch

/**
 * Entry gate in front of the book list. It has three stages in order: the intro while it is
 * unseen, then the lock check, then authentication. Every successful path pops this page before
 * pushing `QN_LIST`, so the gate is taken off before the list is added.
 */
@Composable
fun QnGateScreen(nav: NavController) {
    // 首次进入先展示说明页
    var showIntro by remember { mutableStateOf(!QingNangPrefs.isIntroSeen) }
    // Returning here keeps the lock effects from being registered until the intro's completion
    // callback sets `showIntro` to false. That change recomposes this function into the gate
    // stages below.
    if (showIntro) {
        QnIntroScreen(nav.pop) { showIntro = false }
        return
    }

    val context = LocalContext.current

    // 未开锁直接进列表
    LaunchedEffect(Unit) {
        // With the lock off, the gate replaces itself with the list as soon as it enters
        // composition. `Unit` as the key makes this run once, not on every recomposition.
        if (!QingNangPrefs.isLockEnabled) {
            nav.pop()
            nav.push(PageId.QN_LIST)
        }
    }
    // The effect above is registered before this return, so it still runs. Returning keeps the
    // lock UI from being drawn for the frame before navigation happens.
    if (!QingNangPrefs.isLockEnabled) return

    // Status line under the title. Only a failed authentication changes it, to a retry message,
    // and it stays that way until the screen leaves.
    var hint by remember { mutableStateOf("指纹 / 面容解锁") }

    // 开锁时进入即触发认证
    LaunchedEffect(Unit) {
        // The prompt is raised once on entry. The tap target below repeats the same success and
        // failure handling, so the user can retry after a failure or a cancel.
        authenticate(context, "验证身份以启封私藏", onResult = { ok ->
            if (ok) {
                nav.pop()
                nav.push(PageId.QN_LIST)
            } else {
                hint = "认证失败 · 可再试一次"
            }
        })
    }

    Column(modifier = Modifier.fillMaxSize().background(win95.bg)) {
        TopBar("", onBack = nav.pop)
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 44.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(88.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(win95.accent),
                contentAlignment = Alignment.Center
            ) {
                Text("青", color = Color.White, fontSize = 48.sp, fontWeight = FontWeight.Bold, fontFamily = SerifFont)
            }
            Spacer(Modifier.height(26.dp))
            Text("青囊秘笈", fontFamily = SerifFont, fontWeight = FontWeight.Medium, fontSize = 27.sp, color = win95.ink85, letterSpacing = 2.sp)
            Spacer(Modifier.height(9.dp))
            Text(hint, fontFamily = SerifFont, fontSize = 14.sp, color = win95.ink60, letterSpacing = 1.sp)
            Spacer(Modifier.height(40.dp))

            // Circular tap target for a manual retry. Each tap starts a new `authenticate` call
            // with the same callback as the automatic one on entry.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(win95.panel)
                    .clickable {
                        authenticate(context, "验证身份以启封私藏", onResult = { ok ->
                            if (ok) {
                                nav.pop()
                                nav.push(PageId.QN_LIST)
                            } else {
                                hint = "认证失败 · 可再试一次"
                            }
                        })
                    },
                contentAlignment = Alignment.Center
            ) {
                // 指纹纹路：每组为一条折线（24 格坐标）
                StrokeIcon(
                    listOf(
                        listOf(Offset(12f, 11f), Offset(12f, 16f)),
                        listOf(Offset(8f, 7.6f), Offset(12f, 5.9f), Offset(16f, 7.6f)),
                        listOf(Offset(6f, 10f), Offset(12f, 7.3f), Offset(18f, 10f)),
                        listOf(Offset(9f, 13f), Offset(12f, 11.9f), Offset(15f, 13f), Offset(15f, 17f)),
                    ),
                    win95.accent,
                    40.dp,
                    1.6f
                )
            }
            Spacer(Modifier.height(14.dp))
            Text(
                text = "点此解锁",
                fontFamily = SansFont,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                color = win95.accent
            )
        }
        // `navigationBarsPadding` keeps this footer above the system navigation bar, since the
        // column fills the whole screen.
        Text(
            "🔒 本地私藏 · 不联网 · 不上传",
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 24.dp),
            fontSize = 11.sp,
            color = win95.hint,
            fontFamily = MonoFont,
            textAlign = TextAlign.Center
        )
    }
}

// 辅助：把子内容包成一张圆角描边卡片
@Composable
fun task(content: @Composable ColumnScope.() -> Unit) {
    // `clip` comes before `background` so the fill follows the 18dp corners. The border is drawn
    // with the same shape, so the outline and the fill line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(win95.surface)
            .border(1.dp, win95.line, RoundedCornerShape(18.dp))
    ) { content() }
}


/////////////////////////////////////////////////////////////////////
//  ── 青囊书阁 · 阅读页 ──
/////////////////////////////////////////////////////////////////////

@Composable
fun QnReadScreen(nav: NavActions) {
    // With no open id or no stored book, the screen pops at once and returns, so none of the code
    // below ever runs with a null book.
    val id = QingNangState.getOpenId()
    if (id == null) { nav.pop(); return }
    val book = QingNangStore.getBook(id) ?: run { nav.pop(); return }
    // Keyed on `id`, so the stored text is loaded once per book rather than on each recomposition.
    val content = remember(id) { QingNangStore.loadContent(id) }
    // 章节目录（仅目录模式）
    val toc = remember(id) {
        // Only books in TOC mode get a table of contents. For other modes the list stays empty,
        // and the TOC button in the app bar is then hidden.
        if (book.type != ExportMode.TOC) emptyList<TocEntry>() else {
            val list = ArrayList<TocEntry>()
            var pos = 0
            for (ln in content.split("\n")) {
                // A positive heading level marks a heading line. Replacing '#' with spaces and
                // trimming turns "## Intro" into "Intro". A line made only of '#' yields an empty
                // title and is skipped.
                val lv = QingNangStore.headingLevel(ln)
                if (lv > 0) {
                    val title = ln.replace('#', ' ').trim()
                    if (title.isNotEmpty()) list.add(TocEntry(lv, title, pos))
                }
                // The +1 restores the "\n" removed by split, so pos is each line's start offset in
                // content. For "ab\ncd" the offsets are 0 and 3, the same coordinates as
                // book.lastReadOffset.
                pos += ln.length + 1
            }
            list
        }
    }

    // Both values start from the prefs. Each click handler below writes the prefs first and then
    // reads them back, so the screen state always equals whatever the prefs hold after the write.
    var fontStep by remember { mutableStateOf(QingNangPrefs.readStep) }
    var readTheme by remember { mutableStateOf(QingNangPrefs.readTheme) }
    val theme = createTheme(readTheme, V4Palette.surface, V4Palette.dark)

    // Each block pairs a start offset in `content` (first) with its text (second). The offsets are
    // used for saving and restoring positions, and the texts are handed to speech.
    val blocks = remember(id) { indexLines(content) }
    val readMode = QingNangPrefs.readMode
    val scope = rememberCoroutineScope()
    // Starts at the last block whose offset is at or before the saved offset. With blocks at 0, 40
    // and 90 and a saved offset of 60, the index is 1. If no block qualifies, `indexOfLast` gives
    // -1, which is raised to 0.
    val listState = rememberLazyListState(
        blocks.indexOfLast { it.first <= book.lastReadOffset }.coerceAtLeast(0)
    )
    val styled = remember(content, fontStep) { styleText(fontStep, content) }
    // Each mark's first is compared with page ranges and its second with content offsets. The
    // marks are therefore the bridge between pages and text positions in paged mode.
    val blockMarks = remember(content, fontStep) { lineOffsets(content) }
    // Stays empty until `ReaderBody` reports its page ranges through the callback, so the pager
    // starts with zero pages.
    var pages by remember(id) { mutableStateOf(emptyList<IntRange>()) }
    val pager = rememberPagerState { pages.size }
    // Makes the restore jump happen only once per book. A later re-pagination, for example after a
    // font change, does not pull the reader back to the saved spot.
    var didJump by remember(id) { mutableStateOf(false) }

    // 离开时记下阅读位置
    DisposableEffect(id) {
        // In paged mode, the position comes from the first mark inside the current page's range,
        // and its second is stored as the offset. If pages are not laid out yet, the range is null
        // and 0 is saved. In scroll mode, the position is the start offset of the first visible
        // block.
        onDispose {
            val pos = if (readMode == 1) {
                val range = pages.getOrNull(pager.currentPage)
                blockMarks.firstOrNull { range != null && it.first in range }?.second ?: 0
            } else {
                blocks.getOrNull(listState.firstVisibleItemIndex)?.first ?: 0
            }
            QingNangStore.updateReadPosition(pos, id)
        }
    }

    // 朗读服务
    val ctx = LocalContext.current
    var speaking by remember { mutableStateOf(false) }
    // Created once for the screen's lifetime. Its state callback drives `speaking`, which switches
    // the button label and the keep-screen-on effect.
    val tts = remember {
        TtsSpeaker(ctx, { speaking = it }, null, null)
    }
    LaunchedEffect(Unit) {
        // Any message `prepare` reports is shown as a short toast.
        tts.prepare { msg -> Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
    }
    // Shuts the speaker down when the screen leaves composition.
    DisposableEffect(Unit) { onDispose { tts.shutdown() } }

    // 朗读时保持屏幕常亮
    val view = LocalView.current
    // Keyed on `speaking`, so this effect restarts on each change. `onDispose` clears the flag
    // before the new value is set, and it leaves the flag off once the screen is gone.
    DisposableEffect(speaking) {
        view.keepScreenOn = speaking
        onDispose { view.keepScreenOn = false }
    }

    var showToc by remember { mutableStateOf(false) }
    var menu by remember { mutableStateOf(false) }
    var renaming by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().background(theme.bg)) {
        QnAppBar(book.title, fg = theme.fg, onBack = nav.pop) {
            // Shown only when the book has headings, which can happen only for TOC-mode books.
            if (toc.isNotEmpty()) {
                Box(
                    Modifier.size(48.dp).clip(CircleShape).clickable { showToc = true },
                    contentAlignment = Alignment.Center,
                ) {
                    StrokeIcon(tocPaths(), theme.fg, 21.dp)
                }
            }
            Box(
                Modifier.size(48.dp).clip(CircleShape).clickable { menu = true },
                contentAlignment = Alignment.Center,
            ) {
                Text("⋯", color = theme.fg, fontSize = 22.sp)
            }
        }
        // 分页模式下排好版后跳到上次读到的页
        LaunchedEffect(pages) {
            if (readMode == 1 && !didJump && pages.isNotEmpty()) {
                val target = blockMarks.lastOrNull { it.second <= book.lastReadOffset }?.first ?: 0
                val page = pages.indexOfFirst { target in it }
                pager.scrollToPage(page.coerceIn(0, pages.lastIndex))
                didJump = true
            }
        }
        // `listState` and `pager` are shared with the renderer, so the save, restore, TOC and
        // speech code here reads and moves the same scroll state that the renderer shows.
        ReaderBody(
            content, fontStep, theme, readMode,
            V4Fonts.heading, V4Fonts.body, V4Palette.accent,
            listState, pager, { pages = it }, Modifier.weight(1f)
        )
        Row(
            Modifier.fillMaxWidth().height(78.dp)
                .background(theme.bar)
                .padding(start = 6.dp, end = 12.dp)
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Font step down by one. The prefs are written and then read back into state, and
            // `blockMarks` is recomputed because it is keyed on `fontStep`.
            Box(
                Modifier.size(48.dp).clip(CircleShape).clickable { QingNangPrefs.readStep = fontStep - 1; fontStep = QingNangPrefs.readStep },
                contentAlignment = Alignment.Center,
            ) {
                Text("A−", color = theme.barFg, fontSize = 15.sp, fontFamily = V4Fonts.heading)
            }
            Box(
                Modifier.size(48.dp).clip(CircleShape).clickable { QingNangPrefs.readStep = fontStep + 1; fontStep = QingNangPrefs.readStep },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "A+", color = theme.barFg, fontSize = 20.sp,
                    fontWeight = FontWeight.Bold, fontFamily = V4Fonts.heading
                )
            }
            // Moves to the next reading theme through the same write-then-read-back pattern. The
            // `theme` colours are recomputed on the next composition.
            Box(
                Modifier.size(48.dp).clip(CircleShape).clickable { QingNangPrefs.readTheme = readTheme + 1; readTheme = QingNangPrefs.readTheme },
                contentAlignment = Alignment.Center,
            ) {
                ThemeIcon(theme.barFg)
            }
            // Opens the editor for this book by id.
            Box(
                Modifier.size(48.dp).clip(CircleShape).clickable { nav.editBook(id) },
                contentAlignment = Alignment.Center,
            ) {
                StrokeIcon(
                    listOf(
                        listOf(Offset(12f, 20f), Offset(21f, 20f)),
                        listOf(
                            Offset(16.5f, 3.5f), Offset(19.5f, 6.5f), Offset(7f, 19f),
                            Offset(3f, 20f), Offset(4f, 16f), Offset(16.5f, 3.5f)
                        ),
                    ),
                    theme.barFg, 21.dp
                )
            }
            Spacer(Modifier.weight(1f))
            // Toggles speech. A tap while speaking stops it. Otherwise speech starts from the
            // current position, found the same way as the saved position on dispose.
            Row(
                Modifier.height(48.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(V4Palette.accent)
                    .clickable {
                        if (speaking) {
                            tts.stop()
                        } else {
                            val from = if (readMode == 1) {
                                val range = pages.getOrNull(pager.currentPage)
                                blockMarks.firstOrNull { range != null && it.first in range }?.second ?: 0
                            } else {
                                blocks.getOrNull(listState.firstVisibleItemIndex)?.first ?: 0
                            }
                            // Keeps only the blocks at or after the start offset. The index the
                            // speaker reports back is therefore an index into `rest`, not into
                            // `blocks`.
                            val rest = blocks.filter { it.first >= from }
                            // 朗读进度跟随翻页/滚动
                            tts.speak(rest.map { it.second }) { i ->
                                val at = rest.getOrNull(i)?.first ?: return@speak
                                scope.launch {
                                    if (readMode == 1) {
                                        // In paged mode, the spoken block's offset is mapped back
                                        // through the last mark at or before it to find the page.
                                        // A page index of -1 skips scrolling. In scroll mode, the
                                        // list scrolls to the block with exactly that start
                                        // offset.
                                        val mark = blockMarks.lastOrNull { it.second <= at }?.first ?: 0
                                        val page = pages.indexOfFirst { mark in it }
                                        if (page >= 0) pager.animateScrollToPage(page)
                                    } else {
                                        val idx = blocks.indexOfFirst { it.first == at }
                                        if (idx >= 0) listState.animateScrollToItem(idx)
                                    }
                                }
                            }
                        }
                    }
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows a stop square while speaking and a play triangle otherwise.
                if (speaking) {
                    Box(Modifier.size(13.dp).background(Color.White, RoundedCornerShape(2.dp)))
                } else {
                    Canvas(Modifier.size(16.dp)) {
                        // The triangle runs from 20% in on the left edge to the middle of the
                        // right edge, which leaves a margin on its flat side.
                        val tri = Path().apply {
                            moveTo(size.width * 0.2f, 0f)
                            lineTo(size.width, size.height / 2)
                            lineTo(size.width * 0.2f, size.height)
                            close()
                        }
                        drawPath(tri, Color.White)
                    }
                }
                Spacer(Modifier.width(8.dp))
                Text(
                    if (speaking) "停止" else "朗读",
                    color = Color.White, fontSize = 16.sp,
                    fontWeight = FontWeight.Medium, fontFamily = V4Fonts.label
                )
            }
        }
    }

    // Table-of-contents dialog. Picking an entry closes the dialog first and then scrolls in a
    // coroutine, because `scrollToPage` and `scrollToItem` suspend.
    if (showToc) {
        Dialog(onDismissRequest = { showToc = false }) {
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(V4Palette.surface)
                    .padding(16.dp)
            ) {
                Text(
                    "目录", Modifier.padding(8.dp), color = V4Palette.textMain, fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.heading
                )
                LazyColumn(Modifier.heightIn(max = 420.dp)) {
                    items(toc) { entry ->
                        Text(
                            entry.title,
                            Modifier.fillMaxWidth().clickable {
                                showToc = false
                                scope.launch {
                                    if (readMode == 1) {
                                        // Uses the same offset-to-page mapping as the restore and
                                        // speech code. In scroll mode, it jumps to the last block
                                        // starting at or before the heading's offset, raised to 0
                                        // if none qualifies.
                                        val mark = blockMarks.lastOrNull { it.second <= entry.offset }?.first ?: 0
                                        val page = pages.indexOfFirst { mark in it }
                                        if (page >= 0) pager.scrollToPage(page)
                                    } else {
                                        val idx = blocks.indexOfLast { it.first <= entry.offset }
                                        listState.scrollToItem(idx.coerceAtLeast(0))
                                    }
                                }
                            }.padding(8.dp),
                            color = V4Palette.textMain,
                        )
                    }
                }
            }
        }
    }

    // Book actions. The dismiss slot holds delete, which removes the stored book and pops at once,
    // so the screen never recomposes without its book.
    if (menu) {
        AlertDialog(
            onDismissRequest = { menu = false },
            confirmButton = {
                TextButton(onClick = {
                    menu = false
                    renaming = true
                }) { Text("重命名") }
            },
            dismissButton = {
                TextButton(onClick = {
                    menu = false
                    QingNangStore.deleteBook(id)
                    nav.pop()
                }) { Text("删除") }
            },
            title = { Text(book.title) },
            text = { Text("请选择操作") },
        )
    }

    if (renaming) {
        // This state lives only while the dialog is shown, so each opening starts from book.title.
        var name by remember { mutableStateOf(book.title) }
        // Confirm stores the edited name for this id and closes the dialog. Cancel and outside
        // taps close it without saving.
        AlertDialog(
            onDismissRequest = { renaming = false },
            confirmButton = {
                TextButton(onClick = {
                    QingNangStore.updateTitle(id, name)
                    renaming = false
                }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { renaming = false }) { Text("取消") }
            },
            title = { Text("重命名") },
            text = {
                OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true)
            },
        )
    }
}
