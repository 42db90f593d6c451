/*
 * Forwards the pager and page index straight to g0.Q_2.t without checks.
 */
package com.telriza.app.help

import U4.CoroutineScope

// 切换到指定页
internal suspend fun CoroutineScope.PagerScrollSuspend(pager: g0.Q_2, pageIndex: Int) {
    g0.Q_2.t(pager, pageIndex)
}
