package com.telriza.app.rtk

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.data.AppPrefs
import com.telriza.app.MainActivity
import com.telriza.app.RtkApp
import com.telriza.app.projects.signIn
import com.telriza.app.server.NtripCaster
import com.telriza.app.settings.NtripSettings
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/** 首页 → RTK连接 as a user goes: the connect page lists the USB receiver and connects it with the saved caster. */
@RunWith(RobolectricTestRunner::class)
class RtkConnectFromHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val caster = NtripCaster.start(0).apply { addAccount("test", "test") }

    @After
    fun stop() = caster.close()

    private fun click(text: String) =
        compose.onNode(hasText(text, substring = true) and hasClickAction()).apply { runCatching { performScrollTo() } }.performClick()

    /** Signs in as [phone], saves the caster with [password], plugs a USB receiver, connects it from 首页 → RTK连接 and waits for [expected]. */
    private fun connectFromHome(phone: String, password: String, expected: String) {
        val app = RuntimeEnvironment.getApplication() as RtkApp
        signIn(phone)
        AppPrefs.isPrivacyConsented = true
        NtripSettings.init(app)
        NtripSettings.saveConfig("127.0.0.1", caster.port().toString(), NtripCaster.MOUNT, "test", password)
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        ActivityScenario.launch(MainActivity::class.java).use {
            click("RTK连接")
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("连接方式")).fetchSemanticsNodes().isNotEmpty() }
            click("USB 串口设备")
            click("连接 RTK")
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(expected)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theHomeTileOpensTheConnectPageAndAUsbReceiverTurnsFixed() = connectFromHome("13800000202", "test", "固定解 · 18星")

    /** The caster refuses a wrong password (401); the user has no CORS account of the region, so the page offers the purchase. */
    @Test
    fun aRefusedCasterLoginOffersTheCorsPurchase() = connectFromHome("13800000203", "wrong", "CORS 账号登录被拒绝")
}
