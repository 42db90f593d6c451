/*
 * Renders the yearly Tianxi and Hongluan chart screen. TianxiScreen loads a TianxiState for the
 * chosen year from TianxiRepository, then shows a spinner, a login prompt, an error with retry, or
 * the chart. It opens a bottom sheet for whatever was tapped. BoardWheel draws six rings in a
 * 400-unit virtual square scaled by k, and maps a tap back to a ring by its radius and to a sector
 * by its angle, measured clockwise from the top. polar, mountainAngle and drawSector share that
 * angle convention, so drawing and hit-testing agree. Taps become TapTarget values held in one
 * state field, and tapDetail turns each kind into a DetailSheet built from TianxiDict,
 * TianxiContent and the loaded ChartData.
 */
package com.telriza.app.v4

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.camera.LuckText
import com.telriza.app.tianxi.ChartData
import com.telriza.app.tianxi.TianxiContent
import com.telriza.app.tianxi.TianxiDict
import com.telriza.app.tianxi.TianxiRepository
import com.telriza.app.tianxi.TianxiState
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Palette shared by the wheel and the sheets; GOOD and BAD mark lucky versus unlucky items, and
 * the JADE pair marks everything on the Hongluan side.
 */
private val TX_GOOD      = Color(0xFFC8341F)
private val TX_GOOD_PRESS = Color(0xFFA4291A)
private val TX_BAD       = Color(0xFF2A2522)
private val TX_JADE      = Color(0xFF49695F)
private val TX_JADE_DEEP = Color(0xFF37514A)
private val TX_CINNABAR  = Color(0xFFB6221F)
private val TX_INK       = Color(0xFF1F1A18)
private val TX_INK2      = Color(0xFF4A4239)
private val TX_INK3      = Color(0xFF7A7268)
private val TX_INK4      = Color(0xFFA8A095)
private val TX_HAIR      = Color(0xFFE8E0CD)
private val TX_SK        = Color(0xFFC3B49A)   // 圆盘描边线条色

/**
 * Six background shades picked by index modulo 6; each ring adds a different offset to the index,
 * so at the same position neighbouring rings get different shades.
 */
private val TONE = listOf(
 Color(0xFFFCF8EE), Color(0xFFF5EEDE), Color(0xFFFAF3E4),
 Color(0xFFF0E8D6), Color(0xFFF7F0E0), Color(0xFFEEE5D2))

/**
 * Cardinal mountain names, drawn in cinnabar on the outer ring unless the mountain is also the
 * taisui or suipo one.
 */
private val ZHENG = setOf("午", "子", "卯", "酉") // 四正

/**
 * Screen entry point: owns the selected year, the load state and the tapped target, and rebuilds
 * the chart and the sheet from them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TianxiScreen(nav: V4Nav) {
 val repo = remember { TianxiRepository() }
 // Current calendar year, read once and used only as the initial value of year.
 val today = remember { Calendar.getInstance().get(Calendar.YEAR) }
 // Saveable, so the chosen year survives configuration change while state is reloaded from
 // scratch.
 var year by rememberSaveable { mutableIntStateOf(today) }
 // null means loading; the load effect resets it to null before each load so the spinner shows
 // between years.
 var state by remember { mutableStateOf<TianxiState?>(null) }
 // Non-null opens the bottom sheet; GuideTap comes from the header icon, the other kinds from the
 // wheel and the focus cards.
 var tap by remember { mutableStateOf<TapTarget?>(null) }
 // Used only as a LaunchedEffect key: ErrorBlock's retry increments it to rerun the load for an
 // unchanged year.
 var reload by remember { mutableIntStateOf(0) }
 val context = LocalContext.current

 // Keyed on Unit, so content init and refresh run once when the screen enters composition, not on
 // every year change.
 LaunchedEffect(Unit) {
  TianxiContent.init(context)
  TianxiContent.refresh(context)
 }

 // Restarts whenever the year, login status or retry counter changes; a restart cancels the
 // previous run's coroutine before the new load begins.
 LaunchedEffect(year, nav.loggedIn, reload) {
  state = null
  state = repo.load(year)
 }

 Column(Modifier.fillMaxSize().background(V4Palette.paper)) {
  Box(Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 8.dp)) {
   Box(
    Modifier.align(Alignment.CenterStart).size(48.dp).clip(RoundedCornerShape(24.dp)).clickable { nav.back() },
    contentAlignment = Alignment.Center,
   ) {
    Text("‹", color = V4Palette.inkSoft, fontSize = 26.sp)
   }
   Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
    Text("流年紫白天喜红鸾图", color = TX_INK, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.display)
    Text("流年方位 · 专业工具", color = TX_INK3, fontSize = 11.5.sp, fontFamily = V4Fonts.display)
   }
   Box(
    Modifier.align(Alignment.CenterEnd).size(48.dp).clip(RoundedCornerShape(24.dp)).clickable { tap = GuideTap },
    contentAlignment = Alignment.Center,
   ) {
    InfoIcon()
   }
  }
  Box(Modifier.fillMaxWidth().height(1.dp).background(V4Palette.border))

  Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
   // Title and ganzhi come from the board only in the Ready state; each arrow press changes year
   // by one, which restarts the load effect.
   ActionRow(year, (state as? TianxiState.Ready)?.board, { year-- }, { year++ })

   when (val current = state) {
    null -> {
     Box(Modifier.fillMaxWidth().height(360.dp), contentAlignment = Alignment.Center) {
      CircularProgressIndicator(color = V4Palette.accent)
     }
    }
    is TianxiState.LoginRequired -> LoginPrompt { nav.openLogin() }
    is TianxiState.Failed -> ErrorBlock(current.message) { reload++ }
    is TianxiState.Ready -> {
     Box(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
      BoardWheel(current.board) { tap = it }
     }
     FocusCards(current.board) { tap = it }
     Text(
      "ZHONGGUAN · TIANXI JIUXING SANYUAN",
      Modifier.fillMaxWidth().padding(top = 22.dp, bottom = 18.dp),
      color = TX_INK4,
      fontSize = 10.5.sp,
      fontFamily = V4Fonts.latin,
      textAlign = TextAlign.Center,
     )
    }
   }
  }
 }

 // Copied into a local val so the delegated state smart-casts to non-null for tapDetail.
 val selected = tap
 if (selected != null) {
  // Dismissing clears tap, which removes the sheet; skipPartiallyExpanded opens it straight to
  // full height.
  ModalBottomSheet(
   onDismissRequest = { tap = null },
   sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
   containerColor = V4Palette.paper,
   dragHandle = { BottomSheetDefaults.DragHandle() },
  ) {
   // The board is passed only when Ready, so MountainDetail must handle a null board, which leaves
   // it with no taisui or suipo role.
   tapDetail(selected, (state as? TianxiState.Ready)?.board)
   Spacer(Modifier.height(20.dp))
  }
 }
}

/**
 * Year switcher. The fixed 196dp middle column keeps the arrows in place as the text width
 * changes. With no data, the title falls back to a label built from TianxiDict.yearLabel and the
 * ganzhi shows a dash.
 */
