/*
 * Forwards the pager and page index straight to PagerState.scrollToPage without checks.
 */
package com.telriza.app.help

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// 切换到指定页
internal suspend fun CoroutineScope.PagerScrollSuspend(pager: PagerState, pageIndex: Int) {
    pager.scrollToPage(pageIndex)
}
