/*
 * Checks that the system settings and about screens persist choices locally, push them to the test
 * server and drive account deregistration. The settings holders read shared preferences, so they
 * are initialised before the screen is composed, and re-initialising one reads back what was
 * stored, as a later app start would. Server-side effects are confirmed by polling the test
 * server's tables; the deregistration test also watches the latest toast and the logout callback.
 */
package com.telriza.app.account

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.data.AppPrefs
import app.data.LoginSession
import app.tables.PanType
import com.telriza.app.projects.signIn
import com.telriza.app.server.TestServer
import com.telriza.app.screens.AboutScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SystemSettingsScreen
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.settings.FontScale
import com.telriza.app.settings.NtripSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.telriza.app.RtkApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule val compose = mainComposeRule()
    /**
     * The cast throws ClassCastException unless the test application is an RtkApp.
     */
    private val app: RtkApp = ApplicationProvider.getApplicationContext()
    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed += it }, {}, {}, {}, {}, {}, true, {}, {})

    @Test
    fun systemSettingsSaveTheFontSizeAndStakeAccuracyForTheNextStart() {
        // Every settings holder is initialised with the application before composing, so the
        // screen finds them ready.
        AppPrefs.init(app); FontScale.init(app); AccuracySettings.init(app); NtripSettings.init(app)
        compose.setContent { SystemSettingsScreen(nav) }
        compose.onNodeWithText("特大").performScrollTo().performClick()
        compose.onNodeWithText("< 0.5 cm").performScrollTo().performClick()
        // Reads the raw store to prove that the 特大 choice was written as 1.3 under font_scale, not
        // just held in memory.
        val prefs = app.getSharedPreferences("rtk_settings", Context.MODE_PRIVATE)
        assertEquals(1.3f, prefs.getFloat("font_scale", 0f))
        // Re-initialising reloads from preferences, so the 0.5 cm value checked next comes from
        // what was saved rather than from memory.
        AccuracySettings.init(app)
        assertEquals(0.5, AccuracySettings.getAccuracyCm(), 1e-6)
    }

    @Test
    fun aPlateModeChangeIsSentToTheServer() {
        signIn("13900000341")
        val server = TestServer.start()
        val uid = LoginSession.getUserId().toLong()
        // Picks the first plate type other than the current one, so the click is a real change
        // that the screen must sync.
        val plate = PanType.values().first { it != AppPrefs.getPlateMode() }
        compose.setContent { SystemSettingsScreen(nav) }
        compose.onNodeWithText(plate.label).performScrollTo().performClick()
        // A missing settings row gives a null whose toString is "null", which just keeps the poll
        // going until the row's JSON holds the chosen enum name.
        compose.until { server.table("settings")[uid]?.get("data").toString().contains("\"plateMode\":\"${plate.name}\"") }
    }

    @Test
    fun deregistrationTakesTheSmsCodeAndRemovesTheAccount() {
        signIn("13900000342")
        val server = TestServer.start()
        val uid = LoginSession.getUserId().toLong()
        var loggedOut = 0
        // A local NavActions whose sixth callback counts logouts; it shadows the field for this
        // test only.
        val nav = NavActions({}, {}, {}, {}, {}, { loggedOut++ }, true, {}, {})
        // Matches only a text field inside the dialog, so the settings screen's own inputs are
        // never picked.
        val codeField = hasSetTextAction() and hasAnyAncestor(isDialog())
        compose.setContent { SystemSettingsScreen(nav) }
        compose.onNodeWithText("注销账号").performScrollTo().performClick()
        compose.onNodeWithText("获取验证码").performClick()
        compose.until { server.smsCode("13900000342") != null }
        val code = server.smsCode("13900000342")
        // Types whichever of the two fixed codes differs from the real one, so the first attempt
        // is always wrong.
        compose.onNode(codeField).performTextInput(if (code == "000000") "111111" else "000000")
        compose.onNodeWithText("确认注销").performClick()
        compose.until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals(0, loggedOut)

        // Reopens the dialog and reuses the first code without requesting another, so the failed
        // attempt must not have voided it.
        compose.onNodeWithText("注销账号").performScrollTo().performClick()
        compose.onNode(codeField).performTextInput(code)
        compose.onNodeWithText("确认注销").performClick()
        compose.until { loggedOut == 1 }
        // The account row is gone under its user id, and the local session is cleared.
        assertFalse(server.table("user").containsKey(uid))
        assertFalse(LoginSession.get())
    }

    @Test
    fun aboutOpensTheFontLicences() {
        compose.setContent { AboutScreen(nav) }
        compose.onNodeWithText("开源字体声明").performClick()
        assertEquals(listOf(PageId.OSS_FONTS), pushed)
    }
}
