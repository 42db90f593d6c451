/*
 * Captures the arguments for one of two screens and calls it from i with the composer argument.
 * The action constructor sets kind 0, which leads to NavGraph.MainScreen. The String constructor
 * sets kind 1, which leads to PaipanScreenKt.LabeledText.
 */
package com.telriza.app.screens;

public final class ValueLambda implements I4.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int firstNumber;
    public final int secondNumber;

    public ValueLambda(String first, String second, boolean flag, int firstNumber, int secondNumber) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    public ValueLambda(boolean flag, int firstNumber, I4.a_2 first, I4.a_2 second, int secondNumber) {
        this.kind = 0;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.first = first;
        this.second = second;
        this.secondNumber = secondNumber;
    }

    /**
     * The two int fields swap roles by kind. For kind 0, secondNumber is the changed value that
     * gets bit 0 and u0.p1_2.b, and firstNumber is a plain argument. For kind 1 the roles reverse,
     * and secondNumber is passed last unchanged. For example, kind 1 with firstNumber 4 and
     * secondNumber 2 passes u0.p1_2.b(5) and 2.
     */
    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                int flags = u0.p1_2.b(this.secondNumber | 1);
                NavGraph.MainScreen(this.flag, this.firstNumber, (I4.a_2) this.first, (I4.a_2) this.second, composer, flags);
                return u4.q_2.a;
            default:
                String text = (String) this.first;
                int flags2 = u0.p1_2.b(this.firstNumber | 1);
                PaipanScreenKt.LabeledText(text, (String) this.second, this.flag, composer, flags2, this.secondNumber);
                return u4.q_2.a;
        }
    }
}