@Composable
fun ActionRow(
 year: Int,
 data: ChartData?,
 onPrev: () -> Unit,
 onNext: () -> Unit,
) {
 Row(
  Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 8.dp),
  horizontalArrangement = Arrangement.Center,
  verticalAlignment = Alignment.CenterVertically,
 ) {
  Box(Modifier.size(48.dp).clickable { onPrev() }, contentAlignment = Alignment.Center) {
   YearArrow(true)
  }
  Column(Modifier.width(196.dp), horizontalAlignment = Alignment.CenterHorizontally) {
   Text(
    data?.yearTitle ?: ("公历" + TianxiDict.yearLabel(year) + "年"),
    color = TX_INK4,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = V4Fonts.body,
    letterSpacing = 2.2.sp,
   )
   Spacer(Modifier.height(5.dp))
   Text(
    data?.ganzhi ?: "—",
    color = TX_CINNABAR,
    fontSize = 30.sp,
    fontWeight = FontWeight.Black,
    fontFamily = V4Fonts.display,
    letterSpacing = 4.5.sp,
    maxLines = 1,
   )
  }
  Box(Modifier.size(48.dp).clickable { onNext() }, contentAlignment = Alignment.Center) {
   YearArrow(false)
  }
 }
}

/**
 * Draws a double chevron from four strokes given as fractions of the 30dp box. For left, the
 * chevron tips sit at x=0.26 and x=0.5; the right arrow mirrors these x values around 0.5. The
 * stroke is 8.7% of width, about 2.6dp.
 */
@Composable
fun YearArrow(left: Boolean) {
 Canvas(Modifier.size(30.dp)) {
  val w = size.width
  val h = size.height
  val color = TX_CINNABAR
  val stroke = w * 0.087f
  if (left) {
   arrowLine(color, w, h, stroke, 0.5f, 0.22f, 0.26f, 0.5f)
   arrowLine(color, w, h, stroke, 0.26f, 0.5f, 0.5f, 0.78f)
   arrowLine(color, w, h, stroke, 0.74f, 0.22f, 0.5f, 0.5f)
   arrowLine(color, w, h, stroke, 0.5f, 0.5f, 0.74f, 0.78f)
  } else {
   arrowLine(color, w, h, stroke, 0.5f, 0.22f, 0.74f, 0.5f)
   arrowLine(color, w, h, stroke, 0.74f, 0.5f, 0.5f, 0.78f)
   arrowLine(color, w, h, stroke, 0.26f, 0.22f, 0.5f, 0.5f)
   arrowLine(color, w, h, stroke, 0.5f, 0.5f, 0.26f, 0.78f)
  }
 }
}

