/*
 * Exposes one static Function2 wrapping the shared QueryingComposableContent instance, which draws
 * the "查询中" hint.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Holds the composable lambda that shows the "查询中" hint. */
public final class QueryingComposable {
    public static final QueryingComposable INSTANCE = new QueryingComposable();
    public static Function2<Composer, Integer, Unit> lambda_1 = new B0.a_2(-1961764049, false, QueryingComposableContent.INSTANCE);
}
