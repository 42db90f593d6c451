/*
 * Re-runs V4ScreensDHubKt.InfoRow with a captured long, a callback and two strings, building its
 * changed flags from the stored int.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {

    public final String message;
    public final String flags;
    public final long modifier;
    public final Function0 content;
    public final int x;

    /**
     * The changed value comes first here and is kept in x; the two strings come last and go into
     * message and flags.
     */
    public TextActionLambda(final int changedFlags, final long modifier, final Function0 content, final String message, final String flags) {
        this.message = message;
        this.flags = flags;
        this.modifier = modifier;
        this.content = content;
        this.x = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.x | 0x1);
        // InfoRow receives the changed flags first and the Composer last.
        V4ScreensDHubKt.InfoRow(changedFlags, this.modifier, this.content, this.message, this.flags, (Composer) composer);
        return Unit.INSTANCE;
    }
}
