/*
 * Holds one shared instance and four static wrappers, each built from B0.a_2 with an integer key,
 * false and one section singleton, so callers can take the entrance, gate, mouth or peak rows
 * ready-made.
 */
package com.telriza.app.ui2;

public final class DirectionSections {
    public static final DirectionSections INSTANCE = new DirectionSections();
    public static K4.p_2<t0.k_2, Integer, w4.q_2> entranceLambda = new B0.a_2(2085893308, false, EntranceSection.INSTANCE);
    public static K4.p_2<t0.k_2, Integer, w4.q_2> gateLambda = new B0.a_2(-104868109, false, GateSection.INSTANCE);
    public static K4.p_2<t0.k_2, Integer, w4.q_2> mouthLambda = new B0.a_2(1052664181, false, MouthSection.INSTANCE);
    public static K4.p_2<t0.k_2, Integer, w4.q_2> peakLambda = new B0.a_2(1631430326, false, PeakSection.INSTANCE);
}
