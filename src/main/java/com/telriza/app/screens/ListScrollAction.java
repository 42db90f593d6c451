package com.telriza.app.screens;

import core.Pair;
import core.Unit;
import app.function.Nullary;
import app.media.CueBundleDecoder;
import runtime.MutableIntState;

// List action builder for listScrollAction.
// Kind 0 steps the int state back by one while it is above 1; otherwise runs the action held in the pair.
public final class ListScrollAction implements Nullary {
    public final int kind;
    public final Object payload;

    public ListScrollAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        Object source = this.payload;
        switch (this.kind) {
            case 0:
                int counter = ScrollScreens.counter;
                MutableIntState scrollState = (MutableIntState) source;
                int count = scrollState.getIntValue();
                // The value never drops below 1 through this path: 2 steps to 1, and 1 stays 1.
                if (count > 1) {
                    CueBundleDecoder.addOffset(-1, scrollState);
                }
                break;
            default:
                // The payload must be a Pair whose second element is a Nullary. The first element
                // is never read.
                Pair pair = (Pair) source;
                ((Nullary) pair.second).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
