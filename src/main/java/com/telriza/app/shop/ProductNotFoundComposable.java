/*
 * Exposes one static Function2 wrapping the shared ProductNotFoundComposableContent, which draws
 * the "商品不存在或已下架" text.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Holds the composable lambda that shows the "商品不存在或已下架" message. */
public final class ProductNotFoundComposable {
    public static final ProductNotFoundComposable INSTANCE = new ProductNotFoundComposable();
    public static Function2<Composer, Integer, Unit> lambda_1 = new B0.a_2(862106536, false, ProductNotFoundComposableContent.INSTANCE);
}
