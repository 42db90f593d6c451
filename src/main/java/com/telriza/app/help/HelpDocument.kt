/*
 * A help article as the article page shows it: title, update date, subtitle, its pictures
 * (sections) and its blocks, built from the server's HelpArticleDto. A text block ("txt") carries
 * its text in v; a picture block ("img") points with i at one of the article's media.
 */
package com.telriza.app.help

import app.data.ApiResult
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

/** One picture of an article: its size, caption, thumbnail and full image. */
data class HelpSection(
    val width: Int,
    val height: Int,
    val text: String,
    val thumbnail: String,
    val image: String,
)

class HelpDocument(
    val title: String,
    val date: String,
    val subtitle: String,
    val sections: List<HelpSection>,
    val blocks: List<HelpBlockDto>,
) {
    /** The picture an "img" block shows, or null for a text block or an index out of range. */
    fun sectionOf(block: HelpBlockDto): HelpSection? = if (block.t == "img") sections.getOrNull(block.i) else null
}

typealias DistApi = HelpDocument

fun HelpArticleDto.toDocument() = HelpDocument(
    title,
    publishedAt,
    content,
    media.map { HelpSection(it.w, it.h, it.caption, it.thumb.ifBlank { it.mid }, it.orig.ifBlank { it.mid }) },
    blocks,
)

/** The text of a block ("" for a picture block) and the picture it points at. */
val HelpBlockDto.path: String get() = v ?: ""
val HelpBlockDto.index: Int get() = i

suspend fun LuopanRepository.distdet(id: Long): ApiResult<HelpDocument> {
    val r = api.getHelpDetail(id)
    return ApiResult(r.code, r.message, r.data?.toDocument())
}

fun <T> ApiResult<T>.getOrNull(): T? = if (isSuccess) data else null

/** Opens the picture viewer on the article's full images, at the one tapped. */
fun NavActions.openHelpViewer(doc: HelpDocument, index: Int) {
    HelpViewerState.setViewerImages(doc.sections.map { it.image })
    HelpViewerState.setViewerStart(index)
    push(PageId.HELP_IMAGE_VIEWER)
}
