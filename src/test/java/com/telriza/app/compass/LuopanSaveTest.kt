/*
 * Runs two save flows end to end and reads the stored record back through LuopanRepository. One is
 * a dial reading saved through LuopanSaveScreen; the other is a ruler length saved as a door
 * through PageContent's page stack. Each test signs in with its own number, creates a project and
 * building, and primes the state the save expects: LuopanPrefs coordinates and a CompassView
 * heading, or RulerMemory. It then clicks through the pickers and waits for the main looper to
 * finish the save before checking the record's fields.
 */
package com.telriza.app.compass

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.data.AppPrefs
import app.ruler.DoorType
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.projects.signIn
import com.telriza.app.screens.LuopanPrefs
import com.telriza.app.screens.LuSaveDoorScreen
import com.telriza.app.screens.LuopanSaveScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageContent
import com.telriza.app.screens.PageId
import com.telriza.app.screens.navigate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import ruler.RulerMemory

@RunWith(RobolectricTestRunner::class)
class LuopanSaveTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aDialReadingIsSavedIntoAProjectsBuilding() {
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.init(app)
        signIn("13900000001")
        val repo = LuopanRepository()
        // The !! on data makes the test fail at once if creating the project or building returns
        // no data.
        val projectId = runBlocking { repo.createProject("阳宅", "住宅", "李府", "", null, null).data!!.id }
        val buildingId = runBlocking { repo.createBuilding(projectId, "正屋", "阳宅").data!!.id }
        // These coordinates also feed GeoDeclination in the assertions, so the stored decl and
        // bearing can be checked against the same latitude and longitude.
        LuopanPrefs.setLatitude(39.9)
        LuopanPrefs.setLongitude(116.4)
        // the dial faces 30° (丑); a 坐向 reading records the sitting behind it: 210°, 未
        CompassView(app).setHeading(30f)
        val shot = File(app.filesDir, "shot.jpg")
        // Writes an 8×8 JPEG into filesDir; its path goes into the route and comes back as the
        // record's one photo.
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val pushed = mutableListOf<PageId>()
        var popped = 0
        val nav = NavActions({ pushed.add(it) }, { popped++ }, {}, {}, {}, {}, true, {}, {})
        // The route string names the 坐向 save and passes the image path; navigating must push
        // exactly one LUOPAN_SAVE.
        nav.navigate("zuoxiang?image=" + shot.absolutePath)
        assertEquals(listOf(PageId.LUOPAN_SAVE), pushed)

        compose.setContent { LuopanSaveScreen(nav) }
        // The project list loads from the repository, so the test polls for up to 5 s until the
        // project's name appears.
        compose.waitUntil(5000) { compose.onAllNodesWithTextCount("李府") > 0 }
        // The header joins the reading's name, the sitting mountain 未山 and the degree with one
        // decimal.
        compose.onNodeWithText("坐向 未山  210.0°").assertExists()
        // Each picker entry is scrolled into view before it is clicked.
        compose.onNodeWithText("李府").performScrollTo().performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithTextCount("正屋") > 0 }
        compose.onNodeWithText("正屋").performScrollTo().performClick()
        compose.onNodeWithText("保存").performScrollTo().performClick()
        // the save ends on the main looper: toast, then back
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); popped == 1 }

        // single() fails unless the project holds exactly one record, so a save that ran twice
        // would also fail the test.
        val record = runBlocking { repo.getProjectDetail(projectId) }.data!!.records!!.single()
        assertEquals(buildingId, record.buildingId)
        assertEquals("坐向", record.name)
        assertEquals("圆盘", record.measureSource)
        assertEquals("未", record.xiang)
        assertEquals(210.0, record.degree!!, 1e-3)
        val decl = GeoDeclination.declination(39.9, 116.4)
        assertEquals(decl, record.decl!!, 1e-3)
        // Bearing is the stored degree plus the declination, for example 210 + decl.
        assertEquals(210.0 + decl, record.bearing!!, 1e-3)
        assertEquals(1, record.photos!!.size)
    }

    @Test
    @Config(qualifiers = "w820dp-h470dp") // the ruler's chips need a landscape width
    fun aRulerLengthIsSavedAsADoorOfAPickedBuilding() {
        AppPrefs.init(RuntimeEnvironment.getApplication())
        signIn("13900000002")
        val repo = LuopanRepository()
        val projectId = runBlocking { repo.createProject("阳宅", "住宅", "王宅", "", null, null).data!!.id }
        val buildingId = runBlocking { repo.createBuilding(projectId, "东厢", "阳宅").data!!.id }
        // Primes the ruler page's remembered door type, cun and offset; the saved width later
        // equals this offset of 30.
        RulerMemory.type = DoorType.MEN
        RulerMemory.cun = 3f
        RulerMemory.offset = 30f
        // the shell's back stack, from the ruler: 保存 → project → building → door
        val stack = mutableStateListOf(PageId.LU_RULER)
        // A pop removes the top entry, matching the back step that each save page takes.
        val nav = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})
        // Renders only the page on top of the stack.
        compose.setContent { PageContent(stack.last(), nav) }
        compose.onNodeWithText("保存").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithTextCount("王宅") > 0 }
        compose.onNodeWithText("王宅").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithTextCount("东厢") > 0 }
        compose.onNodeWithText("东厢").performClick()
        // Choosing 宽 stores the length as the door's width, which is why height stays null.
        compose.onNodeWithText("宽").performScrollTo().performClick()
        compose.onNodeWithText("保存").performScrollTo().performClick()
        // back through the door, building and project pages to the ruler
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); stack.toList() == listOf(PageId.LU_RULER) }
        val door = runBlocking { repo.getProjectDetail(projectId) }.data!!.records!!.single()
        assertEquals(buildingId, door.buildingId)
        assertEquals("大门", door.name)
        assertEquals("鲁班尺", door.measureSource)
        assertEquals(30.0, door.width!!, 1e-6)
        assertEquals(null, door.height)
        assertEquals("劫 · 離鄉", door.note)
    }

    /**
     * Counts matching nodes instead of using onNodeWithText, which fails when none exist yet; this
     * makes it usable inside waitUntil.
     */
    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
