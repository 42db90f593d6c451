/*
 * Parses pasted free text into recipient name, phone, province, city, county and detail, then
 * writes each part it finds into the form state and clears that field's error. The phone is pulled
 * out first. Regions are then matched from province down, and each match is removed from the text.
 * What remains is split into tokens for the name and the detail. A toast reports how many of the
 * four groups were filled; fields with nothing found keep their old values.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal suspend fun addressRecognize(
  srcRef: Ref.ObjectRef<String>,
  ctx: Context,
  name: MutableState<String>,
  errName: MutableState<String?>,
  tel: MutableState<String>,
  errTel: MutableState<String?>,
  province: MutableState<String>,
  city: MutableState<String>,
  county: MutableState<String>,
  errRegion: MutableState<String?>,
  detail: MutableState<String>,
  errDetail: MutableState<String?>,
) {
  val raw = srcRef.element
  val provs = RegionData.load(ctx)
  val parsed =
    if (raw.isBlank()) {
      RegionData.ParsedAddress()
    } else {
      var t = raw
      // 手机号去空格/横线
      t = Regex("(?<!\\d)1[\\s-]*[3-9](?:[\\s-]*\\d){9}(?!\\d)").replace(t) { it.value.replace(Regex("[\\s-]"), "") }
      // 手机号
      var tNum: String? = null
      // Only the first number is kept, but every copy of it is replaced by a space so neighbouring
      // words stay apart.
      Regex("1[3-9]\\d{9}").find(t)?.value?.let {
        tNum = it
        t = t.replace(it, " ")
      }
      // 省/市/区
      var p: String? = null
      var area0: String? = null
      val cityRef = Ref.ObjectRef<String?>()
      RegionData.matchRegionName(t, provs.map { it.name })?.let { (pn, ps) ->
        p = pn
        // Only the first occurrence of the matched text is removed, so the city search sees the
        // rest.
        t = t.replaceFirst(ps, "")
        val provObj = provs.first { it.name == p }
        RegionData.matchRegionName(t, provObj.cities.map { it.name })?.let { (cn, cs) ->
          cityRef.element = cn
          t = t.replaceFirst(cs, "")
          val cityObj = provObj.cities.first { it.name == cn }
          RegionData.matchRegionName(t, cityObj.areas)?.let { (an, asr) ->
            area0 = an
            t = t.replaceFirst(asr, "")
          }
        }
          // 市或区没匹配上时，从全省的区里直接匹配
          ?: RegionData.matchRegionName(t, provObj.cities.flatMap { it.areas })?.let { (an, asr) ->
            area0 = an
            // The owner is the first city whose areas contain the name, so an area name shared by
            // two cities goes to the earlier one.
            val owner = provObj.cities.first { it.areas.contains(an) }
            cityRef.element = owner.name // 回填真正所属的城市
            t = t.replaceFirst(asr, "")
          }
      }
      // 拆 token
      val skip =
        setOf(
          "收货人",
          "收件人",
          "联系人",
          "联系人名",
          "姓名",
          "电话",
          "手机",
          "手机号",
          "手机号码",
          "联系电话",
          "地址",
          "详细地址",
          "收货地址",
        )
      // Splits on whitespace and ASCII or Chinese punctuation, and drops label words such as 姓名 or
      // 地址.
      val kept =
        Regex("[\\s,，;；。:：、|/]+")
          .split(t)
          .map { it.trim() }
          .filter { it.isNotEmpty() && it !in skip }
      // 姓名（2-4 字纯中文）最短
      val nm = kept.filter { it.length in 2..4 && Regex("^[\\u4e00-\\u9fa5·]+\$").matches(it) }.minByOrNull { it.length }
      // detail = 其余拼接
      val detail = kept.filter { it != nm }.joinToString(" ")
      // The name is the shortest 2 to 4 character Chinese token; detail shorter than 3 characters,
      // e.g. "5号", counts as not found.
      val d = if (detail.length >= 3) detail else null
      if (cityRef.element?.let { RegionData.isAdministrativeDivision(it) } == true) {
        cityRef.element = ""
      }
      RegionData.ParsedAddress(nm, tNum, p, cityRef.element, area0, d)
    }
  // 填字段
  val n = Ref.IntRef()
  parsed.name?.let {
    name.value = it
    errName.value = null
    n.element++
  }
  parsed.tel?.let {
    tel.value = it
    errTel.value = null
    n.element++
  }
  parsed.province?.let {
    province.value = it
    // Region fields are filled only when a province matched; a missing city or county becomes an
    // empty string.
    city.value = parsed.city ?: ""
    county.value = parsed.county ?: ""
    errRegion.value = null
    n.element++
  }
  parsed.detail?.let {
    detail.value = it
    errDetail.value = null
    n.element++
  }
  showToast(ctx, if (n.element == 0) "没识别出内容,请检查文本" else "已识别 ${n.element} 项,请核对")
}
