/*
 * Checks the application object under Robolectric. The crash handler is the default one, and the
 * font scale writes through to rtk_settings from the start. rtk_track gets a device_id only after
 * consent is set and initAfterConsent has run.
 */
package com.telriza.app.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.AppPrefs
import com.telriza.app.CrashHandler
import com.telriza.app.RtkApp
import com.telriza.app.server.TestServer
import com.telriza.app.settings.FontScale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.DeviceInfo

@RunWith(RobolectricTestRunner::class)
class RtkAppTest {
    @Test
    fun theAppStartsItsStoresAndStartsTrackingOnlyAfterConsent() {
        TestServer.start()
        val app = ApplicationProvider.getApplicationContext<Context>() as RtkApp
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        FontScale.scale = 1.15f
        // The 0f default makes a missing key fail rather than match.
        assertEquals(1.15f, app.getSharedPreferences("rtk_settings", Context.MODE_PRIVATE).getFloat("font_scale", 0f))
        val track = app.getSharedPreferences("rtk_track", Context.MODE_PRIVATE)
        // DeviceInfo.supported is expected to be false here, and no device_id may exist before
        // consent.
        assertFalse(DeviceInfo.supported)
        assertNull(track.getString("device_id", null))
        AppPrefs.isPrivacyConsented = true
        app.initAfterConsent()
        assertNotNull(track.getString("device_id", null))
    }
}
