/*
 * A no-argument callback whose behaviour is picked by kind. With 0 it treats target as an
 * RtkViewModel and calls unblockGate. With any other value it treats target as a LuopanRecord and
 * removes the ZhushiStore room keyed by its id.
 */
package com.telriza.app.ui2;

public final class ActionInvoker implements K4.Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // K4.Function0
    public final Object invoke() {
        // A kind that does not match the target's type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ((com.telriza.app.ui.RtkViewModel) this.target).unblockGate();
                return w4.Unit.INSTANCE;
            default:
                ZhushiStore zhushiStore = ZhushiStore.INSTANCE;
                long id = ((com.telriza.app.luopanapi.LuopanRecord) this.target).getId();
                zhushiStore.getClass();
                ZhushiStore.removeRoom(id);
                return w4.Unit.INSTANCE;
        }
    }
}
