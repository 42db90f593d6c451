/*
 * Supplies a value by kind. Kind 0 returns ApiClient.buildApi() and kind 3 returns null. Every
 * other kind, including any past 6 or below 0, returns u4.q_2.a.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.DesignScale;

public final class ResetSupplier implements I4.a_2 {
    public final int kind;
    public ResetSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                return ApiClient.buildApi();
            }
            case 1: {
                return u4.q_2.a;
            }
            case 2: {
                return u4.q_2.a;
            }
            case 3: {
                // touches the design width but yields no value
                float width = DesignScale.V4_DESIGN_WIDTH;
                // This is the only branch that returns null directly, so callers of a kind-3
                // supplier must handle null.
                return null;
            }
            case 4: {
                return u4.q_2.a;
            }
            case 5: {
                return u4.q_2.a;
            }
            case 6: {
                return u4.q_2.a;
            }
            default: {
                return u4.q_2.a;
            }
        }
    }
}
