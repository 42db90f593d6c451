package com.telriza.app.almanac

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.luopanapi.RikeDto
import com.telriza.app.luopanapi.RikeFormValue
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.v4.RikeDetailScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RikeDetailScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /** 日课详解 of a 嫁娶 record: the day's header and the 丛辰 sections loaded from the server. */
    @Test
    fun detailShowsTheDayAndItsCongChenSections() {
        signIn("13800000041")
        ScopeStore.setDetail(
            RikeDto(type = "嫁娶", name = "王李婚期", rikeTime = "2024-02-10 12:00",
                formValues = listOf(RikeFormValue("乾命", "1990"), RikeFormValue("坤命", "1992"))),
        )
        val nav = NavActions({}, {}, {}, {}, {}, {}, true, {}, {})
        compose.setContent { RikeDetailScreen(nav) }
        compose.onNodeWithText("王李婚期 · 2024-02-10").assertExists()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("坤命吉星").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2024年2月10日").assertExists()
        compose.onNodeWithText("乾命凶星").assertExists()
        // the day's pillar of 2024-02-10
        compose.onNodeWithText("甲辰").assertExists()
    }

    /** A burial record offers the other 择日 methods; 奇门 reads the hour's 定局 and plate from the server. */
    @Test
    fun burialRecordOpensTheQimenPlate() {
        signIn("13800000042")
        ScopeStore.setDetail(
            RikeDto(type = "安葬", name = "张府安葬", rikeTime = "2024-02-10 12:00",
                formValues = listOf(RikeFormValue("坐向", "子山午向"), RikeFormValue("仙命", "1950"))),
        )
        compose.setContent { RikeDetailScreen(NavActions({}, {}, {}, {}, {}, {}, true, {}, {})) }
        compose.onNodeWithText("奇门").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("局").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("置闰").assertExists()
    }
}
