/*
 * Compose screens for browsing, favoriting and reading classical books: a searchable category
 * list, a detail page with a chapter index, a shelf of favorites that needs a login token, and a
 * reader with scroll or paged modes, themes and text-to-speech. Each screen builds its own
 * BookRepository and loads data in a LaunchedEffect. It turns the result's isOk, data, code and
 * message into content, an error line or a loading line. BookSession carries the chosen book,
 * chapter list and chapter between screens, and the detail screen fills the chapter list that the
 * reader's table of contents shows. Reading positions are saved to BookProgressStore as
 * chapter-and-offset pairs and read back on the detail and reader screens.
 */
package com.telriza.app.book

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.data.LoginSession as AuthStore
import coil3.compose.AsyncImage
import com.telriza.app.member.MemberGate
import com.telriza.app.qingnang.TtsPlayer
import com.telriza.app.reader.ReaderColors
import com.telriza.app.reader.renderText as ReaderContent
import com.telriza.app.reader.ReaderThemeKt as ReaderThemes
import com.telriza.app.reader.lineOffsets as computeBlockMarks
import com.telriza.app.reader.readerColors
import com.telriza.app.reader.indexLines as splitBlocks
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.BodyFontFamily
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.v4.TitleFontFamily
import com.telriza.app.ui2.TopBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 六组典籍封面渐变。 */
private val bookCoverGradients = listOf(
    Color(0xFFC0492E) to Color(0xFFD9714E),
    Color(0xFFA67C1E) to Color(0xFFC89A3C),
    Color(0xFF1E6B50) to Color(0xFF3E8E6E),
    Color(0xFF2B5A8E) to Color(0xFF4A7AAC),
    Color(0xFF6A4A78) to Color(0xFF8A6A98),
    Color(0xFF8A5A32) to Color(0xFFA87A50),
)

/** 按书名字符和选一组封面渐变,空书名取第一组。 */
fun coverGradient(title: String): Pair<Color, Color> {
    // The index is the sum of the title's UTF-16 char codes modulo the six gradients, so the same
    // title always gets the same colors. For example, "AB" gives 65 + 66 = 131, and 131 % 6 = 5,
    // which picks the last pair.
    val idx = if (title.isEmpty()) 0 else title.sumOf { it.code } % bookCoverGradients.size
    return bookCoverGradients[idx]
}

