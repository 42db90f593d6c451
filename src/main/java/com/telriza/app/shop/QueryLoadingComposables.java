/*
 * Builds queryLoading once, at class initialization, by wrapping QueryLoadingComposable.INSTANCE
 * in a C0.a_2 with a fixed key and false.
 */
package com.telriza.app.shop;

public final class QueryLoadingComposables {
    public static final QueryLoadingComposables INSTANCE = new QueryLoadingComposables();

    public static I4.p_2<u0.k_2, Integer, u4.q_2> queryLoading;

    static {
        QueryLoadingComposable queryLoadingBody = QueryLoadingComposable.INSTANCE;
        queryLoading = new C0.a_2(1927147189, queryLoadingBody, false);
    }

}
