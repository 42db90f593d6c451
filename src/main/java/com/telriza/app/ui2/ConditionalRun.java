/*
 * Runs callback depending on flag. Id 0 sets flag to false and then always runs callback; any
 * other id runs it only while flag holds false.
 */
package com.telriza.app.ui2;

public final class ConditionalRun implements K4.a_2 {

    public final int id;
    public final K4.a_2 callback;
    public final t0.p0_2 flag;

    public ConditionalRun(K4.a_2 callback, t0.p0_2 flag, int n) {
        this.id = n;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object c() {
        switch (this.id) {
            case 0:
                flag.setValue(false);
                callback.c();
                break;
            default:
                // The cast unboxes flag's value, so a null there throws rather than counting as
                // false.
                if (!(boolean) flag.getValue()) {
                    callback.c();
                }
                break;
        }
        return w4.q_2.a;
    }
}
