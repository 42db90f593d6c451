/*
 * Renders a day-chart qimen screen. RikeQiMenBody loads data for one hour, then a plate for the
 * chosen method, and lays the result out as a header card, a 3×3 palace grid and a star detail
 * card. Data flows one way: two LaunchedEffects fill Compose state (dj, then plate), and the
 * composables below only read that state and report taps back through onPick callbacks. The
 * header's SelectorRow writes juFa, which re-runs the plate fetch, and the grid writes selGong,
 * which picks the star card. A plate fetch proceeds only after the first effect has stored a
 * JuFaInfo.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rike.RikeCatalog.ApiResult
import com.telriza.app.rike.RikeCatalog
import com.telriza.app.rike.RikeCatalog.JuFaInfo
import com.telriza.app.rike.RikeTypes.Ctx as RikeContext
import com.telriza.app.rike.GongCalc
import com.telriza.app.rike.PalaceInfo
import com.telriza.app.rike.PlateInfo
import com.telriza.app.rike.StarInfo
import com.telriza.app.screens.AppPalette as V4Colors
import com.telriza.app.screens.CardComposable as contentPanel

/**
 * Draws a segmented picker from RikeCatalog.gongNames and holds no state of its own, so the caller
 * must pass the new choice back as selected for the highlight to move. Matching is by string
 * equality, so a selected value missing from the list leaves every chip unfilled.
 */
@Composable
public fun SelectorRow(selected: String, onPick: (String) -> Unit) {
   // Clipping before the border and the 1.5dp inner padding keeps the chips inside the rounded
   // outline.
   Row(
      modifier = Modifier.clip(RoundedCornerShape(4.dp))
         .border(1.dp, V4Colors.hair2, RoundedCornerShape(4.dp))
         .padding(1.5.dp),
      horizontalArrangement = Arrangement.spacedBy(1.dp),
      verticalAlignment = Alignment.Top
   ) {
      // one chip per option; only the selected one is filled
      RikeCatalog.gongNames
         .forEach { gong ->
            val sel = gong == selected

            // clickable comes before padding, so the whole chip, padding included, is the tap
            // target.
            Box(
               modifier = Modifier.clip(RoundedCornerShape(3.dp))
                  .background(if (sel) V4Colors.rkVerdict else Color.Transparent)
                  .clickable { onPick.invoke(gong) }.padding(horizontal = 9.dp, vertical = 3.dp)
            ) {
               // The text color flips with the fill so the selected label stays readable on the
               // rkVerdict background.
               Text(
                  gong, color = if (sel) V4Colors.surface else V4Colors.rkQmLabel, fontSize = 11.5.sp,
                  fontWeight = if (sel) FontWeight.Bold else FontWeight.Normal,
                  fontFamily = serifFamily()
               )
            }
         }
   }
}

