package com.telriza.app.screens;

import I4.a_2;

import u0.n0_2;

import u4.q_2;

/**
 * Kinds 0 and 2 set both states to null. Kind 1 and any other value set first to false and second
 * to true. first is always written before second.
 */
public final class StateResetAction implements a_2 {
    public final int kind;
    public final n0_2 first;
    public final n0_2 second;
    public StateResetAction(n0_2 first, n0_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object a() {
        switch (this.kind) {
            default: {
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                this.first.setValue(null);
                this.second.setValue(null);
                break;
            }
            case 1: {
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                break;
            }
            case 0: {
                this.first.setValue(null);
                this.second.setValue(null);
                break;
            }
        }
        return q_2.a;
    }
}
