/*
 * Builds, once in the static initializer, a B0.a_2 wrapper around the shared Loading lambda and
 * exposes it as lambda_1.
 */
package com.telriza.app.shop;

public final class ShopLoadingComposables {
    public static final ShopLoadingComposables INSTANCE = new ShopLoadingComposables();
    /**
     * Not final, so other code can replace it after the class loads.
     */
    public static K4.p_2<t0.k_2, Integer, w4.q_2> lambda_1;

    static {
        ShopLoadingComposables$Loading loading = ShopLoadingComposables$Loading.INSTANCE;
        lambda_1 = new B0.a_2(147557088, false, loading);
    }
}
