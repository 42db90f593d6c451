/*
 * Supplies six fixed pieces of lazy-list item content as singleton function objects: five vertical
 * spacers of 12, 24 or 30 dp, and a catalog heading made of bold 14 sp serif text in the palette
 * ink color followed by an 8 dp gap. The lambda fields expose each object under the item-content
 * function type, so a list builder can pass them straight to its item calls. None of the bodies
 * reads its scope, composer or int argument, so each one draws the same output wherever it is
 * placed.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies

internal object BookComposables {
    /**
     * Each field refers to a singleton object, so every read hands out the same instance and no
     * new function is created each time the list is built.
     */
    internal val lambda1: (LazyItemScope, Composer, Int) -> Unit = SpacerItem12
    internal val lambda2: (LazyItemScope, Composer, Int) -> Unit = SpacerItem24
    internal val lambda3: (LazyItemScope, Composer, Int) -> Unit = CatalogTitleItem
    internal val lambda4: (LazyItemScope, Composer, Int) -> Unit = SpacerItem30
    internal val lambda5: (LazyItemScope, Composer, Int) -> Unit = SpacerItem12Alt
    internal val lambda6: (LazyItemScope, Composer, Int) -> Unit = SpacerItem24Alt
    /**
     * Unlike the other item objects, this one is not private, so code outside the holder can
     * reference it directly as well as through lambda1.
     */
    object SpacerItem12 : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    private object SpacerItem24 : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    private object CatalogTitleItem : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            Text(
                "目录",
                color = AppPalette.ink,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.serifFamily(),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    private object SpacerItem30 : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            Spacer(modifier = Modifier.height(30.dp))
        }
    }

    private object SpacerItem12Alt : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    private object SpacerItem24Alt : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
