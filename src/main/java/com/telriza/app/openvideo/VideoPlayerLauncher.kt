/*
 * Builds the tutorial video screens in Compose: a list of videos grouped into columns with tab
 * chips, and a detail screen that plays the chosen video with an ExoPlayer. The list loads the
 * columns once, then reloads videos whenever the selected tab or the column list changes. Tapping
 * a card calls navigateToTutorialDetail, which writes the id, title and cover into CurrentVideo
 * before pushing the detail page. The detail screen reads CurrentVideo.videoId once, fetches the
 * video, and only then hands its play URL to the player. One PlayerView lives for the whole screen
 * and moves between the portrait and fullscreen layouts, and orientation and system bars are
 * restored when the screen leaves.
 */
package com.telriza.app.openvideo

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImage
import com.telriza.app.R
import com.telriza.app.openvideo.TutorialPalette as AppPalette
import com.telriza.app.openvideo.TutorialFonts as FontFamilies
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.openvideo.TutorialHeader as SectionHeader

/** 封面渐变底色，按视频 id 轮换 */
private val TUT_GRADS: List<List<Color>> = listOf(
    listOf(AppPalette.accent(), AppPalette.accentDark()),
    listOf(Color(0xFF3A6E7E), Color(0xFF2F5D6E)),
    listOf(Color(0xFF1A8A6E), Color(0xFF0C6E58)),
    listOf(Color(0xFFC79A3E), Color(0xFFA87E2C)),
    listOf(Color(0xFF6A5AA0), Color(0xFF4C3F86)),
)

/** 栏目 Tab chip */
@Composable
fun TabChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // Clip comes before background and clickable so both the fill and the ripple keep the 12dp
    // rounded shape; padding comes last, so the space around the label is inside the tappable
    // area.
    Text(
        label,
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) AppPalette.gold() else AppPalette.ink2())
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) Color.White else AppPalette.ink(),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
    )
}

