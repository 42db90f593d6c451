/*
 * Launches one Def per label, each made of four separate async lookups keyed by that label's
 * luopan degree: a sanhe lookup, a tianxing sit query with default timing, a xuankong query, and a
 * SanheOutcome built from peak and indoor records. coroutineScope does not return until every
 * nested async has finished, so the Deferreds held by each Def are complete once the list comes
 * back. awaitAll keeps the labels' order. A failure in any lookup cancels the remaining ones and
 * is rethrown to the caller.
 */
package com.telriza.app.screens

import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.liqi.SanliaoRoom
import com.telriza.app.liqi.SanliaoWater
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.sanhe.SanheRemote
import com.telriza.app.tianxing.TianxingUploader
import com.telriza.app.xuankong.XuankongRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun resultDefsCoroutine(
    labels: List<String>,
    xiangByLabel: Map<String, RecordDto>,
    recs: List<RecordDto>,
    houseWaterMouth: Double?,
    sanheRepo: SanheRemote,
    tianxingRepo: TianxingUploader,
    xuankongRepo: XuankongRepository,
    year: Int,
    school: String,
    sanliaoRepo: SanliaoRepository,
) = coroutineScope {
        // One outer async per label; it only assembles the Def, while the actual work runs in the
        // four inner asyncs.
        labels.map { label ->
            async {
                Def(
                    label,
                    async { sanheRepo.lookupBySit(xiangByLabel[label]!!.luopanDeg!!) },
                    async {
                        tianxingRepo.querySit(
                            xiangByLabel[label]!!.luopanDeg!!,
                            TianxingTiming.DEFAULT,
                        )
                    },
                    async {
                        // The third argument is null here, where xuankongDefCoroutine passes a
                        // facing degree.
                        xuankongRepo.query(
                            xiangByLabel[label]!!.luopanDeg!!,
                            year,
                            null,
                            school,
                            houseWaterMouth,
                        )
                    },
                    async {
                        val xiang = xiangByLabel[label]!!

                        // Each range includes its lower bound and excludes its upper bound. A value
                        // maps to null when it is below 20, or from 180 up to just under 240.
                        fun planet(d: Double) = when {
                            // Values of 360 or more also give null; for example 45.0 takes this
                            // first branch and 300.0 takes the last.
                            d >= 20.0 && d < 60.0 -> '\u5C81'
                            d >= 60.0 && d < 120.0 -> '\u6643'
                            d >= 120.0 && d < 180.0 -> '\u664F'
                            d >= 240.0 && d < 300.0 -> '\u767D'
                            d >= 300.0 && d < 360.0 -> '\u8FB0'
                            else -> null
                        }

                        // There are at most two peaks: the first record typed as this xiang's type
                        // plus "@BZ", then the first typed with "@煞", each needing a degree;
                        // missing ones drop out before mapping.
                        val peaks =
                            listOf(
                                recs.firstOrNull {
                                    it.type == "${xiang.type}@BZ" && it.luopanDeg != null
                                },
                                recs.firstOrNull {
                                    it.type == "${xiang.type}@煞" && it.luopanDeg != null
                                },
                            ).filterNotNull().map {
                                PlatePeak(
                                    ganzhiChar(it.luopanDeg!!),
                                    planet(it.luopanDeg),
                                )
                            }
                        val n2 = peaks.size
                        // Zero or one peak gives "单击"; two peaks give "2".
                        val source = if (n2 <= 1) "单击" else peaks.size.toString()
                        // Only the 内三方 card carries the indoor section.
                        if (label != "内三方") {
                            SanheOutcome.Idle
                        } else {
                            val house = recs.firstOrNull { it.type == "坐下" } ?: recs.firstOrNull { it.type == "坐上" } // falls back to 坐上 when 坐下 is missing
                            val houseSit = house?.luopanDeg
                            // Up to three waters, all named "三", are taken from the house record's
                            // "@BZ", "@三合" and "@水" records in that order; the list is empty when
                            // there is no house record.
                            val neiWaters =
                                house?.let { h ->
                                    listOf("${h.type}@BZ", "${h.type}@三合", "${h.type}@水")
                                        .mapNotNull { t -> recs.firstOrNull { it.type == t && it.luopanDeg != null } }
                                        .map { SanliaoWater("三", getHourGlyph(it.luopanDeg!!)) }
                                }
                                    ?: emptyList()
                            val houseGlyph = houseSit?.let(::getHourGlyph)
                            // Every inner-room record with a degree becomes a room with its hour
                            // glyph and no facing or waters.
                            val rooms =
                                recs
                                    .filter { isInnerRoom(it.type) && it.luopanDeg != null }
                                    .map { room ->
                                        SanliaoRoom(roomChar = getHourGlyph(room.luopanDeg!!), facingChar = null, waters = emptyList())
                                    }
                            // The search runs only when a house glyph or at least one room exists;
                            // otherwise sanliao is null.
                            val res =
                                if (houseGlyph != null ||
                                    rooms.isNotEmpty()
                                ) {
                                    sanliaoRepo.searchRecords(
                                        zuoshanChar = houseGlyph,
                                        liqiChar = houseGlyph,
                                        neiDegrees = neiWaters,
                                        includeNeiSanfang = false,
                                        rooms = rooms,
                                    )
                                } else {
                                  null
                                }
                            // These lookups run one after another inside this async. Each is null
                            // when its source is absent: pan without a house degree, siting
                            // without a "坐山" entry, bz without a "BZ△" entry. An entry that is
                            // present but has a null degree throws.
                            SanheOutcome.Main(
                                pan = houseSit?.let { sanheRepo.lookupBySitAsPan(it) },
                                siting = xiangByLabel["坐山"]?.let { tianxingRepo.querySit(it.luopanDeg!!, TianxingTiming.DEFAULT) },
                                peakCount = n2,
                                peakSource = source,
                                bz = xiangByLabel["BZ△"]?.let { sanheRepo.lookupBySit(it.luopanDeg!!) },
                                sanliao = res,
                            )
                        }
                    },
                )
            }
        }.awaitAll()
    }
