/*
 * Keeps four shared static wrappers, each built once by C0.a_2 around one of the FirstDirection,
 * SecondDirection, Gate and Peak content singletons, with its own fixed int key and false.
 */
package com.telriza.app.screens;

public final class ComposeLambdaHolder {
    public static final ComposeLambdaHolder INSTANCE = new ComposeLambdaHolder();
    public static I4.p_2<u0.k_2, Integer, u4.q_2> firstDirectionLambda = new C0.a_2(2085893308, FirstDirectionContent.INSTANCE, false);
    public static I4.p_2<u0.k_2, Integer, u4.q_2> secondDirectionLambda = new C0.a_2(-104868109, SecondDirectionContent.INSTANCE, false);
    public static I4.p_2<u0.k_2, Integer, u4.q_2> gateLambda = new C0.a_2(1052664181, GateContent.INSTANCE, false);
    public static I4.p_2<u0.k_2, Integer, u4.q_2> peakLambda = new C0.a_2(1631430326, PeakContent.INSTANCE, false);
}
