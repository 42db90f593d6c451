/*
 * Holds lambda_1, created once when the class loads by wrapping ProductMissingContent.INSTANCE in
 * C0.a_2 together with a fixed int and false.
 */
package com.telriza.app.shop;

public final class ShopComposables2
{

    public static final ShopComposables2 INSTANCE = new ShopComposables2();

    public static I4.p_2<u0.k_2, Integer, u4.q_2> lambda_1 = new C0.a_2(862106536,
            ProductMissingContent.INSTANCE, false);
}
