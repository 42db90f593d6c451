/*
 * An action that writes a search holder and a union-triggered holder together. kind chooses the
 * values.
 */
package com.telriza.app.ui2;

public final class DjBook implements K4.a_2 {

    public final int kind;
    public final t0.p0_2 C$search$delegate;
    public final t0.p0_2 C$unionTriggered$delegate;

    public DjBook(int kind, t0.p0_2 searchState, t0.p0_2 unionTriggeredState) {
        this.kind = kind;
        this.C$search$delegate = searchState;
        this.C$unionTriggered$delegate = unionTriggeredState;
    }

    @Override
    public final Object c() {
        // Kind 0 sets the search to cors and the trigger to true. Any other kind clears both: the
        // search becomes an empty string and the trigger becomes null, not false.
        switch (this.kind) {
            case 0:
                this.C$search$delegate.setValue("cors");
                this.C$unionTriggered$delegate.setValue(Boolean.TRUE);
                return w4.q_2.a;
            default:
                this.C$search$delegate.setValue("");
                this.C$unionTriggered$delegate.setValue(null);
                return w4.q_2.a;
        }
    }
}
