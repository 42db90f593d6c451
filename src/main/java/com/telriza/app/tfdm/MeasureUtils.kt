/*
 * Converts a centimetre length into zhang, chi and cun. It then rates the whole chi count on the
 * star cycle and the leftover cun on the purple-white cycle, each starting from a point chosen by
 * the mountain's gua and the ruler type. buildSegments maps one chi back to centimetre ranges.
 */
package com.telriza.app.tfdm

// 长度（厘米）换算为丈、尺、寸，并按星曜盘、紫白盘判吉凶。
object MeasureUtils {
    private const val EPS = 1e-9

    // 厘米 + 每寸长度 → 丈尺寸组合
    fun toChiCun(lengthCm: Double, pct: Double): TradSize {
        // pct is rounded to two decimals and used as centimetres per cun, so cun is the whole
        // length counted in cun.
        val cun = lengthCm / (Math.round(pct * 100.0) / 100.0)
        val floorChi = kotlin.math.floor(cun / 10.0 + EPS).toInt()
        val restCun = cun - floorChi * 10.0
        // Example: 266 cm at 3.33 gives 79.88 cun, so floorChi is 7 and restCun is 9.88. nCun
        // rounds to 10 and carries into tZhang 8 with left 0, shown as 0丈8尺整. restCun stays
        // unrounded.
        val nCun = Math.round(EPS + restCun).toInt()
        // 四舍五入满十寸进一尺
        val tZhang = nCun / 10 + floorChi
        val left = nCun % 10
        val chi = tZhang / 10
        val zn = tZhang % 10
        val display = if (left == 0) "${chi}丈${zn}尺整"
                      else "${chi}丈${zn}尺${left}寸"
        return TradSize(
            lengthCm,
            tZhang,
            chi,
            zn,
            restCun,
            if (left == 0) null else left,
            display,
        )
    }

    // 按山向与起盘类型，求整尺落星与零寸落紫白的吉凶
    fun evaluate(mountain: String, type: RulerType, lengthCm: Double, pct: Double): MeasureResult {
        // getValue throws when the mountain has no gua entry.
        val gua = FengShuiData.guaByMountain.getValue(mountain)
        val size = toChiCun(lengthCm, pct)
        // Under one whole chi there is no star verdict, and a zero cun digit gives no white
        // verdict.
        val starVerdict = if (size.wholeChi >= 1) {
            val start = (if (type == RulerType.TIANFU) FengShuiData.tianfuStartStar else FengShuiData.dimuStartStar)
                .getValue(gua)
            val star = shiftInCycle(size.wholeChi, start, FengShuiData.starCycle)
            Verdict(FengShuiData.starFull.getValue(star), qualityOf(star))
        } else {
            null
        }
        val whiteVerdict = size.cunIndex?.let { cun ->
            val whiteStart = (if (type == RulerType.TIANFU) FengShuiData.tianfuStartWhite else FengShuiData.dimuStartWhite)
                .getValue(gua)
            val white = shiftInCycle(cun, whiteStart, FengShuiData.whiteCycle)
            Verdict(white, if (white in FengShuiData.whiteGood) Grade.GOOD else Grade.BAD)
        }
        return MeasureResult(gua, size, starVerdict, whiteVerdict)
    }

    fun shiftInCycle(chi: Int, start: String, cycle: List<String>): String {
        val si = cycle.indexOf(start)
        val n = cycle.size
        // Steps are 1-based, so chi 1 lands on start. The double modulo keeps the index
        // non-negative: with size 8, start at index 2 and chi 10, the index is 3.
        return cycle[(((si + chi - 1) % n) + n) % n]
    }

    /**
     * Stars missing from starLuck count as bad.
     */
    fun qualityOf(short: String): Grade = FengShuiData.starLuck[short] ?: Grade.BAD

    // 该尺数落在星曜盘上是否为吉（可用线数之一）
    fun isValidStep(chi: Int, start: String): Boolean {
        if (chi < 1) return false
        val star = shiftInCycle(chi, start, FengShuiData.starCycle)
        return qualityOf(star) != Grade.BAD
    }

    // 构造某一整尺的星曜判定、该尺的厘米区间及其中紫白吉寸的厘米区间。
    // startPalace=星曜盘起点，whiteStart=紫白盘起点，cunCm=每寸厘米数。
    fun buildSegments(cunCm: Double, chi: Int, startPalace: String, whiteStart: String): UsableGua {
        val star = shiftInCycle(chi, startPalace, FengShuiData.starCycle)
        val verdict = Verdict(FengShuiData.starFull.getValue(star), qualityOf(star))
        var step = chi * 10
        val segs = mutableListOf<WhiteRange>()
        // Each good cun k gets a one-cun band centred on cun step+k. With cunCm 3.33, chi 7 and k
        // 3 the band is 241–245, and the chi itself spans 233–266.
        for (k in 1..9) {
            val w = shiftInCycle(k, whiteStart, FengShuiData.whiteCycle)
            val range = if ((if (w in FengShuiData.whiteGood) Grade.GOOD else Grade.BAD) == Grade.GOOD) {
                val mid = (k + step).toDouble()
                WhiteRange(w, Math.round((mid - 0.5) * cunCm).toInt(), Math.round((mid + 0.5) * cunCm).toInt())
            } else {
                null
            }
            if (range != null) segs.add(range)
        }
        val left = Math.round(step * cunCm).toInt()
        step += 10
        val right = Math.round(step * cunCm).toInt()
        return UsableGua(verdict, left, right, segs)
    }
}
