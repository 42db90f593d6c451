/*
 * The liqi routes that read the server: the saved liqi cases (理气案例: list, open, delete, and the save
 * button of the quick-query result) and the yearly tianxi chart (流年天禧九星三元图).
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.GsonProvider
import com.telriza.app.liqi.IndoorForm
import com.telriza.app.liqi.LiqiCaseRecord
import com.telriza.app.liqi.LiqiScene
import com.telriza.app.liqi.LiqiService
import com.telriza.app.liqi.MountainDirections
import com.telriza.app.liqi.OutdoorForm
import com.telriza.app.tianxi.BAGUA8
import com.telriza.app.tianxi.MT24
import com.telriza.app.tianxi.TianxiRepository
import com.telriza.app.tianxi.TianxiResult
import kotlinx.coroutines.launch
import java.time.Year

/** Saves the quick-query form on show as a liqi case: name, scene and the form as JSON. */
@Composable
fun SaveLiqiCaseButton() {
    // The scope is tied to this composition, and note holds the outcome message of the last save.
    val scope = rememberCoroutineScope()
    var note by remember { mutableStateOf<String?>(null) }
    // Nothing is drawn for a case reopened from storage, so that case is not saved a second time;
    // nothing is drawn either when the current scene has no form.
    if (AppState.viewingSaved) return
    val scene = AppState.scene
    // The indoor scene saves the indoor form, and every other scene saves the outdoor form.
    val form: Any? = if (scene == LiqiScene.INDOOR) AppState.indoorForm else AppState.form
    if (form == null) return
    // An indoor form with room "A" and subject "B" is named "A · B"; any other form is cast to
    // OutdoorForm and its own name is used.
    val name = (form as? IndoorForm)?.let { "${it.room} · ${it.subject}" } ?: (form as OutdoorForm).name
    TextButton(onClick = {
        scope.launch {
            // Each press starts a new save request, sending the scene's enum name and the form
            // serialised to JSON by Gson.
            val r = LiqiService().saveCase(name, scene.name, GsonProvider.gson.toJson(form))
            // The first branch handles a reply: a success note, or the server message with a fixed
            // failure text when that message is blank; the second branch handles a failed call
            // with a network note.
            note = r.fold({ if (it.isSuccess) "已保存到理气案例" else it.message.ifBlank { "保存失败" } }, { "网络异常，请稍后重试" })
        }
    }) { Text("保存为案例") }
    // The note stays under the button until the next save replaces it.
    note?.let { Text(it, fontSize = 12.sp) }
}

/** The back action of a page (NavActions.pop). */
val NavActions.backAction: () -> Unit get() = pop

/** Reopens a saved liqi case: its form goes back into the quick query, shown as a saved result. */
fun NavActions.openLiqiCase(ctx: android.content.Context, r: app.data.ApiResult<com.telriza.app.liqi.LiqiCaseDetail>) {
    // Returns without navigating when the reply has no data or when its scene string matches no
    // LiqiScene name.
    val d = r.data ?: return
    val scene = LiqiScene.entries.firstOrNull { it.name == d.scene } ?: return
    AppState.scene = scene
    // Only the form for the case's scene is replaced, so the other form in AppState keeps its
    // earlier value.
    if (scene == LiqiScene.INDOOR) AppState.indoorForm = GsonProvider.gson.fromJson(d.payload, IndoorForm::class.java)
    else AppState.form = GsonProvider.gson.fromJson(d.payload, OutdoorForm::class.java)
    // Must be set before the push; it marks the result page as a reopened case, which hides
    // SaveLiqiCaseButton there.
    AppState.viewingSaved = true
    push(PageId.LIQI_QUERY_RESULT)
}

/** Opens a legacy case's detail page. */
fun NavActions.openLegacyCase(c: com.telriza.app.legacy.LegacyCaseDto) {
    // The selection reaches the detail page through shared state set before the push, and a null
    // id becomes an empty string.
    com.telriza.app.legacy.LegacyCaseSelection.selectedId = c.id.orEmpty()
    com.telriza.app.legacy.LegacyCaseSelection.selectedCase = c
    push(PageId.LEGACY_CASE_DETAIL)
}

/** 理气案例: the saved liqi cases with the legacy ones after them (v4 LiqiCaseScreen). */
@Composable
fun LiqiCasesScreen(nav: NavActions) = com.telriza.app.v4.LiqiCaseScreen(nav)