/** 分类切换胶囊。 */
@Composable
fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // Selected chips are filled and outlined in the brand red with white text, and unselected ones
    // use the surface fill and the line color. The 999.dp corner radius rounds the ends fully at
    // any width.
    Box(
        Modifier.height(30.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(if (selected) AppColors.red() else AppColors.surface())
            .border(1.dp, if (selected) AppColors.red() else AppColors.line(), RoundedCornerShape(999.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            color = if (selected) Color.White else AppColors.inkBody(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/** 典籍列表 —— 搜索 + 分类 + 书目。 */
@Composable
fun BookListScreen(nav: NavigationActions) {
    // The repository and all screen state are held in remember, so they survive recomposition but
    // are rebuilt if the screen leaves composition.
    val repo = remember { BookRepository() }
    var cates by remember { mutableStateOf<List<Category>>(emptyList()) }
    var books by remember { mutableStateOf<List<BookCard>>(emptyList()) }
    var cate by remember { mutableStateOf<Int?>(null) }
    var kw by remember { mutableStateOf("") }
    // This starts as true so the first frame shows the loading line rather than the empty message
    // before the first request returns.
    var loading by remember { mutableStateOf(true) }
    var err by remember { mutableStateOf("") }
    // This counter is used only as an effect key; bumping it from the retry link reruns the book
    // query with the filters unchanged.
    var retry by remember { mutableStateOf(0) }

    // 分类只拉一次
    LaunchedEffect(Unit) {
        // A failed category load is ignored: only the All chip shows and the book list still
        // works.
        val r = repo.categories()
        if (r.isOk) cates = r.data?.list ?: emptyList()
    }
    // 输入关键字时防抖 300ms
    LaunchedEffect(cate, kw, retry) {
        // Each keystroke changes kw and restarts this effect, which cancels the pending delay, so
        // a request goes out only after a 300 ms pause. An empty keyword, such as a cleared box or
        // a category switch with no search, queries at once.
        if (kw.isNotEmpty()) delay(300L)
        loading = true
        err = ""
        // This always asks for the first page of 20 books; a null cate means all categories.
        val r = repo.books(cate, kw, 1, 20)
        // On failure the previous books stay in state, but the error branch below is checked
        // before the list, so they stay hidden until the next load clears err.
        if (r.isOk) books = r.data?.list ?: emptyList() else err = r.message
        loading = false
    }

    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        TopBar(title = "典籍阅读", onBack = nav.back, actionText = "书架", onAction = { nav.openShelf() })
        Row(
            Modifier.fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 10.dp)
                .height(40.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(AppColors.surface())
                .border(1.dp, AppColors.line(), RoundedCornerShape(999.dp))
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // decorationBox draws the placeholder only while kw is empty, and inner() must still
            // be called for the typed text and cursor to appear.
            BasicTextField(
                value = kw,
                onValueChange = { kw = it },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = AppColors.ink(), fontSize = 13.sp),
                singleLine = true,
                decorationBox = { inner ->
                    if (kw.isEmpty()) Text("搜索书名 / 作者", color = AppColors.inkMute(), fontSize = 13.sp)
                    inner()
                }
            )
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CategoryChip("全部", cate == null) { cate = null }
            // cate holds the selected category id and null selects the All chip, so the explicit
            // null check keeps every real chip unselected in that case.
            cates.forEach { c -> CategoryChip(c.title, cate != null && cate == c.id) { cate = c.id } }
        }
        when {
            loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("正在取书…", color = AppColors.inkMute(), fontSize = 13.sp)
            }
            err.isNotEmpty() -> Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(80.dp))
                Text(err, color = AppColors.inkSoft(), fontSize = 13.sp)
                Spacer(Modifier.height(12.dp))
                Text(
                    "重试",
                    Modifier.clickable { retry++ },
                    color = AppColors.red(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            books.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("典籍陆续上架", color = AppColors.inkMute(), fontSize = 13.sp)
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
                // Tapping a row hands its BookCard to nav.openBook.
                items(books) { book -> BookItem(book) { nav.openBook(book) } }
            }
        }
    }
}

/**
 * Draws a book row with a 64×86 dp cover on the left and, on the right, the title, an optional
 * author, a two-line intro and the chapter count. Without a cover URL it draws the gradient from
 * coverGradient with the title's first character on it, which is empty for an empty title.
 */
@Composable
fun BookItem(book: BookCard, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface())
            .border(1.dp, AppColors.line(), RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        // Clipping this box rounds the corners of both the loaded image and the gradient fallback.
        Box(Modifier.size(64.dp, 86.dp).clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
            if (book.cover.isNotBlank()) {
                AsyncImage(model = book.cover, contentDescription = null, modifier = Modifier.fillMaxSize())
            } else {
                // 无封面时按书名取渐变,居中放首字
                val (top, bottom) = coverGradient(book.title)
                Box(
                    Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(top, bottom))),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        book.title.take(1),
                        color = Color.White,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TitleFontFamily
                    )
                }
            }
        }
        Column(Modifier.weight(1f).padding(start = 14.dp)) {
            Text(
                book.title,
                color = AppColors.ink(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = TitleFontFamily
            )
            if (book.author.isNotBlank()) {
                Text(book.author, Modifier.padding(top = 4.dp), color = AppColors.inkSoft(), fontSize = 12.sp)
            }
            if (book.intro.isNotBlank()) {
                Text(book.intro, Modifier.padding(top = 6.dp), color = AppColors.inkMute(), fontSize = 11.5.sp, maxLines = 2)
            }
            Text("${book.chapterCount} 章", Modifier.padding(top = 6.dp), color = AppColors.inkMute(), fontSize = 11.sp)
        }
    }
}

