/*
 * Loads one help article by the id held in HelpViewerState and renders it as a scrolling list: a
 * back/title bar, the article header, an optional subtitle, one thumbnail per section, then a path
 * row per block plus that block's card. The id keys both the remembered state and the
 * LaunchedEffect, so a new id clears the loaded doc and the failure flag and fetches again. The
 * screen shows a message on failure, a spinner while doc is null, and otherwise the list. Every
 * thumbnail tap goes through nav.openHelpViewer with the loaded doc and a section index.
 */
package com.telriza.app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.track.Track
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.NavActions as AppNavigator
import com.telriza.app.screens.back
import com.telriza.app.ui2.TypeScale

/**
 * Help article page: title bar, article header and section thumbnails.
 * Tapping a thumbnail opens the viewer at that section.
 */
@Composable
fun HelpArticleScreen(nav: AppNavigator) {
    val articleId = HelpViewerState.getArticleId()

    // Remembered without a key, so one repository instance serves every article id this screen
    // shows.
    val repo = remember { LuopanRepository() }
    var doc by remember(articleId) { mutableStateOf<DistApi?>(null) }
    var failed by remember(articleId) { mutableStateOf(false) }

    LaunchedEffect(articleId) {
        // A non-positive id is treated as not found and makes no network request.
        if (articleId <= 0L) {
            failed = true
            return@LaunchedEffect
        }
        // The whole load happens here. A successful Result whose value is null still counts as a
        // failure in the check below.
        val r = repo.callWithRetry { repo.distdet(articleId) }
        if (r.isSuccess && r.getOrNull() != null) {
            doc = r.getOrNull()
            // The view event is recorded only after a successful load, never when the load fails.
            Track.track("help_article_view", emptyMap())
        } else {
            failed = true
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            Text(
                "‹",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .clickable { nav.back() },
                color = AppColors.ink2,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                "帮助文档",
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.ink,
                fontSize = TypeScale.title,
                fontWeight = FontWeight.Bold
            )
        }

        // doc is a delegated var and cannot be smart-cast, so a local copy is what lets the
        // branches and lambdas below use it as non-null.
        val local = doc
        // failed is checked first because doc stays null after a failure; testing null first would
        // leave the spinner showing.
        if (failed) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("内容不存在或已下线", color = AppColors.ink3, fontSize = TypeScale.hint)
            }
        } else if (local == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.accent)
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                // All rows share this callback, so the viewer always gets the same loaded doc and
                // only the index changes.
                val openViewer: (Int) -> Unit = { index -> nav.openHelpViewer(local, index) }

                item { ArticleHeaderItem(local)(this) }
                if (local.subtitle.isNotBlank()) {
                    item { ArticleSubtitleItem(local)(this) }
                }

                // One row per entry in sections, and the tapped row's position is passed as the
                // viewer index.
                items(local.sections.size, contentType = SectionKeyLambda(local.sections)) { index ->
                    SectionItemLambda(local.sections, openViewer)(this, index)
                }

                // Each block adds a path row, plus a card row when it carries a section. That card
                // opens the viewer at block.index, not at the block's position in blocks.
                for (block in local.blocks) {
                    item { ArticleTitleItem(block)(this) }
                    val section = local.sectionOf(block)
                    if (section != null) {
                        item { SectionCardItem(section, openViewer, block)(this) }
                    }
                }
            }
        }
    }
}

@Composable
fun SectionItem(section: HelpSection, openViewer: () -> Unit) {
    // The ratio is width over height, so a 1200×900 section gives 1.333, which is passed with
    // 0.75f to coerceAtLeast. A zero or negative dimension skips that call and uses 0.75f.
    val aspect = if (section.width > 0 && section.height > 0)
        (section.width.toFloat() / section.height.toFloat()).coerceAtLeast(0.75f)
    else 0.75f
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Prefer the thumbnail, fall back to the full image.
        var url = section.thumbnail
        // If both thumbnail and image are blank, the blank string is still handed to AsyncImage.
        if (url.isBlank()) {
            url = section.image
        }
        // clickable comes after clip, so the tap target is the rounded box. Crop fills the
        // computed ratio even when the image's own shape differs.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspect)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.surface2)
                .clickable { openViewer() },
            contentScale = ContentScale.Crop
        )
        // The caption row is left out entirely for blank text, and the 10dp spacer below still
        // separates items.
        if (section.text.isNotBlank()) {
            Text(
                "▲ ${section.text}",
                color = AppColors.ink3,
                fontSize = TypeScale.caption,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .fillMaxWidth()
            )
        }
        Spacer(Modifier.height(10.dp))
    }
}