// One palace of the plate grid; tapping a selectable palace picks its gong
@Composable
public fun PalaceCell(
   palace: PalaceInfo?,
   selGong: String,
   gongName: String,
   modifier: Modifier,
   onPick: (String) -> Unit
) {
   // Requiring a non-empty gong keeps an empty selGong, the value right after an hour change, from
   // highlighting palaces that have no gong. Summary palaces can still be highlighted here even
   // though they are not clickable.
   val isSel = palace != null && palace.gong.isNotEmpty() && palace.gong == selGong
   Box(
      modifier = modifier.clip(RoundedCornerShape(4.dp))
         .background(if (isSel) V4Colors.rkQmSelBg else V4Colors.rkQmCellBg)
         .border(
            if (isSel) 1.5.dp else 1.dp,
            if (isSel) V4Colors.rkVerdict else V4Colors.rkTableLine,
            RoundedCornerShape(4.dp)
         )
         .then(
            // summary palaces and palaces without a gong are not selectable
            if (palace != null && !palace.isSummary && palace.gong.isNotEmpty())
               Modifier.clickable { onPick.invoke(palace.gong) }
            else Modifier
         )
         .padding(horizontal = 7.dp, vertical = 8.dp)
   ) {
      // A null palace, which occurs when the list has fewer than nine entries, keeps the cell 64dp
      // tall so the grid row does not collapse.
      if (palace == null) {
         Spacer(Modifier.height(64.dp))
      } else if (palace.isSummary) {
         PalaceDetails(palace)
      } else {
         Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
         ) {
            // Top row: the text with an optional circle marker, then the tag pushed to the far
            // edge.
            Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.CenterVertically
            ) {
               Text(palace.topText, color = V4Colors.rkQmMen, fontSize = 13.sp)
               if (palace.topMarked) {
                  Spacer(Modifier.width(4.dp))
                  Box(Modifier.size(7.dp).border(1.dp, V4Colors.rkQmMen, CircleShape))
               }
               // The weighted spacer takes all free width, so the tag sits at the right edge of
               // the cell.
               Spacer(Modifier.weight(1.0f))
               // tag on the palace that matches the given gong
               if (palace.gong == gongName && gongName.isNotEmpty()) {
                  Box(
                     modifier = Modifier.clip(RoundedCornerShape(2.dp))
                        .border(1.dp, V4Colors.rkVerdict, RoundedCornerShape(2.dp))
                        .padding(horizontal = 4.dp, vertical = 1.dp)
                  ) {
                     Text("坐山", color = V4Colors.rkVerdict, fontSize = 9.sp)
                  }
               }
            }
            Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.CenterVertically
            ) {
               // The left column gets a 1.1 share against 1.0, and the bottom row uses the same
               // weights, so the two lower rows keep their columns aligned.
               Text(
                  palace.midLeftText, modifier = Modifier.weight(1.1f),
                  color = if (palace.midLeftHighlighted) V4Colors.rkQmDuty else V4Colors.rkQmShen, fontSize = 16.sp
               )
               Text(
                  palace.midRightText, modifier = Modifier.weight(1.0f), color = V4Colors.rkBody,
                  fontSize = 16.sp
               )
            }
            Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.CenterVertically
            ) {
               // Nested row so the diamond stays beside the left text within the same 1.1 share.
               Row(
                  modifier = Modifier.weight(1.1f),
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.CenterVertically
               ) {
                  Text(
                     palace.bottomLeftText,
                     color = if (palace.bottomLeftHighlighted) V4Colors.rkQmDuty else V4Colors.rkQmMark,
                     fontSize = 16.sp
                  )
                  // small diamond marker
                  if (palace.bottomMarked) {
                     Spacer(Modifier.width(4.dp))
                     // A 6dp square rotated 45 degrees draws the diamond; rotate acts at draw
                     // time, so layout still reserves the unrotated 6dp box.
                     Box(Modifier.size(6.dp).rotate(45.0f).border(1.dp, V4Colors.rkQmMark, RectangleShape))
                  }
               }
               Text(
                  palace.bottomRightText, modifier = Modifier.weight(1.0f), color = V4Colors.rkBody,
                  fontSize = 16.sp
               )
            }
         }
      }
   }
}

// Summary palace: labelled tokens, one row each
@Composable
public fun PalaceDetails(palace: PalaceInfo) {
   // Used in place of the three-row layout for palaces flagged isSummary.
   Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(9.dp),
      horizontalAlignment = Alignment.Start
   ) {
      // Fixed order of label and field pairs; component1 and component2 below are each Pair's
      // first and second value.
      val tokens = listOf("符" to palace.symbolText, "使" to palace.envoyText, "时" to palace.hourText)
      tokens
         .forEach { tok ->
            Row(
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.CenterVertically
            ) {
               Text(tok.component1(), color = V4Colors.rkQmMen, fontSize = 13.sp)
               Spacer(Modifier.width(8.dp))
               Text(tok.component2(), color = V4Colors.rkBody, fontSize = 13.sp)
            }
         }
   }
}

