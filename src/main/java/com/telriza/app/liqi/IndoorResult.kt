/*
 * Groups three outcomes of one indoor analysis, each of which may be null on its own.
 */
package com.telriza.app.liqi

import com.telriza.app.xuankong.XuankongResult2

data class IndoorResult(
    val bazhai: BazhaiResultView?,
    val sanliao: SanliaoOutcome?,
    val xuankong: XuankongResult2?
)
