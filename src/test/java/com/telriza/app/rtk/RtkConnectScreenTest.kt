package com.telriza.app.rtk

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.RtkConnectScreen
import com.telriza.app.server.NtripCaster
import com.telriza.app.settings.NtripSettings
import org.junit.After
import org.junit.Rule
import com.telriza.app.R
import com.telriza.app.RtkApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RtkConnectScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val caster = NtripCaster.start(0).apply { addAccount("test", "test") }

    @After
    fun stop() = caster.close()

    @Test
    fun connectingTheUsbReceiverWithTheSavedCasterShowsAFixedSolution() {
        connectTheUsbReceiver()
        compose.onNodeWithText("30.50205667").assertExists()
    }

    @Test
    fun theReceiverTurningRtkFixedPlaysTheFixedCue() {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.rtk_fixed}"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        connectTheUsbReceiver()
        compose.waitUntil(5_000) { players.any { it.sourceResId == R.raw.rtk_fixed && it.state == ShadowMediaPlayer.State.STARTED } }
    }

    private fun connectTheUsbReceiver() {
        val app = RuntimeEnvironment.getApplication() as RtkApp
        NtripSettings.init(app)
        NtripSettings.saveConfig("127.0.0.1", caster.port().toString(), NtripCaster.MOUNT, "test", "test")
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        val nav = NavActions({}, {}, {}, {}, {}, {}, true, {}, {})
        compose.setContent { RtkConnectScreen(nav, "bt") }
        compose.onNodeWithText("连接").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("固定解")).fetchSemanticsNodes().isNotEmpty() }
    }
}
