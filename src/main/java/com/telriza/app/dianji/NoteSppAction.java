/*
 * Zero-argument action that passes one fixed enum constant to its one-argument callback. Kind 0
 * sends ActionType.NOTE, and every other kind sends ConnectionType.SPP. It follows the same kind
 * rule as HighlightBleAction.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.ConnectionType;

public final class NoteSppAction implements I4.a_2 {
    public final int kind;
    public final I4.l_2 callback;

    public NoteSppAction(int kind, I4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                ActionType type = ActionType.NOTE;
                I4.l_2 onAction = this.callback;
                onAction.b(type);
                return u4.q_2.a;
            }
            default: {
                ConnectionType type2 = ConnectionType.SPP;
                I4.l_2 onSelect = this.callback;
                onSelect.b(type2);
                return u4.q_2.a;
            }
        }
    }
}
