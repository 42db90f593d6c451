/*
 * Supports the rike list screens. It gives palette and title-font aliases, opens a record by
 * storing it and then pushing the detail page, and loads the list by building or by project. A
 * failed load comes back as a result instead of an exception. It also draws a header row whose
 * title colour can be overridden. openRike's store-then-push order is what lets the detail page
 * read the record through ScopeStore.current.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.ApiResult
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RikeDto
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

/** The v4 rike screens read these palette tones under these names. */
val AppPalette.inkSoft: Color get() = AppPalette.ink2
val AppPalette.lineStrong: Color get() = AppPalette.hair2

/** 页面标题字体（思源宋体） */
val TitleFontFamily: FontFamily get() = FontFamilies.serifFamily()

/** 打开一条日课：记下它，再进日课详解。 */
fun NavActions.openRike(item: RikeDto) {
    // The item is stored before the push, so the detail page finds it as the current record as
    // soon as it is composed.
    ScopeStore.setDetail(item)
    push(PageId.RIKE_DETAIL)
}

/**
 * 日课列表：有建筑时按建筑查，否则按项目查；两者都没有时查全部。
 * 网络异常不抛出，返回 code -1。
 */
suspend fun LuopanRepository.getRikeList(buildingId: Long, projectId: Long): ApiResult<List<RikeDto>> {
    // An id of 0 or less means none, and the building wins over the project. For example, (5, 9)
    // queries building 5 only, (0, 9) queries project 9, and (0, 0) passes null for both.
    val bid = if (buildingId > 0) buildingId else null
    val pid = if (projectId > 0 && buildingId <= 0) projectId else null
    // Any Exception becomes ApiResult with code -1 and the exception message, or 网络异常 when the
    // message is null. Callers therefore check the code instead of catching.
    return try {
        api.listRike(bid, pid)
    } catch (e: Exception) {
        ApiResult(-1, e.message ?: "网络异常")
    }
}

/** 页头：返回、标题与副标题；accent 给标题换色，null 用正文色。 */
@Composable
fun SectionHeader(title: String, sub: String, onBack: () -> Unit, accent: Color?) {
    Row(Modifier.fillMaxWidth().background(AppPalette.surface).padding(horizontal = 8.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onBack).padding(horizontal = 10.dp, vertical = 6.dp)) {
            Text("‹ 返回", color = AppPalette.ink2, fontSize = 14.sp)
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null accent falls back to ink, so callers pass null to get the normal title
            // colour.
            Text(title, color = accent ?: AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily)
            if (sub.isNotBlank()) Text(sub, color = AppPalette.ink3, fontSize = 12.sp)
        }
        // The same 64dp spacer as DetailTopBar keeps this title centred against the back button.
        Spacer(Modifier.width(64.dp))
    }
}
