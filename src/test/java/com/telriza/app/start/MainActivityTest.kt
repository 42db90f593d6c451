package com.telriza.app.start

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.AppPrefs
import com.telriza.app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFirstStartAsksForConsentThenShowsTheTabs() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("同意并继续").performClick()
            assertTrue(AppPrefs.isPrivacyConsented)
            compose.onAllNodesWithText("项目").onFirst().assertExists()
            compose.onAllNodesWithText("我的").onFirst().performClick()
            compose.onNodeWithText("登录 / 注册").assertExists()
        }
    }

    @Test
    fun openTabMineOpensTheMineTab() {
        AppPrefs.isPrivacyConsented = true
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("open_tab", "mine")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.onNodeWithText("登录 / 注册").assertExists()
        }
    }
}
