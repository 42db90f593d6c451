/*
 * Re-invokes V4ScreensDHubKt.drawTitleSubtitle with two strings, a long and a Modifier captured at
 * construction. The Composer comes from the first argument, and the int second argument is
 * discarded.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedActionLambda implements Function2 {
    public final int AllFlags;
    public final String coordinatesSet;
    public final Modifier data;
    public final String elapsedPlayback;
    public final long placeholdersJob;

    public TimedActionLambda(String string, String string2, long l, Modifier modifier, int n) {
        this.coordinatesSet = string;
        this.elapsedPlayback = string2;
        this.placeholdersJob = l;
        this.data = modifier;
        this.AllFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this.AllFlags;
        // AllFlags is the stored changed-bits value. ORing it with 1 turns, for example, 8 into 9
        // before it goes through I4.a_2.x.
        int n3 = I4.a_2.x(n | 1);
        V4ScreensDHubKt.drawTitleSubtitle(
            this.coordinatesSet, this.elapsedPlayback, this.placeholdersJob, this.data, composer, n3);
        return Unit.INSTANCE;
    }
}
