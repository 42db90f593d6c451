/*
 * Applies one speech rate in three places on c(): the t0.p0_2 holder gets the boxed float,
 * ReaderSettings stores it as the TTS rate, and the TtsController receives it through
 * setSpeechRate.
 */
package com.telriza.app.book;

import com.telriza.app.qingnang.TtsController;

public final class FloatStateTask implements K4.a_2 {
    public final t0.p0_2 state;
    public final TtsController listener;
    public final float value;

    public FloatStateTask(float value, TtsController ttsController, t0.p0_2 state) {
        this.value = value;
        this.listener = ttsController;
        this.state = state;
    }

    @Override
    public final Object c() {
        float floatValue = this.value;
        // All three receive the value captured at construction, for example 1.5f, so the holder,
        // the saved setting and the controller end with the same rate.
        this.state.setValue(Float.valueOf(floatValue));
        ReaderSettings.INSTANCE.setTtsRate(floatValue);
        this.listener.setSpeechRate(floatValue);
        return w4.q_2.a;
    }
}