// 以宽高比例给出的两点连线
fun DrawScope.arrowLine(color: Color, w: Float, h: Float, stroke: Float, x1: Float, y1: Float, x2: Float, y2: Float) {
 // Fractions scale by width and height separately, so the shape would stretch on a non-square
 // canvas.
 drawLine(color, Offset(w * x1, h * y1), Offset(w * x2, h * y2), stroke, StrokeCap.Round)
}

/**
 * Draws an "i" mark. The ring radius is reduced by 1.5px so the 1.7px stroke stays inside the
 * canvas. The stem runs from 0.35r below centre to 0.1r above it, and a 1px dot sits 0.42r above
 * centre.
 */
@Composable
fun InfoIcon() {
 Canvas(Modifier.size(22.dp)) {
  val r = size.minDimension / 2f - 1.5f
  val color = TX_INK3
  drawCircle(color, r, style = Stroke(1.7f))
  val cx = size.width / 2f
  val cy = size.height / 2f
  drawLine(color, Offset(cx, 0.35f * r + cy), Offset(cx, cy - 0.1f * r), 1.7f, StrokeCap.Round)
  drawCircle(color, 1f, Offset(cx, cy - r * 0.42f))
 }
}

/**
 * Failure message with an outlined pill button; the 999dp corner radius rounds the ends fully at
 * any button width.
 */
