/*
 * Re-invokes DianjiReadPartsKt.PlayerPanel with arguments captured at construction: an F0.j_2
 * value, a DjSpeakState, three no-argument callbacks, three one-argument callbacks and one more
 * no-argument callback. Every field is passed by position in declaration order, so the
 * constructor, the fields and the call must keep the same order. Swapping two callbacks of the
 * same type would still compile but hand each handler to the wrong slot.
 */
package com.telriza.app.dianji;

public final class SpeechFlowInvoker implements K4.p_2 {
    public final F0.j_2 state;
    public final DjSpeakState settings;
    public final K4.a_2 onStartAction;
    public final K4.a_2 onPauseAction;
    public final K4.a_2 onResumeAction;
    public final K4.l_2 onProgressChanged;
    public final K4.l_2 onSpeedChanged;
    public final K4.l_2 onLanguageChanged;
    public final K4.a_2 onFinish;
    public final int flags;

    public SpeechFlowInvoker(
            F0.j_2 state,
            DjSpeakState settings,
            K4.a_2 onStartAction,
            K4.a_2 onPauseAction,
            K4.a_2 onResumeAction,
            K4.l_2 onProgressChanged,
            K4.l_2 onSpeedChanged,
            K4.l_2 onLanguageChanged,
            K4.a_2 onFinish,
            int flags) {
        this.state = state;
        this.settings = settings;
        this.onStartAction = onStartAction;
        this.onPauseAction = onPauseAction;
        this.onResumeAction = onResumeAction;
        this.onProgressChanged = onProgressChanged;
        this.onSpeedChanged = onSpeedChanged;
        this.onLanguageChanged = onLanguageChanged;
        this.onFinish = onFinish;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // A null second argument already threw on getClass above; its value is otherwise unused,
        // and only flags with bit 0 set, through I4.a_2.x, reach PlayerPanel as changed bits.
        int changedBits = I4.a_2.x(this.flags | 1);
        F0.j_2 modifier = this.state;
        DjSpeakState djSpeakState = this.settings;
        K4.a_2 function0 = this.onStartAction;
        K4.a_2 function02 = this.onPauseAction;
        K4.a_2 function03 = this.onResumeAction;
        K4.l_2 function1 = this.onProgressChanged;
        K4.l_2 function12 = this.onSpeedChanged;
        K4.l_2 function13 = this.onLanguageChanged;
        K4.a_2 function04 = this.onFinish;
        DianjiReadPartsKt
                .PlayerPanel(
                        modifier,
                        djSpeakState,
                        function0,
                        function02,
                        function03,
                        function1,
                        function12,
                        function13,
                        function04,
                        composer,
                        changedBits);
        return w4.q_2.a;
    }
}
