/*
 * Wraps three unrelated actions behind one callable chosen by kind. Both p1 and target are cast to
 * the types that kind expects, so a mismatched argument throws ClassCastException.
 */
package com.telriza.app.dianji

import android.webkit.WebView
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.CapturedFix
import com.telriza.app.ui2.MeasureState
import com.telriza.app.ui2.NavigationActions

// 按 kind 分派的回调：0 按篇 id 取标题，1 记录定位结果并跳转，其余在 WebView 中加载网址。
class OfflineActions(val kind: Int, val target: Any) : Function1<Any, Any> {

    /**
     * Kind 0 returns a String while the others return Unit, so callers must know which kind they
     * built.
     */
    override fun invoke(p1: Any): Any = when (kind) {

        // 在离线数据中查找篇目标题，找不到返回空串
        0 -> { val id = p1 as Int; (target as OfflineData).pieces.firstOrNull { it.id == id }?.title ?: "" }
        // 记录定位坐标与质量后跳转到完成页
        1 -> { val cf = p1 as CapturedFix; MeasureState.placedB = cf.lat to cf.lon; MeasureState.qualPlaced = cf.quality; (target as NavigationActions).push.go(AppPage.C_DONE); Unit }
        else -> { val view = p1 as WebView; view.loadUrl(target as String); Unit }
    }
}
