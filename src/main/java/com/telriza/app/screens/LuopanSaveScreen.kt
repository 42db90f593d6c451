/*
 * Saves one compass reading as a 坐向 or 方位 record of a project building. The screen takes the kind,
 * source and photo path from V4NavArgs and the heading from CompassView.lastHeading. It lets the
 * user pick a project, which loads that project's buildings, and then a building. It hands
 * everything to saveLuopanReading. That function adds location-based declination and convergence
 * from LuopanPrefs, writes the record through updateProject, and then uploads the photo against
 * the returned record id.
 */
package com.telriza.app.screens

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.ApiResult
import com.telriza.app.compass.CompassView
import com.telriza.app.geo.DeclinationFormat
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoMath
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.BuildingIdResult
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** 罗盘读数：坐向记坐山（手机朝向的对面），方位记朝向本身 */
fun luopanSaveDegree(kind: String, heading: Float): Double =
    DeclinationFormat.normalizeAngle(if (kind == "坐向") heading + 180.0 else heading.toDouble())

/**
 * 把一次罗盘读数存为项目中某栋建筑的记录（坐向或方位）：度数、所在山，有定位时连同磁偏角、
 * 真方位与子午收敛角；带截图时再上传为记录照片。
 */
suspend fun saveLuopanReading(
    context: Context,
    repo: LuopanRepository,
    projectId: Long,
    buildingId: Long,
    kind: String,
    source: String,
    degree: Double,
    note: String,
    imagePath: String?,
): ApiResult<BuildingIdResult> {
    // Both values come from LuopanPrefs, which the magnetic declination screen fills from the
    // current location. If either is missing, decl, conv and the record's location fields are all
    // sent as null.
    val lat = LuopanPrefs.latitude()
    val lng = LuopanPrefs.longitude()
    val decl = if (lat != null && lng != null) GeoDeclination.declination(lat, lng) else null
    val conv = if (lat != null && lng != null) GeoMath.gridConvergence(lat, lng) else null
    // The degree goes in as azTrue. trueAz is degree plus decl through normalizeAngle, so 100 with
    // a decl of −3.5 gives 96.5. A blank note is sent as null.
    val result = repo.updateProject(
        projectId, kind, source, buildingId,
        azTrue = degree, trueAz = decl?.let { DeclinationFormat.normalizeAngle(degree + it) }, decl = decl,
        convergence = conv, mountain = mountainOf(context, degree), bLat = lat, bLon = lng, note = note.ifBlank { null },
    )
    val recordId = result.data?.id
    // The photo is kept only if the path names an existing regular file; otherwise the upload is
    // skipped without any message.
    val image = imagePath?.let { File(it) }?.takeIf { it.isFile }
    // The upload runs only after a successful save that returned an id. Its own result is not
    // checked, so the value returned reflects only the record save.
    if (result.isSuccess && recordId != null && image != null) {
        repo.uploadRecordPhoto(recordId, image.readBytes(), image.name)
    }
    return result
}

