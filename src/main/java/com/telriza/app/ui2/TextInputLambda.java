/*
 * Replays a call to V4ScreensSurveyKt.numberedRow with the stored arguments; i takes the t0.k_2
 * from its first argument and requires its second argument to be an Integer.
 */
package com.telriza.app.ui2;

public final class TextInputLambda implements K4.p_2 {
    public final String text;

    public final int maxLength;

    public final boolean singleLine;

    public final K4.a_2 onDone;

    public final int changedFlags;

    /**
     * The parameter order differs from the field order: maxLength and changedFlags come first, and
     * text and singleLine come last.
     */
    public TextInputLambda(int maxLength, int changedFlags, K4.a_2 onDone, String text, boolean singleLine) {
        this.text = text;
        this.maxLength = maxLength;
        this.singleLine = singleLine;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).intValue();
        int changed = I4.a_2.x(changedFlags | 1);
        // numberedRow takes maxLength first and changed second, and the composer comes just before
        // singleLine, not last.
        V4ScreensSurveyKt.numberedRow(maxLength, changed, onDone, this.text, composer, singleLine);
        return w4.q_2.a;
    }
}
