/*
 * Stores a captured fix's coordinates and quality into one of two shared state holders chosen by
 * mode. It then plays a close alert against that holder's reference point and pushes the matching
 * done page.
 */
package com.telriza.app.ui2

import android.content.Context

/**
 * 定位采集结果回调：记录采集点与定位质量并提示后跳转完成页。
 *  mode 为 0：写入丈量状态，跳转 C_DONE；
 *  其它 mode：写入放样状态，跳转 C1P_DONE。
 */
internal class ResultCallback(
    private val context: Context,
    private val nav: NavigationActions,
    private val mode: Int,
) : (CapturedFix) -> Unit {

    override fun invoke(cf: CapturedFix) {
        // Any mode other than 0, negative values included, takes the second branch.
        when (mode) {
            0 -> {
                MeasureState.placedB = cf.lat to cf.lon
                MeasureState.qualPlaced = cf.quality
                playCloseAlert(context, MeasureState.rawA, MeasureState.placedB)
                nav.push(AppPage.C_DONE)
            }
            else -> {
                MeasureState2.placed = cf.lat to cf.lon
                MeasureState2.qualPlaced = cf.quality
                playCloseAlert(context, MeasureState2.rawBase, MeasureState2.placed)
                nav.push(AppPage.C1P_DONE)
            }
        }
    }
}
