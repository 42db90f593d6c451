/*
 * Invokes the stored callback with a value chosen by kind: kind 0 passes Integer 1, and any other
 * kind passes a ShenFlagTap built from a fixed string.
 */
package com.telriza.app.screens;

import I4.a_2;
import I4.l_2;

import u4.q_2;

public final class ResultCallbackAction implements a_2 {
    public final int kind;
    public final l_2 callback;
    public ResultCallbackAction(int kind, l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }
    @Override
    public final Object a() {
        switch (this.kind) {
            default: {
                // A new ShenFlagTap is built on each call.
                ShenFlagTap tap = new ShenFlagTap("\u7ea2\u9e3e");
                this.callback.b(tap);
                break;
            }
            case 0: {
                Integer one = 1;
                this.callback.b(one);
                break;
            }
        }
        return q_2.a;
    }
}
