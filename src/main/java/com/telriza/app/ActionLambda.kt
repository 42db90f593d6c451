/*
 * Bundles several unrelated no-argument UI callbacks into one class, where kind picks the branch
 * and that branch casts target and payload to the types it needs. A kind paired with values of the
 * wrong type throws ClassCastException when invoked. Most branches write shared state first
 * (preferences, a selection store, an edit id) and navigate afterwards, so the opened page can
 * read that state. Any kind other than 0 to 8 falls through to the last branch.
 */
package com.telriza.app

import android.content.Context
import androidx.compose.runtime.MutableState
import app.data.AppPrefs
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.RikeDto
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.member.MembershipOrder
import com.telriza.app.qingnang.QingNangState
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.track.Track
import com.telriza.app.screens.NavActions
import com.telriza.app.ui2.DZhushiStore as NoteStore
import com.telriza.app.screens.PackageVm
import com.telriza.app.screens.PageId
import com.telriza.app.screens.ProjectMapUtil
import com.telriza.app.ui2.ZhushiPerson
import com.telriza.app.screens.colorToHex
import com.telriza.app.screens.navigate

/** 无参回调：按 kind 执行对应的界面动作，target 与 payload 是捕获的值。 */
class ActionLambda(val target: Any?, val kind: Int, val payload: Any?) : () -> Unit {
  override fun invoke() {
    return when (kind) {
      0 -> {
        // Consent is recorded before initAfterConsent runs, so app init already sees it. The as?
        // cast skips init when the application is not an RtkApp.
        AppPrefs.isPrivacyConsented = true
        (target as MainActivity).application.let { (it as? RtkApp)?.initAfterConsent() }
        Track.track("privacy_agree", emptyMap())
        (payload as MutableState<Boolean>).value = true
        Unit
      }
      1 -> {
        (target as NavActions).push.navigate(
            if ((payload as MembershipOrder).type == "cors") PageId.CORS_CONFIG else PageId.MEMBER_CENTER)
        Unit
      }
      2 -> {
        (payload as MutableState<Boolean>).value = false
        (target as NavActions).push.navigate(PageId.MEMBER_CENTER)
        Unit
      }
      3 -> { (target as (UsbSerialItem) -> Any?).invoke(payload as UsbSerialItem); Unit }
      4 -> { (target as (String) -> Any?).invoke(payload as String); Unit }
      5 -> {
        // 从当前范围的人员列表中删除 target 并保存。
        val scope = colorToHex((payload as MutableState<Long>).value)
        NoteStore.getPeopleCache(scope).remove(target as ZhushiPerson)
        NoteStore.savePeople(scope); Unit
      }
      6 -> {
        // The edit id is set before navigating, so the QN_EDIT page can load it on arrival.
        QingNangState.setEditId(target as String); (payload as NavActions).push.navigate(PageId.QN_EDIT)
        Unit
      }
      7 -> {
        (payload as MutableState<String>).value = (target as PackageVm).sku
        Unit
      }
      8 -> {
        val name = CurrentSelection.currentName
        // Taking Number lets callers pass Int or Double coordinates, which are converted to Double
        // here.
        val (lat, lng) = payload as Pair<Number, Number>
        ProjectMapUtil.shareProjectLocation(
            target as Context, name, lat.toDouble(), lng.toDouble())
        Unit
      }
      else -> {
        // The detail is stored before navigation so that RIKE_DETAIL can read it.
        ScopeStore.setDetail(target as RikeDto)
        (payload as NavActions).push.navigate(PageId.RIKE_DETAIL)
        Unit
      }
    }
  }
}
