package com.telriza.app.rtk.ntrip

import java.util.Locale

/**
 * NTRIP 服务器(caster)要求 RTK 端上报当前大致位置，使用 NMEA-0183 $GPGGA 语句。
 * 位置取手机定位即可(基站只要一个大致位置用于选源)。
 */
object GgaBuilder {
    /**
     * 生成 NMEA-0183 $GPGGA 语句（含 CRLF 行尾）。
     * @param lat,lon 大致位置（十进制度，用于 caster 选源）
     * @param utc     UTC 时间串，原样写入
     * @param sats    卫星数，按两位数字输出
     * @param quality 定位质量
     */
    fun buildGga(
        lat: Double, lon: Double, utc: String,
        sats: Int, hdop: Double, alt: Double,
        quality: Int = 1,
    ): String {
        val (latStr, ns) = formatCoordinate(lat, degWidth = 2, posCard = "N", negCard = "S")
        val (lonStr, ew) = formatCoordinate(lon, degWidth = 3, posCard = "E", negCard = "W")
        val satsFmt = String.format(Locale.US, "%02d", sats)
        val hdopFmt = String.format(Locale.US, "%.1f", hdop)
        val altFmt = String.format(Locale.US, "%.1f", alt)
        val sb = StringBuilder()
        sb.append("GPGGA,").append(utc).append(",")
        sb.append(latStr).append(",").append(ns).append(",")
        sb.append(lonStr).append(",").append(ew).append(",")
        sb.append(quality).append(",")
        sb.append(satsFmt).append(",").append(hdopFmt).append(",")
        sb.append(altFmt).append(",M,0.0,M,,") // 大地水准面 0.0, 无差分龄期
        val body = sb.toString()
        // NMEA 校验和：'$' 与 '*' 之间所有字符的异或
        var checksum = 0
        for (i in body.indices) checksum = checksum xor body[i].code
        // The checksum is masked to one byte so %02X always prints exactly two hex digits, and the
        // CRLF ends the sentence.
        return "$" + body + "*" + String.format("%02X", checksum and 0xFF) + "\r\n"
    }

    fun formatCoordinate(
        coordinate: Double, degWidth: Int, posCard: String, negCard: String,
    ): Pair<String, String> {
        // 取绝对值做数学运算 + 用 posCard/negCard 表达方向，避免 floor 在负数下出错位
        val card = if (coordinate >= 0) posCard else negCard
        val absCoord = Math.abs(coordinate)
        val totalMin = Math.round(absCoord * 600000.0)
        val deg = (totalMin / 600000L).toInt()
        val minD = (totalMin % 600000L) / 10000.0
        // Degrees are zero-padded to degWidth and minutes to ddmm.mmmm, e.g. 31.5 at width 2 gives
        // "3130.0000" and 121.0875 at width 3 gives "12105.2500".
        val mins = String.format(Locale.US, "%0${degWidth}d", deg) + String.format(Locale.US, "%07.4f", minD)
        return mins to card
    }
}
