/*
 * Runs a click callback behind a Boolean state gate, in one of two modes fixed at construction.
 */
package com.telriza.app.screens;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ConditionalClickAction implements Function0 {
    // Selects which of the two click behaviours runs
    public final int kind;
    public final Function0 $onClick;
    public final MutableState $reveal;

    public ConditionalClickAction(Function0 onClick, MutableState mutableState, int i) {
        this.kind = i;
        this.$onClick = onClick;
        this.$reveal = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // From a false state, kind 0 needs two clicks: the first only sets $reveal to true,
            // and the second invokes $onClick; once $reveal is true, every click acts.
            case 0:
                if (((Boolean) this.$reveal.getValue()).booleanValue()) {
                    this.$onClick.invoke();
                } else {
                    this.$reveal.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            // Any other kind never changes $reveal and acts only if something else has already set
            // it to true; otherwise the click does nothing.
            default:
                if (((Boolean) this.$reveal.getValue()).booleanValue()) {
                    this.$onClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
