/*
 * Saves reading progress when its text is non-empty. It reads the current int from a state, finds
 * a block index with BookScreensKt.findBlockIndex from the captured source, lists, config and two
 * states, and then stores both in BookProgressStore under the captured limit. All inputs are fixed
 * at construction except the state values, which are read at the moment of the call.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValidatedSaveAction implements Function0 {
    public final String text;
    public final int limit;
    public final MutableState value;
    public final g0.b_2 source;
    public final List items;
    public final List extras;
    public final e0.D_2 config;
    public final MutableState stateH;
    public final MutableState stateI;

    public ValidatedSaveAction(String text, int limit, MutableState value, g0.b_2 source, List items, List extras, e0.D_2 config, MutableState stateH, MutableState stateI) {
        this.text = text;
        this.limit = limit;
        this.value = value;
        this.source = source;
        this.items = items;
        this.extras = extras;
        this.config = config;
        this.stateH = stateH;
        this.stateI = stateI;
    }

    @Override
    public final Object invoke() {
        // Empty text skips the save completely, so nothing is written to the store.
        if (this.text.length() > 0) {
            BookProgressStore bookProgressStore = BookProgressStore.INSTANCE;
            // The state must hold a Number. Its value is truncated to int, so 2.9 would save as 2.
            int intValue = ((Number) this.value.getValue()).intValue();
            MutableState mutableState = this.stateH;
            MutableState mutableState2 = this.stateI;
            // The block index is computed at save time from the two states, so it reflects their
            // current values and not those at construction.
            int blockIndex = BookScreensKt.findBlockIndex(this.source, this.items, this.extras, this.config, mutableState, mutableState2);
            bookProgressStore.getClass();
            // Argument order is limit, then the value from the state, then the block index.
            // Swapping them stores the progress under the wrong key or position.
            BookProgressStore.saveProgress(this.limit, intValue, blockIndex);
        }
        return Unit.INSTANCE;
    }
}
