/*
 * Replays a stored DestinyScreensKt.RoomOptions call with a supplied composer. It forwards the
 * expanded and editable flags, the name, two one-argument callbacks and three no-argument
 * callbacks in constructor order.
 */
package com.telriza.app.ui2;

public final class PanelComposable implements K4.Function2 {
    public final boolean expanded;
    public final String name;
    public final boolean editable;
    public final K4.Function1 onNameChange;
    public final K4.Function1 onToggle;
    public final K4.Function0 onConfirm;
    public final K4.Function0 onCancel;
    public final K4.Function0 onDelete;
    public final int changed;

    public PanelComposable(boolean expanded, String name, boolean editable, K4.Function1 onNameChange, K4.Function1 onToggle, K4.Function0 onConfirm, K4.Function0 onCancel, K4.Function0 onDelete, int changed) {
        this.expanded = expanded;
        this.name = name;
        this.editable = editable;
        this.onNameChange = onNameChange;
        this.onToggle = onToggle;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed value gets bit 0 set before going through I4.a_2.x; the int passed to
        // invoke is ignored.
        int x = I4.a_2.x(this.changed | 1);
        K4.Function1 onNameChange = this.onNameChange;
        K4.Function1 onToggle = this.onToggle;
        K4.Function0 onConfirm = this.onConfirm;
        K4.Function0 onCancel = this.onCancel;
        K4.Function0 onDelete = this.onDelete;
        boolean expanded = this.expanded;
        // onNameChange and onToggle share a type, as do onConfirm, onCancel and onDelete, so
        // swapping them here would still compile. Keep the order aligned with RoomOptions.
        DestinyScreensKt.RoomOptions(expanded, this.name, this.editable, onNameChange, onToggle, onConfirm, onCancel, onDelete, composer, x);
        return w4.Unit.INSTANCE;
    }
}
