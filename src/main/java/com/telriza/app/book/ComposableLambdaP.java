/*
 * Re-invokes the mode chip composable with the label, selection state, reader settings, enabled
 * flag and callback it was built with. Only the first flag set gets its low bit set before the
 * call, while extraFlags is passed on untouched.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.reader.ReaderSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaP implements Function2 {
    public final String label;
    public final boolean isSelecting;
    public final ReaderSettings settings;
    public final boolean enabled;
    public final Function0 onNavigateBook;
    /**
     * Goes through updateChangedFlags with bit 0 set, so 4 becomes 5.
     */
    public final int changedFlags;
    /**
     * Passed through raw as the last argument, with no bit change and no updateChangedFlags step.
     */
    public final int extraFlags;

    public ComposableLambdaP(String label, boolean isSelecting, ReaderSettings settings, boolean enabled, Function0 onNavigateBook, int changedFlags, int extraFlags) {
        this.label = label;
        this.isSelecting = isSelecting;
        this.settings = settings;
        this.enabled = enabled;
        this.onNavigateBook = onNavigateBook;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onNavigateBook = this.onNavigateBook;
        int extraFlags = this.extraFlags;
        BookScreensKt.ModeChip(this.label, this.isSelecting, this.settings, this.enabled, onNavigateBook, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