/** 流年天禧九星三元图: the year's flying stars, the 神煞 of the eight palaces and the 天喜/红鸾 mountains. */
@Composable
fun TianxiMainScreen(nav: NavActions) {
    // The year field starts with the current calendar year as text.
    var year by remember { mutableStateOf(Year.now().value.toString()) }
    var result by remember { mutableStateOf<TianxiResult?>(null) }
    var busy by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = nav.pop) { Text("‹ 返回") }
            Text("流年天禧九星三元图", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 10.dp))
        }
        HorizontalDivider()
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(year, { year = it }, label = { Text("年份") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth())
            // Enabled only when no load is running and the field parses as an Int, so this button
            // cannot start overlapping loads; busy is cleared once the result is stored.
            TextButton(enabled = !busy && year.toIntOrNull() != null, onClick = {
                busy = true
                scope.launch { result = TianxiRepository().load(year.toInt()); busy = false }
            }) { Text("排盘") }
            // With no result yet, a spinner shows only while loading; during a later load the
            // previous result stays on screen until the new one arrives.
            when (val r = result) {
                null -> if (busy) CircularProgressIndicator()
                is TianxiResult.UnauthorizedResult -> TextButton(onClick = nav.requestLogin) { Text("请先登录") }
                is TianxiResult.Error -> Text(r.msg)
                is TianxiResult.Ok -> {
                    val b = r.board
                    Text("${b.yearText}　${b.ganzhiText}", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text("中宫　${b.center9}")
                    // BAGUA8's order indexes fly8 and shen8 in parallel, so both board lists must
                    // hold at least as many entries as BAGUA8.
                    BAGUA8.forEachIndexed { i, gua ->
                        Text("$gua　${b.fly8[i].star}　${b.shen8[i].star}")
                    }
                    // The global mountain indexes of 天喜 and 红鸾 are turned into mountain names
                    // through MT24.
                    Text("天喜　${MT24[b.tianxiMtGlobal]}山（${b.tianxiDizhi}）　红鸾　${MT24[b.hongluanMtGlobal]}山（${b.hongluanDizhi}）")
                }
            }
        }
    }
}

/** The server's analyses for a sitting degree: 玄空飞星 always, 三合水法 when a water mouth is given. */
@Composable
fun ServerAnalyses(sitDegree: Double?, waterMouthDegree: Double?, dragonDegree: Double?) {
    // xk resets to Idle when the sitting degree changes and sh when any of the three degrees
    // changes, so an old result is not shown while the new request runs.
    var xk by remember(sitDegree) { mutableStateOf<com.telriza.app.xuankong.XuankongOutcome>(com.telriza.app.xuankong.XuankongOutcome.Idle) }
    var sh by remember(sitDegree, waterMouthDegree, dragonDegree) { mutableStateOf<com.telriza.app.sanhe.AnalyzeOutcome>(com.telriza.app.sanhe.AnalyzeOutcome.Idle) }
    // Runs again on each change of the three degrees; with a null sitting degree it returns at
    // once and both results stay Idle.
    LaunchedEffect(sitDegree, waterMouthDegree, dragonDegree) {
        if (sitDegree == null) return@LaunchedEffect
        // The facing degree is the sitting degree plus 180 wrapped into [0, 360): sitting 270
        // gives 90 and sitting 90 gives 270. The current year and the stored school preference are
        // sent along with it.
        xk = com.telriza.app.xuankong.XuankongRepository().analyze(
            sitDegree, Year.now().value, (sitDegree + 180.0) % 360, app.data.AppPrefs.getXuankongSchool(), waterMouthDegree,
        )
        // The 三合 request starts only after the flying-star call has returned, and only when a
        // water mouth is given.
        if (waterMouthDegree != null) {
            sh = com.telriza.app.sanhe.SanheRepository().analyze(waterMouthDegree, sitDegree, (sitDegree + 180.0) % 360, null, dragonDegree, "", "")
        }
    }
    Text("玄空飞星", fontWeight = FontWeight.Bold)
    Text(when (val o = xk) {
        is com.telriza.app.xuankong.XuankongOutcome.Success -> "${o.result.period}运　当令${o.result.dangLingStar}　" + o.result.patterns.joinToString("、") { it.type + it.quality }
        is com.telriza.app.xuankong.XuankongOutcome.Error -> o.msg
        // Idle, and any other outcome, shows 未选坐山 when there is no sitting degree and an
        // in-progress note otherwise.
        com.telriza.app.xuankong.XuankongOutcome.Unauthorized -> "请先登录"
        else -> if (sitDegree == null) "未选坐山" else "分析中…"
    })
    if (waterMouthDegree != null) {
        Text("三合水法", fontWeight = FontWeight.Bold)
        Text(when (val o = sh) {
            is com.telriza.app.sanhe.AnalyzeOutcome.Ok -> "${o.result.bureau}　${o.result.grade}　${o.result.formula}"
            is com.telriza.app.sanhe.AnalyzeOutcome.Error -> o.msg
            com.telriza.app.sanhe.AnalyzeOutcome.Unauthorized -> "请先登录"
            else -> "分析中…"
        })
    }
}

