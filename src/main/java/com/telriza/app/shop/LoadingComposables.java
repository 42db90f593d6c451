/*
 * Builds two static wrappers once, when the class initializes: loadingText around
 * LoadingTextComposable.INSTANCE and headerTitle around HeaderTitleComposable.INSTANCE, each a
 * C0.a_2 with its own fixed integer key and false.
 */
package com.telriza.app.shop;

public final class LoadingComposables {
    public static final LoadingComposables INSTANCE = new LoadingComposables();

    public static I4.p_2<u0.k_2, Integer, u4.q_2> loadingText;
    public static I4.p_2<u0.k_2, Integer, u4.q_2> headerTitle;

    static {
        LoadingTextComposable loadingTextBody = LoadingTextComposable.INSTANCE;
        loadingText = new C0.a_2(1866465910, loadingTextBody, false);
        HeaderTitleComposable headerTitleBody = HeaderTitleComposable.INSTANCE;
        headerTitle = new C0.a_2(2138419061, headerTitleBody, false);
    }

}
