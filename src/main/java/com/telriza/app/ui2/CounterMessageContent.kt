/*
 * Renders one user message as a centered card with an envelope badge, an optional counter line,
 * and the title, body and footer of a UserMessageDto. A row of buttons sits below. The caller
 * decides the counter text and whether a further message exists; this function only lays them out.
 * Each button passes its click to a runner object built from the shared coroutine scope and
 * repository with its own numeric code, so the work triggered by a tap happens outside this
 * function.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.book.DeferredActionRunner
import com.telriza.app.dianji.DjActionRunnable
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.UserMessageDto
import kotlinx.coroutines.CoroutineScope

/** 消息内容 */
@Composable
private fun CounterMessageContent(
    counter: String,
    msg: UserMessageDto,
    hasNext: Boolean,
    scope: CoroutineScope,
    repo: LuopanRepository,
) {
    // The card is clipped before the background is drawn so the cream fill follows the 18 dp
    // rounded corners, and the padding comes last so the content stays inset inside that fill.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFFFFDF8))
            .padding(22.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(Color(0xFFF3E8D2)),
            contentAlignment = Alignment.Center,
        ) {
            Text("📩", fontSize = 22.sp)
        }
        Spacer(Modifier.height(12.dp))
        // An empty counter skips both the label and its 4 dp spacer, so the title then sits 12 dp
        // below the badge instead of 12 dp plus the label plus 4 dp.
        if (counter.isNotEmpty()) {
            Text(counter, fontSize = 11.sp, color = AppColors.getRedInk())
            Spacer(Modifier.height(4.dp))
        }
        Text(msg.title, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily(), textAlign = TextAlign.Center, color = AppColors.getInk())
        Spacer(Modifier.height(10.dp))
        Text(msg.content, fontSize = 13.5.sp, lineHeight = 21.sp, color = AppColors.getInk2())
        Spacer(Modifier.height(6.dp))
        Text(msg.footer, fontSize = 11.sp, color = AppColors.getRedInk())
        Spacer(Modifier.height(16.dp))
        // Both buttons carry weight 1f in a row spaced by 10 dp, so with hasNext true they split
        // the width evenly, and with it false the confirm button alone fills the row.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (hasNext) {
                // The outlined next button uses one 12 dp shape for its clip and its border;
                // remember keyed on scope and repo keeps one runner across recompositions and
                // rebuilds it only when either key changes.
                Box(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, AppColors.getRedBg(), RoundedCornerShape(12.dp))
                        .clickable(onClick = remember(scope, repo) { DeferredActionRunner(scope, 10, repo) })
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center,
                ) { Text("下一条", fontSize = 15.sp, color = AppColors.getRedBg(), fontWeight = FontWeight.Medium) }
            }
            // The filled confirm button is always shown, and its runner is remembered against the
            // same keys; clickable comes before padding, so the whole padded area takes the tap.
            Box(
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.getRedBg())
                    .clickable(onClick = remember(scope, repo) { DjActionRunnable(scope, 8, repo) })
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) { Text("知道了", fontSize = 15.sp, color = M0.D_2.c, fontWeight = FontWeight.Medium) }
        }
    }
}
