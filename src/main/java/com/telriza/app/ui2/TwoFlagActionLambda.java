/*
 * Re-invokes V4ScreensDHubKt.drawSeatCard with two strings, two booleans, three Function0
 * callbacks and a ComposableLambdaImpl captured at construction. The Composer comes from the first
 * argument, and the int second argument is ignored.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoFlagActionLambda implements Function2 {
    public final boolean coordinatesSet;
    public final ComposableLambdaImpl diagnosticIds;
    public final String elapsedPlayback;
    public final Function0 onClick;
    public final String earthInTransit;
    public final Function0 rangeQueryCache;
    public final Function0 buildingsState;
    public final boolean placeholdersJob;
    public final int AllFlags;

    /**
     * Each boolean is stored just before a callback (coordinatesSet then onClick, placeholdersJob
     * then rangeQueryCache). invoke() keeps that interleaving, so the constructor order is the
     * order in which drawSeatCard receives the values.
     */
    public TwoFlagActionLambda(String string, String string2, boolean bl, Function0 function0, boolean bl2, Function0 function02, Function0 function03, ComposableLambdaImpl composableLambdaImpl, int n) {
        this.earthInTransit = string;
        this.elapsedPlayback = string2;
        this.coordinatesSet = bl;
        this.onClick = function0;
        this.placeholdersJob = bl2;
        this.rangeQueryCache = function02;
        this.buildingsState = function03;
        this.diagnosticIds = composableLambdaImpl;
        this.AllFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this.AllFlags;
        // Bit 0 is set on the stored changed bits; for example, 6 becomes 7.
        int n3 = I4.a_2.x(n | 1);
        V4ScreensDHubKt.drawSeatCard(
            this.earthInTransit, this.elapsedPlayback, this.coordinatesSet, this.onClick, this.placeholdersJob, this.rangeQueryCache, this.buildingsState, this.diagnosticIds, composer, n3);
        return Unit.INSTANCE;
    }
}
