package com.telriza.app.compass

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ruler.DoorType
import app.ruler.LuBanRuler
import app.ruler.Measurement
import com.telriza.app.screens.NavActions
import com.telriza.app.v4.LuBanRulerScreen
import com.telriza.app.v4.formatValue
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ruler.RulerMemory

@RunWith(RobolectricTestRunner::class)
class LubanRulerTest {
    @get:Rule
    val compose = createComposeRule()

    private val nav = NavActions({}, {}, {}, {}, {}, {}, false, {}, {})

    @Test
    fun screenReadsALengthAsCunAndVerdict() {
        // 30 cm at 3 cm a cun: 10 cun; a 門光尺 word spans 1.35 cm, so 30 cm is the 23rd word: 劫 · 離鄉
        RulerMemory.type = DoorType.MEN
        RulerMemory.cun = 3f
        RulerMemory.offset = 30f
        compose.setContent { LuBanRulerScreen(nav) }
        compose.onNodeWithText("10.00").assertExists()
        compose.onNodeWithText("劫").assertExists()
        compose.onNodeWithText("離鄉").assertExists()
        compose.onNodeWithText("慎").assertExists()
    }

    @Test
    fun aLengthOnAWordBoundaryStaysInTheLowerWord() {
        val step = 3f * 1.8f / 4f
        assertEquals(Measurement("財", "迎福", true), LuBanRuler.measure(4 * step - 0.01f, DoorType.MEN, 3f))
        assertEquals(Measurement("病", "退財", false), LuBanRuler.measure(4 * step + 0.01f, DoorType.MEN, 3f))
        assertEquals(Measurement("財", "財德", true), LuBanRuler.measure(0f, DoorType.MEN, 3f))
    }

    @Test
    fun theRulerWrapsAfterItsLastCharacter() {
        // 門光尺: 8 characters × 4 words; 丁蘭尺: 10 × 4, each word 1.3 cun / 4
        val men = 3f * 1.8f / 4f
        assertEquals(Measurement("本", "興旺", true), LuBanRuler.measure(32 * men - 0.01f, DoorType.MEN, 3f))
        assertEquals(Measurement("財", "財德", true), LuBanRuler.measure(32 * men + 0.5f * men, DoorType.MEN, 3f))
        val ding = 3f * 1.3f / 4f
        assertEquals(Measurement("丁", "及第", true), LuBanRuler.measure(41.5f * ding, DoorType.DING, 3f))
    }

    @Test
    fun anEditedSizeIsTakenInACommaDecimalLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            RulerMemory.type = DoorType.MEN
            RulerMemory.cun = 3f
            RulerMemory.offset = 30f
            compose.setContent { LuBanRulerScreen(nav) }
            // 1寸 3.00 cm, a 5 appended: 3.005 cm a cun, so 30 cm reads 9.98 cun
            compose.onNodeWithText(formatValue(3f)).performClick()
            compose.onNodeWithText("5").performClick()
            compose.onNodeWithText("✓").performClick()
            compose.onNodeWithText("9.98").assertExists()
        } finally {
            Locale.setDefault(locale)
        }
    }
}
