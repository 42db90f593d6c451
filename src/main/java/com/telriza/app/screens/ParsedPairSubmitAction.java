/*
 * Parses the first input text, and the second only when useSecond is true, into doubles with
 * Q4.k_2.y, then passes both to action.i. It differs from CoordinateSubmitAction only in sending
 * no name.
 */
package com.telriza.app.screens;

public final class ParsedPairSubmitAction implements I4.a_2 {
    public final I4.p_2 action;
    public final boolean useSecond;
    public final u0.n0_2 firstInput;
    public final u0.n0_2 secondInput;

    public ParsedPairSubmitAction(I4.p_2 action, boolean useSecond, u0.n0_2 firstInput, u0.n0_2 secondInput) {
        this.action = action;
        this.useSecond = useSecond;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public final Object a() {
        int defaultInt = LuopanHelper.DEFAULT_INT;
        Double firstParsed = Q4.k_2.y((String) firstInput.getValue());
        double secondResult = 0.0;
        // When Q4.k_2.y yields null, the first value falls back to 0.0.
        Double firstResult = firstParsed != null ? firstParsed.doubleValue() : 0.0;
        // With useSecond false, secondInput is never read and 0.0 is sent. For example, first text
        // parsed to 3.0 gives action.i(3.0, 0.0).
        if (useSecond) {
            Double secondParsed = Q4.k_2.y((String) this.secondInput.getValue());
            if (secondParsed != null) {
                secondResult = secondParsed;
            }
        }
        Double second = secondResult;
        action.i(firstResult, second);
        return u4.q_2.a;
    }
}
