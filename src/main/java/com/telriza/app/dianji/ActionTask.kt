/*
 * Packs many zero-argument UI callbacks into one class: caseId picks a branch, which casts
 * receiver and argument to the types that branch expects. The branch then hands a derived value to
 * a callback, writes a MutableState, or opens a record or map. The casts are unchecked, so a
 * caller that pairs a caseId with the wrong types gets a ClassCastException when invoked. Any
 * caseId above 12 stores receiver into the argument state.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.dist.DistSummary
import com.telriza.app.dist.DistWithdrawPreview
import com.telriza.app.dist.copyText
import com.telriza.app.dist.showToast
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.SearchItem
import com.telriza.app.ui2.openMapAt
import com.telriza.app.ui2.openRecord

// 无参回调:按 caseId 用 receiver / argument 执行对应的动作
internal class ActionTask(val receiver: Any?, val caseId: Int, val argument: Any?
) : kotlin.jvm.functions.Function0<Unit> {
  override operator fun invoke() {
    when (caseId) {
      0 -> {
        val page = (argument as NavEntry).page
        (receiver as (Any?) -> Unit)(page)
      }
      1 -> {
        val id = (argument as DianjiItem).id
        (receiver as (Any?) -> Unit)(id)
      }
      2 -> {
        val summary = receiver as DistSummary?
        val code = summary?.inviteCode ?: ""
        val blank = code.isBlank()
        val context = argument as Context
        // A null summary and a blank code both show the toast instead of copying.
        if (blank) {
          showToast(context, "\u9080\u8bf7\u7801\u751f\u6210\u4e2d\uff0c\u8bf7\u7a0d\u540e")
        } else {
          copyText(context, "\u9080\u8bf7\u7801",
              "\u3010\u793a\u4f8b\u5e94\u7528\u3011\u9080\u8bf7\u7801 " + code,
              "\u9080\u8bf7\u7801\u5df2\u590d\u5236")
        }
      }
      3 -> {
        // 以分为单位的金额格式化为元,去掉多余的零
        var text = ""
        val cents = (receiver as DistWithdrawPreview).amountCents
        // Zero or negative amounts leave the text empty; for example, 1200 cents gives "12" and
        // 1250 gives "12.5".
        if (cents > 0L) {
          val yuan = cents / 100
          val rest = cents % 100
          text = if (rest == 0L) {
            yuan.toString()
          } else if (rest % 10 == 0L) {
            "$yuan.${rest / 10}"
          } else {
            "$yuan." + S4.p_2.b0(2, rest.toString())
          }
        }
        (argument as MutableState<String>).value = text
      }
      4 -> {
        val value = (argument as t0.m0_2).c()
        (receiver as (Any?) -> Unit)(value)
      }
      5 -> {
        val record = receiver as LuopanRecord
        val account = record.account
        val name = S4.p_2.m0(account, "@", account)
        openRecord(record, argument as NavigationActions, name)
      }
      6 -> {
        val text = (receiver as SearchItem).text
        (argument as MutableState<String>).value = text
      }
      // The argument is forwarded unchanged.
      7 -> (receiver as (Any?) -> Unit)(argument)
      8 -> {
        (argument as MutableState<Boolean>).value = false
        (receiver as d.j_2).E("image/*")
      }
      9 -> {
        val label = AddBuildingState.label
        val pair = argument as Pair<Double, Double>
        val lat = pair.first
        val lon = pair.second
        openMapAt(receiver as Context, label, lat, lon)
      }
      10 -> {
        val value = (argument as v4.a0_2).e()
        (receiver as (Any?) -> Unit)(value)
      }
      // false is always passed as the second argument.
      11 -> (receiver as (Any?, Boolean) -> Any?)(argument, false)
      12 -> {
        // A null argument throws at !!; for example, 5.0 becomes 4.5 and 1.0 becomes 2.0.
        val size = (argument as Float?)!!.coerceIn(2.0f, 4.5f)
        (receiver as (Any?) -> Unit)(size)
      }
      else -> (argument as MutableState<Any?>).value = receiver
    }
  }
}