/** 视频详情：播放器置顶 + 标题与简介 */
@Composable
fun TutorialDetailScreen(nav: NavActions) {
    val context = LocalContext.current
    val repo = remember { OpenVideoRepository() }
    // The id is read from CurrentVideo once and remembered, so a later write to CurrentVideo while
    // this screen is shown does not trigger a reload.
    val videoId = remember { CurrentVideo.videoId }
    // Detail stays null until a fetch succeeds with a non-blank play URL; an empty errMsg means no
    // error, and the player box checks errMsg before it checks detail.
    var detail by remember { mutableStateOf<VideoDetail?>(null) }
    var errMsg by remember { mutableStateOf("") }
    // 点击重试时自增，触发重新加载
    var reload by remember { mutableIntStateOf(0) }

    // Runs on entry and again each time reload changes; it clears errMsg first, so a retry shows
    // the loading text instead of the old error while it fetches.
    LaunchedEffect(videoId, reload) {
        errMsg = ""
        // Ids of zero or below count as no video and never reach the repository.
        if (videoId <= 0) {
            errMsg = "视频不存在"
            return@LaunchedEffect
        }
        val r = repo.fetchVideo(videoId)
        if (r.isSuccess && r.data != null) {
            val d: VideoDetail = r.data!!
            // A successful reply still becomes an error when play_url is blank: a video with a vid
            // reads as a temporary failure, and one without a vid reads as having no address.
            if (d.play_url.isBlank()) {
                errMsg = if (!d.vid.isNullOrBlank()) "视频地址获取失败,请稍后重试" else "暂无播放地址"
            } else {
                detail = d
            }
        } else {
            // An empty repository message falls back to the generic load-failure text.
            errMsg = r.msg.ifBlank { "加载失败" }
        }
    }

    // Built once and set to start as soon as it is prepared; it survives detail reloads and is
    // released only when this screen leaves composition.
    val player = remember { ExoPlayer.Builder(context).build().apply { playWhenReady = true } }
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // Null when the context is not an Activity; then only the fullscreen flag changes, with no
    // orientation or system-bar changes.
    val activity = context as? Activity
    var fullscreen by remember { mutableStateOf(false) }
    // Keeps three things in step: the flag that picks the layout below, the requested orientation
    // (sensor landscape or portrait), and the system bars, which are hidden only while fullscreen.
    fun setFullscreen(value: Boolean) {
        fullscreen = value
        activity?.requestedOrientation = if (value) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.window?.let { window ->
            val ctrl = WindowInsetsControllerCompat(window, window.decorView)
            if (value) ctrl.hide(WindowInsetsCompat.Type.systemBars()) else ctrl.show(WindowInsetsCompat.Type.systemBars())
        }
    }
    // On leaving the screen, if there is an Activity, it goes back to portrait and shows the
    // system bars again, even when the screen was left while fullscreen.
    DisposableEffect(Unit) {
        onDispose {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity?.window?.let { window ->
                WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
    // Back is caught only while fullscreen, where it returns to the portrait layout instead of
    // popping the page; in portrait, normal back handling applies.
    BackHandler(enabled = fullscreen) { setFullscreen(false) }

    // Built once around the same player; MATCH_PARENT lets it fill whichever box hosts it.
    val playerView = remember {
        PlayerView(context).apply {
            this.player = player
            useController = true
            // The PlayerView's own fullscreen button flips this screen's state: its own flag is not
            // reset when back leaves fullscreen.
            setFullscreenButtonClickListener { setFullscreen(!fullscreen) }
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    // 同一个播放器视图在全屏与竖屏布局间移动，不重建
    val playerHost = remember {
        movableContentOf {
            // The factory hands back the remembered view rather than building a new one.
            AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
        }
    }

    // Keyed on the URL: when a retry clears detail, the key becomes null and the effect exits
    // early; the fetched URL then restarts it and replaces the media item.
    LaunchedEffect(detail?.play_url) {
        val d = detail ?: return@LaunchedEffect
        if (d.play_url.isBlank()) return@LaunchedEffect
        // When play_url_type is "hls" the HLS MIME type is set; any other value passes null, which
        // leaves the format to be inferred from the URI.
        val item = MediaItem.Builder()
            .setUri(d.play_url)
            .setMimeType(if (d.play_url_type == "hls") "application/x-mpegURL" else null)
            .build()
        // The item is set before prepare, and prepare must run before play can load anything.
        player.setMediaItem(item)
        player.prepare()
        player.play()
    }

    // 全屏：只显示播放器
    if (fullscreen) {
        // Fullscreen shows only the player on black, with no header and no error text, so without
        // detail it keeps the loading text.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            if (detail != null) {
                playerHost()
            } else {
                Text("加载中…", color = Color.White, fontSize = 14.sp)
            }
        }
        // Returning here skips the portrait Column; because playerHost is movable content, the
        // PlayerView moves into this box instead of being recreated.
        return
    }

    Column(modifier = Modifier.fillMaxSize().background(AppPalette.bg())) {
        // The header title comes from CurrentVideo, which is set before navigation, so it shows
        // before the fetch finishes.
        SectionHeader(
            title = CurrentVideo.title.ifBlank { "功能教程" },
            onBack = nav.pop,
        )

        // 16:9 播放器
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            // An error takes priority over both the loading text and the player, and it is shown
            // with a retry button.
            if (errMsg.isNotEmpty()) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(errMsg, color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        "点击重试",
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .background(AppPalette.gold())
                            .clickable {
                                // Clearing detail takes the player out of the box and sets the URL
                                // key to null; bumping reload restarts the fetch effect.
                                detail = null
                                reload++
                            }
                            .padding(horizontal = 18.dp, vertical = 8.dp),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else if (detail == null) {
                Text("加载中…", color = Color.White, fontSize = 14.sp)
            } else {
                playerHost()
            }
        }

        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            val d = detail
            // Prefers the fetched title, then the one passed at navigation, then a default when
            // both are blank.
            val shownTitle = (d?.title ?: CurrentVideo.title).ifBlank { "功能教程" }
            Text(shownTitle, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.display(), color = AppPalette.gold())
            Spacer(modifier = Modifier.height(8.dp))
            if (d != null) {
                // The separator is added only after a nickname: nickname "A" with 12 views gives
                // "A · 12 次观看", and no nickname gives just "12 次观看".
                val meta = buildString {
                    val nickname = d.nickname
                    if (!nickname.isNullOrBlank()) append(nickname)
                    if (isNotEmpty()) append(" · ")
                    append("${d.views} 次观看")
                }
                Text(meta, fontSize = 12.5.sp, color = AppPalette.muted(), fontFamily = FontFamilies.numeric())
                // 简介为 HTML：换行标签转为换行，去掉其余标签并还原常见实体
                val raw = d.content
                // Line-break tags become newlines before the general tag strip removes them. For
                // example "<p>a</p><br/>b&nbsp;c" becomes "a\n\nb c".
                val desc = if (!raw.isNullOrBlank()) {
                    // &amp; is decoded after &nbsp;, so the text "&amp;nbsp;" ends as a literal
                    // "&nbsp;" rather than a space; trim drops the newline left by a trailing
                    // </p>.
                    raw.replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
                        .replace(Regex("</p>", RegexOption.IGNORE_CASE), "\n")
                        .replace(Regex("<[^>]+>"), "")
                        .replace("&nbsp;", " ")
                        .replace("&amp;", "&")
                        .replace("&lt;", "<")
                        .replace("&gt;", ">")
                        .replace("&quot;", "\"")
                        .trim()
                } else {
                    ""
                }
                // A description that is empty after stripping gets no spacer either.
                if (desc.isNotBlank()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(desc, fontSize = 14.5.sp, color = AppPalette.ink(), lineHeight = 24.sp)
                }
            }
        }
    }
}

/** 教程列表：栏目 Tab + 卡片列表 */
@Composable
fun TutorialListScreen(nav: NavActions) {
    val repo = remember { OpenVideoRepository() }
    val columns = remember { mutableStateOf<List<VideoColumn>>(emptyList()) }
    // Holds the videos for the selected tab; the effect below clears and refills it.
    val videos = remember { mutableStateListOf<VideoItem>() }
    // Video counts keyed by column id; once a column has an entry here, it overrides that column's
    // own video_count in the tab label.
    val counts = remember { mutableStateMapOf<Int, Int>() }
    // Tab 0 is the all-videos tab; tab i for i ≥ 1 maps to columns[i - 1].
    val currentTabIndex = remember { mutableIntStateOf(0) }
    var loading by remember { mutableStateOf(true) }
    var errMsg by remember { mutableStateOf("") }

    // Columns load once; on failure the column list stays empty and only the all tab appears.
    LaunchedEffect(Unit) {
        val r = repo.fetchColumns()
        if (r.isSuccess) columns.value = r.data?.columns ?: emptyList()
        else errMsg = r.msg
    }

    // Reruns when the tab changes and when the columns arrive, so the all tab loads once with the
    // empty column list and again with the real one.
    LaunchedEffect(currentTabIndex.intValue, columns.value) {
        // A column tab has nothing to map to until the columns load, so it waits for them.
        if (columns.value.isEmpty() && currentTabIndex.intValue != 0) return@LaunchedEffect
        loading = true; errMsg = ""; videos.clear()
        if (currentTabIndex.intValue == 0) {
            // The all tab loads across every column and recounts from that result, replacing all
            // previous counts.
            val all = repo.loadVideosForColumns(columns.value)
            counts.clear(); counts.putAll(repo.countByColumnId(all))
            // 补齐所有栏目 key
            for (c in columns.value) {
                // Columns with no videos get 0, so their labels drop the number instead of falling
                // back to video_count.
                if (!counts.containsKey(c.id)) counts[c.id] = 0
            }
            videos.addAll(all)
        } else {
            // An index with no matching column ends the effect here.
            val c = columns.value.getOrNull(currentTabIndex.intValue - 1) ?: return@LaunchedEffect
            // A column tab loads only the first page of up to 50 videos, and that column's count
            // becomes the size of this page.
            val page = repo.fetchVideosPage(columnId = c.id, page = 1, size = 50)
            if (page.isSuccess) {
                val list = page.data?.list ?: emptyList()
                // Each item's cate_name is set to the tab's column name, which TutorialCard shows
                // in its subtitle.
                list.forEach { it.cate_name = c.name }
                counts[c.id] = list.size
                videos.addAll(list)
            } else errMsg = page.msg
        }
        loading = false
    }

    Column(modifier = Modifier.fillMaxSize().background(AppPalette.bg())) {
        SectionHeader("功能教程", "手把手 · 把罗盘用明白", nav.pop)

        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            TabChip("全部", currentTabIndex.intValue == 0) { currentTabIndex.intValue = 0 }
            columns.value.forEachIndexed { idx, c ->
                val cnt = counts[c.id] ?: c.video_count
                // A label carries a count only when the count is above zero, such as "name 3";
                // otherwise it is just the name.
                val label = if (cnt > 0) "${c.name} $cnt" else c.name
                TabChip(label, currentTabIndex.intValue == idx + 1) { currentTabIndex.intValue = idx + 1 }
            }
        }

        when {
            // A message replaces the list only while the list is empty; once videos exist, they
            // show even during loading or after an error.
            loading && videos.isEmpty() -> ShowMessage("加载中…")
            errMsg.isNotEmpty() && videos.isEmpty() -> ShowMessage(errMsg)
            videos.isEmpty() -> ShowMessage("该栏目暂无教程视频")
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Rows are keyed by video id so they keep their identity across reloads;
                // LazyColumn rejects duplicate keys within one list.
                items(videos, key = { it.id }) { item ->
                    TutorialCard(item) { navigateToTutorialDetail(nav, item.id, item.title, item.cover) }
                }
            }
        }
    }
}