/** 罗盘·保存到项目：选项目、选建筑，把当前读数存为坐向或方位记录。 */
@Composable
fun LuopanSaveScreen(nav: V4Nav) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { LuopanRepository() }
    // The route "fangwei" means 方位. Every other route means 坐向, and luopanSaveDegree turns that
    // heading by 180°.
    val kind = if (V4NavArgs.route == "fangwei") "方位" else "坐向"
    // The source falls back to 圆盘 when no "source" argument is present.
    val source = V4NavArgs.args["source"] ?: "圆盘"
    val image = V4NavArgs.args["image"]
    // Fixed once at entry, so moving the phone afterwards does not change what is saved. For
    // example, 坐向 with a heading of 30 is stored as 210.
    val degree = remember { luopanSaveDegree(kind, CompassView.lastHeading) }
    var projects by remember { mutableStateOf<List<Project>>(emptyList()) }
    var project by remember { mutableStateOf<Project?>(null) }
    var buildings by remember { mutableStateOf<List<BuildingDto>>(emptyList()) }
    var building by remember { mutableStateOf<BuildingDto?>(null) }
    var note by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    var saving by remember { mutableStateOf(false) }

    // Loads the project list once, when the screen enters composition.
    LaunchedEffect(Unit) {
        val r = repo.fetchAllProjects()
        if (r.isSuccess) projects = r.data ?: emptyList() else message = r.errorMessage ?: "项目加载失败"
    }
    // Reruns on every project pick and cancels a load still running for the previous project. It
    // clears the building first, so a building from the old project cannot be saved under the new
    // one.
    LaunchedEffect(project) {
        // Before the first pick project is null, so nothing loads.
        val p = project ?: return@LaunchedEffect
        building = null
        val r = repo.getProjectDetail(p.id)
        buildings = r.data?.buildings ?: emptyList()
        if (!r.isSuccess) message = r.errorMessage ?: "建筑加载失败"
    }

    Column(Modifier.fillMaxSize().background(GxPalette.bg())) {
        Box(Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 8.dp)) {
            Box(
                Modifier.align(Alignment.CenterStart).size(44.dp).clip(RoundedCornerShape(12.dp)).clickable { nav.back() },
                contentAlignment = Alignment.Center,
            ) { Text("‹", color = GxPalette.ink(), fontSize = 26.sp) }
            Text(
                "保存到项目 · $kind", Modifier.align(Alignment.Center), color = GxPalette.ink(), fontSize = 19.sp,
                fontWeight = FontWeight.Bold, fontFamily = titleFontFamily(),
            )
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The header shows the kind, the mountain for the fixed degree and the degree to one
            // decimal.
            Text(
                kind + " " + mountainOf(context, degree) + "山  " + DeclinationFormat.formatOneDecimal(degree) + "°",
                color = GxPalette.ink(), fontSize = 18.sp, fontWeight = FontWeight.Bold,
            )
            // The image is decoded once per path. It is null when there is no image argument or
            // decoding fails, and then no preview is shown.
            val bitmap = remember(image) { image?.let { BitmapFactory.decodeFile(it) } }
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), null, Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(12.dp)))
            }
            Text("选择项目", color = GxPalette.sub(), fontSize = 13.sp)
            if (projects.isEmpty()) Text("暂无项目，请先在项目中心新建项目", color = GxPalette.sub(), fontSize = 14.sp)
            projects.forEach { p -> SaveChoiceRow(p.name, p == project) { project = p } }
            if (project != null) {
                Text("选择建筑", color = GxPalette.sub(), fontSize = 13.sp)
                if (buildings.isEmpty()) Text("该项目还没有建筑", color = GxPalette.sub(), fontSize = 14.sp)
                buildings.forEach { b -> SaveChoiceRow(b.name, b == building) { building = b } }
            }
            OutlinedTextField(note, { note = it }, Modifier.fillMaxWidth(), label = { Text("备注") })
            if (message.isNotEmpty()) Text(message, color = GxPalette.accent(), fontSize = 13.sp)
            // Copied into locals because delegated state properties cannot be smart-cast; the
            // click then uses the picks that were current when the button was composed.
            val p = project
            val b = building
            SheetButton(if (saving) "保存中…" else "保存", p != null && b != null) {
                if (p == null || b == null || saving) return@SheetButton
                saving = true
                scope.launch {
                    // The note and image path are passed unchanged. Trimming the note and checking
                    // the file are left to saveLuopanReading.
                    val r = saveLuopanReading(context, repo, p.id, b.id, kind, source, degree, note, image)
                    // the toast and navigation run on the main thread whatever thread the call resumed on
                    withContext(Dispatchers.Main) {
                    // Cleared on both outcomes so that a failed save can be retried.
                    saving = false
                    if (r.isSuccess) {
                        Toast.makeText(context, "已保存到 ${p.name} · ${b.name}", Toast.LENGTH_SHORT).show()
                        // Leaves only on success; on failure the page stays open and shows the
                        // message.
                        nav.back()
                    } else {
                        message = r.errorMessage ?: "保存失败"
                    }
                    }
                }
            }
        }
    }
}

/**
 * Pick row for projects and buildings: a selected row gets an accent background and white text,
 * and the whole padded area can be tapped.
 */
@Composable
private fun SaveChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
            .background(if (selected) GxPalette.accent() else GxPalette.card()).clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        color = if (selected) Color.White else GxPalette.ink(), fontSize = 15.sp,
    )
}
