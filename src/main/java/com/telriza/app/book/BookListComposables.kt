/*
 * Holds reusable lazy-list item lambdas: fixed-height spacers of 12, 24 or 30 dp, plus a
 * table-of-contents heading. They are created once as object fields, so list screens pass the same
 * lambda instances on every composition instead of building new ones.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts
import androidx.compose.ui.text.font.FontWeight

object BookListComposables {
    val spacer12: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(12.dp)) }

    val spacer24: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(24.dp)) }

    /**
     * The heading is followed by an 8 dp gap inside the same item, so the first entry below it
     * sits 8 dp lower without needing a separate spacer item.
     */
    val tocHeader: @Composable (LazyItemScope.() -> Unit) = { Text("\u76ee\u5f55", color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serifFamily); Spacer(Modifier.height(8.dp)) }

    val spacer30: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(30.dp)) }

    val spacerAfterToc: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(12.dp)) }

    val spacer24b: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(24.dp)) }
}
