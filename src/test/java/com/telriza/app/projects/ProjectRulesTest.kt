/*
 * Checks rules that need no screen: the retry wrapper of LuopanRepository, degree parsing, the
 * rank and sitting names of facing labels, normalised map points, and the text sent when a
 * project's location is shared. Robolectric supplies Uri and the application. The share check
 * reads the intent wrapped inside the started activity's intent.
 */
package com.telriza.app.projects

import android.content.Intent
import android.net.Uri
import app.data.ApiResult
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.ProjectMapUtil
import com.telriza.app.screens.mapPoints
import com.telriza.app.screens.parseDegree
import com.telriza.app.ui2.classifyXiang
import com.telriza.app.ui2.flattenSittingNames
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ProjectRulesTest {
    @Test
    fun aCallIsTriedTwiceAndOnlyAnExceptionIsRetried() = runBlocking {
        val repo = LuopanRepository()
        var tries = 0
        // The first call throws and the second returns 200, so tries ends at 2 and the second
        // call's result comes back.
        val once = repo.callWithRetry { if (tries++ == 0) throw IOException("down") else ApiResult(200, "", 7) }
        assertEquals(200 to 2, once.code to tries)
        tries = 0
        // Two exceptions use up both attempts, and the result is code -1 rather than a thrown
        // IOException.
        val never = repo.callWithRetry<Int> { tries++; throw IOException("down") }
        assertEquals(-1 to 2, never.code to tries)
        tries = 0
        // A failing ApiResult returned without an exception comes back after one try, so a 500 is
        // not retried.
        val refused = repo.callWithRetry { tries++; ApiResult<Int>(500, "bad") }
        assertEquals(500 to 1, refused.code to tries)
    }

    @Test
    fun aDegreeIsTakenOnlyOnTheCircle() {
        // Surrounding spaces are accepted, 360 and negatives fall outside the circle, and text
        // that is no number gives null.
        assertEquals(359.9, parseDegree(" 359.9 ")!!, 0.0)
        assertNull(parseDegree("360"))
        assertNull(parseDegree("-1"))
        assertNull(parseDegree("东"))
    }

    @Test
    fun facingsSortAsTheCatalogueAndYinSitesOfferTheirOwnDirections() {
        // classifyXiang gives a comparable rank; 屋向 must sort before 门向, and 碑向 before 自定向.
        assertTrue(classifyXiang("屋向") < classifyXiang("门向"))
        assertTrue(classifyXiang("碑向") < classifyXiang("自定向"))
        // A grave facing such as 墓向 offers 后土 but not 门楼, which 屋向 does offer.
        assertTrue("后土" in flattenSittingNames("墓向") && "门楼" !in flattenSittingNames("墓向"))
        assertTrue("门楼" in flattenSittingNames("屋向"))
    }

    @Test
    fun theMapPutsNorthUpAndALonePlaceInTheMiddle() {
        // Screen y grows downward, so the northern point must get the smaller y and the eastern
        // one the larger x.
        val (south, north) = mapPoints(listOf(116.0 to 39.0, 117.0 to 40.0))
        assertTrue(north.second < south.second && north.first > south.first)
        // A single place has no spread to scale by, so it lands in the middle at (0.5, 0.5).
        assertEquals(0.5f to 0.5f, mapPoints(listOf(116.0 to 39.0)).single())
    }

    @Test
    fun aProjectNameWithAPercentSignIsSharedAsWritten() {
        val app = RuntimeEnvironment.getApplication()
        ProjectMapUtil.shareProjectLocation(app, "50%地块", 30.5, 114.25)
        // The share goes out wrapped in another intent under EXTRA_INTENT, and the inner intent's
        // EXTRA_TEXT is checked.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Name and coordinates stay as written, with six decimals. Only the geo URI's label goes
        // through Uri.encode, so the % is escaped there alone.
        assertEquals(
            "50%地块\n30.500000,114.250000\ngeo:30.500000,114.250000?q=30.500000,114.250000(${Uri.encode("50%地块")})",
            send.getStringExtra(Intent.EXTRA_TEXT),
        )
    }
}
