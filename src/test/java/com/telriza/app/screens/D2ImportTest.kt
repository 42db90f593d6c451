package com.telriza.app.screens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.projects.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class D2ImportTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun importedRecordShowsItsMountainAndFenjin() {
        signIn("13900000501")
        runBlocking {
            val projectId = LuopanRepository().saveProject(null, "卧龙", "阳宅", "住宅").data!!.id
            LuopanServices.api.saveRecord(projectId, "坐向", "rtk", null, null, null, 0.5, null, null, null, "子",
                null, null, null, null, null, null, null)
        }
        val page = mutableStateOf(PageId.D2_IMPORT)
        val nav = NavActions({ page.value = it }, {}, {}, {}, {}, {}, true, {}, {})
        compose.setContent { if (page.value == PageId.D2_IMPORT) D2ImportScreen(nav) else D3ResultScreen(nav) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("卧龙")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("卧龙").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("坐向")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("坐向").performClick()
        // 0.5° lies in 子山午向's middle fenjin, 戊子
        compose.onNodeWithText("坐向　子山午向 正针 戊子分金").assertExists()
    }
}
