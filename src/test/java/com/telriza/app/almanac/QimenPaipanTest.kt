package com.telriza.app.almanac

import almanac.QiMenDuanItem
import almanac.QiMenSiZhu
import com.telriza.app.rike.QimenParser
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class QimenPaipanTest {

    /** A 定局 answer: 空亡 by 卦 list or, failing that, by branches; 局 chosen by 局法. */
    @Test
    fun dingJuReadsVoidPalacesAndJuByMethod() {
        val data = JSONObject("""{"shikong_gua":["乾"],"rikong":"子丑","chaibu":["立春",8],"futou":["冬至",1]}""")
        val dj = QimenParser.DingJu(
            "2024-02-10 12:00:00", QiMenSiZhu(), "寅", "庚午",
            QimenParser.parsePair(data.optJSONArray("chaibu")), QimenParser.parsePair(data.optJSONArray("zhirun")),
            QimenParser.parsePair(data.optJSONArray("futou")),
            QimenParser.collectGua(data, "shikong_gua", "shikong"), QimenParser.collectGua(data, "rikong_gua", "rikong"), "",
        )
        assertEquals(setOf("6"), dj.shikongGong)
        // 子 sits in 坎 (1), 丑 in 艮 (8)
        assertEquals(listOf("1", "8"), dj.rikongGong.toList())
        assertEquals("立春" to 8, dj.getPairByJufa(QimenParser.JU_CHAIBU))
        assertEquals("冬至" to 1, dj.getPairByJufa(QimenParser.JU_YINYANG))
        assertEquals("" to 0, dj.getPairByJufa(QimenParser.JU_ZHIRUN))
    }

    /** Analysis lines split on the full-width colon; headings and blanks are dropped. */
    @Test
    fun analysisLinesSplitOnFullWidthColon() {
        val out = ArrayList<QiMenDuanItem>()
        QimenParser.parseEntries(JSONArray(listOf("吉凶：大吉", "格局：", "  ", "值符临宫", "a:b")), out)
        assertEquals(listOf(QiMenDuanItem("吉凶", "大吉"), QiMenDuanItem("", "值符临宫"), QiMenDuanItem("", "a:b")), out)
    }
}
