/*
 * Composable body that places ContentLambda, built for the same activity, inside a Surface through
 * ComposeBridge; MainActivity nests this body inside MaterialTheme.
 */
package com.telriza.app;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class ContentWrapperLambda implements Function2 {
    final MainActivity activity;

    public ContentWrapperLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the content lambda is supplied; every other argument is null or zero.
            ComposeBridge.Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.composableLambda(composer, 1924121, true, new ContentLambda(this.activity)), composer, 12582912, 127);
        }
        return Unit.INSTANCE;
    }
}
