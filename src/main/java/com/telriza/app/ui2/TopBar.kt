/*
 * The top bar of the classics screens (book/BookScreens.kt): PageHeader's back arrow and title,
 * with an optional action text at the right; and the body font they pass the reader.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.PageHeader

/** [actionText] null shows no action. */
@Composable
fun TopBar(title: String, onBack: () -> Unit, actionText: String? = null, onAction: () -> Unit = {}) {
    PageHeader(title, null, onBack, actionText?.let { label ->
        {
            Text(
                label,
                Modifier.clickable(onClick = onAction).padding(horizontal = 12.dp, vertical = 6.dp),
                color = AppColors.red,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    })
}

val BodyFontFamily: FontFamily get() = V4Fonts.sansFamily
