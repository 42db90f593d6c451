/*
 * Holds, as a static singleton, one ComposableLambdaImpl built once in the static initializer
 * around HeaderContent.INSTANCE, with a fixed key and the tracked flag off.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableHolder {
    public static final ComposableHolder INSTANCE = new ComposableHolder();
    public static Function2<Composer, Integer, Unit> content;

    static {
        content = new ComposableLambdaImpl(113352953, false, HeaderContent.INSTANCE);
    }
}
