/*
 * Shows the page content for currentRoute inside two full-size boxes. The outer box applies the
 * scaffold padding and consumes it as window insets. Because of that, any inset padding nested
 * inside only adds what pad does not already cover. The inner box adds status-bar padding only
 * when edgeToEdgeTop is false.
 */
package com.telriza.app.v4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BookBrief(
    private val edgeToEdgeTop: Boolean,
    private val currentRoute: PageId,
    private val nav: NavController,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(pad: PaddingValues) {
        Box(
            Modifier.fillMaxSize().padding(pad).consumeWindowInsets(pad),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                Modifier.fillMaxSize().then(
                    if (edgeToEdgeTop) {
                        // Edge-to-edge case: no extra top padding, so content may draw under the
                        // status bar.
                        Modifier
                    } else {
                        Modifier.statusBarsPadding()
                    },
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                PageContent(currentRoute, nav)
            }
        }
    }
}