/** 典籍详情 —— 收藏 + 目录。 */
@Composable
fun BookDetailScreen(nav: NavigationActions) {
    val repo = remember { BookRepository() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // bookId is read from BookSession on each composition, and the load below reruns when it
    // changes.
    val bookId = BookSession.bookId()
    var data by remember { mutableStateOf<BookDetailData?>(null) }
    var isFav by remember { mutableStateOf(false) }
    var err by remember { mutableStateOf("") }
    var favBusy by remember { mutableStateOf(false) }

    LaunchedEffect(bookId) {
        val r = repo.detail(bookId)
        if (r.isOk) {
            data = r.data
            isFav = r.data?.isFav ?: false
            // The chapter list is stored in BookSession so the reader's table-of-contents dialog
            // can list it without another request.
            BookSession.setChapters(r.data?.chapters ?: emptyList())
        } else {
            // A 404 is shown as the book having been taken down; other failures show the server
            // message.
            err = if (r.code == 404) "该书已下架" else r.message
        }
    }
    // Saved progress is read once per bookId. Its first value is a chapter id and its second an
    // offset, and only the chapter id is used on this screen.
    val progress = remember(bookId) { BookProgressStore.get(bookId) }
    val card = BookSession.current()
    // The title falls back from the loaded detail to the session's card and then to a fixed label,
    // so the bar has text while loading.
    val title = data?.info?.title ?: (card?.title ?: "典籍")

    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        // A null action text hides the favorite star until the detail has loaded without error.
        val favLabel = if (data != null && err.isEmpty()) (if (isFav) "★" else "☆") else null
        TopBar(
            title = title,
            onBack = nav.back,
            actionText = favLabel,
            onAction = {
                if (!favBusy) {
                    // favBusy blocks a second tap while a request is in flight, so two toggles
                    // cannot race on the same isFav value.
                    favBusy = true
                    scope.launch {
                        val r = repo.setFavorite(bookId, !isFav)
                        // The star flips only after the server confirms the change; a failure
                        // leaves it as it was and shows the message as a toast.
                        if (r.isOk) isFav = !isFav
                        else Toast.makeText(context, r.message, Toast.LENGTH_SHORT).show()
                        favBusy = false
                    }
                }
            }
        )
        // Copying the state into a local value lets the else branch use detail without a null
        // check.
        val detail = data
        when {
            err.isNotEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(err, color = AppColors.inkSoft(), fontSize = 13.sp)
            }
            detail == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("正在取书…", color = AppColors.inkMute(), fontSize = 13.sp)
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
                if (progress != null) {
                    item {
                        // Continue reading sets the saved chapter before navigating, and the
                        // reader then restores the saved offset because the chapter matches.
                        Text(
                            "继续阅读",
                            Modifier.fillMaxWidth()
                                .clickable { BookSession.setChapter(progress.first); nav.openReader() }
                                .padding(vertical = 12.dp),
                            color = AppColors.red(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                items(detail.chapters) { chapter ->
                    Text(
                        chapter.title,
                        Modifier.fillMaxWidth()
                            .clickable { BookSession.setChapter(chapter.id); nav.openReader() }
                            .padding(vertical = 12.dp),
                        color = AppColors.ink(),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/** 我的书架 —— 需登录。 */
@Composable
fun BookShelfScreen(nav: NavigationActions) {
    val repo = remember { BookRepository() }
    // Login is judged once from the token at first composition, so a login made while this screen
    // stays composed is not picked up.
    val loggedIn = remember { !AuthStore.token().isBlank() }
    var books by remember { mutableStateOf<List<BookCard>>(emptyList()) }
    // Loading starts only when logged in, so a guest sees the login prompt instead of a loading
    // line.
    var loading by remember { mutableStateOf(loggedIn) }
    var err by remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        // No request is made without a token.
        if (!loggedIn) return@LaunchedEffect
        val r = repo.favorites()
        if (r.isOk) {
            books = r.data?.list ?: emptyList()
        } else {
            // Expiry is checked before needsLogin, so an expired session gets the re-login text
            // even if both helpers would match the code.
            err = when {
                MemberGate.isExpired(r.code, AuthStore.token()) -> "登录已过期,请重新登录"
                MemberGate.needsLogin(r.code, AuthStore.token()) -> "登录后可收藏典籍"
                else -> r.message
            }
        }
        loading = false
    }

    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        TopBar(title = "我的书架", onBack = nav.back)
        when {
            // The guest check comes first because, for a guest, loading is false and err is empty.
            !loggedIn -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("登录后可收藏典籍", color = AppColors.inkMute(), fontSize = 13.sp)
            }
            loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("正在取书…", color = AppColors.inkMute(), fontSize = 13.sp)
            }
            err.isNotEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(err, color = AppColors.inkSoft(), fontSize = 13.sp)
            }
            books.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("书架还空着,去典籍阅读收几本", color = AppColors.inkMute(), fontSize = 13.sp)
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
                items(books) { book -> BookItem(book) { nav.openBook(book) } }
            }
        }
    }
}

/** 阅读 —— 正文 + 目录 + 阅读设置(滚动/分页) + 朗读。 */
@Composable
fun BookReadScreen(nav: NavigationActions) {
    val repo = remember { BookRepository() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val bookId = BookSession.bookId()
    // The chapter id is copied from the session into local state. goChapter changes it, which
    // reruns the chapter load.
    var chapterId by remember { mutableStateOf(BookSession.chapterId()) }
    var data by remember { mutableStateOf<ChapterData?>(null) }
    var err by remember { mutableStateOf("") }
    var step by remember { mutableStateOf(ReaderSettings.fontStep()) }
    var theme by remember { mutableStateOf(ReaderSettings.theme()) }
    var readMode by remember { mutableStateOf(ReaderSettings.readMode()) }
    // Reader colors come from the theme index, with the app surface and body ink passed in as
    // inputs.
    val colors = readerColors(theme, AppColors.surface(), AppColors.inkBody())

    LaunchedEffect(chapterId) {
        // Clearing data and err first makes the loading line show while the next chapter is
        // fetched.
        data = null
        err = ""
        val r = repo.chapter(bookId, chapterId)
        if (r.isOk) data = r.data
        else err = if (r.code == 404) "该书已下架" else r.message
    }

    val content = data?.chapter?.content ?: ""
    // Each block is a pair whose first value is compared against text offsets and whose second is
    // the text passed to speech. In other words, it holds a block's start offset and its text.
    val blocks = remember(content) { splitBlocks(content) }
    // 字号变化后分页标记要重算
    val blockMarks = remember(content, step) { computeBlockMarks(content) }
    // Page ranges are reset for new content and filled by ReaderContent through the callback
    // passed to it below.
    var pages by remember(content) { mutableStateOf<List<IntRange>>(emptyList()) }
    // 只有保存的进度属于当前章节时才恢复偏移
    var restoreOffset by remember(bookId, chapterId) {
        val saved = BookProgressStore.get(bookId)
        // For example, a saved pair of (12, 340) restores offset 340 when chapter 12 opens, but
        // opening chapter 13 restores 0.
        mutableStateOf(if (saved != null && saved.first == chapterId) saved.second else 0)
    }
    val listState = rememberLazyListState()
    // The page count is read from pages each time, so the pager grows once ReaderContent reports
    // its layout.
    val pagerState = rememberPagerState { pages.size }
    // This is keyed on chapterId so each chapter gets one paged jump; switchMode clears it to
    // allow another jump after a mode change.
    var didJump by remember(chapterId) { mutableStateOf(false) }

    LaunchedEffect(content, readMode) {
        if (readMode == 0 && content.isNotEmpty()) {
            // This picks the last block that starts at or before the offset. With block starts of
            // 0, 120 and 300 and an offset of 200, index 1 is chosen; -1, meaning no such block,
            // becomes 0.
            val index = blocks.indexOfLast { it.first <= restoreOffset }
            listState.scrollToItem(if (index < 0) 0 else index)
        }
    }
    // This is keyed on pages because the paged layout arrives after the content, so the jump waits
    // until pages is non-empty.
    LaunchedEffect(pages, readMode) {
        if (readMode == 1 && !didJump && pages.isNotEmpty()) {
            // The text offset is mapped back to a layout position through the last mark at or
            // before it, and then the page whose range holds that position is found.
            val target = blockMarks.lastOrNull { it.second <= restoreOffset }?.first ?: 0
            val page = pages.indexOfFirst { target in it }
            // indexOfFirst yields -1 when no page holds the target, and coerceIn turns that into
            // the first page.
            pagerState.scrollToPage(page.coerceIn(0, pages.lastIndex))
            didJump = true
        }
    }

    /** 当前阅读位置在正文中的偏移。 */
    fun currentOffset(): Int {
        if (readMode == 1) {
            // In paged mode, the position is the start of the current page mapped through
            // blockMarks to a text offset. An unknown page, or no earlier mark, gives 0.
            val start = pages.getOrNull(pagerState.currentPage)?.first ?: 0
            return blockMarks.lastOrNull { it.first <= start }?.second ?: 0
        }
        // In scroll mode, the first visible list index is used as an index into blocks, giving
        // that block's start offset, or 0 if the index is out of range.
        return blocks.getOrNull(listState.firstVisibleItemIndex)?.first ?: 0
    }

    // rememberUpdatedState keeps the newest lambda, so the dispose hook, which is registered only
    // once, still saves the current chapter, content and position rather than those of the first
    // composition.
    val saveProgress = rememberUpdatedState {
        if (content.isNotEmpty()) BookProgressStore.save(bookId, chapterId, currentOffset())
    }
    // Progress is saved when the reader leaves composition.
    DisposableEffect(Unit) { onDispose { saveProgress.value() } }

    var speaking by remember { mutableStateOf(false) }
    val tts = remember {
        // The player is created once with the saved voice and rate. Its callback sets the speaking
        // flag, which switches the bottom bar.
        TtsPlayer(context, { speaking = it }, ReaderSettings.voiceName(), ReaderSettings.speechRate())
    }
    LaunchedEffect(Unit) {
        // Initialisation is started once, and any message it reports is shown as a short toast.
        tts.init { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
    // The speech engine is released when the reader leaves composition.
    DisposableEffect(Unit) { onDispose { tts.shutdown() } }

    var showToc by remember { mutableStateOf(false) }
    var showSettings by remember { mutableStateOf(false) }
    var chromeVisible by remember { mutableStateOf(false) }

    /** 切换阅读方式前先记下当前位置,切换后据此复位。 */
    fun switchMode(mode: Int) {
        // Picking the mode that is already active does nothing.
        if (mode != readMode) {
            if (content.isNotEmpty()) {
                val offset = currentOffset()
                BookProgressStore.save(bookId, chapterId, offset)
                // Setting restoreOffset lets the scroll effect, which reruns because readMode is
                // one of its keys, land on the same place in the new mode.
                restoreOffset = offset
            }
            readMode = mode
            ReaderSettings.setReadMode(mode)
            // didJump is cleared so the paged effect jumps again once pages arrive for the new
            // mode.
            didJump = false
        }
    }

    fun goChapter(id: Int) {
        // The chapter being left is saved before chapterId changes, so its position is kept under
        // the old chapter id.
        if (content.isNotEmpty()) BookProgressStore.save(bookId, chapterId, currentOffset())
        // Speech is stopped so the old chapter's text does not keep playing.
        if (speaking) tts.stop()
        chapterId = id
        BookSession.setChapter(id)
    }

    // The dialog opens only if a chapter list has been stored in BookSession; otherwise the tap
    // shows nothing.
    if (showToc && BookSession.chapters().isNotEmpty()) {
        Dialog(onDismissRequest = { showToc = false }) {
            Column(
                Modifier.fillMaxWidth()
                    .heightIn(max = 420.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.surface())
                    .padding(vertical = 8.dp)
            ) {
                Text(
                    "目录",
                    Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
                    color = AppColors.ink(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = TitleFontFamily
                )
                LazyColumn {
                    // Each row jumps to its chapter through goChapter and closes the dialog, and
                    // the current chapter is drawn in red.
                    items(BookSession.chapters()) { chapter ->
                        Text(
                            chapter.title,
                            Modifier.fillMaxWidth()
                                .clickable { goChapter(chapter.id); showToc = false }
                                .padding(horizontal = 18.dp, vertical = 10.dp),
                            color = if (chapter.id == chapterId) AppColors.red() else AppColors.ink(),
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }

    if (showSettings) {
        Dialog(onDismissRequest = { showSettings = false }) {
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.panel)
                    .padding(vertical = 6.dp)
            ) {
                Text(
                    "阅读设置",
                    Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
                    color = colors.onPanel,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = TitleFontFamily
                )
                SettingsRow("字号", colors) {
                    // step changes by one per tap within ReaderSettings' 0..3 and is read back. ReaderContent
                    // receives the new value, and blockMarks is recomputed for it.
                    ModeChip("A-", false, colors) { ReaderSettings.setFontStep(step - 1); step = ReaderSettings.fontStep() }
                    ModeChip("A+", false, colors) { ReaderSettings.setFontStep(step + 1); step = ReaderSettings.fontStep() }
                }
                SettingsRow("主题", colors) {
                    // The theme is stored as its index in ReaderThemes.names.
                    ReaderThemes.names.forEachIndexed { index, name ->
                        ModeChip(name, theme == index, colors) { theme = index; ReaderSettings.setTheme(index) }
                    }
                }
                SettingsRow("阅读方式", colors) {
                    // Mode changes go through switchMode so the reading position carries across.
                    ModeChip("滚动", readMode == 0, colors) { switchMode(0) }
                    ModeChip("分页", readMode == 1, colors) { switchMode(1) }
                }
                val voices = tts.voices()
                // This state lives inside the dialog, so it is read again from ReaderSettings each
                // time the dialog opens.
                var voiceName by remember { mutableStateOf(ReaderSettings.voiceName()) }
                // When no voices are available, a hint to install a Chinese voice replaces the
                // voice picker.
                if (voices.isEmpty()) {
                    Text(
                        "本机无中文语音,可在系统「设置 → 文字转语音」安装后再朗读",
                        Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
                        color = colors.onPanel.copy(alpha = 0.6f),
                        fontSize = 11.sp
                    )
                } else {
                    SettingsRow("朗读语音", colors) {
                        voices.forEach { voice ->
                            ModeChip(voice.label, voiceName == voice.name, colors) {
                                voiceName = voice.name
                                // The choice is passed to the player; on this screen, voiceName
                                // only decides which chip is highlighted.
                                tts.setVoice(voice)
                            }
                        }
                    }
                    // With a single voice, an extra hint suggests installing more.
                    if (voices.size == 1) {
                        Text(
                            "本机仅一种中文语音;想要更多男女声可在系统「设置 → 文字转语音」安装",
                            Modifier.padding(horizontal = 18.dp, vertical = 2.dp),
                            color = colors.onPanel.copy(alpha = 0.5f),
                            fontSize = 10.5.sp
                        )
                    }
                }
                var rate by remember { mutableStateOf(ReaderSettings.speechRate()) }
                SettingsRow("语速", colors) {
                    // Material3 Slider defaults to a range of 0 to 1, so rate is a fraction in
                    // that range, and each drag change is sent to the player.
                    Slider(value = rate, onValueChange = { rate = it; tts.setRate(it) }, modifier = Modifier.weight(1f))
                }
                Spacer(Modifier.height(6.dp))
            }
        }
    }

    // The top and bottom bars animate in and out around the body, which takes the remaining height
    // through weight(1f).
    Column(Modifier.fillMaxSize().background(colors.page)) {
        AnimatedVisibility(visible = chromeVisible) {
            TopBar(
                title = data?.chapter?.title ?: "阅读",
                onBack = nav.back,
                actionText = "目录",
                onAction = { showToc = true }
            )
        }
        when {
            err.isNotEmpty() -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(err, color = colors.text.copy(alpha = 0.6f), fontSize = 13.sp)
            }
            data == null -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text("正在取书…", color = colors.text.copy(alpha = 0.6f), fontSize = 13.sp)
            }
            content.isBlank() -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text("本章暂无内容", color = colors.text.copy(alpha = 0.6f), fontSize = 13.sp)
            }
            else -> Box(
                Modifier.weight(1f).pointerInput(Unit) {
                    // 点按正文显示/隐藏顶栏和底栏
                    detectTapGestures(onTap = { chromeVisible = !chromeVisible })
                }
            ) {
                // ReaderContent reports its computed pages through the callback. That updates
                // pages, which drives both the pager's page count and the paged jump.
                ReaderContent(
                    content,
                    step,
                    colors,
                    readMode,
                    TitleFontFamily,
                    BodyFontFamily,
                    AppColors.red(),
                    listState,
                    pagerState,
                    { pages = it },
                    Modifier.fillMaxSize()
                )
            }
        }
        // While speaking, a status bar with a stop button replaces the bottom toolbar and stays
        // visible whether or not the bars are shown.
        if (speaking) {
            Row(
                Modifier.fillMaxWidth()
                    .background(colors.panel)
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.size(8.dp).clip(CircleShape).background(AppColors.red()))
                Spacer(Modifier.width(9.dp))
                // A blank saved label is shown as the system voice.
                val voiceLabel = ReaderSettings.voiceLabel()
                Text(
                    "正在朗读 · " + (if (voiceLabel.isBlank()) "系统语音" else voiceLabel),
                    Modifier.weight(1f),
                    color = colors.onPanel,
                    fontSize = 12.5.sp
                )
                // Tapping this stops speech. The bar stays until the player reports speaking as
                // false through its callback, the only place that sets the flag.
                Box(
                    Modifier.height(34.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.red())
                        .clickable { tts.stop() }
                        .padding(horizontal = 18.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("停止", color = Color.White, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        } else {
            AnimatedVisibility(visible = chromeVisible) {
                Row(
                    Modifier.fillMaxWidth()
                        .height(78.dp)
                        .background(colors.panel)
                        .padding(horizontal = 8.dp)
                        .navigationBarsPadding(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier.size(44.dp).clickable { showSettings = true },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "Aa",
                            color = colors.onPanel,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = TitleFontFamily
                        )
                    }
                    // prev and next come from the chapter response, and a null value disables and
                    // dims the matching button.
                    val prev = data?.prev
                    val next = data?.next
                    Box(
                        Modifier.size(44.dp).clickable(enabled = prev != null) { if (prev != null) goChapter(prev.id) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "上一章",
                            color = if (prev == null) colors.onPanel.copy(alpha = 0.3f) else colors.onPanel,
                            fontSize = 10.sp
                        )
                    }
                    Box(
                        Modifier.size(44.dp).clickable(enabled = next != null) { if (next != null) goChapter(next.id) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "下一章",
                            color = if (next != null) colors.onPanel else colors.onPanel.copy(alpha = 0.3f),
                            fontSize = 10.sp
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    Box(
                        Modifier.height(44.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(AppColors.red())
                            .clickable {
                                if (speaking) {
                                    tts.stop()
                                } else {
                                    // 从当前阅读位置所在的段落开始朗读
                                    val offset = currentOffset()
                                    // Speech starts at the block that holds the current position.
                                    // With block starts of 0, 120 and 300 and an offset of 350,
                                    // start is 2, so reading begins at the third block; -1 becomes
                                    // 0.
                                    val start = blocks.indexOfLast { it.first <= offset }.coerceAtLeast(0)
                                    // speak runs in a coroutine from the screen's scope and gets
                                    // the block texts in order.
                                    scope.launch { tts.speak(blocks.drop(start).map { it.second }) }
                                }
                            }
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            if (speaking) "停止" else "朗读",
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}

/** 阅读设置里的选项胶囊。 */
@Composable
fun ModeChip(label: String, active: Boolean, colors: ReaderColors, enabled: Boolean = true, onClick: () -> Unit) {
    // Color precedence is active first, then disabled, then the normal panel text.
    val textColor = if (active) Color.White else if (!enabled) colors.onPanel.copy(alpha = 0.3f) else colors.onPanel
    // Inactive chips use an 8% tint of the panel text color as their background, so they follow
    // the reader theme.
    Box(
        Modifier.clip(RoundedCornerShape(9.dp))
            .background(if (active) AppColors.red() else colors.onPanel.copy(alpha = 0.08f))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 7.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = textColor, fontSize = 13.sp, fontFamily = TitleFontFamily)
    }
}

/** 设置分组:左侧标题,右侧选项。 */
@Composable
fun SettingsRow(title: String, colors: ReaderColors, content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 64 dp title column lines up the options of every group.
        Text(title, Modifier.width(64.dp), color = colors.onPanel.copy(alpha = 0.75f), fontSize = 13.sp)
        content()
    }
}
