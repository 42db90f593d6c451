/*
 * Holds four static I4.p_2 values, created once when the class loads. Each wraps a singleton
 * content object in C0.a_2 with its own int key and false.
 */
package com.telriza.app.screens;

public final class DialogComposables {
    public static final DialogComposables INSTANCE = new DialogComposables();
    public static I4.p_2<u0.k_2, Integer, u4.q_2> emptyContentLambda = new C0.a_2(-400669464, EmptyContent.INSTANCE, false);
    public static I4.p_2<u0.k_2, Integer, u4.q_2> navigatePromptLambda = new C0.a_2(-1241346836, NavigatePromptContent.INSTANCE, false);
    public static I4.p_2<u0.k_2, Integer, u4.q_2> shareTitleLambda = new C0.a_2(-972064471, ShareTitleContent.INSTANCE, false);
    public static I4.p_2<u0.k_2, Integer, u4.q_2> phonePromptLambda = new C0.a_2(-1677302631, PhonePromptContent.INSTANCE, false);
}
