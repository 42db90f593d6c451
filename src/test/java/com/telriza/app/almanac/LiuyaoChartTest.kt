package com.telriza.app.almanac

import app.tables.Liuyao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LiuyaoChartTest {

    /** Mid-slot of the first 爻 of 地雷复: only 初九 moves, and 复 turns into 坤为地. */
    @Test
    fun degreeGivesGuaLineAndChangedGua() {
        assertEquals(Liuyao.Result(false, "坤为地", 1, 1, "", "初九"), Liuyao.analyze(0.46875))
        // A full turn lands on the same line.
        assertEquals(Liuyao.analyze(0.46875), Liuyao.analyze(360.46875))
    }

    /** Within 0.3° of a line edge both lines move (压线); never across into the next gua. */
    @Test
    fun edgeOfALineMovesTheNeighbourInsideTheSameGuaOnly() {
        val pressed = Liuyao.analyze(0.9375 + 0.1)
        assertEquals(true, pressed.isDouble)
        assertEquals("地水师", pressed.bianGua)
        assertEquals("压初二爻线", pressed.lineLabel)
        // 5.625° starts the second gua: its lower neighbour belongs to 地雷复, so only one line moves.
        assertEquals(false, Liuyao.analyze(5.625 + 0.1).isDouble)
        assertEquals("二三合五 生数主丁", Liuyao.pairVerdict(3, 2))
    }
}