@Composable
fun ErrorBlock(message: String, onRetry: () -> Unit) {
 Column(Modifier.fillMaxWidth().padding(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
  Text(message, color = TX_INK3, fontSize = 14.sp, textAlign = TextAlign.Center)
  Spacer(Modifier.height(16.dp))
  Box(
   Modifier.clip(RoundedCornerShape(999.dp))
    .border(1.dp, V4Palette.accent, RoundedCornerShape(999.dp))
    .clickable { onRetry() }
    .padding(horizontal = 24.dp, vertical = 10.dp)
  ) {
   Text("重试", color = V4Palette.accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
  }
 }
}

/**
 * Filled pill variant of the same layout, forwarding to the login navigation.
 */
@Composable
fun LoginPrompt(onLogin: () -> Unit) {
 Column(Modifier.fillMaxWidth().padding(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
  Text("登录后查看流年天喜红鸾方位", color = TX_INK3, fontSize = 15.sp)
  Spacer(Modifier.height(16.dp))
  Box(
   Modifier.clip(RoundedCornerShape(999.dp))
    .background(V4Palette.accent)
    .clickable { onLogin() }
    .padding(horizontal = 28.dp, vertical = 11.dp)
  ) {
   Text("去登录", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
  }
 }
}

/**
 * Two cards for the Tianxi and Hongluan mountains, each weight(1f, fill = true), so they split the
 * row equally after the 13dp gap. Tapping a card opens the same shensha sheet that a wheel tap on
 * that name opens.
 */
@Composable
fun FocusCards(board: ChartData, onTap: (TapTarget) -> Unit) {
 Row(
  Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp),
  horizontalArrangement = Arrangement.spacedBy(13.dp),
 ) {
  FocusCard("天喜", board.tianxi, false, "传统喜庆方位", Modifier.weight(1f, true)) { onTap(ShenshaTap("天喜")) }
  FocusCard("红鸾", board.hongluan, true, "传统和合方位", Modifier.weight(1f, true)) { onTap(ShenshaTap("红鸾")) }
 }
}

/**
 * mountain indexes TianxiDict.mountains with the wheel's 0–23 numbering and is shown with its
 * compass direction. jade swaps the red Tianxi accent for the green Hongluan one. The left accent
 * strip has a fixed 86dp height.
 */
@Composable
fun FocusCard(
 title: String,
 mountain: Int,
 jade: Boolean,
 note: String,
 modifier: Modifier,
 onClick: () -> Unit,
) {
 val accent = if (jade) TX_JADE else TX_GOOD
 Box(
  modifier
   .clip(RoundedCornerShape(9.dp))
   .background(Color.White.copy(alpha = 0.82f))
   .border(1.dp, V4Palette.border, RoundedCornerShape(9.dp))
   .clickable { onClick() }
 ) {
  Box(Modifier.width(7.dp).height(86.dp).background(accent))
  Column(Modifier.padding(start = 18.dp, top = 13.dp, end = 15.dp, bottom = 13.dp)) {
   Row(verticalAlignment = Alignment.CenterVertically) {
    Box(Modifier.size(10.dp).rotate(45f).background(accent))
    Spacer(Modifier.width(8.dp))
    Text(
     title,
     color = if (jade) TX_JADE_DEEP else TX_CINNABAR,
     fontSize = 17.sp,
     fontWeight = FontWeight.SemiBold,
     fontFamily = V4Fonts.display,
     letterSpacing = 1.sp,
    )
   }
   Spacer(Modifier.height(7.dp))
   Row(verticalAlignment = Alignment.Bottom) {
    Text(
     TianxiDict.mountains[mountain].toString() + "方",
     color = TX_INK,
     fontSize = 20.sp,
     fontWeight = FontWeight.SemiBold,
     fontFamily = V4Fonts.display,
    )
    Spacer(Modifier.width(6.dp))
    Text(TianxiDict.direction(mountain), color = TX_INK3, fontSize = 13.sp)
   }
   Spacer(Modifier.height(4.dp))
   Text(note, color = TX_INK3, fontSize = 12.sp)
  }
 }
}

/**
 * Titled paragraph used by the guide sheet, with a small accent square before the title.
 */
@Composable
fun InfoBlock(title: String, body: String) {
 Column(Modifier.fillMaxWidth().padding(top = 18.dp)) {
  Row(verticalAlignment = Alignment.CenterVertically) {
   Box(Modifier.size(7.dp).clip(RoundedCornerShape(2.dp)).background(V4Palette.accent))
   Spacer(Modifier.width(9.dp))
   Text(title, color = TX_INK, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.display)
  }
  Spacer(Modifier.height(8.dp))
  Text(body, color = TX_INK2, fontSize = 14.sp, lineHeight = 25.sp)
 }
}

/**
 * Static help sheet explaining the ring layers from the centre outward and how to use the chart.
 */
@Composable
fun GuideContent() {
 Column(Modifier.fillMaxWidth().padding(horizontal = 22.dp).padding(top = 4.dp)) {
  Row(verticalAlignment = Alignment.CenterVertically) {
   Box(
    Modifier.size(50.dp).clip(RoundedCornerShape(13.dp)).background(TX_GOOD),
    contentAlignment = Alignment.Center,
   ) {
    Text("图", color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.display)
   }
   Spacer(Modifier.width(12.dp))
   Text("流年紫白天喜红鸾图", color = TX_INK, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.display)
  }
  Spacer(Modifier.height(16.dp))
  InfoBlock("读图次第", "盘取南上北下，以流年太岁为枢，由内而外共六层：")
  val layers = listOf(
   "1  中心入中" to "流年紫白入中之星，全盘飞布之源。",
   "2  八卦" to "后天八卦定八方之体，恒定不移。",
   "3  九星飞布" to "入中星顺飞八卦，吉朱凶墨，当旺金底。",
   "4  八方神煞" to "随太岁旋移之刃箭诸煞，天喜红鸾居其中。",
   "5  天禧" to "天(朱)·红(翠)二元判半盘喜气，本图焦点。",
   "6  二十四山" to "外圈方位；太岁山朱、岁破山墨，四正描朱。",
  )
  Column(
   Modifier.fillMaxWidth()
    .padding(top = 6.dp)
    .clip(RoundedCornerShape(14.dp))
    .border(1.dp, V4Palette.border, RoundedCornerShape(14.dp))
    .background(V4Palette.card)
  ) {
   // A 1dp divider is drawn before every row except the first, so dividers appear only between
   // entries.
   layers.forEachIndexed { index, (name, desc) ->
    if (index > 0) {
     Box(Modifier.fillMaxWidth().height(1.dp).background(V4Palette.border))
    }
    Column(Modifier.padding(horizontal = 14.dp, vertical = 11.dp)) {
     Text(name, color = TX_INK, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.display)
     Text(desc, Modifier.padding(top = 2.dp), color = TX_INK3, fontSize = 12.5.sp, lineHeight = 19.sp)
    }
   }
  }
  InfoBlock("三元龙", "每卦统三山，即地元·天元·人元三龙；卦界以粗线分，天元居中。")
  InfoBlock("天喜 · 红鸾", "外缘朱色◆标天喜、翡翠◆标红鸾真位，为传统喜庆之星，逐年旋移；下方焦点卡给出其方位。")
  InfoBlock("用法", "点圈中任意 山 / 卦 / 星 / 神煞 / 天禧 扇区查释义；以 ‹ › 切流年，全盘随太岁重排。方位以传统星例推布，仅供传统文化参阅。")
 }
}

/**
 * Sheet for one outer-ring mountain. The role is taisui or suipo only when a board is present, and
 * either role darkens the header glyph and tag. The shensha cells read the board's per-mountain
 * entry; with no board or no entry the name is empty and the tag defaults to 天, so the cells read
 * as the 天喜 series and not lucky.
 */
@Composable
fun MountainDetail(index: Int, board: ChartData?) {
 val name = TianxiDict.mountains[index]
 val role = when {
  board != null && index == board.taisui -> "太岁"
  board != null && index == board.suipo -> "岁破"
  else -> ""
 }
 val shen = board?.mountainShensha?.getOrNull(index)
 val shenName = shen?.name ?: ""
 val tag = shen?.tag ?: "天"
 val jade = tag == "红"
 val good = shenName == "天喜" || shenName == "红鸾"
 DetailSheet(
  name,
  if (role.isNotEmpty()) TX_BAD else TX_INK3,
  name + "山",
  if (role.isEmpty()) "二十四山" else role,
  if (role.isNotEmpty()) TX_BAD else TX_INK3,
 ) {
  Row(
   Modifier.fillMaxWidth()
    .clip(RoundedCornerShape(10.dp))
    .background(V4Palette.panel)
    .padding(horizontal = 13.dp, vertical = 9.dp)
  ) {
   Text("方位 · ", color = TX_INK3, fontSize = 13.sp)
   Text(
    TianxiDict.direction(index),
    color = TX_INK,
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = V4Fonts.display,
   )
   Text("   |   三元 · ", color = TX_INK3, fontSize = 13.sp)
   // index % 3 cycles through each trigram's three mountains: 0 → 地元龙, 1 → 天元龙, 2 → 人元龙, 3 → 地元龙
   // again.
   Text(
    listOf("地元", "天元", "人元")[index % 3] + "龙",
    color = TX_INK,
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = V4Fonts.display,
   )
  }
  Spacer(Modifier.height(9.dp))
  Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(9.dp)) {
   // Only 天喜 and 红鸾 count as lucky; every other name, including an empty one, gets LuckText.bad.
   val verdict = if (good) "吉" else LuckText.bad
   DetailCell(
    "流年神煞",
    shenName + " · " + verdict,
    if (good) TX_GOOD_PRESS else TX_BAD,
    Modifier.weight(1f, true),
   )
   DetailCell(
    "天禧",
    tag + if (jade) " · 红鸾系" else " · 天喜系",
    if (jade) TX_JADE_DEEP else TX_GOOD_PRESS,
    Modifier.weight(1f, true),
   )
  }
  // The note text follows the role, so the taisui and suipo mountains get their own explanation.
  NoteBox(
   when (role) {
    "太岁" -> "本山即流年太岁所坐，传统上营造多相回避，仅作文化参考。"
    "岁破" -> "本山与太岁相冲，传统称岁破，营造多相回避，仅作文化参考。"
    else -> "点神煞 / 飞星另查专释；本山所值之神见上，仅作文化参考。"
   }
  )
 }
}

/**
 * Label-over-value tile; the caller's modifier comes first so a weight set by the row applies
 * before the clip and padding.
 */
@Composable
fun DetailCell(label: String, value: String, color: Color, modifier: Modifier) {
 Column(
  modifier.clip(RoundedCornerShape(10.dp))
   .background(V4Palette.panel)
   .padding(horizontal = 12.dp, vertical = 9.dp)
 ) {
  Text(label, color = TX_INK3, fontSize = 11.sp, fontWeight = FontWeight.Medium)
  Spacer(Modifier.height(3.dp))
  Text(value, color = color, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.display)
 }
}

/**
 * Draws nothing for blank text, so callers can pass a map lookup with an empty fallback and the
 * sheet just omits the body.
 */
@Composable
fun DetailBody(text: String) {
 if (text.isBlank()) return
 Text(
  text,
  Modifier.padding(top = 14.dp),
  color = Color(0xFF3A332C),
  fontSize = 15.5.sp,
  fontFamily = V4Fonts.display,
  lineHeight = 30.sp,
 )
}

/**
 * Note panel with a 3dp accent bar on the left; the bar keeps a fixed 54dp height however many
 * lines the text wraps to.
 */
@Composable
fun NoteBox(text: String) {
 Row(
  Modifier.fillMaxWidth()
   .padding(top = 14.dp)
   .clip(RoundedCornerShape(12.dp))
   .background(V4Palette.panel)
 ) {
  Box(
   Modifier.padding(start = 0.dp)
    .width(3.dp)
    .height(54.dp)
    .padding(vertical = 0.dp)
    .background(V4Palette.accent)
  )
  Text(
   text,
   Modifier.padding(horizontal = 15.dp, vertical = 13.dp),
   color = TX_INK2,
   fontSize = 14.sp,
   fontWeight = FontWeight.Normal,
   fontFamily = V4Fonts.display,
   lineHeight = 26.sp,
  )
 }
}

/**
 * Shared header for every tap sheet: a 50dp coloured tile with the glyph, the title, and a
 * coloured tag pill, followed by the caller's content.
 */
@Composable
fun DetailSheet(
 glyph: String,
 glyphColor: Color,
 title: String,
 tag: String,
 tagColor: Color,
 content: @Composable () -> Unit,
) {
 Column(Modifier.fillMaxWidth().padding(horizontal = 22.dp).padding(top = 4.dp)) {
  Row(verticalAlignment = Alignment.CenterVertically) {
   Box(
    Modifier.size(50.dp).clip(RoundedCornerShape(13.dp)).background(glyphColor),
    contentAlignment = Alignment.Center,
   ) {
    Text(glyph, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.display)
   }
   Spacer(Modifier.width(12.dp))
   Column {
    Text(
     title,
     color = TX_INK,
     fontSize = 22.sp,
     fontWeight = FontWeight.SemiBold,
     fontFamily = V4Fonts.display,
     letterSpacing = 1.sp,
    )
    Spacer(Modifier.height(5.dp))
    Box(
     Modifier.clip(RoundedCornerShape(7.dp))
      .background(tagColor)
      .padding(horizontal = 11.dp, vertical = 3.dp)
    ) {
     Text(
      tag,
      color = Color.White,
      fontSize = 13.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = V4Fonts.display,
      letterSpacing = 1.sp,
     )
    }
   }
  }
  Spacer(Modifier.height(16.dp))
  content()
 }
}

/**
 * Dispatches on the tap kind; each branch chooses its glyph, colours and tag from its own lucky
 * test.
 */
@Composable
fun tapDetail(tap: TapTarget, board: ChartData?) {
 when (tap) {
  is GuideTap -> GuideContent()
  is StarTap -> {
   // Unlucky when the star's number is 2, 3, 5 or 7; a name missing from starNumbers counts as
   // lucky. A star mapped to 5, for example, gets the dark tile and a LuckText.bad tag.
   val num = TianxiDict.starNumbers[tap.name]
   val bad = if (num != null) setOf(2, 3, 5, 7).contains(num) else false
   DetailSheet(
    tap.name.take(1),
    if (bad) TX_BAD else TX_GOOD,
    tap.name,
    (if (bad) LuckText.bad else "吉") + "星",
    if (bad) TX_BAD else TX_GOOD,
   ) {
    NoteBox(TianxiContent.starNote)
   }
  }
  is GuaTap -> {
   DetailSheet(tap.name, TX_INK3, tap.name + "卦", "八卦", TX_INK3) {
    DetailBody(TianxiContent.guaTexts[tap.name] ?: "")
    NoteBox(TianxiContent.guaNote)
   }
  }
  is ShenshaTap -> {
   // Only 天喜 and 红鸾 are lucky. 红鸾 is tested first in the colour choices, so it gets jade and not
   // the red used for 天喜.
   val lucky = tap.name == "天喜" || tap.name == "红鸾"
   val hong = tap.name == "红鸾"
   DetailSheet(
    tap.name.take(1),
    if (hong) TX_JADE else if (lucky) TX_GOOD else TX_BAD,
    tap.name,
    if (lucky) "吉" else LuckText.bad,
    if (hong) TX_JADE else if (lucky) TX_GOOD else TX_BAD,
   ) {
    NoteBox(TianxiContent.shenshaNote)
   }
  }
  is XiTagTap -> {
   // Any tag other than 红 is shown as the 天喜 series.
   val hong = tap.tag == "红"
   DetailSheet(
    tap.tag,
    if (hong) TX_JADE else TX_GOOD,
    if (hong) "红鸾系" else "天喜系",
    "吉",
    if (hong) TX_JADE else TX_GOOD,
   ) {
    DetailBody(TianxiContent.tagTexts[tap.tag] ?: "")
   }
  }
  is MountainTap -> MountainDetail(tap.index, board)
 }
}

/**
 * Draws the chart and hit-tests taps. All geometry lives in a 400-unit square: k converts units to
 * pixels and c is the centre, so radii and font sizes scale with canvas width. From the centre
 * out, the rings are the entering star, bagua, nine stars, eight shensha, Tianxi tags and the 24
 * mountains, with diamond markers at radius 193.
 */
@Composable
fun BoardWheel(
 board: ChartData,
 onTap: (TapTarget) -> Unit,
) {
 val textMeasurer = rememberTextMeasurer()
 // Keyed on board, so the gesture handler restarts with each new board and reads its current stars
 // and shensha.
 Canvas(
  Modifier.fillMaxWidth().aspectRatio(1f).pointerInput(board) {
   // 以半径定层、以方位角（0° 朝上、顺时针）定扇区
   detectTapGestures { pos ->
    val k = size.width / 400f
    val c = size.width / 2f
    val dx = pos.x - c
    val dy = pos.y - c
    // Distance from the centre converted back to board units, so the band thresholds below match
    // the drawn radii at any canvas size.
    val r = sqrt(dx * dx + dy * dy) / k
    // atan2(dx, -dy) measures from straight up, clockwise, because screen y grows downward. A tap
    // directly right of centre has dx>0 and dy=0, giving 90°. Adding 360 and taking modulo 360
    // maps the negative left-half results into 0–360.
    val deg = ((Math.toDegrees(atan2(dx, -dy).toDouble()) + 360.0) % 360.0).toFloat()
    // Eight sectors centred on multiples of 45°; the 22.5 shift puts the boundaries half-way
    // between centres. For example, 350° → 372.5/45 = 8.27 → 8 % 8 = 0, the top sector.
    val sector8 = ((deg + 22.5f) / 45f).toInt() % 8
    // Inverse of mountainAngle: mountain i spans its centre ±7.5°. Subtracting 172.5 (mountain 1's
    // leading edge) and dividing by 15 gives i−1, then +1 and %24 restore i. For example, 165° →
    // −7.5 → 352.5 → 23 → 24 % 24 = 0, the mountain centred at 165°.
    val sector24 = ((((deg - 172.5f) % 360f + 360f) % 360f / 15f).toInt() + 1) % 24
    // The radius bands mirror the drawn rings; a tap inside 33 or beyond 186 does nothing.
    when {
     r < 33f -> {}
     r < 57f -> onTap(GuaTap(TianxiDict.gua[sector8]))
     r < 92f -> onTap(StarTap(board.stars[sector8].name))
     r < 127f -> onTap(ShenshaTap(board.shensha[sector8].name))
     r < 158f -> onTap(XiTagTap(board.xiTags[sector24]))
     r < 186f -> onTap(MountainTap(sector24))
    }
   }
  }
 ) {
  val d = size.width
  val k = d / 400f
  val c = d / 2f
  // Guide circles at each ring boundary; 31 is the rim of the centre disc.
  for (r in listOf(31f, 57f, 92f, 127f, 158f, 186f)) {
   drawCircle(TX_SK.copy(alpha = 0.42f), r * k, Offset(c, c), style = Stroke(1f))
  }
  // 二十四山
  for (i in 0 until 24) {
   // mountainAngle puts mountain 1 at 180° (bottom) and moves 15° clockwise per index, so mountain
   // 0 is at 165° and mountain 13 at the top.
   val angle = mountainAngle(i)
   val name = TianxiDict.mountains[i]
   val isTaisui = i == board.taisui
   val isSuipo = i == board.suipo
   // Taisui is tested before suipo, and both override the repeating tone.
   val fill = when {
    isTaisui -> Color(0xFFF4D8CB)
    isSuipo -> Color(0xFFE3DCCD)
    else -> TONE[i % 6]
   }
   // Each mountain cell spans 15° around its centre angle, between radii 158 and 186.
   drawSector(c, k, c, 158f, 186f, angle - 7.5f, angle + 7.5f, fill, 0.9f)
   // The taisui and suipo ink colours take precedence over the cardinal cinnabar.
   val ink = when {
    isTaisui -> Color(0xFFB04618)
    isSuipo -> TX_BAD
    ZHENG.contains(name) -> TX_CINNABAR
    else -> Color(0xFF3A332C)
   }
   // Odd-indexed mountains use SemiBold and even ones Medium, alternating weight around the ring.
   drawRingText(
    k, textMeasurer, c, c, name, angle, 172f, 14.5f,
    if (i % 2 == 1) FontWeight.SemiBold else FontWeight.Medium, ink, true,
   )
  }
  // 卦界粗线：每三山一界
  for (i in 0 until 24 step 3) {
   // Line at the leading edge of every third mountain (i = 0, 3, …, 21). Mountain 0 centres at
   // 165°, so its edge is 157.5° = 135 + 22.5, which is a bagua sector boundary. Each trigram
   // therefore covers three mountains; for example, mountains 0–2 at 165°, 180° and 195° sit under
   // the sector centred on 180°.
   val angle = mountainAngle(i) - 7.5f
   drawLine(
    Color(0xFFB7A684).copy(alpha = 0.6f),
    polar(c, k, c, angle, 127f),
    polar(c, k, c, angle, 186f),
    1.3f,
   )
  }
  // Diamonds mark the Tianxi and Hongluan mountains from the board, in the same 24-index numbering
  // as the outer ring.
  drawDiamond(k, c, c, board.tianxi, TX_CINNABAR)
  drawDiamond(k, c, c, board.hongluan, TX_JADE)
  // 天禧层
  for (i in 0 until 24) {
   val angle = mountainAngle(i)
   val tag = board.xiTags[i]
   // Tianxi tag cells share the mountain angles but use a +3 tone offset, so they differ from the
   // mountain cell outside them.
   drawSector(c, k, c, 127f, 158f, angle - 7.5f, angle + 7.5f, TONE[(i + 3) % 6], 0.9f)
   drawRingText(
    k, textMeasurer, c, c, tag, angle, 142.5f, 14f, FontWeight.Bold,
    if (tag == "天") TX_CINNABAR else TX_JADE, true,
   )
  }
  // 八方神煞
  for (i in 0 until 8) {
   // Eight 45° sectors centred on i*45, the layout that the tap code's sector8 decodes; lucky
   // shensha get a warm fill.
   val angle = (i * 45).toFloat()
   val sha = board.shensha[i]
   drawSector(
    c, k, c, 92f, 127f, angle - 22.5f, angle + 22.5f,
    if (sha.good) Color(0xFFFBE7DF) else TONE[i % 6], 1f,
   )
   drawRingText(
    k, textMeasurer, c, c, sha.name, angle, 109.5f, 14f, FontWeight.SemiBold,
    if (sha.good) TX_GOOD_PRESS else TX_BAD, true,
   )
  }
  // 九星飞布
  for (i in 0 until 8) {
   val angle = (i * 45).toFloat()
   // Stars marked wang get a pale gold fill; the text colour follows star.good separately.
   val star = board.stars[i]
   drawSector(
    c, k, c, 57f, 92f, angle - 22.5f, angle + 22.5f,
    if (star.wang) Color(0xFFF7EBC6) else TONE[(i + 2) % 6], 1f,
   )
   drawRingText(
    k, textMeasurer, c, c, star.name, angle, 74.5f, 13f, FontWeight.Bold,
    if (star.good) TX_GOOD_PRESS else TX_BAD, true,
   )
  }
  // 八卦
  for (i in 0 until 8) {
   val angle = (i * 45).toFloat()
   drawSector(c, k, c, 33f, 57f, angle - 22.5f, angle + 22.5f, TONE[(i + 4) % 6], 1f)
   // Bagua labels use the body font (display = false) in a muted colour.
   drawRingText(
    k, textMeasurer, c, c, TianxiDict.gua[i], angle, 45f, 11f, FontWeight.Bold,
    Color(0xFF6B6356), false,
   )
  }
  // 盘心入中星
  drawCircle(Color(0xFFFFFCF6), k * 31f, Offset(c, c))
  drawCircle(TX_SK.copy(alpha = 0.6f), k * 31f, Offset(c, c), style = Stroke(1.2f))
  drawRingText(k, textMeasurer, c, c, board.center, 0f, 1f, 23f, FontWeight.Black, TX_CINNABAR, true)
 }
}

// 在极坐标 (angle, radius) 处居中绘字，字号随盘缩放
fun DrawScope.drawRingText(
 k: Float,
 textMeasurer: TextMeasurer,
 cx: Float,
 cy: Float,
 text: String,
 angle: Float,
 radius: Float,
 size: Float,
 weight: FontWeight,
 color: Color,
 display: Boolean,
) {
 // size is in board units: multiplied by k it becomes pixels, and toSp converts it at the current
 // density, so labels grow with the wheel.
 val style = TextStyle(
  color = color,
  fontSize = (size * k).toSp(),
  fontWeight = weight,
  fontFamily = if (display) V4Fonts.display else V4Fonts.body,
 )
 val layout = textMeasurer.measure(text, style)
 val p = polar(cx, k, cy, angle, radius)
 val w = layout.size.width.toFloat()
 val h = layout.size.height.toFloat()
 // Offsetting by half the measured width and height puts the text's centre, not its top-left
 // corner, on the polar point.
 drawText(layout, topLeft = Offset(p.x - w / 2f, p.y - h / 2f))
}

// 角度 0° 朝上、顺时针
fun polar(cx: Float, k: Float, cy: Float, angle: Float, radius: Float): Offset {
 // x = cx + r·sin and y = cy − r·cos, so 0° is up and 90° is right; angle 90, radius 100 and k 1
 // give (cx+100, cy).
 val r = radius * k
 val rad = Math.toRadians(angle.toDouble())
 return Offset(sin(rad).toFloat() * r + cx, cy - r * cos(rad).toFloat())
}

// 外缘菱形标记
fun DrawScope.drawDiamond(k: Float, cx: Float, cy: Float, index: Int, color: Color) {
 // Radius 193 places the marker just outside the mountain ring's outer edge at 186; h is the
 // half-diagonal, 5.2 units.
 val p = polar(cx, k, cy, mountainAngle(index), 193f)
 val h = k * 5.2f
 val path = Path()
 path.moveTo(p.x, p.y - h)
 path.lineTo(p.x + h, p.y)
 path.lineTo(p.x, p.y + h)
 path.lineTo(p.x - h, p.y)
 path.close()
 drawPath(path, color)
 // The paper-coloured outline separates the marker from anything drawn beneath it.
 drawPath(path, V4Palette.paper, style = Stroke(1.1f))
}

// 环形扇区：外弧顺行、内弧逆行后闭合
fun DrawScope.drawSector(
 cx: Float,
 k: Float,
 cy: Float,
 inner: Float,
 outer: Float,
 from: Float,
 to: Float,
 fill: Color,
 strokeWidth: Float,
) {
 val path = Path()
 val ro = outer * k
 val ri = inner * k
 val sweep = to - from
 // Path.arcTo counts 0° at three o'clock, so subtracting 90 converts from this file's up-based
 // angles. The outer arc starts a new contour (forceMoveTo true). The inner arc runs back from to
 // to from and is joined by a straight radial edge, and close() draws the other edge.
 path.arcTo(Rect(cx - ro, cy - ro, cx + ro, cy + ro), from - 90f, sweep, true)
 path.arcTo(Rect(cx - ri, cy - ri, cx + ri, cy + ri), to - 90f, -sweep, false)
 path.close()
 // The fill is drawn first, then a half-alpha outline at the caller's width.
 drawPath(path, fill)
 drawPath(path, TX_SK.copy(alpha = 0.5f), style = Stroke(strokeWidth))
}

// 第 i 山中心角：0° 朝上、顺时针，第 1 山居下方 180°
fun mountainAngle(i: Int): Float = (((i - 1) * 15 + 180) % 360).toFloat()
