/*
 * Renders the top of the earnings list: a two-option points/cash toggle, a header row with a month
 * dropdown and, once every record is loaded, a sum of qualifying entries, followed by either a
 * points-balance card or a cash notice. The choice depends on the selected kind and the account.
 * All inputs are shared Compose state. Clicks in the toggle or the month menu act on the same
 * state objects other parts of the screen read, and each change recomposes this item.
 */
package com.telriza.app.dist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.dist.MonthMenuContent
import com.telriza.app.StateSetterAction
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.sansFamily

/**
 * account may be null. A null account hides the points card, and when the cash kind is selected it
 * shows the cash notice.
 */
internal class DistEarningsItemContent(
    private val account: DistSummary?,
    private val kindState: MutableState<String>,
    private val items: SnapshotStateList<DistRewardItem>,
    private val monthState: MutableState<String>,
    private val monthMenuState: MutableState<Boolean>,
    private val totalState: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val gap = 4.dp
        // A corner radius this large exceeds half of any row height, so the toggle track and each
        // option get fully rounded pill ends.
        val rowGap = 999.dp
        Spacer(Modifier.height(gap))
        val itemsMod = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(rowGap))
            .background(AppColors.surface2)
            .padding(gap)
        val kindValue = kindState
        Row(itemsMod) {
            // Each pair maps a kind value, as compared against kindState, to its visible label.
            // The selected option is the one whose key equals the current kind.
            val fields = listOf(Pair("points", "积分"), Pair("cash", "奖励"))
            for (pair in fields) {
                val key = pair.first
                val label = pair.second
                val selected = kindValue.value == key
                // Only the selected option gets a surface fill. The other stays transparent so the
                // surface2 track shows through behind it.
                val itemBg = if (selected) {
                    AppColors.surface
                } else {
                    Color.Transparent
                }
                // Keyed on selected and key, so a new click action is built whenever the selection
                // changes, instead of reusing one that captured the old selected value.
                val onClick: () -> Unit = remember(selected, key) { StateUpdateAction(selected, key, kindValue) }
                Box(
                    Modifier
                        .weight(1f)
                        .heightIn(min = 40.dp)
                        .clip(RoundedCornerShape(rowGap))
                        .background(itemBg)
                        .clickable(onClick = onClick),
                    contentAlignment = Alignment.Center
                ) {
                    val textSize = 14.sp
                    val weight = FontWeight.Medium
                    val textColor = if (selected) AppColors.redInk else AppColors.ink2
                    Text(
                        text = label,
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = weight
                    )
                }
            }
        }
        val spacer1 = 12.dp
        Spacer(Modifier.height(spacer1))
        val headerMod = Modifier.fillMaxWidth().padding(horizontal = gap)
        val headerItems = items
        val headerMonth = monthState
        val headerMonthMenu = monthMenuState
        val headerTotal = totalState
        val headerKind = kindState
        Row(headerMod, verticalAlignment = Alignment.CenterVertically) {
            Box {
                val title = DateUtils.format(headerMonth.value) + " ▾"
                val titleSize = 14.sp
                val titleWeight = FontWeight.Medium
                val titleColor = AppColors.redInk
                // Remembered without keys, so the menu action is created once for this position
                // and keeps the headerMonthMenu reference it captured.
                val onMenu: () -> Unit = remember { MonthMenuContent(2, headerMonthMenu) }
                Text(
                    text = title,
                    modifier = Modifier.clickable(onClick = onMenu).padding(vertical = 8.dp),
                    color = titleColor,
                    fontSize = titleSize,
                    fontWeight = titleWeight
                )
                // The dropdown's visibility follows monthMenuState directly. Whatever the title
                // action, the dismiss action or the month items write to that state decides
                // whether the menu shows.
                val menuOpen = headerMonthMenu.value
                val onDismiss: () -> Unit = remember { StateSetterAction(3, headerMonthMenu) }
                DropdownMenu(expanded = menuOpen, onDismissRequest = onDismiss) {
                    MonthMenuItems(headerMonthMenu, headerMonth)(this)
                }
            }
            Spacer(Modifier.weight(1f))
            // The sum appears only when the list is non-empty and holds at least total entries, so
            // a partly paged list never shows a partial figure. For example, with total 25 and 20
            // items loaded, nothing is shown.
            if (!headerItems.isEmpty() && headerItems.size >= headerTotal.intValue) {
                // Only frozen, settled and reversed entries count towards the sum
                val list = ArrayList<DistRewardItem>()
                val iterator1 = headerItems.listIterator()
                while (iterator1.hasNext()) {
                    val item = iterator1.next()
                    // The double negation keeps an item exactly when its kind is one of the three
                    // listed values. Any other kind is skipped.
                    if (!(item.kind != "frozen" && item.kind != "settled" && item.kind != "reversed")) {
                        list.add(item)
                    }
                }
                var sum = 0L
                for (item in list) {
                    // Each kept entry adds its amount minus its payCent. For example, amounts 500
                    // and 300 with payCent 100 and 0 give 400 + 300 = 700.
                    sum += item.amount - item.payCent
                }
                // A blank month means no month is selected, so the label reads as an overall total
                // rather than as the amount credited this month.
                val headerLabel = if (headerMonth.value.isBlank()) "合计 " else "本月入账 "
                val labelSize = 13.sp
                Text(
                    text = headerLabel,
                    color = AppColors.ink2,
                    fontSize = labelSize
                )
                val amountText = DateUtils.formatAmount(headerKind.value, sum)
                // Only the points kind gets a unit suffix. The cash figure is shown exactly as
                // formatAmount returns it.
                val amountSuffix = if (headerKind.value == "points") " 积分" else ""
                val amountSize = 13.sp
                val amountWeight = FontWeight.Medium
                Text(
                    text = "$amountText$amountSuffix",
                    color = AppColors.redDeep,
                    fontSize = amountSize,
                    fontWeight = amountWeight,
                    fontFamily = sansFamily
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The balance card needs both the points kind and a non-null account, since it reads
        // pointsBalance from that account.
        if (kindState.value == "points" && account != null) {
            val pad16 = 16.dp
            val pointsCard = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(pad16))
                .background(AppColors.gxCard)
                .border(1.dp, AppColors.gxRowLine, RoundedCornerShape(pad16))
                .padding(horizontal = pad16, vertical = 14.dp)
            val cardAccount = account
            Column(pointsCard) {
                val available = cardAccount.pointsBalance
                val availableText = "可用 " + DateUtils.formatPoints(available) + " 积分"
                val availableSize = 14.5.sp
                val availableWeight = FontWeight.Medium
                Text(
                    text = availableText,
                    color = AppColors.onGold,
                    fontSize = availableSize,
                    fontWeight = availableWeight
                )
                Spacer(Modifier.height(2.dp))
                val hint = 12.sp
                Text(
                    text = "积分商城即将开放，可兑换优惠券与礼品",
                    color = AppColors.ink,
                    fontSize = hint
                )
            }
            // This spacer sits inside the branch, so the gap below the card disappears together
            // with the card.
            Spacer(Modifier.height(spacer1))
        }
        if (kindState.value == "cash") {
            val summary = account
            // The notice shows both when no account is loaded and when the account is not
            // withdrawable. In either case it tells the user that rewards are paid as points.
            if (summary == null || !summary.isWithdrawable) {
                val noticeSize = 12.sp
                val noticeLineHeight = 19.sp
                val noticeColor = AppColors.goldInk
                Text(
                    text = "你当前为普通推广，奖励以积分发放。",
                    modifier = Modifier.padding(horizontal = gap, vertical = gap),
                    color = noticeColor,
                    fontSize = noticeSize,
                    lineHeight = noticeLineHeight
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
