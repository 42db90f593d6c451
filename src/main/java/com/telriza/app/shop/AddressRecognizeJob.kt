/*
 * Turns pasted text into a name, phone, region and detail, and writes only what it found into the
 * caller's form state. The phone is removed first, region names are then matched and cut from the
 * text level by level, and the leftover tokens yield the name and detail.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState

/** 智能识别:从整段文本里抽出 姓名/电话/省/市/区/详细地址,并填入表单。 */
object AddressRecognizeJob {
    suspend fun recognize(
        raw: String,
        ctx: Context,
        name: MutableState<String>, errName: MutableState<String?>,
        tel: MutableState<String>, errTel: MutableState<String?>,
        province: MutableState<String>, city: MutableState<String>,
        county: MutableState<String>, errRegion: MutableState<String?>,
        detail: MutableState<String>, errDetail: MutableState<String?>,
    ) {
        val provinces = RegionData.load(ctx)
        val addr = if (raw.isBlank()) RegionData.ParsedAddress() else {
            // 把手机号数字间的空格/横线先收掉,避免 "连续 11 位" 匹配被拆开
            val compact = Regex("(?<!\\d)1[3-9]\\d(?:[\\s-]*\\d){8}(?!\\d)").replace(raw) { it.value.replace(Regex("[\\s-]+"), "") }
            val tf = Regex("1[3-9]\\d{9}").find(compact)?.value
            // Every occurrence of the number is replaced by a space, which later also acts as a
            // token separator.
            var text = if (tf != null) compact.replace(tf, " ") else compact

            // 省 → 市 → 区,逐级从文本里"吃掉"已识别的地名
            var pp: String? = null; var pc: String? = null; var pco: String? = null
            RegionData.matchArea(text, provinces.map { it.name })?.let { (p, c) ->
                pp = p; text = text.replaceFirst(c, "")
                val prov = provinces.first { it.name == p }
                // Runs when no city matched, or a city matched but none of its districts did;
                // every district of the province is then searched, and a hit overwrites pc with
                // the city that owns it.
                if (RegionData.matchArea(text, prov.cities.map { it.name })?.let { (cn, cc) ->
                        pc = cn; text = text.replaceFirst(cc, "")
                        val cityO = prov.cities.first { it.name == cn }
                        RegionData.matchArea(text, cityO.areas)?.let { (an, ca) ->
                            pco = an; text = text.replaceFirst(ca, ""); true
                        } ?: false
                    } != true) {
                    RegionData.matchArea(text, prov.cities.flatMap { it.areas })?.let { (an, ca) ->
                        pco = an; text = text.replaceFirst(ca, "")
                        pc = prov.cities.first { it.areas.contains(an) }.name
                    }
                }
            }

            val stripWords = setOf("收货人","收件人","联系人","联系人名","姓名","电话","手机","手机号","手机号码","联系电话","地址","详细地址","收货地址")
            val tokens = text.split(Regex("[\\s,，;；。:：、|/]+"))
                .map { it.trim() }.filter { it.isNotEmpty() && it !in stripWords }
            // The name is the shortest token made of two to four Chinese characters or middle
            // dots, and the first one wins a tie; for example, tokens 张三 and 北京路 give 张三.
            val nm = tokens.filter { it.length in 2..4 && it.matches(Regex("^[\\u4e00-\\u9fa5·]+$")) }.minByOrNull { it.length }
            // The detail keeps the other tokens joined with spaces and is dropped when it is
            // shorter than three characters.
            val detailStr = tokens.filter { it != nm }.joinToString(" ").takeIf { it.length >= 3 }

            if (pc?.let { RegionData.isDivisionLabel(it) } == true) pc = ""
            RegionData.ParsedAddress(name = nm, tel = tf, province = pp, city = pc, county = pco, detail = detailStr)
        }

        // 只灌入识别到的字段(部分识别不清空其它),并清除对应错误提示
        var filled = 0
        addr.name?.let { name.value = it; errName.value = null; filled++ }
        addr.tel?.let { tel.value = it; errTel.value = null; filled++ }
        addr.province?.let {
            // A recognised province also resets city and county, setting them to blank when they
            // were not found.
            province.value = it; city.value = addr.city ?: ""; county.value = addr.county ?: ""
            errRegion.value = null; filled++
        }
        addr.detail?.let { detail.value = it; errDetail.value = null; filled++ }

        showToast(ctx,
            if (filled == 0) "没识别出内容,请检查文本"
            else "已识别 ${filled} 项,请核对")
    }
}
