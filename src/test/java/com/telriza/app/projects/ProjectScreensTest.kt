/*
 * Drives the project Compose screens under Robolectric against the test server. Each test signs in
 * with its own phone, creates a project through LuopanRepository and selects it in
 * AddBuildingState, then sets content and clicks by visible text. Navigation is captured by a
 * NavActions whose push records PageIds in pushed and whose pop counts into pops, so tests wait on
 * pops or inspect pushed instead of moving between real screens. Results are checked on screen, by
 * waiting for text, and on the server, by listing through the repository.
 */
package com.telriza.app.projects

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.google.gson.JsonParser
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MembershipStatus
import com.telriza.app.screens.JsBridge
import com.telriza.app.screens.AddXiangDegreeScreen
import com.telriza.app.screens.MemberGate
import com.telriza.app.screens.ProjMapScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageContent
import com.telriza.app.screens.PageId
import com.telriza.app.screens.ProjectCenterScreen
import com.telriza.app.screens.ProjectDetailScreen
import com.telriza.app.screens.RecordPhotosScreen
import com.telriza.app.ui2.FormStateHolder
import com.telriza.app.ui2.RecordStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProjectScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    private var pops = 0
    /**
     * Only the first two callbacks, push and pop, are recorded; every other argument is an empty
     * lambda or true.
     */
    private val nav = NavActions({ pushed.add(it) }, { pops++ }, {}, {}, {}, {}, true, {}, {})
    /**
     * Lazy, so the repository is created on first use, which each test reaches inside newProject
     * after signIn.
     */
    private val repo by lazy { LuopanRepository() }

    /**
     * Coordinates 39.9, 116.4 give the project a position for the map tests. The detail fetched
     * back is selected, so screens reading AddBuildingState see this project.
     */
    private fun newProject(phone: String, name: String): Long = runBlocking {
        signIn(phone)
        val id = repo.createProject("阳宅", "", name, "", 39.9, 116.4).data!!.id
        AddBuildingState.selectProject(repo.getProjectDetail(id).data!!)
        id
    }

    /**
     * Polls for up to five seconds until some node carries exactly this text.
     */
    private fun waitFor(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theProjectCentreListsTheUsersProjectsAndOpensOne() {
        val id = newProject("13800000002", "北京李府")
        // An empty Project clears the selection, so the currentId check below proves the click
        // itself selected the project.
        AddBuildingState.selectProject(com.telriza.app.luopanapi.Project())
        compose.setContent { ProjectCenterScreen(nav) }
        waitFor("北京李府")
        compose.onNodeWithText("北京李府").performClick()
        // The click must push the detail page once and nothing else.
        assertEquals(listOf(PageId.F4_DETAIL), pushed)
        assertEquals(id, AddBuildingState.currentId)
    }

    @Test
    fun aFacingIsSavedWithItsMountainListedNotedAndDeleted() {
        val id = newProject("13800000003", "上海王宅")
        // The add screen takes the label it saves under from FormStateHolder.
        FormStateHolder.xiangLabel = "屋向"
        // One composition switches from the add screen to the detail screen, so both read the same
        // selected project.
        val screen = androidx.compose.runtime.mutableStateOf("add")
        compose.setContent { if (screen.value == "add") AddXiangDegreeScreen(nav) else ProjectDetailScreen(nav) }
        compose.onNodeWithText("罗盘度数（0–360）").performTextInput("183")
        // The mountain name shows from the typed degree before saving; 183° faces 午, with the
        // sitting side 子 opposite.
        compose.onNodeWithText("子山午向").assertExists()
        compose.onNodeWithText("保存").performClick()
        // Saving must lead to two pop calls; the server is queried only after that.
        compose.waitUntil(5_000) { pops == 2 }
        val saved = runBlocking { repo.listRecords(id).data.orEmpty() }
        assertEquals(listOf("屋向" to 183.0), saved.map { it.name to it.degree })
        screen.value = "detail"
        // The detail list shows the degree with one decimal, followed by the mountain name.
        waitFor("183.0° 子山午向")
        compose.onNodeWithText("备注").performClick()
        // onNode needs exactly one match, so the note editor must be the single text field open
        // after 备注 is tapped.
        compose.onNode(hasSetTextAction()).performTextInput("门前有路")
        compose.onNodeWithText("保存").performClick()
        waitFor("备注：门前有路")
        compose.onNodeWithText("删除").performClick()
        // The second node showing 删除 is taken as the confirmation; the first is the record's own
        // button.
        compose.onAllNodes(hasText("删除"))[1].performClick()
        waitFor("还没有记录")
        assertTrue(runBlocking { repo.listRecords(id).data.orEmpty() }.isEmpty())
    }

    @Test
    fun theFacingListTakesAFacingAndADirectionUnderIt() {
        val id = newProject("13800000008", "杭州周宅")
        // A real stack drives PageContent, so pages pushed and popped by the facing list actually
        // change what is shown.
        val stack = mutableStateListOf(PageId.D_CATLIST)
        val nav = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})
        compose.setContent { PageContent(stack.last(), nav) }
        waitFor("还没有坐向")
        compose.onNodeWithText("＋ 坐向").performClick()
        compose.onNodeWithText("门向").performClick()
        compose.onNodeWithText("下一步：填写度数").performClick()
        compose.onNodeWithText("罗盘度数（0–360）").performTextInput("90")
        compose.onNodeWithText("保存").performClick()
        // a facing toward 90° sits at 270°: 酉山卯向
        waitFor("门向　90.0° 酉山卯向")
        // The direction is added under the facing just saved, and its record name becomes 来水@门向,
        // as the last check shows.
        compose.onNodeWithText("＋ 方位").performClick()
        compose.onNodeWithText("来水").performClick()
        compose.onNodeWithText("下一步：填写度数").performClick()
        compose.onNodeWithText("罗盘度数（0–360）").performTextInput("45")
        compose.onNodeWithText("保存").performClick()
        // 45° falls in 艮, shown after the direction label.
        waitFor("来水　45.0° 艮")
        // Every page pushed during the flow was popped again.
        assertEquals(listOf(PageId.D_CATLIST), stack.toList())
        // The names are compared as a set, so the order of listing is not checked.
        assertEquals(setOf("门向", "来水@门向"), runBlocking { repo.listRecords(id).data.orEmpty() }.map { it.name }.toSet())
    }

    @Test
    fun aRecordsPhotosAreShownAndOneIsDeleted() {
        val id = newProject("13800000004", "广州陈宅")
        val recordId = runBlocking {
            // The returned data's id serves as the record id for the photo upload; azTrue 90.0 is
            // its degree.
            val rec = repo.updateProject(id, "门向", "手动", null, azTrue = 90.0).data!!.id
            assertTrue(repo.uploadRecordPhoto(rec, byteArrayOf(1, 2, 3), "a.jpg").isSuccess())
            rec
        }
        // RecordPhotosScreen finds its record through RecordStore, so the fields are set before
        // the content.
        RecordStore.recordId = recordId
        RecordStore.title = "门向"
        compose.setContent { RecordPhotosScreen(nav) }
        // Waits for exactly one image described as 现场照片.
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("现场照片").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("删除").performClick()
        // Deleting the single photo leads to the empty-state text.
        waitFor("还没有照片")
    }

    @Test
    fun theMapOverviewIsBehindTheMemberGateForAnUnpaidUser() {
        // refreshMembership loads the new account's unpaid status, so MemberGate must show its VIP
        // notice instead of the map.
        newProject("13800000007", "成都刘宅")
        runBlocking { MembershipManager.refreshMembership(repo) }
        compose.setContent { MemberGate(nav, "地图总览") { ProjMapScreen(nav) } }
        compose.onNodeWithText("「地图总览」为 VIP 功能").assertExists()
        // No map title on screen shows ProjMapScreen was not composed behind the gate.
        compose.onAllNodes(hasText("项目总览·地图")).assertCountEquals(0)
    }

    @Test
    fun theMapOverviewHandsTheProjectsWithAPositionToTheMapPage() {
        val id = newProject("13800000009", "西安郑宅")
        // A second project without coordinates must be left out of the data sent to the map.
        runBlocking { repo.createProject("阳宅", "", "无坐标项目", "", null, null) }
        // test code only: a paid VIP status
        MembershipManager.updateStatus(MembershipStatus(effectiveTier = "VIP"))
        compose.setContent { PageContent(PageId.PROJ_MAP, nav) }
        waitFor("西安郑宅")
        // The WebView is found by walking the resumed activity's view tree depth-first; single()
        // requires one resumed activity.
        val web = compose.runOnIdle {
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
            fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(activity.window.decorView)!!
        }
        val page = "file:///android_asset/map-webview/index.html"
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // The project data is pushed once the page finishes, so onPageFinished is called here by
        // hand on the shadow.
        compose.runOnIdle { shadowOf(web).webViewClient.onPageFinished(web, page) }
        compose.waitForIdle()
        // The last script run is setProjects(<json>); stripping the call leaves the JSON array.
        val sent = JsonParser.parseString(shadowOf(web).lastEvaluatedJavascript.removePrefix("setProjects(").removeSuffix(")")).asJsonArray
        // Only 西安郑宅 is sent, and its x is 0.5, the middle that a lone place gets from mapPoints.
        assertEquals(listOf("西安郑宅" to 0.5), sent.map { it.asJsonObject["name"].asString to it.asJsonObject["x"].asDouble })
        // a tapped marker opens its place in the phone's map app
        (shadowOf(web).getJavascriptInterface("Android") as JsBridge).postMessage("""{"type":"project","id":$id}""")
        compose.waitForIdle()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Only the part before ? is compared, so query parameters on the geo URI don't affect the
        // check.
        assertEquals(Intent.ACTION_VIEW to "geo:39.9,116.4", opened.action to opened.dataString!!.substringBefore('?'))
        // MembershipManager is shared state, and clearing it keeps the VIP status from reaching
        // other tests.
        MembershipManager.clear()
    }
}
