/*
 * Holds two fixed spacer item lambdas, 8 dp and 40 dp tall, that the reader list places above its
 * first block and below its last.
 */
package com.telriza.app.reader

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Spacer items shown before and after the reader's blocks.
 */
internal object ReaderLambdas {
    /**
     * Kept as object values, so every list build passes the same lambda instances to item().
     */
    val SmallSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }
    val LargeSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
