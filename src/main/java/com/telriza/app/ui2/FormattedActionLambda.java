/*
 * Re-invokes V4ScreensDiscoverKt.SectionRow with three strings, a boolean and a click callback
 * captured at construction. The Composer comes from the first argument, and the int second
 * argument is ignored.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormattedActionLambda implements Function2 {
    public final boolean appVersion;
    public final String coordinatesSet;
    public final String elapsedPlayback;
    public final String encodingParams;
    public final Function0 onClick;
    public final int AllFlags;
    public final int AppContext;

    public FormattedActionLambda(String string, String string2, String string3, boolean bl, Function0 function0, int n, int n2) {
        this.coordinatesSet = string;
        this.elapsedPlayback = string2;
        this.encodingParams = string3;
        this.appVersion = bl;
        this.onClick = function0;
        this.AllFlags = n;
        this.AppContext = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this.AllFlags;
        // Only AllFlags gets bit 0 set and passes through I4.a_2.x. AppContext is passed unchanged
        // as the last argument, so the two ints must not be swapped.
        int n2 = I4.a_2.x(n | 1);
        V4ScreensDiscoverKt.SectionRow(
            this.coordinatesSet, this.elapsedPlayback, this.encodingParams, this.appVersion, this.onClick, composer, n2, this.AppContext);
        return Unit.INSTANCE;
    }
}
