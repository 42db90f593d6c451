/*
 * Wraps one menu action as a no-argument function: invoke switches on caseId to pop, push a page,
 * ask for login, or compute the house facing. Cases 1, 5 and 15 push their page only when
 * presenter.isLoggedIn is true and otherwise call requestLogin. Case 7 reads the RouteState points
 * and writes MeasureState2 before navigating.
 */
package com.telriza.app.camera

import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoMath
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.MeasureState2
import com.telriza.app.ui2.MeasureStore2
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.RouteState
import format.DegreeFormat

// 菜单点击动作，按 caseId 分发
class MenuActionTask2(val presenter: NavigationActions, val caseId: Int) : kotlin.Function0<kotlin.Unit> {
    /**
     * Any caseId not matched below, including negatives, pushes SURVEY_SHARES.
     */
    override fun invoke() { when(caseId) { 0 -> presenter.pop()
    1 -> (if (presenter.isLoggedIn) presenter.push(AppPage.DIST_CENTER) else presenter.requestLogin())
    2 -> presenter.push(AppPage.DIST_TEAM)
    3 -> presenter.pop()
    4 -> presenter.pop()
    5 -> (if (presenter.isLoggedIn) presenter.push(AppPage.SHOP_CART) else presenter.requestLogin())
    6 -> presenter.push(AppPage.OSS_FONTS)
    7 -> { // 由 A→B 方位与 B 点磁偏角推算房屋坐向
            val rawA = RouteState.rawA; val rawB = RouteState.rawB
            val h = if (rawA != null && rawB != null) {
                val backB = GeoMath.bearing(rawA.first, rawA.second, rawB.first, rawB.second)
                // 左右模式下方位先加 270°
                val backWn = if (RouteState.axis == "left-right") GeoMath.normalize(backB + 270.0) else backB
                // The declination at B is subtracted and then 180° is added: a 30° bearing with a
                // 5° declination gives 30 − 5 + 180 = 205°.
                val hw = GeoMath.normalize(GeoMath.normalize(backWn - GeoDeclination.declination(rawB.first, rawB.second)) + 180.0)
                hw
            } else null
            // If either point is missing, both the degree and the label become null, and
            // navigation still happens.
            MeasureState2.houseZuoDeg = h; MeasureState2.houseZuoLabel = h?.let { DegreeFormat.format(it) }
            // Coming back from a measurement pops to the existing C1P_STAKE and clears
            // measureReturn, so later taps take the other branch; otherwise the state is cleared
            // and C1P_STAKE is pushed anew.
            if (MeasureState2.measureReturn) { MeasureState2.houseZuoSource = "measure"; MeasureState2.measureReturn = false; presenter.popTo(AppPage.C1P_STAKE) }
            else { MeasureState2.houseZuoSource = "carried"; MeasureState2.clear(); presenter.push(AppPage.C1P_STAKE) }
        }
    8 -> presenter.pop()
    9 -> presenter.pop()
    10 -> presenter.requestLogin()
    11 -> presenter.push(AppPage.DISCOVER_SEARCH)
    12 -> presenter.push(AppPage.QN_SETTINGS)
    13 -> presenter.push(AppPage.F3_CENTER)
    14 -> presenter.pop()
    15 -> (if (presenter.isLoggedIn) presenter.push(AppPage.MSG_LIST) else presenter.requestLogin())
    16 -> presenter.requestLogin()
    // The records kind is written before the push.
    17 -> { MeasureStore2.rtkRecordsKind = "stake"; presenter.push(AppPage.RTK_RECORDS) }
    else -> presenter.push(AppPage.SURVEY_SHARES) } }
}
