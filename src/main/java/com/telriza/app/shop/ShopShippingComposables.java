/*
 * Builds, in the static initializer, B0.a_2 wrappers around two shared lambdas: the loading
 * indicator as lambda_1 and the carrier label as lambda_2. Both fields are not final, so other
 * code can replace them.
 */
package com.telriza.app.shop;

public final class ShopShippingComposables {
    public static final ShopShippingComposables INSTANCE = new ShopShippingComposables();
    public static K4.p_2<t0.k_2, Integer, w4.q_2> lambda_1;
    public static K4.p_2<t0.k_2, Integer, w4.q_2> lambda_2;

    static {
        ShopShippingComposables$Loading loading = ShopShippingComposables$Loading.INSTANCE;
        lambda_1 = new B0.a_2(1866465910, false, loading);
        ShopShippingComposables$CarrierLabel carrierLabel = ShopShippingComposables$CarrierLabel.INSTANCE;
        lambda_2 = new B0.a_2(2138419061, false, carrierLabel);
    }
}
