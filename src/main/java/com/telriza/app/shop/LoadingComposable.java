/*
 * Exposes one static Function2 built around the shared LoadingComposableContent instance, so every
 * caller reuses the same object to draw the "加载中" hint.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Holds the composable lambda that shows the "加载中" hint. */
public final class LoadingComposable {
    public static final LoadingComposable INSTANCE = new LoadingComposable();
    /** Lambda 1: "加载中" hint. */
    public static Function2<Composer, Integer, Unit> lambda_1 = new B0.a_2(1927147189, false, LoadingComposableContent.INSTANCE);
}
