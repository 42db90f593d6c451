package com.telriza.app.account

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.data.AppPrefs
import com.telriza.app.screens.AboutScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SystemSettingsScreen
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.settings.FontScale
import com.telriza.app.settings.NtripSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.telriza.app.RtkApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule val compose = createComposeRule()
    private val app: RtkApp = ApplicationProvider.getApplicationContext()
    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed += it }, {}, {}, {}, {}, {}, true, {}, {})

    @Test
    fun systemSettingsSaveTheFontSizeAndStakeAccuracyForTheNextStart() {
        AppPrefs.init(app); FontScale.init(app); AccuracySettings.init(app); NtripSettings.init(app)
        compose.setContent { SystemSettingsScreen(nav) }
        compose.onNodeWithText("特大").performScrollTo().performClick()
        compose.onNodeWithText("< 0.5 cm").performScrollTo().performClick()
        val prefs = app.getSharedPreferences("rtk_settings", Context.MODE_PRIVATE)
        assertEquals(1.3f, prefs.getFloat("font_scale", 0f))
        AccuracySettings.init(app)
        assertEquals(0.5, AccuracySettings.getAccuracyCm(), 1e-6)
    }

    @Test
    fun aboutOpensTheFontLicences() {
        compose.setContent { AboutScreen(nav) }
        compose.onNodeWithText("开源字体声明").performClick()
        assertEquals(listOf(PageId.OSS_FONTS), pushed)
    }
}