/** The server's 天星 analyses of an outdoor form: 纳甲 of the waters, 消砂 and 辅星 of the peaks. */
@Composable
internal fun TianxingAnalyses(form: OutdoorForm) {
    // Draws nothing when the form yields no sitting degree.
    val sit = MountainDirections.toOutdoorDegree(form) ?: return
    val repo = remember { com.telriza.app.tianxing.TianxingRepository() }
    // Each text resets to null when the form changes, so its section stays hidden until the new
    // result arrives.
    var najia by remember(form) { mutableStateOf<String?>(null) }
    var xiaosha by remember(form) { mutableStateOf<String?>(null) }
    var fuxing by remember(form) { mutableStateOf<String?>(null) }
    LaunchedEffect(form) {
        // Each incoming-water character that parses to a degree becomes an incoming request, and
        // the outgoing water is appended when present and parsable; characters that do not parse
        // are dropped.
        val waters = form.laishuiChars.orEmpty().mapNotNull { c -> MountainDirections.parseDegree(c)?.let { com.telriza.app.tianxing.NajiaWaterReq(it, "incoming", "来水") } } +
            listOfNotNull(form.qushuiChar?.let { c -> MountainDirections.parseDegree(c)?.let { com.telriza.app.tianxing.NajiaWaterReq(it, "outgoing", "去水") } })
        // 纳甲 runs only when at least one water survives parsing, with the facing degree set to
        // sitting plus 180 wrapped at 360; any outcome other than Ok or Error is shown as a login
        // prompt.
        if (waters.isNotEmpty()) najia = when (val o = repo.najia((sit + 180.0) % 360, waters)) {
            is com.telriza.app.tianxing.NajiaOutcome.Ok -> "${o.result.facingMountain}向 ${o.result.facingGua}卦"
            is com.telriza.app.tianxing.NajiaOutcome.Error -> o.msg
            else -> "请先登录"
        }
        // Both peak analyses need at least one peak, and fuxing starts only after xiaosha has
        // returned.
        if (form.peakChars.isNotEmpty()) {
            xiaosha = when (val o = repo.xiaosha(sit, form.peakChars.map { com.telriza.app.tianxing.XiaoshaSandReq(it) }, "laibuyi")) {
                is com.telriza.app.tianxing.XiaoshaOutcome.Ok -> o.result.verseSong.ifBlank { o.result.method }
                is com.telriza.app.tianxing.XiaoshaOutcome.Error -> o.msg
                else -> "请先登录"
            }
            // Each of the 24 mountains spans 15 degrees counted from 0: 7.5 gives index 0 and 352
            // gives 23, while % 24 wraps exactly 360 back to 0.
            val mountain = MountainDirections.MT24[((sit / 15.0).toInt()) % 24]
            fuxing = when (val o = repo.fuxingshan(mountain, form.lailongChar.orEmpty(), form.peakChars.map { com.telriza.app.tianxing.FuxingshanPeakReq(it) })) {
                is com.telriza.app.tianxing.FuxingshanOutcome.Ok -> o.result.goodStars.joinToString("、")
                is com.telriza.app.tianxing.FuxingshanOutcome.Error -> o.msg
                else -> "请先登录"
            }
        }
    }
    // Each section appears only once its text has been set, in the order 纳甲, 消砂, 辅星.
    najia?.let { Text("纳甲水法", fontWeight = FontWeight.Bold); Text(it) }
    xiaosha?.let { Text("消砂", fontWeight = FontWeight.Bold); Text(it) }
    fuxing?.let { Text("辅星山法", fontWeight = FontWeight.Bold); Text(it) }
}

/** The server's 八宅 analysis of a sitting degree (and the owner, when a birth year is given). */
@Composable
fun BazhaiServerAnalysis(sittingDegree: Double, birthYear: Int?, male: Boolean) {
    // The text goes back to the in-progress note whenever any input changes.
    var text by remember(sittingDegree, birthYear, male) { mutableStateOf("分析中…") }
    LaunchedEffect(sittingDegree, birthYear, male) {
        // Sex is sent as 男 or 女. The when has no else, so as an expression it must cover every
        // BazhaiOutcome, and a new outcome needs its own branch here.
        text = when (val o = com.telriza.app.bazhai.BazhaiRepository().analyze(emptyMap(), sittingDegree, birthYear, if (male) "男" else "女")) {
            is com.telriza.app.bazhai.BazhaiOutcome.Ok -> "${o.result.houseGua}宅　" + (o.result.compatibility?.text ?: "")
            is com.telriza.app.bazhai.BazhaiOutcome.Error -> o.msg
            com.telriza.app.bazhai.BazhaiOutcome.BadRequest -> "参数有误"
            com.telriza.app.bazhai.BazhaiOutcome.Unauthorized -> "请先登录"
        }
    }
    Text("服务器八宅分析", fontWeight = FontWeight.Bold)
    Text(text)
}
