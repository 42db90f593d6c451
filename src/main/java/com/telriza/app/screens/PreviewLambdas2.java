/*
 * Holds previewContent, created once in the static initializer as a C0.a_2 that wraps
 * PreviewContent.INSTANCE, together with the number 113352953 and false.
 */
package com.telriza.app.screens;

public final class PreviewLambdas2 {
    public static final PreviewLambdas2 INSTANCE = new PreviewLambdas2();
    public static I4.p_2<u0.k_2, Integer, u4.q_2> previewContent;

    static {
        PreviewContent content = PreviewContent.INSTANCE;
        previewContent = new C0.a_2(113352953, content, false);
    }
}
