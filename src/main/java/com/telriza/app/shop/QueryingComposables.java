/*
 * Builds querying once, at class initialization, by wrapping QueryingComposableContent.INSTANCE in
 * a C0.a_2 with a fixed negative key and false.
 */
package com.telriza.app.shop;

public final class QueryingComposables {
    public static final QueryingComposables INSTANCE = new QueryingComposables();

    public static I4.p_2<u0.k_2, Integer, u4.q_2> querying;

    static {
        QueryingComposableContent queryingBody = QueryingComposableContent.INSTANCE;
        querying = new C0.a_2(-1961764049, queryingBody, false);
    }

}