@Composable
fun TutorialCard(item: VideoItem, onClick: () -> Unit) {
    // The whole card is one click target, and the padding after clickable keeps its inner margin
    // tappable.
    Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppPalette.ink2())
        .clickable { onClick() }.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The video id picks the fallback gradient, so a given video always gets the same colours.
        CoverImage(item.cover, item.duration, item.id, Modifier.width(132.dp).height(76.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                item.title.ifBlank { "教程视频" },
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.display(),
                color = AppPalette.gold(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The subtitle joins the column name and the teacher with " · "; when both are blank,
            // the line is left out.
            val parts = mutableListOf<String>()
            if (item.cate_name.isNotBlank()) parts.add(item.cate_name)
            if (!item.teacher.isNullOrBlank()) parts.add(item.teacher!!)
            val sub = parts.joinToString(" · ")
            if (sub.isNotEmpty()) Text(sub, fontSize = 12.sp, color = AppPalette.muted(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(modifier = Modifier.height(4.dp))
            Text("${item.views} 次观看", fontSize = 11.sp, color = AppPalette.faint(), fontFamily = FontFamilies.numeric())
        }
    }
}

@Composable
fun CoverImage(url: String?, duration: String?, index: Int, modifier: Modifier) {
    // Negative indices use the first gradient; other indices wrap modulo the five gradients, so id
    // 7 picks TUT_GRADS[2].
    val grad = TUT_GRADS[(if (index < 0) 0 else index) % TUT_GRADS.size]
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(grad)),
        contentAlignment = Alignment.Center,
    ) {
        // The gradient stays underneath the image and shows while the image loads or when there is
        // no URL.
        if (!url.isNullOrBlank()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The play badge and the duration are drawn after the image, so they sit on top of it.
        Box(
            modifier = Modifier.size(36.dp).clip(RoundedCornerShape(18.dp)).background(Color(0x55000000)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.ic_disc_play),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
        }
        // The duration string is shown as given, without parsing.
        if (!duration.isNullOrBlank()) {
            Text(
                duration,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0x66000000))
                    .padding(horizontal = 7.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 9.5.sp,
                fontFamily = FontFamilies.numeric(),
            )
        }
    }
}

@Composable
fun ShowMessage(msg: String) {
    Box(modifier = Modifier.fillMaxSize().padding(top = 80.dp),
        contentAlignment = Alignment.TopCenter) {
        Text(msg, fontSize = 14.sp, color = AppPalette.muted())
    }
}

/**
 * Writes the chosen video into CurrentVideo before pushing the page, because TutorialDetailScreen
 * reads its id and title from there; a null cover is stored as an empty string.
 */
fun navigateToTutorialDetail(nav: NavActions, id: Int, title: String, cover: String?) {
    CurrentVideo.videoId = id
    CurrentVideo.title = title
    CurrentVideo.cover = cover ?: ""
    nav.push(PageId.TUTORIAL_DETAIL)
}
