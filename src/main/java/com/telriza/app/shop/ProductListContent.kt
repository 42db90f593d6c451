/*
 * Emits product rows into a LazyListScope, followed by at most one footer item. Each row reads its
 * card from items by index and shows the picture, the title, the lowest price and the monthly
 * sales. A tap opens the product detail screen for that card's id through the navigator. After the
 * rows, showEmptyHint decides the footer first; otherwise a different footer is added once
 * cartCount reaches threshold, and with neither condition nothing is appended.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telriza.app.ui2.NavigationActions

/**
 * 商品列表 LazyListScope 扩展内容。
 */
class ProductListContent(
    private val items: MutableList<ShopProductCard>,
    private val navigator: NavigationActions,
    private val showEmptyHint: MutableState<Boolean>,
    private val cartCount: MutableIntState,
    private val threshold: MutableIntState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by product id, so row state follows a product when the list is reloaded
        // or extended; two cards with the same id would make the lazy list throw. All rows share a
        // single null content type.
        scope.items(
            items.size,
            key = { i -> items[i].id },
            contentType = { null },
        ) { i ->
            val it = items[i]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { navigator.goShopProductDetail(it.id) }
                    .padding(16.dp, 16.dp, 16.dp, 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An empty pic string is replaced by a fixed remote placeholder image. The image
                // is cropped to fill the 88dp box and clipped to rounded corners.
                AsyncImage(
                    modifier = Modifier
                        .size(88.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.Companion.Transparent),
                    model = it.pic.ifEmpty { "https://images.unsplash.com/photo-1504674900247-0877df9cc836?w=300&q=70" },
                    contentDescription = null,
                    contentScale = ContentScale.Companion.Crop,
                )
                Spacer(modifier = Modifier.width(14.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // Titles are cut to two lines with an ellipsis, so every row keeps a bounded
                    // height beside the 88dp image.
                    Text(
                        text = it.title,
                        color = Color(0xFF1F2430),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Companion.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Companion.Ellipsis,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "￥${it.minPrice.toFixedMoney(2)}",
                            color = Color(0xFFFF6A6A),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Companion.Bold,
                        )
                        // The weighted spacer pushes the monthly sales text to the right edge of
                        // the text column.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "月销${it.monthSale}",
                            color = Color(0xFF8A8F99),
                            fontSize = 11.sp,
                        )
                    }
                }
            }
            // The divider sits outside the clickable Row, so it is not part of the tap area. It is
            // inset 16dp on each side to line up with the row content.
            HorizontalDivider(
                color = Color(0xFFF0F1F5),
                thickness = 1.dp,
                modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 0.dp),
            )
        }
        // The two footers exclude each other: when showEmptyHint is true, the threshold footer is
        // never added, however high cartCount is. For example, with no hint, cartCount 5 and
        // threshold 5 add the Lambda3 footer, while cartCount 4 adds no footer.
        if (showEmptyHint.value) {
            scope.item(contentType = null, content = ShopFooterLambdas.getLambda2())
        } else if (cartCount.intValue >= threshold.intValue) {
            scope.item(contentType = null, content = ShopFooterLambdas.getLambda3())
        }
    }
}
