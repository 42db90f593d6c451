/*
 * Calls claimTrial and RestorePurchase directly with Compose states and checks how they answer the
 * test server. A claim with no trial available shows a toast, clears busy and leaves the status
 * null. A restore fills the status from the server and also updates the level MemberGate reports.
 */
package com.telriza.app.member

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.projects.signIn
import com.telriza.app.screens.RestorePurchase
import com.telriza.app.screens.claimTrial
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrialRestoreTest {
    @Test
    fun trialAndRestoreAnswerAsTheServerSays() = runBlocking {
        signIn("13900000013")
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val repo = LuopanRepository()
        val status = mutableStateOf<MembershipStatus?>(null)
        // busy starts true so the test can see claimTrial reset it.
        val busy = mutableStateOf(true)
        claimTrial(ctx, repo, status, busy)
        assertEquals("暂无可领取的试用", ShadowToast.getTextOfLatestToast())
        assertFalse(busy.value)
        assertNull(status.value)
        // RestorePurchase returns a function of a coroutine scope, run here in the runBlocking
        // scope.
        RestorePurchase(ctx, repo, status)(this)
        assertEquals("已恢复购买", ShadowToast.getTextOfLatestToast())
        assertEquals("register", status.value!!.effectiveTier)
        // The restored status reaches MemberGate too, not only the local state.
        assertEquals("register", MemberGate.level())
    }
}
