/*
 * A no-argument callback that applies a speech rate fixed at construction in three places, in this
 * order: it stores the rate in state, passes it to ReaderSettings.INSTANCE.setTtsRate and sets it
 * on the speaker.
 */
package com.telriza.app.book;

import kotlin.jvm.functions.Function0;
import com.telriza.app.qingnang.TtsSpeaker;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class FontSizeSaveTask implements Function0 {
    private final float rate;
    private final TtsSpeaker speaker;
    private final MutableState state;

    public FontSizeSaveTask(float rate, TtsSpeaker speaker, MutableState state) {
        this.rate = rate;
        this.speaker = speaker;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        float rate = this.rate;
        state.setValue(rate);
        ReaderSettings.INSTANCE.setTtsRate(rate);
        speaker.setSpeechRate(rate);
        return Unit.INSTANCE;
    }
}
