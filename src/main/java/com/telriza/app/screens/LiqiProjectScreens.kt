/*
 * The liqi routes that work on the user's projects: importing a measured record into the liqi result
 * (D2 选择导入项目, D3 理气结果, D3' VIP已解锁, d_resultB 理气结果), and saving the liji and TFDM states to a
 * project's building (立极规/天父地母卦 · 选项目, · 选建筑).
 */
package com.telriza.app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.ApiResult
import com.telriza.app.liqi.LiqiScene
import com.telriza.app.liqi.MountainDirections
import com.telriza.app.liqi.OutdoorForm
import com.telriza.app.liqi.findSector
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.member.MembershipManager
import kotlinx.coroutines.launch

/** What a save flow carries from the tool page to the building picker. */
object LiqiSaveState {
    var projectId: Long = 0
    var projectName: String = ""
    /** The liji page's state (its getState() JSON). */
    var lijiState: String = ""
    /** The TFDM state as TfdmState JSON. */
    var tfdmState: String = ""
}

/** Loads a list once and shows it, or the loading spinner, the error, or the empty hint. */
@Composable
private fun <T> LoadedList(
    nav: NavActions,
    title: String,
    empty: String,
    load: suspend () -> ApiResult<List<T>>,
    row: @Composable (T) -> Unit,
) {
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var items by remember { mutableStateOf<List<T>>(emptyList()) }
    LaunchedEffect(Unit) {
        val r = runCatching { load() }.getOrNull()
        when {
            r == null -> error = "网络异常，请稍后重试"
            r.isSuccess -> items = r.data.orEmpty()
            r.code == 401 -> error = "请先登录"
            else -> error = r.message.ifBlank { "加载失败" }
        }
        loading = false
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = nav.pop) { Text("‹ 返回") }
            Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 10.dp))
        }
        HorizontalDivider()
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            when {
                loading -> CircularProgressIndicator()
                error != null -> Text(error!!)
                items.isEmpty() -> Text(empty)
                else -> items.forEach { row(it); HorizontalDivider() }
            }
        }
    }
}

@Composable
private fun PickRow(text: String, sub: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp)) {
        Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        if (sub.isNotBlank()) Text(sub, fontSize = 12.sp)
    }
}

/** Projects, each opening the next step with the project remembered. */
@Composable
private fun ProjectPicker(nav: NavActions, title: String, next: PageId) {
    val repo = remember { LuopanRepository() }
    LoadedList(nav, title, "还没有项目", { repo.listAll() }) { p ->
        PickRow(p.name.ifBlank { "未命名项目" }, "${p.category} ${p.subCategory}") {
            LiqiSaveState.projectId = p.id
            LiqiSaveState.projectName = p.name
            nav.push(next)
        }
    }
}

/** Buildings of the remembered project; a tap saves the state there and returns to the tool. */
@Composable
private fun BuildingPicker(nav: NavActions, title: String, tool: PageId, save: suspend (Long) -> ApiResult<*>) {
    val scope = rememberCoroutineScope()
    var note by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        note?.let { Text(it, modifier = Modifier.padding(16.dp)) }
        LoadedList(nav, "$title · ${LiqiSaveState.projectName}", "该项目还没有建筑", { LuopanServices.api.listBuildings(LiqiSaveState.projectId) }) { b ->
            PickRow(b.name.ifBlank { "未命名建筑" }, b.category) {
                scope.launch {
                    val r = runCatching { save(b.id) }.getOrNull()
                    if (r?.isSuccess == true) nav.popTo(tool) else note = r?.message?.ifBlank { null } ?: "保存失败"
                }
            }
        }
    }
}

@Composable
fun LijiSaveProjScreen(nav: NavActions) = ProjectPicker(nav, "立极规 · 选项目", PageId.LIJI_SAVE_BUILDING)

@Composable
fun LijiSaveBuildingScreen(nav: NavActions) =
    BuildingPicker(nav, "立极规 · 选建筑", PageId.LIJI_MAIN) { LuopanServices.api.setBuildingLiji(it, LiqiSaveState.lijiState) }

@Composable
fun TfdmSaveProjScreen(nav: NavActions) = ProjectPicker(nav, "天父地母卦 · 选项目", PageId.TFDM_SAVE_BUILDING)

@Composable
fun TfdmSaveBuildingScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    BuildingPicker(nav, "天父地母卦 · 选建筑", PageId.TFDM_MAIN) { repo.tfdmSave(it, LiqiSaveState.tfdmState) }
}

/** D2 选择导入项目: a project's measured records; the one picked becomes the outdoor form of the liqi result. */
@Composable
fun D2ImportScreen(nav: NavActions) {
    var project by remember { mutableStateOf<com.telriza.app.luopanapi.Project?>(null) }
    val p = project
    if (p == null) {
        val repo = remember { LuopanRepository() }
        LoadedList(nav, "选择导入项目", "还没有项目", { repo.listAll() }) { item ->
            PickRow(item.name.ifBlank { "未命名项目" }, "${item.category} ${item.subCategory}") { project = item }
        }
    } else {
        LoadedList(nav, p.name, "该项目还没有测量记录", { LuopanServices.api.listRecords(p.id, null) }) { rec ->
            val deg = rec.degree
            PickRow(rec.name.ifBlank { "记录" }, deg?.let { "%.1f° %s".format(it, rec.xiang.orEmpty()) } ?: "无度数") {
                if (deg != null) {
                    // the record's mountain (子山午向) names its sitting; a facing entered by hand keeps the front's degree
                    val sit = if (rec.xiang != null && findSector(deg + 180.0)?.mountain == rec.xiang) (deg + 180.0) % 360.0 else deg
                    AppState.scene = LiqiScene.SHUI
                    AppState.form = OutdoorForm(name = "${p.name} · ${rec.name}", manualDeg = sit)
                    AppState.outdoorResult = null
                    AppState.viewingSaved = false
                    nav.push(PageId.D3_RESULT)
                }
            }
        }
    }
}

/** The imported direction: its mountain and fenjin. */
@Composable
private fun ImportedDirection() {
    val form = AppState.form
    if (form == null) { Text("请先导入项目记录"); return }
    Text(form.name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    Text("坐向　" + (MountainDirections.formatOutdoorDirection(form) ?: "未知"))
}

/** D3 理气结果: the imported direction; the full analysis opens behind the membership gate. */
@Composable
fun D3ResultScreen(nav: NavActions) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        TextButton(onClick = nav.pop) { Text("‹ 返回") }
        Text("理气结果", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        ImportedDirection()
        Text("三合、玄空、三僚等完整理气分析为会员功能")
        TextButton(onClick = { nav.push(PageId.LIQI_QUERY_RESULT) }) { Text("查看完整分析") }
    }
}

/** D3' VIP已解锁: for a VIP the full result of the imported direction; otherwise the way to membership. */
@Composable
fun D3VipScreen(nav: NavActions) {
    val tier = MembershipManager.getCurrentTier()
    if (tier == "VIP" || tier == "SVIP") {
        LiqiQueryResultScreen(nav)
    } else {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            TextButton(onClick = nav.pop) { Text("‹ 返回") }
            ImportedDirection()
            Text("开通 VIP 后解锁完整理气分析")
            TextButton(onClick = { nav.push(PageId.MEMBER_CENTER) }) { Text("开通会员") }
        }
    }
}

/** d_resultB 理气结果: the liqi result of the record in hand (behind the 理气分析 gate in NavGraph). */
@Composable
fun LiqiResultScreen(nav: NavActions) = LiqiQueryResultScreen(nav)