// [N宫-方位:X] header with a hint, then one ◆ line per entry
@Composable
public fun StarInfoCard(star: StarInfo) {
   // Header and hint share one row, with the weighted spacer pushing the hint to the right; the
   // hint points the user at the grid, where tapping a palace changes which star this card shows.
   contentPanel {
      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.Start,
         verticalAlignment = Alignment.CenterVertically
      ) {
         Text(
            "[" + star.gong + "宫-方位:" + star.direction + "]", color = V4Colors.rkBody, fontSize = 15.sp,
            fontWeight = FontWeight.Bold
         )
         Spacer(Modifier.weight(1.0f))
         Text("点盘中宫位切换", color = V4Colors.rkQmLabel, fontSize = 11.sp)
      }
      Spacer(Modifier.height(8.dp))
      // An entry with title "A" and text "B" gives "◆ A:B"; a blank title, whitespace-only
      // included, drops the colon and gives "◆ B".
      star.entries
         .forEach { item ->
            val line =
               if (item.title.isBlank()) "◆ " + item.text else "◆ ${item.title}:${item.text}"

            Text(
               line, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), color = V4Colors.rkBody,
               fontSize = 14.sp, textAlign = TextAlign.Start, lineHeight = 20.sp
            )
         }
   }
}

// Plate header card: method picker, combined four-pillar line, 旬空 and 局
@Composable
public fun PlateInfoCard(
   dj: JuFaInfo?,
   plate: PlateInfo?,
   juFa: String,
   onPick: (String) -> Unit
) {
   // Each row below appears only when its data is present, so while dj and plate are still null
   // the card shrinks to the title and the picker.
   contentPanel {
      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.Start,
         verticalAlignment = Alignment.CenterVertically
      ) {
         Text(
            "奇门", color = V4Colors.rkVerdict, fontSize = 15.sp, fontWeight = FontWeight.Bold,
            fontFamily = serifFamily()
         )
         Spacer(Modifier.weight(1.0f))
         SelectorRow(juFa, onPick)
      }
      val d = dj?.details
      if (d != null) {
         Spacer(Modifier.height(8.dp))
         // Each pillar is stem plus branch concatenated, and joining with two spaces puts all four
         // on one line, e.g. four two-character pillars give a 14-character line.
         val pillars =
            listOf(d.yearGan + d.yearZhi, d.monthGan + d.monthZhi, d.dayGan + d.dayZhi, d.hourGan + d.hourZhi)

         // the pillar line is shown only when every pillar is filled
         if (pillars.all { it.isNotBlank() }) LabelValueRow("课格", pillars.joinToString("  "))
         // Shown when either value is present; a blank one leaves its slot empty after its 日 or 时
         // label.
         if (d.dayXunKong.isNotBlank() || d.hourXunKong.isNotBlank())
            LabelValueRow("旬空", "日 ${d.dayXunKong}　时 ${d.hourXunKong}")
      }

      // The == true check treats both a null plate and a null or blank ju as absent.
      if (plate?.ju?.isNotBlank() == true) LabelValueRow("局", plate?.ju ?: "")
   }
}

// Single label→value row (课格 / 旬空 / 局)
@Composable
public fun LabelValueRow(label: String, value: String) {
   Row(
      modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
   ) {
      // A fixed 40dp label column lines up the values of consecutive rows.
      Text(label, modifier = Modifier.width(40.dp), color = V4Colors.rkCaption, fontSize = 12.5.sp)
      Text(value, color = V4Colors.rkBody, fontSize = 13.sp, lineHeight = 20.sp)
   }
}

// 3×3 palace lattice, filled row-major from the palace list
@Composable
public fun PalaceGrid(
   palaces: List<PalaceInfo>,
   sel: String,
   zuoShanGong: String,
   onPick: (String) -> Unit
) {
   // A cell's index is row * 3 + col, so row 1, col 2 reads palaces[5]. getOrNull yields null past
   // the end of the list, giving blank cells, and entries after the ninth are never shown. Each
   // cell's weight of 1 splits the width equally among the three columns.
   contentPanel {
      Column(
         verticalArrangement = Arrangement.spacedBy(1.dp),
         horizontalAlignment = Alignment.Start
      ) {
         (0 until 3)
            .forEach { row ->
               Row(
                  horizontalArrangement = Arrangement.spacedBy(1.dp),
                  verticalAlignment = Alignment.Top
               ) {
                  (0 until 3)
                     .forEach { col ->
                        PalaceCell(
                           palaces.getOrNull(row * 3 + col), sel, zuoShanGong,
                           Modifier.weight(1.0f), onPick
                        )
                     }
               }
            }
      }
   }
}

