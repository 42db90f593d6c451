/*
 * Maps a fixed index to one navigation action that runs when invoked. Most indices push or pop a
 * page or request login. A few first write shared state objects (save source, edit id, share
 * fields) and then push. Index 3 computes a house orientation from two compass points before
 * returning to or opening the stake page. Any index that is not listed pushes the records page.
 */
package com.telriza.app.shop

import app.tables.NeedleReading
import com.telriza.app.geo.GeoMath
import com.telriza.app.geo.MagneticDeclination
import com.telriza.app.luopanapi.SaveState
import com.telriza.app.qingnang.QingNangState
import com.telriza.app.screens.CompassSelectionState
import com.telriza.app.screens.MeasureState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.ShareState

class ShopNavActions(private val nav: NavActions, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            15 -> nav.push(PageId.MY_COUPONS)
            0 -> nav.push(PageId.SHOP_ADDRESS_LIST)
            1 -> nav.pop()
            2 -> nav.requestLogin()
            3 -> {
                val a = CompassSelectionState.rawA
                val b = CompassSelectionState.rawB
                // Both points are needed; if either is missing, the orientation and its label are
                // both stored as null.
                val zuo = if (a != null && b != null) {
                    val raw = GeoMath.initialBearing(a.first.toDouble(), a.second.toDouble(), b.first.toDouble(), b.second.toDouble())
                    val axisAdjusted = if (CompassSelectionState.axis == "left-right") GeoMath.normalizeBearing(raw + 270.0) else raw
                    // Worked example on the front-back axis: a bearing of 40 with declination 5
                    // gives 35 magnetic, and adding 180 gives a stored orientation of 215.
                    val magnetic = GeoMath.normalizeBearing(axisAdjusted - MagneticDeclination.magneticDeclination(b.first.toDouble(), b.second.toDouble()))
                    GeoMath.normalizeBearing(magnetic + 180.0)
                } else null
                MeasureState.houseZuoDeg = zuo
                MeasureState.houseZuoLabel = zuo?.let { NeedleReading.needleLabel(it) }
                // The flag is cleared so it applies only once. The other branch calls reset only
                // after the orientation fields have been written.
                if (MeasureState.measureReturn) {
                    MeasureState.houseZuoSource = "measure"
                    MeasureState.measureReturn = false
                    nav.popTo(PageId.C1P_STAKE)
                } else {
                    MeasureState.houseZuoSource = "carried"
                    MeasureState.reset()
                    nav.push(PageId.C1P_STAKE)
                }
            }
            4 -> nav.requestLogin()
            5 -> {
                SaveState.source = "stake"
                nav.push(PageId.C5_SAVE)
            }
            7 -> nav.requestLogin()
            6 -> nav.requestLogin()
            8 -> nav.push(PageId.MEMBER_CENTER)
            9 -> nav.push(PageId.TUTORIAL_LIST)
            10 -> nav.pop()
            11 -> nav.push(PageId.FEEDBACK_NEW)
            12 -> {
                QingNangState.editId = null
                nav.push(PageId.QN_EDIT)
            }
            13 -> nav.push(PageId.MEMBER_CENTER)
            14 -> {
                // Share fields are written before the push, and the description is cleared so an
                // earlier one is not shown with this page.
                ShareState.shareUrl = "https://app.example/luopanapi/legal/agreement"
                ShareState.shareTitle = "用户协议"
                ShareState.clearShareDescription()
                nav.push(PageId.H5_PAGE)
            }
            // Only this index checks loggedIn itself; the other login indices always request
            // login.
            16 -> if (nav.loggedIn) nav.push(PageId.SHOP_ORDER_LIST) else nav.requestLogin()
            else -> nav.push(PageId.RTK_RECORDS)
        }
    }
}
