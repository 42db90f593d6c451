/*
 * Runnable whose kind selects one deferred call on target, cast to the type that kind expects.
 * BitmapJpegCallback posts kind 0 for capture errors.
 */
package com.telriza.app.camera;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((I4.l_2) this.target).b(null);
                return;
            case 1:
                ((I4.a_2) this.target).a();
                return;
            case 2: {
                v.p_2.f_2.b_2 runnable = (v.p_2.f_2.b_2) this.target;
                // Skipped entirely once the runnable's b flag is set. Otherwise the REOPENING
                // comparison goes to g1.C_2.j, and then c() chooses between I(true) and J(true).
                if (!runnable.b) {
                    g1.C_2.j(null, runnable.this$1.this$0.e == v.p_2.e_2.REOPENING);
                    if (runnable.this$1.c()) {
                        runnable.this$1.this$0.I(true);
                    } else {
                        runnable.this$1.this$0.J(true);
                    }
                }
                return;
            }
            default:
                ((v3.k_2) this.target).m.start();
                return;
        }
    }
}