/**
 * Owns all of the screen's state; juFa starts as "拆补" and, unlike the other state, survives an
 * hour change.
 */
@Composable
public fun RikeQiMenBody(ctx: RikeContext, hour: Int) {
   // dj holds the loaded JuFaInfo, and setting it is what starts the plate fetch in the second
   // effect.
   var dj by remember { mutableStateOf<JuFaInfo?>(null) }
   var plate by remember { mutableStateOf<PlateInfo?>(null) }
   var status by remember { mutableStateOf("") }
   var isErr by remember { mutableStateOf(false) }
   var juFa by remember { mutableStateOf("拆补") }
   var selGong by remember { mutableStateOf("") }
   // a new hour resets everything and loads that hour's data
   LaunchedEffect(hour) {
      // Clearing dj and plate first brings back the loading placeholder. Because dj keys the
      // second effect, that effect restarts and returns early instead of fetching with stale data.
      // A change of hour also cancels a fetch still running for the previous hour, so its result
      // is never written.
      dj = null
      plate = null
      selGong = ""
      isErr = false
      status = "排盘中…"
      // The context turns the hour into its ganzhi, which is the only input the catalog fetch
      // gets.
      val time = ctx.dayWithHour(hour)
      when (val result = RikeCatalog.fetchJuFa(time)) {
         is ApiResult.Failure -> {
            status = result.message
            isErr = true
         }

         is ApiResult.Success -> dj = result.data
      }
   }
   // the plate is rebuilt whenever the loaded data or the chosen method changes
   LaunchedEffect(dj, juFa) {
      // While dj is null, at first composition or right after an hour change, nothing is fetched.
      val jf = dj ?: return@LaunchedEffect
      // plate is not cleared here, so after a method change the old grid stays visible, with the
      // in-progress status under it, until the new plate arrives.
      status = "排盘中…"
      isErr = false

      when (val result = RikeCatalog.fetchPlate(jf, juFa)) {
         is ApiResult.Failure -> {
            status = result.message
            isErr = true
            // Clearing plate on failure makes the branch below show the error message in place of
            // the grid.
            plate = null
         }

         is ApiResult.Success -> {
            plate = result.data
            status = ""
         }
      }
   }

   // Picking a method writes juFa, which keys the second effect and so refetches the plate.
   PlateInfoCard(dj, plate, juFa) { juFa = it }
   val currentPlate = plate
   // With no plate, isErr decides between the error text from either fetch and the loading
   // placeholder.
   if (currentPlate == null) {
      if (isErr) {
         MessageText(status)
      } else {
         LoadingPlaceholder()
      }
   } else {
      // remember(ctx) computes the gong for the 坐山 tag once per context rather than on every
      // recomposition.
      val zuoShanGong = remember(ctx) { GongCalc.zuoShanGongOf(ctx.args.initial) }

      // Tapping a palace stores its gong in selGong. selGong is not reset when the method changes,
      // so the selection carries over to the new plate.
      PalaceGrid(currentPlate.palaces, selGong, zuoShanGong) { selGong = it }

      // With a plate on screen, a non-blank status shows the in-progress text under the grid, e.g.
      // while a method change refetches.
      if (status.isNotBlank()) {
         Text(
            status, modifier = Modifier.padding(vertical = 4.dp),
            color = if (isErr) V4Colors.rkQmDuty else V4Colors.rkQmLabel, fontSize = 11.5.sp
         )
      }
      // star detail panel for the selected gong
      currentPlate.stars.firstOrNull { it.gong == selGong }?.let { item -> StarInfoCard(item) }
   }
}
