/*
 * Keeps, in a static field, a C0.a_2 built from 147557088, LoadingContent.INSTANCE and false.
 */
package com.telriza.app.shop;

public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();
    public static I4.p_2<u0.k_2, Integer, u4.q_2> loadingLambda = new C0.a_2(147557088, LoadingContent.INSTANCE, false);
}
