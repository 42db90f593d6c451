package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Null when nothing provides an owner. Referential equality means only a different instance, not
 * an equal one, updates readers.
 */
val localViewModelStoreOwner =
    compositionLocalOf<ViewModelStoreOwner?>(
        referentialEqualityPolicy(),
    ) { null }

/**
 * The provided owner, or else the one attached to the current view (may be null).
 */
val current: ViewModelStoreOwner?
    @Composable
    get() =
        localViewModelStoreOwner.current?:
        LocalView.current.findViewTreeViewModelStoreOwner()
