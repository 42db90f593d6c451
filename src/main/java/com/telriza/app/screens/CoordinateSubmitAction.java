/*
 * Reads two text states, parses each into a double with Q4.k_2.y, and submits both with the stored
 * name through target.h. The second text is read only when useSecond is true.
 */
package com.telriza.app.screens;

public final class CoordinateSubmitAction implements I4.a_2 {
    public final I4.q_2 target;
    public final String name;
    public final boolean useSecond;
    public final u0.n0_2 firstValue;
    public final u0.n0_2 secondValue;

    public CoordinateSubmitAction(I4.q_2 target, String name, boolean useSecond, u0.n0_2 firstValue, u0.n0_2 secondValue) {
        this.target = target;
        this.name = name;
        this.useSecond = useSecond;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object a() {
        int defaultInt = LuopanHelper.DEFAULT_INT;
        Double firstParsed = Q4.k_2.y((String) this.firstValue.getValue());
        double secondResult = 0.0;
        // When Q4.k_2.y yields null for the first text, 0.0 is submitted instead, so an unparsable
        // entry still submits.
        Double firstResult = firstParsed != null ? firstParsed.doubleValue() : 0.0;
        // With useSecond false, secondValue is never read and 0.0 is sent. For example, a first
        // text parsed to 12.5 sends (name, 12.5, 0.0).
        if (useSecond) {
            Double secondParsed = Q4.k_2.y((String) secondValue.getValue());
            if (secondParsed != null) {
                secondResult = secondParsed;
            }
        }
        Double second = secondResult;
        target.h(name, firstResult, second);
        return u4.q_2.a;
    }
}
